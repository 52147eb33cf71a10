/*
 * Binds the item_find_more_locations_homeclub layout: a ConstraintLayout root and ten child views.
 * These include six TextViews, two ImageViews, a Material ShapeableImageView and a Button. Both
 * inflate overloads create the tree and hand its root to bind. bind looks up every view by id,
 * from distanceToLocation through selected, and builds the binding only when all ten are present.
 * The first missing view stops the lookups and throws a NullPointerException carrying its id's
 * resource name.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsalix.motionvibe.R;

public final class ItemFindMoreLocationsHomeclubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distanceToLocation;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final TextView locationInfoAddress1;

  @NonNull
  public final TextView locationInfoAddress2;

  @NonNull
  public final TextView locationInfoCityTitle;

  @NonNull
  public final TextView locationInfoHomeClub;

  /**
   * Typed as the Material ShapeableImageView, so callers can change its shape appearance without a
   * cast.
   */
  @NonNull
  public final ShapeableImageView locationInfoImageRound;

  @NonNull
  public final Button moreInfoButton;

  @NonNull
  public final TextView openTodayHours;

  @NonNull
  public final ImageView selected;

  /**
   * Private, so instances come only from bind, after all ten lookups have succeeded.
   */
  private ItemFindMoreLocationsHomeclubBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView distanceToLocation,
      @NonNull ImageView heart,
      @NonNull TextView locationInfoAddress1,
      @NonNull TextView locationInfoAddress2,
      @NonNull TextView locationInfoCityTitle,
      @NonNull TextView locationInfoHomeClub,
      @NonNull ShapeableImageView locationInfoImageRound,
      @NonNull Button moreInfoButton,
      @NonNull TextView openTodayHours,
      @NonNull ImageView selected) {
    this.rootView = rootView;
    this.distanceToLocation = distanceToLocation;
    this.heart = heart;
    this.locationInfoAddress1 = locationInfoAddress1;
    this.locationInfoAddress2 = locationInfoAddress2;
    this.locationInfoCityTitle = locationInfoCityTitle;
    this.locationInfoHomeClub = locationInfoHomeClub;
    this.locationInfoImageRound = locationInfoImageRound;
    this.moreInfoButton = moreInfoButton;
    this.openTodayHours = openTodayHours;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindMoreLocationsHomeclubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindMoreLocationsHomeclubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs. Attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_find_more_locations_homeclub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindMoreLocationsHomeclubBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it on the view that was not found. For
    // example, if only openTodayHours is missing, eight lookups succeed and the ninth breaks.
    missingId: {
      id = R.id.distanceToLocation;
      TextView distanceToLocation = ViewBindings.findChildViewById(rootView, id);
      if (distanceToLocation == null) {
        break missingId;
      }

      id = R.id.heart;
      ImageView heart = ViewBindings.findChildViewById(rootView, id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.locationInfoAddress1;
      TextView locationInfoAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoAddress1 == null) {
        break missingId;
      }

      id = R.id.locationInfoAddress2;
      TextView locationInfoAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoAddress2 == null) {
        break missingId;
      }

      id = R.id.locationInfoCityTitle;
      TextView locationInfoCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoCityTitle == null) {
        break missingId;
      }

      id = R.id.locationInfoHomeClub;
      TextView locationInfoHomeClub = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoHomeClub == null) {
        break missingId;
      }

      id = R.id.locationInfoImageRound;
      // The result is cast to ShapeableImageView at this assignment. A plain ImageView with this
      // id throws ClassCastException instead of the missing-view error.
      ShapeableImageView locationInfoImageRound = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoImageRound == null) {
        break missingId;
      }

      id = R.id.moreInfoButton;
      Button moreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoButton == null) {
        break missingId;
      }

      id = R.id.openTodayHours;
      TextView openTodayHours = ViewBindings.findChildViewById(rootView, id);
      if (openTodayHours == null) {
        break missingId;
      }

      // selected is looked up last, so it is reported only when all nine views before it were
      // found.
      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemFindMoreLocationsHomeclubBinding((ConstraintLayout) rootView, distanceToLocation, heart, locationInfoAddress1, locationInfoAddress2, locationInfoCityTitle, locationInfoHomeClub, locationInfoImageRound, moreInfoButton, openTodayHours, selected);
    }
    // Every break from the block lands here. getResourceName gives the package:type/name form of
    // the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
