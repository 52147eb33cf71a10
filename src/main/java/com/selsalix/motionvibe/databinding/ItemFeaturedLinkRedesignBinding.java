/*
 * Binds the item_featured_link_redesign layout: a ConstraintLayout root and one TextView,
 * featuredLinkTitle. Both inflate overloads create the tree and pass its root to bind. bind
 * returns a binding when the title is found under the root by id and otherwise throws a
 * NullPointerException naming featuredLinkTitle.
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

public final class ItemFeaturedLinkRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView featuredLinkTitle;

  private ItemFeaturedLinkRedesignBinding(@NonNull ConstraintLayout rootView, @NonNull TextView featuredLinkTitle) {
    this.rootView = rootView;
    this.featuredLinkTitle = featuredLinkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedLinkRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedLinkRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the layout root as the returned view. addView then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_featured_link_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedLinkRedesignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.featuredLinkTitle;
      // A view with this id that is not a TextView throws ClassCastException at this assignment,
      // not the missing-view error.
      TextView featuredLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuredLinkTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemFeaturedLinkRedesignBinding((ConstraintLayout) rootView, featuredLinkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
