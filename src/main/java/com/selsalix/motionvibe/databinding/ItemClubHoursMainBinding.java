/*
 * Wraps the item_club_hours_main layout, exposing its LinearLayout root and two hours TextViews.
 * inflate creates the views, optionally adds them to a parent and hands the root to bind. bind
 * requires both TextViews, checked in field order, and throws naming the first one missing.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class ItemClubHoursMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationMainHours;

  @NonNull
  public final TextView locationMainHours1;

  private ItemClubHoursMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationMainHours, @NonNull TextView locationMainHours1) {
    this.rootView = rootView;
    this.locationMainHours = locationMainHours;
    this.locationMainHours1 = locationMainHours1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubHoursMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubHoursMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached; the flag below decides
    // attachment and requires a non-null parent when true.
    View root = inflater.inflate(R.layout.item_club_hours_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubHoursMainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to it, so a missing locationMainHours1 is
    // reported by its own name.
    missingId: {
      id = R.id.locationMainHours;
      TextView locationMainHours = ViewBindings.findChildViewById(rootView, id);
      if (locationMainHours == null) {
        break missingId;
      }

      id = R.id.locationMainHours1;
      TextView locationMainHours1 = ViewBindings.findChildViewById(rootView, id);
      if (locationMainHours1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemClubHoursMainBinding((LinearLayout) rootView, locationMainHours,
          locationMainHours1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
