/*
 * Inflates item_checkin_header_club_found, whose root is a RelativeLayout, and exposes an
 * ImageView, three TextViews and a TabLayout as final fields. The root is also kept a second time
 * as checkinHeaderClubFound, so that field and getRoot refer to the same view. The inflate
 * overloads build the tree and then call bind. bind casts the root, searches for the five children
 * one at a time, and throws on the first absent one, so a returned binding never holds a null
 * child.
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

import com.google.android.material.tabs.TabLayout;
import com.selsalix.motionvibe.R;

public final class ItemCheckinHeaderClubFoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout checkinHeaderClubFound;

  @NonNull
  public final ImageView clubFoundImage;

  @NonNull
  public final TextView clubFoundOpenHours;

  @NonNull
  public final TabLayout clubFoundTabLayout;

  @NonNull
  public final TextView clubFoundTitle;

  @NonNull
  public final TextView clubFoundWelcome;

  private ItemCheckinHeaderClubFoundBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout checkinHeaderClubFound, @NonNull ImageView clubFoundImage,
      @NonNull TextView clubFoundOpenHours, @NonNull TabLayout clubFoundTabLayout,
      @NonNull TextView clubFoundTitle, @NonNull TextView clubFoundWelcome) {
    this.rootView = rootView;
    this.checkinHeaderClubFound = checkinHeaderClubFound;
    this.clubFoundImage = clubFoundImage;
    this.clubFoundOpenHours = clubFoundOpenHours;
    this.clubFoundTabLayout = clubFoundTabLayout;
    this.clubFoundTitle = clubFoundTitle;
    this.clubFoundWelcome = clubFoundWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckinHeaderClubFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckinHeaderClubFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by the inflater. When attachToParent is true, parent has
    // to be non-null.
    View root = inflater.inflate(R.layout.item_checkin_header_club_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckinHeaderClubFoundBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    missingId: {
      // This cast cannot break out of the block. A root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout checkinHeaderClubFound = (RelativeLayout) rootView;

      // Children are searched in the order image, open hours, tab layout, title, welcome, and the
      // first null ends the search.
      id = R.id.clubFoundImage;
      ImageView clubFoundImage = ViewBindings.findChildViewById(rootView, id);
      if (clubFoundImage == null) {
        break missingId;
      }

      id = R.id.clubFoundOpenHours;
      TextView clubFoundOpenHours = ViewBindings.findChildViewById(rootView, id);
      if (clubFoundOpenHours == null) {
        break missingId;
      }

      id = R.id.clubFoundTabLayout;
      TabLayout clubFoundTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubFoundTabLayout == null) {
        break missingId;
      }

      id = R.id.clubFoundTitle;
      TextView clubFoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (clubFoundTitle == null) {
        break missingId;
      }

      id = R.id.clubFoundWelcome;
      TextView clubFoundWelcome = ViewBindings.findChildViewById(rootView, id);
      if (clubFoundWelcome == null) {
        break missingId;
      }

      // Both the first and second arguments are the same RelativeLayout.
      return new ItemCheckinHeaderClubFoundBinding((RelativeLayout) rootView,
          checkinHeaderClubFound, clubFoundImage, clubFoundOpenHours, clubFoundTabLayout,
          clubFoundTitle, clubFoundWelcome);
    }
    // Only one ID is reported even when several views are missing. For example, with both the
    // open-hours text and the title absent, the message names clubFoundOpenHours.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
