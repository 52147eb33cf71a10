/*
 * Binds the item_home_header_promotion layout, exposing its ConstraintLayout root, a promotion
 * image, and title and about texts. Inflation and binding are split: inflate only creates and
 * optionally attaches the view. bind performs the three id lookups and either returns a complete
 * binding or throws for the first child it cannot find.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class ItemHomeHeaderPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView promotionAbout;

  @NonNull
  public final ImageView promotionImage;

  @NonNull
  public final TextView promotionTitle;

  private ItemHomeHeaderPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView promotionAbout, @NonNull ImageView promotionImage,
      @NonNull TextView promotionTitle) {
    this.rootView = rootView;
    this.promotionAbout = promotionAbout;
    this.promotionImage = promotionImage;
    this.promotionTitle = promotionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeaderPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeaderPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root pick up parent-specific
    // layout parameters without being added yet.
    View root = inflater.inflate(R.layout.item_home_header_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeaderPromotionBinding bind(@NonNull View rootView) {
    // id starts unassigned and is set before every lookup. Definite assignment therefore holds
    // after the labeled block, and the reported name always matches the lookup that failed.
    int id;
    missingId: {
      id = R.id.promotionAbout;
      TextView promotionAbout = ViewBindings.findChildViewById(rootView, id);
      if (promotionAbout == null) {
        break missingId;
      }

      id = R.id.promotionImage;
      ImageView promotionImage = ViewBindings.findChildViewById(rootView, id);
      if (promotionImage == null) {
        break missingId;
      }

      id = R.id.promotionTitle;
      TextView promotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. Binding any other kind of root fails here with a
      // ClassCastException, after all three lookups have passed.
      return new ItemHomeHeaderPromotionBinding((ConstraintLayout) rootView, promotionAbout,
          promotionImage, promotionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
