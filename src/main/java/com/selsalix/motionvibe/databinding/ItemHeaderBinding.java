/*
 * Binds the item_header layout, exposing its LinearLayout root, a divider View and a title
 * TextView. Callers either inflate the layout, which then binds the new root, or call bind on a
 * view they already have. Both paths end in the private constructor, so every instance holds
 * non-null references to all three views.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView headerTitle;

  private ItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull View headerDivider,
      @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerDivider = headerDivider;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // Holds the id being searched. Because it is assigned before each lookup, after a break it
    // names exactly the view that was absent.
    int id;
    missingId: {
      // Lookups run in field order, so if both views are missing the error reports headerDivider,
      // not headerTitle.
      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      return new ItemHeaderBinding((LinearLayout) rootView, headerDivider, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
