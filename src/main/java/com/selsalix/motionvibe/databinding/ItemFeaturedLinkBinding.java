/*
 * Binds the item_featured_link layout: a LinearLayout root and one Button, featuredLinkButton.
 * Either inflate overload creates the view tree and hands its root to bind. bind looks up the
 * button under the root by id and throws a NullPointerException naming featuredLinkButton if it is
 * absent.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class ItemFeaturedLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button featuredLinkButton;

  private ItemFeaturedLinkBinding(@NonNull LinearLayout rootView, @NonNull Button featuredLinkButton) {
    this.rootView = rootView;
    this.featuredLinkButton = featuredLinkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root for bind. attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_featured_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.featuredLinkButton;
      // A view with this id that is not a Button throws ClassCastException at this assignment.
      Button featuredLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (featuredLinkButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemFeaturedLinkBinding((LinearLayout) rootView, featuredLinkButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
