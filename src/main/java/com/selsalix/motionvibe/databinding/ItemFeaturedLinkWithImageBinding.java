/*
 * Binds the item_featured_link_with_image layout: a ConstraintLayout root, a nested
 * ConstraintLayout featuredLinkButtonHolder and a TextView featuredLinkButtonText. Both inflate
 * overloads create the tree and pass its root to bind. bind looks up the two views in that order
 * and builds the binding only when both are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class ItemFeaturedLinkWithImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout featuredLinkButtonHolder;

  @NonNull
  public final TextView featuredLinkButtonText;

  private ItemFeaturedLinkWithImageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout featuredLinkButtonHolder, @NonNull TextView featuredLinkButtonText) {
    this.rootView = rootView;
    this.featuredLinkButtonHolder = featuredLinkButtonHolder;
    this.featuredLinkButtonText = featuredLinkButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedLinkWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedLinkWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root and not the parent. addView needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_featured_link_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedLinkWithImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The holder is looked up first, so if both views are missing, the error names
      // featuredLinkButtonHolder.
      id = R.id.featuredLinkButtonHolder;
      ConstraintLayout featuredLinkButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (featuredLinkButtonHolder == null) {
        break missingId;
      }

      id = R.id.featuredLinkButtonText;
      TextView featuredLinkButtonText = ViewBindings.findChildViewById(rootView, id);
      if (featuredLinkButtonText == null) {
        break missingId;
      }

      // Both the root and the holder are ConstraintLayouts. A root of another type throws
      // ClassCastException here.
      return new ItemFeaturedLinkWithImageBinding((ConstraintLayout) rootView, featuredLinkButtonHolder, featuredLinkButtonText);
    }
    // getResourceName turns the id still held in id into its readable package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
