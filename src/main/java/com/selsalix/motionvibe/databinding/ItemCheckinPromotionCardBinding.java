/*
 * Inflates item_checkin_promotion_card, whose root is a FrameLayout, and exposes a RelativeLayout
 * and an ImageView found inside it. Unlike the header bindings, the RelativeLayout is not the root
 * but a child searched for by ID, so the layout needs both a FrameLayout root and that inner view.
 * inflate builds the tree and passes it to bind, which throws on the first child it cannot find.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class ItemCheckinPromotionCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout checkinPromotionCard;

  @NonNull
  public final ImageView checkinPromotionCardImage;

  private ItemCheckinPromotionCardBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout checkinPromotionCard,
      @NonNull ImageView checkinPromotionCardImage) {
    this.rootView = rootView;
    this.checkinPromotionCard = checkinPromotionCard;
    this.checkinPromotionCardImage = checkinPromotionCardImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckinPromotionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckinPromotionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens in addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_checkin_promotion_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckinPromotionCardBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    missingId: {
      // The card is searched for before the image. If the card is absent, the image is never
      // looked up.
      id = R.id.checkinPromotionCard;
      RelativeLayout checkinPromotionCard = ViewBindings.findChildViewById(rootView, id);
      if (checkinPromotionCard == null) {
        break missingId;
      }

      id = R.id.checkinPromotionCardImage;
      ImageView checkinPromotionCardImage = ViewBindings.findChildViewById(rootView, id);
      if (checkinPromotionCardImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new ItemCheckinPromotionCardBinding((FrameLayout) rootView, checkinPromotionCard,
          checkinPromotionCardImage);
    }
    // id holds the ID whose search returned null, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
