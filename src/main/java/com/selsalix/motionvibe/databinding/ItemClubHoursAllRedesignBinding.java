/*
 * Wraps the item_club_hours_all_redesign layout, whose ConstraintLayout root holds a labels column
 * and two hours TextViews. inflate creates the view tree, optionally attaches it to a parent, and
 * passes the root to bind. bind finds each child in a fixed order and returns a binding only when
 * all three are present. Otherwise it throws and names the first ID it could not find, so a
 * binding is never partly filled.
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

public final class ItemClubHoursAllRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView locationInfoHoursFirst;

  @NonNull
  public final TextView locationInfoHoursLabelsFirst;

  @NonNull
  public final TextView locationInfoHoursSecond;

  private ItemClubHoursAllRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView locationInfoHoursFirst, @NonNull TextView locationInfoHoursLabelsFirst,
      @NonNull TextView locationInfoHoursSecond) {
    this.rootView = rootView;
    this.locationInfoHoursFirst = locationInfoHoursFirst;
    this.locationInfoHoursLabelsFirst = locationInfoHoursLabelsFirst;
    this.locationInfoHoursSecond = locationInfoHoursSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubHoursAllRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubHoursAllRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent so its layout params resolve, but without attaching
    // it. Attaching is decided next by attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_club_hours_all_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubHoursAllRedesignBinding bind(@NonNull View rootView) {
    int id;
    // The label marks one block for all lookups. Any break skips the constructor and goes to the
    // error path with id still holding the failing lookup.
    missingId: {
      id = R.id.locationInfoHoursFirst;
      TextView locationInfoHoursFirst = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoHoursFirst == null) {
        break missingId;
      }

      id = R.id.locationInfoHoursLabelsFirst;
      TextView locationInfoHoursLabelsFirst = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoHoursLabelsFirst == null) {
        break missingId;
      }

      id = R.id.locationInfoHoursSecond;
      TextView locationInfoHoursSecond = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoHoursSecond == null) {
        break missingId;
      }

      // This point is reached only after all three lookups return non-null. The cast assumes the
      // layout's root is a ConstraintLayout.
      return new ItemClubHoursAllRedesignBinding((ConstraintLayout) rootView,
          locationInfoHoursFirst, locationInfoHoursLabelsFirst, locationInfoHoursSecond);
    }
    // The numeric ID is resolved back to its resource name so the message shows which view the
    // layout lacks instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
