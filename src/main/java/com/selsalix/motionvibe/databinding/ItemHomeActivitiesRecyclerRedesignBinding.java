/*
 * Binds the item_home_activities_recycler_redesign layout. Its FrameLayout root holds a ViewPager2
 * with a TabLayout, plus a notice area made of a ConstraintLayout container, title and description
 * texts, a button and a close image. inflate creates the view tree and passes the root to bind,
 * which resolves all seven children one after another and is the only caller of the private
 * constructor. Any child absent from the tree stops binding with a NullPointerException carrying
 * that child's resource name, so every public field of a returned binding is set and non-null.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selsalix.motionvibe.R;

public final class ItemHomeActivitiesRecyclerRedesignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nothing here links the pager to homeActivitiesTabLayout; the two views are only looked up.
   */
  @NonNull
  public final ViewPager2 homeActivities;

  @NonNull
  public final TabLayout homeActivitiesTabLayout;

  @NonNull
  public final Button noticeButton;

  @NonNull
  public final ImageView noticeClose;

  @NonNull
  public final TextView noticeDescription;

  /**
   * noticeLayout is looked up from the root independently of the notice views, and bind does not
   * check that those views sit inside it.
   */
  @NonNull
  public final ConstraintLayout noticeLayout;

  @NonNull
  public final TextView noticeTitle;

  private ItemHomeActivitiesRecyclerRedesignBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 homeActivities, @NonNull TabLayout homeActivitiesTabLayout,
      @NonNull Button noticeButton, @NonNull ImageView noticeClose,
      @NonNull TextView noticeDescription, @NonNull ConstraintLayout noticeLayout,
      @NonNull TextView noticeTitle) {
    this.rootView = rootView;
    this.homeActivities = homeActivities;
    this.homeActivitiesTabLayout = homeActivitiesTabLayout;
    this.noticeButton = noticeButton;
    this.noticeClose = noticeClose;
    this.noticeDescription = noticeDescription;
    this.noticeLayout = noticeLayout;
    this.noticeTitle = noticeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeActivitiesRecyclerRedesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeActivitiesRecyclerRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_activities_recycler_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeActivitiesRecyclerRedesignBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the constructor's parameters and stop at the first miss. For
    // example, if noticeButton and noticeTitle were both absent, the check fails at the third of
    // seven lookups and the message names only noticeButton.
    missingId: {
      id = R.id.homeActivities;
      ViewPager2 homeActivities = ViewBindings.findChildViewById(rootView, id);
      if (homeActivities == null) {
        break missingId;
      }

      id = R.id.homeActivitiesTabLayout;
      TabLayout homeActivitiesTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeActivitiesTabLayout == null) {
        break missingId;
      }

      id = R.id.noticeButton;
      Button noticeButton = ViewBindings.findChildViewById(rootView, id);
      if (noticeButton == null) {
        break missingId;
      }

      id = R.id.noticeClose;
      ImageView noticeClose = ViewBindings.findChildViewById(rootView, id);
      if (noticeClose == null) {
        break missingId;
      }

      id = R.id.noticeDescription;
      TextView noticeDescription = ViewBindings.findChildViewById(rootView, id);
      if (noticeDescription == null) {
        break missingId;
      }

      id = R.id.noticeLayout;
      ConstraintLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.noticeTitle;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      return new ItemHomeActivitiesRecyclerRedesignBinding((FrameLayout) rootView, homeActivities,
          homeActivitiesTabLayout, noticeButton, noticeClose, noticeDescription, noticeLayout,
          noticeTitle);
    }
    // getResourceName turns the int id left by the last assignment into its full resource name, so
    // the error names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
