/*
 * Binds the fragment_more_locations layout, whose root is a RelativeLayout, to typed fields.
 * inflate inflates the layout and hands the root to bind, which looks up seven required children
 * in turn and wraps clubUpdatedPopup in its own nested binding. Any absent id aborts with a
 * NullPointerException naming it, so a constructed instance always has every field set.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selsalix.motionvibe.R;

public final class FragmentMoreLocationsBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. Unlike the location info binding, no public field here
   * also points at the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a raw View; the popup's children are reached through it.
   */
  @NonNull
  public final ViewUpdatedHomeClubBinding clubUpdatedPopup;

  @NonNull
  public final RecyclerView locationsRecyclerView;

  @NonNull
  public final ConstraintLayout moreLocationsHeader;

  @NonNull
  public final ImageView moreLocationsImage;

  @NonNull
  public final TextView moreLocationsTitle;

  @NonNull
  public final AppBarLayout toolbarFragmentAppbar;

  @NonNull
  public final Toolbar toolbarFragmentToolbar;

  /**
   * Private, so instances come only from bind, after every null check has passed.
   */
  private FragmentMoreLocationsBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewUpdatedHomeClubBinding clubUpdatedPopup,
      @NonNull RecyclerView locationsRecyclerView,
      @NonNull ConstraintLayout moreLocationsHeader, @NonNull ImageView moreLocationsImage,
      @NonNull TextView moreLocationsTitle, @NonNull AppBarLayout toolbarFragmentAppbar,
      @NonNull Toolbar toolbarFragmentToolbar) {
    this.rootView = rootView;
    this.clubUpdatedPopup = clubUpdatedPopup;
    this.locationsRecyclerView = locationsRecyclerView;
    this.moreLocationsHeader = moreLocationsHeader;
    this.moreLocationsImage = moreLocationsImage;
    this.moreLocationsTitle = moreLocationsTitle;
    this.toolbarFragmentAppbar = toolbarFragmentAppbar;
    this.toolbarFragmentToolbar = toolbarFragmentToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false, so the inflated root, not the parent, is what bind receives. If
   * attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static FragmentMoreLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout. It is cast only at construction, after all lookups, so a
   * wrong root type with every id present fails with ClassCastException only at the end.
   */
  @NonNull
  public static FragmentMoreLocationsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error below names exactly the one that was missing.
    int id;
    missingId: {
      id = R.id.clubUpdatedPopup;
      View clubUpdatedPopup = ViewBindings.findChildViewById(rootView, id);
      if (clubUpdatedPopup == null) {
        break missingId;
      }
      // Built before the remaining lookups, so any exception from the nested bind surfaces first.
      ViewUpdatedHomeClubBinding binding_clubUpdatedPopup = ViewUpdatedHomeClubBinding.bind(clubUpdatedPopup);

      id = R.id.locationsRecyclerView;
      RecyclerView locationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (locationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.moreLocationsHeader;
      ConstraintLayout moreLocationsHeader = ViewBindings.findChildViewById(rootView, id);
      if (moreLocationsHeader == null) {
        break missingId;
      }

      id = R.id.moreLocationsImage;
      ImageView moreLocationsImage = ViewBindings.findChildViewById(rootView, id);
      if (moreLocationsImage == null) {
        break missingId;
      }

      id = R.id.moreLocationsTitle;
      TextView moreLocationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreLocationsTitle == null) {
        break missingId;
      }

      id = R.id.toolbarFragmentAppbar;
      AppBarLayout toolbarFragmentAppbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFragmentAppbar == null) {
        break missingId;
      }

      // Found from rootView like the others. The search covers all descendants, so nesting under
      // the app bar or elsewhere does not matter.
      id = R.id.toolbarFragmentToolbar;
      Toolbar toolbarFragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFragmentToolbar == null) {
        break missingId;
      }

      return new FragmentMoreLocationsBinding((RelativeLayout) rootView,
          binding_clubUpdatedPopup, locationsRecyclerView, moreLocationsHeader, moreLocationsImage,
          moreLocationsTitle, toolbarFragmentAppbar, toolbarFragmentToolbar);
    }
    // For example, if moreLocationsTitle is absent, the message ends with a name of the form
    // package:id/moreLocationsTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
