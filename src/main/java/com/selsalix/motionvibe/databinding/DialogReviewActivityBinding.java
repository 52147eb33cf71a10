/*
 * Inflates the dialog_review_activity layout and holds typed references to its NestedScrollView
 * root and nineteen views inside it. These include two ConstraintLayouts, five star images, a
 * comment input and a Done button. Both inflate overloads create the tree and pass its root to
 * bind. bind looks up every view by id in field order and builds the binding only when all
 * nineteen are present. A missing view stops the lookups and throws a NullPointerException naming
 * its id.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class DialogReviewActivityBinding implements ViewBinding {
  /**
   * Kept as NestedScrollView, so getRoot can hand back that type and not a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView reviewActivityClassName;

  @NonNull
  public final ImageView reviewActivityClose;

  @NonNull
  public final TextView reviewActivityCommentBtn;

  @NonNull
  public final EditText reviewActivityCommentInput;

  @NonNull
  public final FrameLayout reviewActivityCommentLayout;

  @NonNull
  public final TextView reviewActivityDate;

  @NonNull
  public final AppCompatButton reviewActivityDone;

  @NonNull
  public final TextView reviewActivityInstructorsName;

  @NonNull
  public final TextView reviewActivityLocation;

  /**
   * One of two ConstraintLayouts bound here. The other is reviewActivitySuccessLayout, and the two
   * are looked up by separate ids.
   */
  @NonNull
  public final ConstraintLayout reviewActivityMainLayout;

  @NonNull
  public final ImageView reviewActivityProfilePic;

  @NonNull
  public final TextView reviewActivityRating;

  /**
   * The five star images are separate fields, bound one by one from reviewActivityStar1 to
   * reviewActivityStar5. Code that walks them has to name each field.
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
  public final ImageView reviewActivitySuccessClose;

  @NonNull
  public final ConstraintLayout reviewActivitySuccessLayout;
  /**
   * Private, so instances come only from bind, after each of the nineteen views has been found and
   * cast to its field's type.
   */
  private DialogReviewActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView reviewActivityClassName,
      @NonNull ImageView reviewActivityClose,
      @NonNull TextView reviewActivityCommentBtn,
      @NonNull EditText reviewActivityCommentInput,
      @NonNull FrameLayout reviewActivityCommentLayout,
      @NonNull TextView reviewActivityDate,
      @NonNull AppCompatButton reviewActivityDone,
      @NonNull TextView reviewActivityInstructorsName,
      @NonNull TextView reviewActivityLocation,
      @NonNull ConstraintLayout reviewActivityMainLayout,
      @NonNull ImageView reviewActivityProfilePic,
      @NonNull TextView reviewActivityRating,
      @NonNull ImageView reviewActivityStar1,
      @NonNull ImageView reviewActivityStar2,
      @NonNull ImageView reviewActivityStar3,
      @NonNull ImageView reviewActivityStar4,
      @NonNull ImageView reviewActivityStar5,
      @NonNull ImageView reviewActivitySuccessClose,
      @NonNull ConstraintLayout reviewActivitySuccessLayout) {
    this.rootView = rootView;
    this.reviewActivityClassName = reviewActivityClassName;
    this.reviewActivityClose = reviewActivityClose;
    this.reviewActivityCommentBtn = reviewActivityCommentBtn;
    this.reviewActivityCommentInput = reviewActivityCommentInput;
    this.reviewActivityCommentLayout = reviewActivityCommentLayout;
    this.reviewActivityDate = reviewActivityDate;
    this.reviewActivityDone = reviewActivityDone;
    this.reviewActivityInstructorsName = reviewActivityInstructorsName;
    this.reviewActivityLocation = reviewActivityLocation;
    this.reviewActivityMainLayout = reviewActivityMainLayout;
    this.reviewActivityProfilePic = reviewActivityProfilePic;
    this.reviewActivityRating = reviewActivityRating;
    this.reviewActivityStar1 = reviewActivityStar1;
    this.reviewActivityStar2 = reviewActivityStar2;
    this.reviewActivityStar3 = reviewActivityStar3;
    this.reviewActivityStar4 = reviewActivityStar4;
    this.reviewActivityStar5 = reviewActivityStar5;
    this.reviewActivitySuccessClose = reviewActivitySuccessClose;
    this.reviewActivitySuccessLayout = reviewActivitySuccessLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The override narrows ViewBinding's View return type to NestedScrollView, so callers get
    // scroll methods without a cast.
    return rootView;
  }

  @NonNull
  public static DialogReviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root, which bind expects. Attaching
    // is done afterwards by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_review_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so when a lookup fails, the break leaves id naming that view.
    // For example, with only reviewActivityDate missing, the first five lookups succeed and the
    // sixth breaks.
    missingId: {
      id = R.id.reviewActivityClassName;
      TextView reviewActivityClassName = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityClassName == null) {
        break missingId;
      }

      id = R.id.reviewActivityClose;
      ImageView reviewActivityClose = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityClose == null) {
        break missingId;
      }

      id = R.id.reviewActivityCommentBtn;
      TextView reviewActivityCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityCommentBtn == null) {
        break missingId;
      }

      id = R.id.reviewActivityCommentInput;
      // The result is cast to EditText at this assignment. A view with this id of another class
      // throws ClassCastException here, not the missing-view error.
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
      // The same cast rule applies here: the view must be an AppCompatButton, not only a Button.
      AppCompatButton reviewActivityDone = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityDone == null) {
        break missingId;
      }

      id = R.id.reviewActivityInstructorsName;
      TextView reviewActivityInstructorsName = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityInstructorsName == null) {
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

      id = R.id.reviewActivityProfilePic;
      ImageView reviewActivityProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityProfilePic == null) {
        break missingId;
      }

      id = R.id.reviewActivityRating;
      TextView reviewActivityRating = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityRating == null) {
        break missingId;
      }

      // The five star lookups run in order. If several stars are missing, only the lowest-numbered
      // one is reported.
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

      id = R.id.reviewActivitySuccessClose;
      ImageView reviewActivitySuccessClose = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivitySuccessClose == null) {
        break missingId;
      }

      id = R.id.reviewActivitySuccessLayout;
      ConstraintLayout reviewActivitySuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivitySuccessLayout == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. Casting the root throws
      // ClassCastException if it is not a NestedScrollView.
      return new DialogReviewActivityBinding((NestedScrollView) rootView, reviewActivityClassName,
          reviewActivityClose, reviewActivityCommentBtn, reviewActivityCommentInput,
          reviewActivityCommentLayout, reviewActivityDate, reviewActivityDone,
          reviewActivityInstructorsName, reviewActivityLocation, reviewActivityMainLayout,
          reviewActivityProfilePic, reviewActivityRating, reviewActivityStar1, reviewActivityStar2,
          reviewActivityStar3, reviewActivityStar4, reviewActivityStar5, reviewActivitySuccessClose,
          reviewActivitySuccessLayout);
    }
    // getResourceName gives the package:type/name form of the id, and the whole method ends in
    // this throw whenever any lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
