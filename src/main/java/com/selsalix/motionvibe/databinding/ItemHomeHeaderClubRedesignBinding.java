/*
 * Binds the item_home_header_club_redesign layout: a ConstraintLayout root with a member-card
 * Button and seven TextViews covering greeting, name, home location and its label, location info,
 * hours and today's hours. inflate builds the tree from the layout resource and passes its root
 * into bind. bind walks the eight child ids in a fixed order and constructs the binding only when
 * all of them resolve. A binding can also be made from an existing view by calling bind directly;
 * in both paths the first absent child aborts with a NullPointerException naming that resource.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class ItemHomeHeaderClubRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button homeHeaderButtonMemberCard;

  @NonNull
  public final TextView homeHeaderGreeting;

  @NonNull
  public final TextView homeHeaderHomeLocation;

  @NonNull
  public final TextView homeHeaderHomeLocationLabel;

  /**
   * homeHeaderHours and homeHeaderTodaysHours are distinct views found by distinct ids, and
   * nothing here copies content between them.
   */
  @NonNull
  public final TextView homeHeaderHours;

  @NonNull
  public final TextView homeHeaderLocationInfo;

  @NonNull
  public final TextView homeHeaderName;

  @NonNull
  public final TextView homeHeaderTodaysHours;

  private ItemHomeHeaderClubRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button homeHeaderButtonMemberCard, @NonNull TextView homeHeaderGreeting,
      @NonNull TextView homeHeaderHomeLocation, @NonNull TextView homeHeaderHomeLocationLabel,
      @NonNull TextView homeHeaderHours, @NonNull TextView homeHeaderLocationInfo,
      @NonNull TextView homeHeaderName, @NonNull TextView homeHeaderTodaysHours) {
    this.rootView = rootView;
    this.homeHeaderButtonMemberCard = homeHeaderButtonMemberCard;
    this.homeHeaderGreeting = homeHeaderGreeting;
    this.homeHeaderHomeLocation = homeHeaderHomeLocation;
    this.homeHeaderHomeLocationLabel = homeHeaderHomeLocationLabel;
    this.homeHeaderHours = homeHeaderHours;
    this.homeHeaderLocationInfo = homeHeaderLocationInfo;
    this.homeHeaderName = homeHeaderName;
    this.homeHeaderTodaysHours = homeHeaderTodaysHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeaderClubRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeaderClubRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which always gets false; attachment happens
    // through addView. As a result, the returned root is the inflated layout itself and never the
    // parent.
    View root = inflater.inflate(R.layout.item_home_header_club_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeaderClubRedesignBinding bind(@NonNull View rootView) {
    int id;
    // Trace: if homeHeaderHours (the fifth id) is missing, the four earlier lookups succeed. id is
    // then set to homeHeaderHours and its lookup yields null. The break skips the rest, and the
    // message reports homeHeaderHours.
    missingId: {
      id = R.id.homeHeaderButtonMemberCard;
      // findChildViewById returns its generic type unchecked, so a view at this id that is not a
      // Button fails with a ClassCastException at this assignment.
      Button homeHeaderButtonMemberCard = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderButtonMemberCard == null) {
        break missingId;
      }

      id = R.id.homeHeaderGreeting;
      TextView homeHeaderGreeting = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderGreeting == null) {
        break missingId;
      }

      id = R.id.homeHeaderHomeLocation;
      TextView homeHeaderHomeLocation = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderHomeLocation == null) {
        break missingId;
      }

      id = R.id.homeHeaderHomeLocationLabel;
      TextView homeHeaderHomeLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderHomeLocationLabel == null) {
        break missingId;
      }

      id = R.id.homeHeaderHours;
      TextView homeHeaderHours = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderHours == null) {
        break missingId;
      }

      id = R.id.homeHeaderLocationInfo;
      TextView homeHeaderLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderLocationInfo == null) {
        break missingId;
      }

      id = R.id.homeHeaderName;
      TextView homeHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderName == null) {
        break missingId;
      }

      id = R.id.homeHeaderTodaysHours;
      TextView homeHeaderTodaysHours = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderTodaysHours == null) {
        break missingId;
      }

      return new ItemHomeHeaderClubRedesignBinding((ConstraintLayout) rootView,
          homeHeaderButtonMemberCard, homeHeaderGreeting, homeHeaderHomeLocation,
          homeHeaderHomeLocationLabel, homeHeaderHours, homeHeaderLocationInfo, homeHeaderName,
          homeHeaderTodaysHours);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
