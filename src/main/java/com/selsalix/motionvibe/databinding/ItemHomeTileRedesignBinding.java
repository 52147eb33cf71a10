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

public final class ItemHomeTileRedesignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView subNavItemImage;

  @NonNull
  public final View subNavItemOverlay;

  @NonNull
  public final TextView subNavItemSubtitle;

  @NonNull
  public final TextView subNavItemTitle;

  @NonNull
  public final TextView subNavItemTitleOneLife;

  @NonNull
  public final View tileBottomBorder;

  @NonNull
  public final View tileTopBorder;

  private ItemHomeTileRedesignBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView subNavItemImage, @NonNull View subNavItemOverlay,
      @NonNull TextView subNavItemSubtitle, @NonNull TextView subNavItemTitle,
      @NonNull TextView subNavItemTitleOneLife, @NonNull View tileBottomBorder,
      @NonNull View tileTopBorder) {
    this.rootView = rootView;
    this.subNavItemImage = subNavItemImage;
    this.subNavItemOverlay = subNavItemOverlay;
    this.subNavItemSubtitle = subNavItemSubtitle;
    this.subNavItemTitle = subNavItemTitle;
    this.subNavItemTitleOneLife = subNavItemTitleOneLife;
    this.tileBottomBorder = tileBottomBorder;
    this.tileTopBorder = tileTopBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTileRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTileRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step so one path serves
    // both cases, and attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_home_tile_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTileRedesignBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in declaration order and id always holds the one being tried, so if, say,
      // subNavItemSubtitle is absent, id is R.id.subNavItemSubtitle when the block is left and the
      // title and border views after it are never checked.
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

      id = R.id.tileBottomBorder;
      View tileBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (tileBottomBorder == null) {
        break missingId;
      }

      id = R.id.tileTopBorder;
      View tileTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (tileTopBorder == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast throws ClassCastException if
      // the view passed in is not a RelativeLayout.
      return new ItemHomeTileRedesignBinding((RelativeLayout) rootView, subNavItemImage,
          subNavItemOverlay, subNavItemSubtitle, subNavItemTitle, subNavItemTitleOneLife,
          tileBottomBorder, tileTopBorder);
    }
    // id still holds the failed lookup's id, which is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
