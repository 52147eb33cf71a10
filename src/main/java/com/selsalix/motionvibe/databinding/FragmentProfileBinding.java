/*
 * Gives typed access to the seven views of fragment_profile under a CoordinatorLayout root: three
 * TextViews, an AppBarLayout, a Toolbar, an ImageView and a WebView. inflate builds the tree
 * unattached, adds it to the parent on request and hands it to bind. bind looks up each id in a
 * fixed order and returns an instance only when all are present; otherwise it throws naming the
 * first missing id.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selsalix.motionvibe.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView profileAccount;

  @NonNull
  public final TextView profileAchievement;

  @NonNull
  public final AppBarLayout profileFragmentAppbarLayout;

  /**
   * This is the androidx appcompat Toolbar, so a platform android.widget.Toolbar with this id
   * would fail the cast made by the lookup.
   */
  @NonNull
  public final Toolbar profileFragmentToolbar;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView profileTimeline;

  /**
   * Bound like any other child; bind neither configures it nor loads content into it.
   */
  @NonNull
  public final WebView profileWebView;

  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView profileAccount, @NonNull TextView profileAchievement,
      @NonNull AppBarLayout profileFragmentAppbarLayout, @NonNull Toolbar profileFragmentToolbar,
      @NonNull ImageView profileImage, @NonNull TextView profileTimeline,
      @NonNull WebView profileWebView) {
    this.rootView = rootView;
    this.profileAccount = profileAccount;
    this.profileAchievement = profileAchievement;
    this.profileFragmentAppbarLayout = profileFragmentAppbarLayout;
    this.profileFragmentToolbar = profileFragmentToolbar;
    this.profileImage = profileImage;
    this.profileTimeline = profileTimeline;
    this.profileWebView = profileWebView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding below keeps layout params from parent while leaving
    // attachment to attachToParent; true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so the code after this block knows which view ended the
    // search.
    missingId: {
      id = R.id.profileAccount;
      TextView profileAccount = ViewBindings.findChildViewById(rootView, id);
      if (profileAccount == null) {
        break missingId;
      }

      id = R.id.profileAchievement;
      TextView profileAchievement = ViewBindings.findChildViewById(rootView, id);
      if (profileAchievement == null) {
        break missingId;
      }

      id = R.id.profileFragmentAppbarLayout;
      AppBarLayout profileFragmentAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileFragmentAppbarLayout == null) {
        break missingId;
      }

      id = R.id.profileFragmentToolbar;
      // The type is inferred from the assignment, so a match of another View type throws
      // ClassCastException instead of breaking out.
      Toolbar profileFragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileFragmentToolbar == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileTimeline;
      TextView profileTimeline = ViewBindings.findChildViewById(rootView, id);
      if (profileTimeline == null) {
        break missingId;
      }

      id = R.id.profileWebView;
      WebView profileWebView = ViewBindings.findChildViewById(rootView, id);
      if (profileWebView == null) {
        break missingId;
      }

      // Requires the root of fragment_profile to be a CoordinatorLayout, otherwise
      // ClassCastException.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, profileAccount,
          profileAchievement, profileFragmentAppbarLayout, profileFragmentToolbar, profileImage,
          profileTimeline, profileWebView);
    }
    // For example, a layout missing profileImage passes the first four lookups, leaves id at
    // R.id.profileImage and throws "Missing required view with ID: " followed by that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
