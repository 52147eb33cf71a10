/*
 * Binds the home layout's views, including a nested header whose own views are reached through a
 * separate ItemHomeHeaderBinding. inflate builds the tree from R.layout.fragment_home and passes
 * it to bind. bind looks up each child by id and stops with a NullPointerException at the first
 * one missing. The header is found as a plain View and then handed to ItemHomeHeaderBinding.bind,
 * so its inner views are resolved there rather than here.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout homeFooter;

  /**
   * A binding object rather than a view: it wraps the header subtree found under
   * R.id.home_fragment_item_home_header.
   */
  @NonNull
  public final ItemHomeHeaderBinding homeFragmentItemHomeHeader;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final LinearLayout homeRootLayout;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout homeFooter,
      @NonNull ItemHomeHeaderBinding homeFragmentItemHomeHeader,
      @NonNull RecyclerView homeRecyclerView, @NonNull LinearLayout homeRootLayout) {
    this.rootView = rootView;
    this.homeFooter = homeFooter;
    this.homeFragmentItemHomeHeader = homeFragmentItemHomeHeader;
    this.homeRecyclerView = homeRecyclerView;
    this.homeRootLayout = homeRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the value returned is this layout's root, which bind
    // needs; attachment happens below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.homeFooter;
      RelativeLayout homeFooter = ViewBindings.findChildViewById(rootView, id);
      if (homeFooter == null) {
        break missingId;
      }

      id = R.id.home_fragment_item_home_header;
      // Typed as plain View because only its presence is checked here; the typed inner lookups
      // happen in ItemHomeHeaderBinding.bind on the next line.
      View homeFragmentItemHomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentItemHomeHeader == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from the header binding surfaces ahead
      // of any check on homeRecyclerView or homeRootLayout.
      ItemHomeHeaderBinding binding_homeFragmentItemHomeHeader = ItemHomeHeaderBinding.bind(homeFragmentItemHomeHeader);

      id = R.id.homeRecyclerView;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      id = R.id.homeRootLayout;
      LinearLayout homeRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeRootLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; the header goes in as its
      // binding, not as the raw View.
      return new FragmentHomeBinding((ConstraintLayout) rootView, homeFooter,
          binding_homeFragmentItemHomeHeader, homeRecyclerView, homeRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
