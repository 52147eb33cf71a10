/*
 * Holds direct references to the views of the notification card layout, so callers can reach them
 * without repeated lookups. An instance comes only from inflate or bind. inflate builds
 * R.layout.item_notification_card_new, adds it to a parent only when asked, and hands the root to
 * bind. bind resolves nineteen child views by id and passes them to the private constructor. It
 * throws a NullPointerException naming the first id it cannot find, so a built binding never holds
 * a null view.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsalix.motionvibe.R;
import com.selsalix.motionvibe.views.SingleSwipeMenuLayout.SimpleSwipeMenuLayout;

public final class ItemNotificationCardNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it is given to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two containers and swipeContainer are found in the same tree as every other view, so any
   * nesting between them is decided by the layout file alone.
   */
  @NonNull
  public final ConstraintLayout backgroundContainer;

  @NonNull
  public final TextView backgroundText;

  @NonNull
  public final ConstraintLayout foregroundContainer;

  @NonNull
  public final ShapeableImageView newNotificationIndicator;

  @NonNull
  public final Button notificationCardReviewBtn;

  @NonNull
  public final EditText notificationCardReviewComment;

  @NonNull
  public final TextView notificationHeader;

  @NonNull
  public final ShapeableImageView notificationImage;

  @NonNull
  public final TextView notificationLabel;

  @NonNull
  public final TextView notificationMessageSubject;

  @NonNull
  public final TextView notificationMessageText;

  @NonNull
  public final TextView notificationTimeStamp;

  /**
   * The five stars are separate fields numbered 1 to 5 rather than an array, so code that walks
   * them must name each field.
   */
  @NonNull
  public final ImageView reviewActivityStar1Noti;

  @NonNull
  public final ImageView reviewActivityStar2Noti;

  @NonNull
  public final ImageView reviewActivityStar3Noti;

  @NonNull
  public final ImageView reviewActivityStar4Noti;

  @NonNull
  public final ImageView reviewActivityStar5Noti;

  @NonNull
  public final LinearLayout reviewActivityStarLayoutNotifications;

  /**
   * This field is typed as the app's SimpleSwipeMenuLayout. If the layout puts a view of another
   * class under this id, the assignment in bind throws ClassCastException instead of reporting a
   * missing id.
   */
  @NonNull
  public final SimpleSwipeMenuLayout swipeContainer;

  /**
   * Private, so bind is the only way in; it stores views that bind has already checked and does
   * not test them again.
   */
  private ItemNotificationCardNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundContainer, @NonNull TextView backgroundText,
      @NonNull ConstraintLayout foregroundContainer,
      @NonNull ShapeableImageView newNotificationIndicator,
      @NonNull Button notificationCardReviewBtn,
      @NonNull EditText notificationCardReviewComment, @NonNull TextView notificationHeader,
      @NonNull ShapeableImageView notificationImage, @NonNull TextView notificationLabel,
      @NonNull TextView notificationMessageSubject, @NonNull TextView notificationMessageText,
      @NonNull TextView notificationTimeStamp, @NonNull ImageView reviewActivityStar1Noti,
      @NonNull ImageView reviewActivityStar2Noti, @NonNull ImageView reviewActivityStar3Noti,
      @NonNull ImageView reviewActivityStar4Noti, @NonNull ImageView reviewActivityStar5Noti,
      @NonNull LinearLayout reviewActivityStarLayoutNotifications,
      @NonNull SimpleSwipeMenuLayout swipeContainer) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.backgroundText = backgroundText;
    this.foregroundContainer = foregroundContainer;
    this.newNotificationIndicator = newNotificationIndicator;
    this.notificationCardReviewBtn = notificationCardReviewBtn;
    this.notificationCardReviewComment = notificationCardReviewComment;
    this.notificationHeader = notificationHeader;
    this.notificationImage = notificationImage;
    this.notificationLabel = notificationLabel;
    this.notificationMessageSubject = notificationMessageSubject;
    this.notificationMessageText = notificationMessageText;
    this.notificationTimeStamp = notificationTimeStamp;
    this.reviewActivityStar1Noti = reviewActivityStar1Noti;
    this.reviewActivityStar2Noti = reviewActivityStar2Noti;
    this.reviewActivityStar3Noti = reviewActivityStar3Noti;
    this.reviewActivityStar4Noti = reviewActivityStar4Noti;
    this.reviewActivityStar5Noti = reviewActivityStar5Noti;
    this.reviewActivityStarLayoutNotifications = reviewActivityStarLayoutNotifications;
    this.swipeContainer = swipeContainer;
  }

  /**
   * Returns the same view that bind received, typed narrower than View so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout params for the root,
   * and the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ItemNotificationCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent only supplies layout params here,
    // and the inflater returns the layout root rather than the parent. The attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.item_notification_card_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as its tree holds every id. id is set before
   * each lookup, so when the labeled block is left it still holds the id that failed.
   */
  @NonNull
  public static ItemNotificationCardNewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    // Lookups run in field order, and the first miss skips all the rest.
    missingId: {
      id = R.id.backgroundContainer;
      ConstraintLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.backgroundText;
      TextView backgroundText = ViewBindings.findChildViewById(rootView, id);
      // Example: if a layout lacks backgroundText, the first check passes, this one breaks out
      // with id equal to R.id.backgroundText, and the seventeen later ids are never looked up.
      if (backgroundText == null) {
        break missingId;
      }

      id = R.id.foregroundContainer;
      ConstraintLayout foregroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (foregroundContainer == null) {
        break missingId;
      }

      id = R.id.newNotificationIndicator;
      ShapeableImageView newNotificationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (newNotificationIndicator == null) {
        break missingId;
      }

      id = R.id.notificationCardReviewBtn;
      Button notificationCardReviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationCardReviewBtn == null) {
        break missingId;
      }

      id = R.id.notificationCardReviewComment;
      EditText notificationCardReviewComment = ViewBindings.findChildViewById(rootView, id);
      if (notificationCardReviewComment == null) {
        break missingId;
      }

      id = R.id.notificationHeader;
      TextView notificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeader == null) {
        break missingId;
      }

      id = R.id.notificationImage;
      ShapeableImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notificationLabel;
      TextView notificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (notificationLabel == null) {
        break missingId;
      }

      id = R.id.notificationMessageSubject;
      TextView notificationMessageSubject = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessageSubject == null) {
        break missingId;
      }

      id = R.id.notificationMessageText;
      TextView notificationMessageText = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessageText == null) {
        break missingId;
      }

      id = R.id.notificationTimeStamp;
      TextView notificationTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (notificationTimeStamp == null) {
        break missingId;
      }

      id = R.id.reviewActivityStar1Noti;
      ImageView reviewActivityStar1Noti = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityStar1Noti == null) {
        break missingId;
      }

      id = R.id.reviewActivityStar2Noti;
      ImageView reviewActivityStar2Noti = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityStar2Noti == null) {
        break missingId;
      }

      id = R.id.reviewActivityStar3Noti;
      ImageView reviewActivityStar3Noti = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityStar3Noti == null) {
        break missingId;
      }

      id = R.id.reviewActivityStar4Noti;
      ImageView reviewActivityStar4Noti = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityStar4Noti == null) {
        break missingId;
      }

      id = R.id.reviewActivityStar5Noti;
      ImageView reviewActivityStar5Noti = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityStar5Noti == null) {
        break missingId;
      }

      id = R.id.reviewActivityStarLayoutNotifications;
      LinearLayout reviewActivityStarLayoutNotifications = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityStarLayoutNotifications == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SimpleSwipeMenuLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast of rootView throws
      // ClassCastException if the top view is not a ConstraintLayout.
      return new ItemNotificationCardNewBinding((ConstraintLayout) rootView, backgroundContainer,
          backgroundText, foregroundContainer, newNotificationIndicator, notificationCardReviewBtn,
          notificationCardReviewComment, notificationHeader, notificationImage, notificationLabel,
          notificationMessageSubject, notificationMessageText, notificationTimeStamp,
          reviewActivityStar1Noti, reviewActivityStar2Noti, reviewActivityStar3Noti,
          reviewActivityStar4Noti, reviewActivityStar5Noti, reviewActivityStarLayoutNotifications,
          swipeContainer);
    }
    // Turns the int id back into its full resource name, in the form package:id/name, so the
    // message shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never check the result for
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
