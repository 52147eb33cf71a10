/*
 * Wraps the item_club_location layout, whose ConstraintLayout root holds seven TextViews (title,
 * two address lines, call, map, open hours and its title) and an icon ImageView. inflate produces
 * the view tree, optionally attaches it to a parent and passes the root to bind. bind searches for
 * the eight children one after another, in the order the fields are declared. It returns a binding
 * only if every search succeeds; the first miss ends the search and throws an exception naming
 * that ID. The ninth field, clubLocationLayout, is not searched for: bind gives the root for it,
 * so it matches getRoot. A root that is not a ConstraintLayout fails on the cast instead.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class ItemClubLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clubLocationClubAddress1;

  @NonNull
  public final TextView clubLocationClubAddress2;

  @NonNull
  public final TextView clubLocationClubCall;

  @NonNull
  public final TextView clubLocationClubMapIt;

  @NonNull
  public final TextView clubLocationClubOpenHours;

  @NonNull
  public final TextView clubLocationClubOpenHoursTitle;

  @NonNull
  public final TextView clubLocationClubTitle;

  /**
   * The only non-text child. bind expects the view with this ID to be an ImageView.
   */
  @NonNull
  public final ImageView clubLocationHomeClubIcon;

  /**
   * Same object as rootView, because bind passes the root cast for both.
   */
  @NonNull
  public final ConstraintLayout clubLocationLayout;

  private ItemClubLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clubLocationClubAddress1, @NonNull TextView clubLocationClubAddress2,
      @NonNull TextView clubLocationClubCall, @NonNull TextView clubLocationClubMapIt,
      @NonNull TextView clubLocationClubOpenHours, @NonNull TextView clubLocationClubOpenHoursTitle,
      @NonNull TextView clubLocationClubTitle, @NonNull ImageView clubLocationHomeClubIcon,
      @NonNull ConstraintLayout clubLocationLayout) {
    this.rootView = rootView;
    this.clubLocationClubAddress1 = clubLocationClubAddress1;
    this.clubLocationClubAddress2 = clubLocationClubAddress2;
    this.clubLocationClubCall = clubLocationClubCall;
    this.clubLocationClubMapIt = clubLocationClubMapIt;
    this.clubLocationClubOpenHours = clubLocationClubOpenHours;
    this.clubLocationClubOpenHoursTitle = clubLocationClubOpenHoursTitle;
    this.clubLocationClubTitle = clubLocationClubTitle;
    this.clubLocationHomeClubIcon = clubLocationHomeClubIcon;
    this.clubLocationLayout = clubLocationLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached. Attaching is done next only
    // when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_club_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubLocationBinding bind(@NonNull View rootView) {
    int id;
    // With eight lookups, the first miss decides the report. For example, if clubLocationClubCall
    // is absent, the message names it and the five lookups after it never run.
    missingId: {
      id = R.id.clubLocationClubAddress1;
      TextView clubLocationClubAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (clubLocationClubAddress1 == null) {
        break missingId;
      }

      id = R.id.clubLocationClubAddress2;
      TextView clubLocationClubAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (clubLocationClubAddress2 == null) {
        break missingId;
      }

      id = R.id.clubLocationClubCall;
      TextView clubLocationClubCall = ViewBindings.findChildViewById(rootView, id);
      if (clubLocationClubCall == null) {
        break missingId;
      }

      id = R.id.clubLocationClubMapIt;
      TextView clubLocationClubMapIt = ViewBindings.findChildViewById(rootView, id);
      if (clubLocationClubMapIt == null) {
        break missingId;
      }

      id = R.id.clubLocationClubOpenHours;
      TextView clubLocationClubOpenHours = ViewBindings.findChildViewById(rootView, id);
      if (clubLocationClubOpenHours == null) {
        break missingId;
      }

      id = R.id.clubLocationClubOpenHoursTitle;
      TextView clubLocationClubOpenHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (clubLocationClubOpenHoursTitle == null) {
        break missingId;
      }

      id = R.id.clubLocationClubTitle;
      TextView clubLocationClubTitle = ViewBindings.findChildViewById(rootView, id);
      if (clubLocationClubTitle == null) {
        break missingId;
      }

      id = R.id.clubLocationHomeClubIcon;
      // findChildViewById returns the type the caller asks for. If the view with this ID is not an
      // ImageView, the assignment throws ClassCastException instead of the missing-view exception.
      ImageView clubLocationHomeClubIcon = ViewBindings.findChildViewById(rootView, id);
      if (clubLocationHomeClubIcon == null) {
        break missingId;
      }

      // This field needs no lookup because it reuses the root, so it cannot cause the missing-view
      // path. It relies on the root being a ConstraintLayout.
      ConstraintLayout clubLocationLayout = (ConstraintLayout) rootView;

      // This point is reached only when all eight lookups returned non-null, so every constructor
      // argument is set.
      return new ItemClubLocationBinding((ConstraintLayout) rootView, clubLocationClubAddress1,
          clubLocationClubAddress2, clubLocationClubCall, clubLocationClubMapIt,
          clubLocationClubOpenHours, clubLocationClubOpenHoursTitle, clubLocationClubTitle,
          clubLocationHomeClubIcon, clubLocationLayout);
    }
    // The ID saved before the failing lookup is turned back into its resource name, so the message
    // points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
