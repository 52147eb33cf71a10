/*
 * Holds the views of R.layout.fragment_ffc_my_dash as non-null typed fields: a TabLayout, a
 * ViewPager2 and a settings ImageView under a ConstraintLayout root. The inflate methods build the
 * tree and pass its root to bind. bind checks each id in order and throws on the first absent one,
 * so only a fully found set reaches the private constructor.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selsalix.motionvibe.R;

public final class FragmentFfcMyDashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout myDashTabLayout;

  @NonNull
  public final ViewPager2 myDashViewpager;

  @NonNull
  public final ImageView settings;

  private FragmentFfcMyDashBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout myDashTabLayout, @NonNull ViewPager2 myDashViewpager,
      @NonNull ImageView settings) {
    this.rootView = rootView;
    this.myDashTabLayout = myDashTabLayout;
    this.myDashViewpager = myDashViewpager;
    this.settings = settings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFfcMyDashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFfcMyDashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ffc_my_dash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFfcMyDashBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Ids here are snake case while the fields are camel case, so myDashTabLayout is found by
      // R.id.my_dash_tab_layout and myDashViewpager by R.id.my_dash_viewpager.
      id = R.id.my_dash_tab_layout;
      TabLayout myDashTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (myDashTabLayout == null) {
        break missingId;
      }

      id = R.id.my_dash_viewpager;
      ViewPager2 myDashViewpager = ViewBindings.findChildViewById(rootView, id);
      if (myDashViewpager == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // The cast succeeds only when the root passed to bind is a ConstraintLayout. Any other root
      // throws a ClassCastException here, after all three lookups have passed.
      return new FragmentFfcMyDashBinding((ConstraintLayout) rootView, myDashTabLayout,
          myDashViewpager, settings);
    }
    // Resolves the failing id to its package:type/entry name for the message, so a missing
    // settings view yields one ending in id/settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
