/*
 * Binds the item_sub_nav_item layout, a RelativeLayout root holding an ImageView, an overlay View
 * and three TextViews, to typed fields. Both inflate overloads inflate the layout and pass its
 * root to bind, which also accepts an existing root. bind finds the five children by id, in order,
 * and either builds the binding or throws a NullPointerException naming the first missing id.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class ItemSubNavItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView subNavItemImage;

  /**
   * Typed as a plain View, so only View methods such as visibility or background are available on
   * it without a cast.
   */
  @NonNull
  public final View subNavItemOverlay;

  @NonNull
  public final TextView subNavItemSubtitle;

  @NonNull
  public final TextView subNavItemTitle;

  /**
   * A third TextView held apart from subNavItemTitle and subNavItemSubtitle; this class does not
   * choose which of them shows text.
   */
  @NonNull
  public final TextView subNavItemTitleOneLife;

  /**
   * Called only from bind after all five lookups succeeded, so every field refers to a live view
   * in the inflated tree.
   */
  private ItemSubNavItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView subNavItemImage, @NonNull View subNavItemOverlay,
      @NonNull TextView subNavItemSubtitle, @NonNull TextView subNavItemTitle,
      @NonNull TextView subNavItemTitleOneLife) {
    this.rootView = rootView;
    this.subNavItemImage = subNavItemImage;
    this.subNavItemOverlay = subNavItemOverlay;
    this.subNavItemSubtitle = subNavItemSubtitle;
    this.subNavItemTitle = subNavItemTitle;
    this.subNavItemTitleOneLife = subNavItemTitleOneLife;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubNavItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies only layout params; attaching happens below, so the returned
    // view stays the item's own root.
    View root = inflater.inflate(R.layout.item_sub_nav_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain all five ids and be a RelativeLayout; a missing child throws
   * NullPointerException and a wrong root type throws ClassCastException at the end.
   */
  @NonNull
  public static ItemSubNavItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the failing view; if
      // subNavItemTitle is missing, the three lookups before it succeeded and the error names
      // R.id.subNavItemTitle.
      id = R.id.subNavItemImage;
      ImageView subNavItemImage = ViewBindings.findChildViewById(rootView, id);
      if (subNavItemImage == null) {
        break missingId;
      }

      id = R.id.subNavItemOverlay;
      View subNavItemOverlay = ViewBindings.findChildViewById(rootView, id);
      if (subNavItemOverlay == null) {
        break missingId;
      }

      id = R.id.subNavItemSubtitle;
      TextView subNavItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (subNavItemSubtitle == null) {
        break missingId;
      }

      id = R.id.subNavItemTitle;
      TextView subNavItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (subNavItemTitle == null) {
        break missingId;
      }

      id = R.id.subNavItemTitleOneLife;
      TextView subNavItemTitleOneLife = ViewBindings.findChildViewById(rootView, id);
      if (subNavItemTitleOneLife == null) {
        break missingId;
      }

      // Reached only when all five views are non-null.
      return new ItemSubNavItemBinding((RelativeLayout) rootView, subNavItemImage, subNavItemOverlay,
          subNavItemSubtitle, subNavItemTitle, subNavItemTitleOneLife);
    }
    // Runs only after a break, and turns the failing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
