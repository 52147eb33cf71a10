/*
 * Wraps the item_group_club_locations layout so callers get its root LinearLayout and its title
 * TextView as typed fields instead of repeated lookups. Both inflate overloads lead into bind,
 * which is the only path to the private constructor. If the title view cannot be found, bind fails
 * at once with a NullPointerException naming that resource.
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

public final class ItemGroupClubLocationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationGroupTitle;

  private ItemGroupClubLocationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationGroupTitle) {
    this.rootView = rootView;
    this.locationGroupTitle = locationGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means nothing is attached, and the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ItemGroupClubLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupClubLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind runs on the root itself; attaching
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_club_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupClubLocationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.location_group_title;
      TextView locationGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationGroupTitle == null) {
        break missingId;
      }

      return new ItemGroupClubLocationsBinding((LinearLayout) rootView, locationGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
