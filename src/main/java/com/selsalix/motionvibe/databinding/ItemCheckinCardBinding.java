/*
 * Inflates item_checkin_card, whose RelativeLayout root holds a ViewPager2 and a TabLayout, and
 * exposes both as fields. The inflate overloads build the tree and pass it to bind. bind looks up
 * the pager first and the tab strip second, and throws naming the first one it cannot find. Any
 * link between the two views is made by callers; nothing here connects them.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selsalix.motionvibe.R;

public final class ItemCheckinCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 checkinCardViewpager;

  @NonNull
  public final TabLayout checkinCardViewpagerIndicator;

  private ItemCheckinCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 checkinCardViewpager,
      @NonNull TabLayout checkinCardViewpagerIndicator) {
    this.rootView = rootView;
    this.checkinCardViewpager = checkinCardViewpager;
    this.checkinCardViewpagerIndicator = checkinCardViewpagerIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckinCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated with no container to build its layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckinCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; the view is added by addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_checkin_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckinCardBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    missingId: {
      // Lookup order decides the error message. If the pager is missing, the indicator is never
      // searched for.
      id = R.id.checkinCardViewpager;
      ViewPager2 checkinCardViewpager = ViewBindings.findChildViewById(rootView, id);
      if (checkinCardViewpager == null) {
        break missingId;
      }

      id = R.id.checkinCardViewpagerIndicator;
      TabLayout checkinCardViewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (checkinCardViewpagerIndicator == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new ItemCheckinCardBinding((RelativeLayout) rootView, checkinCardViewpager,
          checkinCardViewpagerIndicator);
    }
    // id holds the ID of the view that broke out, so the message names that single view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
