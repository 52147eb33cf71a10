/*
 * Binds the item_home_club_redesign layout, exposing its ConstraintLayout root and four TextViews
 * for a club's name, hours, hours label and a more-info control. The two inflate overloads create
 * the view tree and delegate to bind. bind can also be called directly on a view inflated
 * elsewhere. Either way, construction happens only after every child has been found.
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

public final class ItemHomeClubRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homeClubButtonMoreInfo;

  @NonNull
  public final TextView homeClubHours;

  @NonNull
  public final TextView homeClubHoursLabel;

  @NonNull
  public final TextView homeClubName;

  private ItemHomeClubRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView homeClubButtonMoreInfo, @NonNull TextView homeClubHours,
      @NonNull TextView homeClubHoursLabel, @NonNull TextView homeClubName) {
    this.rootView = rootView;
    this.homeClubButtonMoreInfo = homeClubButtonMoreInfo;
    this.homeClubHours = homeClubHours;
    this.homeClubHoursLabel = homeClubHoursLabel;
    this.homeClubName = homeClubName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). The result is not attached, and its root layout
   * attributes have no parent to resolve against.
   */
  @NonNull
  public static ItemHomeClubRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeClubRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_club_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeClubRedesignBinding bind(@NonNull View rootView) {
    int id;
    // The label lets the code break out of the block on the first null lookup. This skips the
    // return and reaches the throw with id still set to the child that failed, so the remaining
    // lookups are never attempted.
    missingId: {
      id = R.id.homeClubButtonMoreInfo;
      TextView homeClubButtonMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeClubButtonMoreInfo == null) {
        break missingId;
      }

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

      id = R.id.homeClubName;
      TextView homeClubName = ViewBindings.findChildViewById(rootView, id);
      if (homeClubName == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded, which is what makes the @NonNull fields
      // hold.
      return new ItemHomeClubRedesignBinding((ConstraintLayout) rootView,
          homeClubButtonMoreInfo, homeClubHours, homeClubHoursLabel, homeClubName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
