package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsalix.motionvibe.R;

public final class ItemNotificationCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Matches R.id.notifactionsCardDivider, which bind uses for the lookup, so renaming only the
   * field does not change what is found.
   */
  @NonNull
  public final View notifactionsCardDivider;

  @NonNull
  public final ConstraintLayout notificationCardContainer;

  @NonNull
  public final ShapeableImageView notificationCardImage;

  @NonNull
  public final Button notificationCardReviewBtn;

  @NonNull
  public final TextView notificationHeader;

  @NonNull
  public final TextView notificationLabel;

  @NonNull
  public final TextView notificationMessageSubject;

  @NonNull
  public final TextView notificationMessageText;

  @NonNull
  public final TextView notificationTimeStamp;

  private ItemNotificationCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View notifactionsCardDivider, @NonNull ConstraintLayout notificationCardContainer,
      @NonNull ShapeableImageView notificationCardImage,
      @NonNull Button notificationCardReviewBtn, @NonNull TextView notificationHeader,
      @NonNull TextView notificationLabel, @NonNull TextView notificationMessageSubject,
      @NonNull TextView notificationMessageText, @NonNull TextView notificationTimeStamp) {
    this.rootView = rootView;
    this.notifactionsCardDivider = notifactionsCardDivider;
    this.notificationCardContainer = notificationCardContainer;
    this.notificationCardImage = notificationCardImage;
    this.notificationCardReviewBtn = notificationCardReviewBtn;
    this.notificationHeader = notificationHeader;
    this.notificationLabel = notificationLabel;
    this.notificationMessageSubject = notificationMessageSubject;
    this.notificationMessageText = notificationMessageText;
    this.notificationTimeStamp = notificationTimeStamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the card root itself, which bind needs; parent
    // only contributes layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.item_notification_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // This is the first of nine lookups, done in a fixed order; a break leaves id at the first
      // absent view, so when several are missing only that one is reported.
      id = R.id.notifactionsCardDivider;
      View notifactionsCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (notifactionsCardDivider == null) {
        break missingId;
      }

      id = R.id.notificationCardContainer;
      // The declared type drives the unchecked cast inside findChildViewById, so a view of another
      // type under this id throws ClassCastException here rather than the missing-view error.
      ConstraintLayout notificationCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationCardContainer == null) {
        break missingId;
      }

      id = R.id.notificationCardImage;
      ShapeableImageView notificationCardImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationCardImage == null) {
        break missingId;
      }

      id = R.id.notificationCardReviewBtn;
      Button notificationCardReviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationCardReviewBtn == null) {
        break missingId;
      }

      id = R.id.notificationHeader;
      TextView notificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeader == null) {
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

      // Every lookup succeeded, but the root still has to be a ConstraintLayout for this cast to
      // pass.
      return new ItemNotificationCardBinding((ConstraintLayout) rootView, notifactionsCardDivider,
          notificationCardContainer, notificationCardImage, notificationCardReviewBtn,
          notificationHeader, notificationLabel, notificationMessageSubject, notificationMessageText,
          notificationTimeStamp);
    }
    // Converts the numeric id left by the break into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
