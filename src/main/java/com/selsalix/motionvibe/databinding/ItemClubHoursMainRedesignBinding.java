/*
 * Wraps the item_club_hours_main_redesign layout, whose ConstraintLayout root holds a days/hours
 * title and two hours TextViews. inflate builds the view tree, optionally adds it to a parent and
 * passes the root to bind. bind finds each child in a fixed order and creates a binding only when
 * all three exist. If one is missing, it throws an exception naming that view, so the fields are
 * never null.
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

public final class ItemClubHoursMainRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView locationInfoDaysHourTitle;

  @NonNull
  public final TextView locationInfoMainHours;

  @NonNull
  public final TextView locationInfoMainHours2;

  private ItemClubHoursMainRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView locationInfoDaysHourTitle, @NonNull TextView locationInfoMainHours,
      @NonNull TextView locationInfoMainHours2) {
    this.rootView = rootView;
    this.locationInfoDaysHourTitle = locationInfoDaysHourTitle;
    this.locationInfoMainHours = locationInfoMainHours;
    this.locationInfoMainHours2 = locationInfoMainHours2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubHoursMainRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubHoursMainRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params during inflation only. It gets the view when attachToParent
    // is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_club_hours_main_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubHoursMainRedesignBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups sets which ID is reported. For example, if both locationInfoMainHours
    // and locationInfoMainHours2 are missing, only locationInfoMainHours is named, since the block
    // exits at the first failure.
    missingId: {
      id = R.id.locationInfoDaysHourTitle;
      TextView locationInfoDaysHourTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoDaysHourTitle == null) {
        break missingId;
      }

      id = R.id.locationInfoMainHours;
      TextView locationInfoMainHours = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoMainHours == null) {
        break missingId;
      }

      // If this lookup fails, the exception names locationInfoMainHours2, because id was set just
      // before the search.
      id = R.id.locationInfoMainHours2;
      TextView locationInfoMainHours2 = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoMainHours2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemClubHoursMainRedesignBinding((ConstraintLayout) rootView,
          locationInfoDaysHourTitle, locationInfoMainHours, locationInfoMainHours2);
    }
    // Turns the integer ID into its resource name for the message. The ID came from R, so it
    // should resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
