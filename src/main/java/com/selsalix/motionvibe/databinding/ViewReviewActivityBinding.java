/*
 * Wraps one inflated review layout and gives callers typed, non-null references to its child views
 * and to the scroll-view root. Callers reach it through either inflate overload, which builds the
 * view tree from R.layout.view_review_activity and can add it to a parent, or through bind, which
 * works on a tree that already exists. Both inflate overloads end in bind. bind resolves every ID
 * in a fixed order and either builds the object with all references filled or throws on the first
 * ID it cannot find, so a caller never gets a half-filled binding. An instance holds nothing
 * beyond these final references.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing which
 * layout is behind it.
 */
public final class ViewReviewActivityBinding implements ViewBinding {
  /**
   * bind casts the view it receives to NestedScrollView, so the outermost element of the layout
   * has to be one or binding fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public view field is final and is set only by the private constructor. bind calls that
   * constructor only after all lookups have succeeded, so none of these fields is null on a
   * constructed instance.
   */
  @NonNull
  public final TextView reviewActivityComment;

  @NonNull
  public final EditText reviewActivityCommentInput;

  @NonNull
  public final FrameLayout reviewActivityCommentLayout;

  @NonNull
  public final TextView reviewActivityDate;

  @NonNull
  public final AppCompatButton reviewActivityDone;

  @NonNull
  public final TextView reviewActivityDuration;

  @NonNull
  public final TextView reviewActivityHeaderTitle;

  @NonNull
  public final TextView reviewActivityImprove;

  @NonNull
  public final TextView reviewActivityLocation;

  @NonNull
  public final ConstraintLayout reviewActivityMainLayout;

  @NonNull
  public final TextView reviewActivityMb;

  @NonNull
  public final TextView reviewActivityRating;

  @NonNull
  public final LinearLayout reviewActivityRatingLayout;

  /**
   * The five star images are separate fields rather than an array, so code that treats them as a
   * row has to address each one by name.
   */
  @NonNull
  public final ImageView reviewActivityStar1;

  @NonNull
  public final ImageView reviewActivityStar2;

  @NonNull
  public final ImageView reviewActivityStar3;

  @NonNull
  public final ImageView reviewActivityStar4;

  @NonNull
  public final ImageView reviewActivityStar5;

  @NonNull
  public final LinearLayout reviewActivityStarLayout;

  @NonNull
  public final ConstraintLayout reviewActivitySuccessLayout;

  @NonNull
  public final ImageView reviewActivitySuccessStar;

  @NonNull
  public final TextView reviewActivityTitle;

  @NonNull
  public final View subNavIndicator;

  /**
   * The constructor is private so that instances come only from bind, which keeps the non-null
   * contract. Many parameters share a type, TextView in particular, so swapping two arguments in
   * the call from bind would still compile but would wire the wrong views.
   */
  private ViewReviewActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView reviewActivityComment, @NonNull EditText reviewActivityCommentInput,
      @NonNull FrameLayout reviewActivityCommentLayout, @NonNull TextView reviewActivityDate,
      @NonNull AppCompatButton reviewActivityDone, @NonNull TextView reviewActivityDuration,
      @NonNull TextView reviewActivityHeaderTitle, @NonNull TextView reviewActivityImprove,
      @NonNull TextView reviewActivityLocation,
      @NonNull ConstraintLayout reviewActivityMainLayout, @NonNull TextView reviewActivityMb,
      @NonNull TextView reviewActivityRating, @NonNull LinearLayout reviewActivityRatingLayout,
      @NonNull ImageView reviewActivityStar1, @NonNull ImageView reviewActivityStar2,
      @NonNull ImageView reviewActivityStar3, @NonNull ImageView reviewActivityStar4,
      @NonNull ImageView reviewActivityStar5, @NonNull LinearLayout reviewActivityStarLayout,
      @NonNull ConstraintLayout reviewActivitySuccessLayout,
      @NonNull ImageView reviewActivitySuccessStar, @NonNull TextView reviewActivityTitle,
      @NonNull View subNavIndicator) {
    this.rootView = rootView;
    this.reviewActivityComment = reviewActivityComment;
    this.reviewActivityCommentInput = reviewActivityCommentInput;
    this.reviewActivityCommentLayout = reviewActivityCommentLayout;
    this.reviewActivityDate = reviewActivityDate;
    this.reviewActivityDone = reviewActivityDone;
    this.reviewActivityDuration = reviewActivityDuration;
    this.reviewActivityHeaderTitle = reviewActivityHeaderTitle;
    this.reviewActivityImprove = reviewActivityImprove;
    this.reviewActivityLocation = reviewActivityLocation;
    this.reviewActivityMainLayout = reviewActivityMainLayout;
    this.reviewActivityMb = reviewActivityMb;
    this.reviewActivityRating = reviewActivityRating;
    this.reviewActivityRatingLayout = reviewActivityRatingLayout;
    this.reviewActivityStar1 = reviewActivityStar1;
    this.reviewActivityStar2 = reviewActivityStar2;
    this.reviewActivityStar3 = reviewActivityStar3;
    this.reviewActivityStar4 = reviewActivityStar4;
    this.reviewActivityStar5 = reviewActivityStar5;
    this.reviewActivityStarLayout = reviewActivityStarLayout;
    this.reviewActivitySuccessLayout = reviewActivitySuccessLayout;
    this.reviewActivitySuccessStar = reviewActivitySuccessStar;
    this.reviewActivityTitle = reviewActivityTitle;
    this.subNavIndicator = subNavIndicator;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout params are not resolved against any
    // container. Use the three-argument form when the view will sit inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved against it.
    // attachToRoot is always false here, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.view_review_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may already have been added to parent. A missing ID therefore
    // throws while the view stays attached.
    return bind(root);
  }

  /**
   * bind accepts any tree whose root is a NestedScrollView and that contains views with all the
   * required IDs, such as one inflated from the same layout elsewhere.
   */
  @NonNull
  public static ViewReviewActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is a single failure exit. Each step stores its ID in id before searching,
    // so a break leaves id holding exactly the ID that was not found. For example, if
    // reviewActivityDone is absent, four lookups succeed, the fifth breaks out, and id equals
    // R.id.reviewActivityDone.
    missingId: {
      id = R.id.reviewActivityComment;
      // findChildViewById returns null when no view with this ID is found. The result is cast to
      // the variable's type through generics, so a view of another class under this ID throws a
      // ClassCastException instead of breaking out.
      TextView reviewActivityComment = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityComment == null) {
        break missingId;
      }

      id = R.id.reviewActivityCommentInput;
      EditText reviewActivityCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityCommentInput == null) {
        break missingId;
      }

      id = R.id.reviewActivityCommentLayout;
      FrameLayout reviewActivityCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityCommentLayout == null) {
        break missingId;
      }

      id = R.id.reviewActivityDate;
      TextView reviewActivityDate = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityDate == null) {
        break missingId;
      }

      id = R.id.reviewActivityDone;
      AppCompatButton reviewActivityDone = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityDone == null) {
        break missingId;
      }

      id = R.id.reviewActivityDuration;
      TextView reviewActivityDuration = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityDuration == null) {
        break missingId;
      }

      id = R.id.reviewActivityHeaderTitle;
      TextView reviewActivityHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityHeaderTitle == null) {
        break missingId;
      }

      id = R.id.reviewActivityImprove;
      TextView reviewActivityImprove = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityImprove == null) {
        break missingId;
      }

      id = R.id.reviewActivityLocation;
      TextView reviewActivityLocation = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityLocation == null) {
        break missingId;
      }

      id = R.id.reviewActivityMainLayout;
      ConstraintLayout reviewActivityMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityMainLayout == null) {
        break missingId;
      }

      id = R.id.reviewActivityMb;
      TextView reviewActivityMb = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityMb == null) {
        break missingId;
      }

      id = R.id.reviewActivityRating;
      TextView reviewActivityRating = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityRating == null) {
        break missingId;
      }

      id = R.id.reviewActivityRatingLayout;
      LinearLayout reviewActivityRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityRatingLayout == null) {
        break missingId;
      }

      id = R.id.reviewActivityStar1;
      ImageView reviewActivityStar1 = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityStar1 == null) {
        break missingId;
      }

      id = R.id.reviewActivityStar2;
      ImageView reviewActivityStar2 = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityStar2 == null) {
        break missingId;
      }

      id = R.id.reviewActivityStar3;
      ImageView reviewActivityStar3 = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityStar3 == null) {
        break missingId;
      }

      id = R.id.reviewActivityStar4;
      ImageView reviewActivityStar4 = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityStar4 == null) {
        break missingId;
      }

      id = R.id.reviewActivityStar5;
      ImageView reviewActivityStar5 = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityStar5 == null) {
        break missingId;
      }

      id = R.id.reviewActivityStarLayout;
      LinearLayout reviewActivityStarLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityStarLayout == null) {
        break missingId;
      }

      id = R.id.reviewActivitySuccessLayout;
      ConstraintLayout reviewActivitySuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivitySuccessLayout == null) {
        break missingId;
      }

      id = R.id.reviewActivitySuccessStar;
      ImageView reviewActivitySuccessStar = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivitySuccessStar == null) {
        break missingId;
      }

      id = R.id.reviewActivityTitle;
      TextView reviewActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityTitle == null) {
        break missingId;
      }

      // subNavIndicator is typed as plain View, so a widget of any class under this ID passes the
      // lookup.
      id = R.id.subNavIndicator;
      View subNavIndicator = ViewBindings.findChildViewById(rootView, id);
      if (subNavIndicator == null) {
        break missingId;
      }

      // This line is reached only when every lookup returned a view. The cast of rootView still
      // throws a ClassCastException if the root is not a NestedScrollView, even though all the
      // children were found.
      return new ViewReviewActivityBinding((NestedScrollView) rootView, reviewActivityComment,
          reviewActivityCommentInput, reviewActivityCommentLayout, reviewActivityDate,
          reviewActivityDone, reviewActivityDuration, reviewActivityHeaderTitle,
          reviewActivityImprove, reviewActivityLocation, reviewActivityMainLayout, reviewActivityMb,
          reviewActivityRating, reviewActivityRatingLayout, reviewActivityStar1, reviewActivityStar2,
          reviewActivityStar3, reviewActivityStar4, reviewActivityStar5, reviewActivityStarLayout,
          reviewActivitySuccessLayout, reviewActivitySuccessStar, reviewActivityTitle,
          subNavIndicator);
    }
    // getResourceName turns the numeric ID held in id into its package:type/name form so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never hold a binding with absent
    // views. The message names only the first missing ID, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
