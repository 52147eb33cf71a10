/*
 * Binds the premier tile layout and exposes its image view and its root layout. inflate builds
 * R.layout.item_premier_tile and passes the root to bind. bind looks up only premier_image,
 * because the second field is the root itself.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class ItemPremierTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView premierImage;

  /**
   * bind does not search for this view; it assigns the root view to it, so this field and
   * getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout premiereLayout;

  private ItemPremierTileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView premierImage, @NonNull ConstraintLayout premiereLayout) {
    this.rootView = rootView;
    this.premierImage = premierImage;
    this.premiereLayout = premiereLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremierTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremierTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_premier_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremierTileBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The resource id is premier_image, with an underscore, while the field is premierImage. An
      // error message reports the underscore form.
      id = R.id.premier_image;
      ImageView premierImage = ViewBindings.findChildViewById(rootView, id);
      if (premierImage == null) {
        break missingId;
      }

      // This cast runs after the lookup. A tile whose top view is not a ConstraintLayout fails
      // here with ClassCastException, not with the missing-id message.
      ConstraintLayout premiereLayout = (ConstraintLayout) rootView;

      return new ItemPremierTileBinding((ConstraintLayout) rootView, premierImage, premiereLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
