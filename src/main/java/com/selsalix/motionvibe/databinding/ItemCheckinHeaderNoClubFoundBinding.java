/*
 * Inflates item_checkin_header_no_club_found, whose root is a RelativeLayout, and exposes a
 * TabLayout, an ImageView and two TextViews as fields. The root is also stored as
 * checkinHeaderNoClubFound, so that field and getRoot return the same object. inflate builds the
 * tree and calls bind, which casts the root, then searches for each child in turn. It throws on
 * the first one it cannot find.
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

public final class ItemCheckinHeaderNoClubFoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout checkinHeaderNoClubFound;

  @NonNull
  public final TabLayout clubNotFoundTabLayout;

  @NonNull
  public final ImageView noClubFoundImage;

  @NonNull
  public final TextView noClubFoundText;

  @NonNull
  public final TextView noClubFoundTitle;

  private ItemCheckinHeaderNoClubFoundBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout checkinHeaderNoClubFound,
      @NonNull TabLayout clubNotFoundTabLayout, @NonNull ImageView noClubFoundImage,
      @NonNull TextView noClubFoundText, @NonNull TextView noClubFoundTitle) {
    this.rootView = rootView;
    this.checkinHeaderNoClubFound = checkinHeaderNoClubFound;
    this.clubNotFoundTabLayout = clubNotFoundTabLayout;
    this.noClubFoundImage = noClubFoundImage;
    this.noClubFoundText = noClubFoundText;
    this.noClubFoundTitle = noClubFoundTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckinHeaderNoClubFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckinHeaderNoClubFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters only. The view is added by addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_checkin_header_no_club_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckinHeaderNoClubFoundBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    missingId: {
      // Taken by cast, so it cannot be reported as missing. A root of another type throws
      // ClassCastException here.
      RelativeLayout checkinHeaderNoClubFound = (RelativeLayout) rootView;

      // The search order is tab layout, image, text, title, and the block exits at the first null.
      id = R.id.clubNotFoundTabLayout;
      TabLayout clubNotFoundTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubNotFoundTabLayout == null) {
        break missingId;
      }

      id = R.id.noClubFoundImage;
      ImageView noClubFoundImage = ViewBindings.findChildViewById(rootView, id);
      if (noClubFoundImage == null) {
        break missingId;
      }

      id = R.id.noClubFoundText;
      TextView noClubFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noClubFoundText == null) {
        break missingId;
      }

      id = R.id.noClubFoundTitle;
      TextView noClubFoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (noClubFoundTitle == null) {
        break missingId;
      }

      // The second argument is the same RelativeLayout as the first.
      return new ItemCheckinHeaderNoClubFoundBinding((RelativeLayout) rootView,
          checkinHeaderNoClubFound, clubNotFoundTabLayout, noClubFoundImage, noClubFoundText,
          noClubFoundTitle);
    }
    // For example, if the image and the title are both missing, the message names
    // noClubFoundImage, since it is searched for first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
