/*
 * Binds the item_header_club_locations layout, whose root is a ConstraintLayout holding one
 * required ImageView. inflate produces the root view and hands it to bind. bind checks that the
 * image is present and otherwise throws, so a constructed binding never carries a null view.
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

public final class ItemHeaderClubLocationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moreLocationsHeaderImage;

  private ItemHeaderClubLocationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moreLocationsHeaderImage) {
    this.rootView = rootView;
    this.moreLocationsHeaderImage = moreLocationsHeaderImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderClubLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderClubLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. The root is added to it
    // afterwards by addView, and only when attachToParent is true, which then requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_header_club_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderClubLocationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.moreLocationsHeaderImage;
      ImageView moreLocationsHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (moreLocationsHeaderImage == null) {
        break missingId;
      }

      // The cast assumes the bound view is a ConstraintLayout. A root of another type ends in a
      // ClassCastException rather than the missing-view message.
      return new ItemHeaderClubLocationsBinding((ConstraintLayout) rootView,
          moreLocationsHeaderImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
