/*
 * Wraps the item_club_hours layout, a LinearLayout root with a hours value, a label and a
 * secondary hours TextView. bind looks up the value, then the label, then reuses the root as
 * homeClubHoursLayout, then looks up the secondary view. The first child missing in that order
 * ends the search and raises an exception naming it. Both inflate overloads return the result of
 * bind, so the same check applies to freshly inflated views.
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

public final class ItemClubHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeClubHours;

  @NonNull
  public final TextView homeClubHoursLabel;

  /**
   * Always the root itself, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout homeClubHoursLayout;

  @NonNull
  public final TextView homeClubHoursSecondary;

  private ItemClubHoursBinding(@NonNull LinearLayout rootView, @NonNull TextView homeClubHours,
      @NonNull TextView homeClubHoursLabel, @NonNull LinearLayout homeClubHoursLayout,
      @NonNull TextView homeClubHoursSecondary) {
    this.rootView = rootView;
    this.homeClubHours = homeClubHours;
    this.homeClubHoursLabel = homeClubHoursLabel;
    this.homeClubHoursLayout = homeClubHoursLayout;
    this.homeClubHoursSecondary = homeClubHoursSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. attachToParent decides the actual
    // add, and a null parent with true fails in addView.
    View root = inflater.inflate(R.layout.item_club_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubHoursBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.homeClubHours;
      TextView homeClubHours = ViewBindings.findChildViewById(rootView, id);
      if (homeClubHours == null) {
        break missingId;
      }

      id = R.id.homeClubHoursLabel;
      TextView homeClubHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeClubHoursLabel == null) {
        break missingId;
      }

      // This cast runs between the two lookups but leaves id unchanged. A root that is not a
      // LinearLayout fails here with ClassCastException before homeClubHoursSecondary is searched.
      LinearLayout homeClubHoursLayout = (LinearLayout) rootView;

      // Last lookup. If it fails, the message names homeClubHoursSecondary, since id was updated
      // just before the search.
      id = R.id.homeClubHoursSecondary;
      TextView homeClubHoursSecondary = ViewBindings.findChildViewById(rootView, id);
      if (homeClubHoursSecondary == null) {
        break missingId;
      }

      return new ItemClubHoursBinding((LinearLayout) rootView, homeClubHours, homeClubHoursLabel,
          homeClubHoursLayout, homeClubHoursSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
