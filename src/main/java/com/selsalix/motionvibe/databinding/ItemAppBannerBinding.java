/*
 * Binds the app banner layout, whose root is a ConstraintLayout, to its close icon, description
 * and title views. Both inflate overloads end in bind, which finds the three children in order and
 * builds the binding only when all of them exist.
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

public final class ItemAppBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appBannerClose;

  @NonNull
  public final TextView appBannerDescription;

  @NonNull
  public final TextView appBannerTitle;

  /**
   * Private, so instances come only from bind, which has already found all three views.
   */
  private ItemAppBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appBannerClose, @NonNull TextView appBannerDescription,
      @NonNull TextView appBannerTitle) {
    this.rootView = rootView;
    this.appBannerClose = appBannerClose;
    this.appBannerDescription = appBannerDescription;
    this.appBannerTitle = appBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching is done below so that bind receives the
    // banner root, and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_app_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppBannerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id set when the view is missing.
    int id;
    // Lookups run in the order close, description, title. The first absent view exits the block
    // with id set to it, so a banner missing both text views reports appBannerDescription.
    missingId: {
      id = R.id.appBannerClose;
      ImageView appBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (appBannerClose == null) {
        break missingId;
      }

      id = R.id.appBannerDescription;
      TextView appBannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (appBannerDescription == null) {
        break missingId;
      }

      id = R.id.appBannerTitle;
      TextView appBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBannerTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the root is not a ConstraintLayout, and it
      // is checked only after all three children are found.
      return new ItemAppBannerBinding((ConstraintLayout) rootView, appBannerClose,
          appBannerDescription, appBannerTitle);
    }
    // Converts the missing id to its resource name, which becomes the suffix of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
