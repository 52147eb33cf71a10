/*
 * Wraps the item_club_hours_all layout, a LinearLayout root holding three TextViews. bind searches
 * for the title and both hour views in order and builds a binding only if all of them exist.
 * homeClubHoursLayout and getRoot return the same object, because bind gives the root for both.
 * inflate either leaves the new view detached or adds it to the given parent before binding.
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

public final class ItemClubHoursAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clubHours;

  @NonNull
  public final TextView clubHours1;

  @NonNull
  public final TextView clubHoursTitle;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout homeClubHoursLayout;

  private ItemClubHoursAllBinding(@NonNull LinearLayout rootView, @NonNull TextView clubHours,
      @NonNull TextView clubHours1, @NonNull TextView clubHoursTitle,
      @NonNull LinearLayout homeClubHoursLayout) {
    this.rootView = rootView;
    this.clubHours = clubHours;
    this.clubHours1 = clubHours1;
    this.clubHoursTitle = clubHoursTitle;
    this.homeClubHoursLayout = homeClubHoursLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubHoursAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubHoursAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; it is attached in the next step only on
    // request, and a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.item_club_hours_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubHoursAllBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it holds the failing ID. For example, if
    // clubHours is present but clubHours1 is not, the exception names clubHours1 and
    // clubHoursTitle is never searched.
    missingId: {
      id = R.id.clubHours;
      TextView clubHours = ViewBindings.findChildViewById(rootView, id);
      if (clubHours == null) {
        break missingId;
      }

      id = R.id.clubHours1;
      TextView clubHours1 = ViewBindings.findChildViewById(rootView, id);
      if (clubHours1 == null) {
        break missingId;
      }

      id = R.id.clubHoursTitle;
      TextView clubHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (clubHoursTitle == null) {
        break missingId;
      }

      // No lookup is done for this field because the root is reused. It can never trigger the
      // missing-view exception, only a ClassCastException if the root is not a LinearLayout.
      LinearLayout homeClubHoursLayout = (LinearLayout) rootView;

      return new ItemClubHoursAllBinding((LinearLayout) rootView, clubHours, clubHours1,
          clubHoursTitle, homeClubHoursLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
