/*
 * Binds the activity_main layout: inflate() creates the tree and bind() collects its children by
 * id, failing with the resource name of the first missing view. Two children are included
 * sub-layouts, so bind() wraps them in their own binding classes, ViewReviewActivityBinding and
 * BottomSheetCheckinBinding, and exposes those instead of raw views. The root CoordinatorLayout is
 * stored twice, as rootView for getRoot() and as the public mainContent field.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selsalix.motionvibe.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a View; its child views are reached through this object.
   */
  @NonNull
  public final ViewReviewActivityBinding activityReviewView;

  @NonNull
  public final BottomSheetCheckinBinding bottomSheetCheckin;

  @NonNull
  public final FragmentContainerView homeFragment;

  @NonNull
  public final FrameLayout mainActivityFragment;

  @NonNull
  public final ConstraintLayout mainActivityNewContent;

  @NonNull
  public final BottomNavigationView mainBottomNav;

  @NonNull
  public final FrameLayout mainContainer;

  /**
   * The same object as the root; bind() assigns it from rootView without a lookup.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewReviewActivityBinding activityReviewView,
      @NonNull BottomSheetCheckinBinding bottomSheetCheckin,
      @NonNull FragmentContainerView homeFragment, @NonNull FrameLayout mainActivityFragment,
      @NonNull ConstraintLayout mainActivityNewContent,
      @NonNull BottomNavigationView mainBottomNav, @NonNull FrameLayout mainContainer,
      @NonNull CoordinatorLayout mainContent) {
    this.rootView = rootView;
    this.activityReviewView = activityReviewView;
    this.bottomSheetCheckin = bottomSheetCheckin;
    this.homeFragment = homeFragment;
    this.mainActivityFragment = mainActivityFragment;
    this.mainActivityNewContent = mainActivityNewContent;
    this.mainBottomNav = mainBottomNav;
    this.mainContainer = mainContainer;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to the parent only on request, so bind() receives the layout's
    // own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included layout is first found as a plain View and then bound; null here means the
      // include's id is absent from this layout.
      id = R.id.activityReviewView;
      View activityReviewView = ViewBindings.findChildViewById(rootView, id);
      if (activityReviewView == null) {
        break missingId;
      }
      // The nested bind runs at once, so any exception it throws escapes directly instead of going
      // through this method's missingId exit, and before the later ids are checked.
      ViewReviewActivityBinding binding_activityReviewView = ViewReviewActivityBinding.bind(activityReviewView);

      id = R.id.bottomSheetCheckin;
      View bottomSheetCheckin = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCheckin == null) {
        break missingId;
      }
      BottomSheetCheckinBinding binding_bottomSheetCheckin = BottomSheetCheckinBinding.bind(bottomSheetCheckin);

      id = R.id.homeFragment;
      FragmentContainerView homeFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeFragment == null) {
        break missingId;
      }

      id = R.id.mainActivityFragment;
      FrameLayout mainActivityFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityFragment == null) {
        break missingId;
      }

      id = R.id.mainActivityNewContent;
      ConstraintLayout mainActivityNewContent = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityNewContent == null) {
        break missingId;
      }

      id = R.id.mainBottomNav;
      BottomNavigationView mainBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomNav == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // mainContent is the root view itself, so it is taken from rootView instead of being
      // searched for among the children.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      return new ActivityMainBinding((CoordinatorLayout) rootView, binding_activityReviewView,
          binding_bottomSheetCheckin, homeFragment, mainActivityFragment, mainActivityNewContent,
          mainBottomNav, mainContainer, mainContent);
    }
    // id holds whichever of the seven looked-up ids was null when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
