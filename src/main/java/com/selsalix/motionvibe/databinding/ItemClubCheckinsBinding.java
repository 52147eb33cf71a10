/*
 * Wraps the item_club_checkins layout and exposes its ConstraintLayout root and three TextViews as
 * final fields, so callers can reach them without repeated lookups. Both inflate overloads end in
 * bind, which looks up each child by resource ID in a fixed order (date, location, time) and stops
 * at the first one it cannot find. An instance is built only when all three views were found, so
 * no field of a returned binding is null.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class ItemClubCheckinsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkinDate;

  @NonNull
  public final TextView checkinLocation;

  @NonNull
  public final TextView checkinTime;

  private ItemClubCheckinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkinDate, @NonNull TextView checkinLocation,
      @NonNull TextView checkinTime) {
    this.rootView = rootView;
    this.checkinDate = checkinDate;
    this.checkinLocation = checkinLocation;
    this.checkinTime = checkinTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubCheckinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubCheckinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but never attaching here lets the parent supply layout params while
    // attachment stays under the caller's flag; when attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.item_club_checkins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubCheckinsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the ID assigned last,
    // which is the first one not found.
    int id;
    missingId: {
      id = R.id.checkinDate;
      TextView checkinDate = ViewBindings.findChildViewById(rootView, id);
      if (checkinDate == null) {
        break missingId;
      }

      id = R.id.checkinLocation;
      TextView checkinLocation = ViewBindings.findChildViewById(rootView, id);
      if (checkinLocation == null) {
        break missingId;
      }

      id = R.id.checkinTime;
      TextView checkinTime = ViewBindings.findChildViewById(rootView, id);
      if (checkinTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemClubCheckinsBinding((ConstraintLayout) rootView, checkinDate, checkinLocation,
          checkinTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
