/*
 * Holds direct, typed references to the views of the find-more-locations layout, so callers reach
 * them without repeated lookups. Callers get an instance from one of the two inflate methods,
 * which build the tree from R.layout.fragment_find_more_locations and pass it to bind, or they
 * call bind on a tree that already exists. bind looks up each required child by its resource id in
 * a fixed order. It builds the object only when all twelve are found; the first absent id stops it
 * with a NullPointerException that names that id. All fields are final, so a binding stays tied to
 * the one view tree it was built from.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selsalix.motionvibe.R;
import com.selsalix.motionvibe.ui.fragment.moreLocations.CustomMapView;

public final class FragmentFindMoreLocationsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, reached only through getRoot; bind casts the given view to
   * ConstraintLayout, so a tree with any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView FindMoreTitle;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView findLocationsRecyclerView;

  @NonNull
  public final NestedScrollView findLocationsScrollView;

  @NonNull
  public final ImageView findMoreLocationsHeaderLogo;

  /**
   * Typed only as View, so toolbar-specific methods are not reachable through this field, unlike
   * through toolbarFragmentToolbar.
   */
  @NonNull
  public final View findMoreLocationsToolbar;

  /**
   * bind requires the view found under R.id.map to be a CustomMapView, a class from this app's
   * moreLocations package; a different widget there fails the assignment with ClassCastException.
   */
  @NonNull
  public final CustomMapView map;

  @NonNull
  public final ImageView myCurrentLocation;

  @NonNull
  public final EditText searchLocation;

  @NonNull
  public final ImageView searchLocationClearText;

  @NonNull
  public final AppBarLayout toolbarFragmentAppbar;

  @NonNull
  public final Toolbar toolbarFragmentToolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentFindMoreLocationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView FindMoreTitle, @NonNull ImageButton closeButton,
      @NonNull RecyclerView findLocationsRecyclerView,
      @NonNull NestedScrollView findLocationsScrollView,
      @NonNull ImageView findMoreLocationsHeaderLogo, @NonNull View findMoreLocationsToolbar,
      @NonNull CustomMapView map, @NonNull ImageView myCurrentLocation,
      @NonNull EditText searchLocation, @NonNull ImageView searchLocationClearText,
      @NonNull AppBarLayout toolbarFragmentAppbar, @NonNull Toolbar toolbarFragmentToolbar) {
    this.rootView = rootView;
    this.FindMoreTitle = FindMoreTitle;
    this.closeButton = closeButton;
    this.findLocationsRecyclerView = findLocationsRecyclerView;
    this.findLocationsScrollView = findLocationsScrollView;
    this.findMoreLocationsHeaderLogo = findMoreLocationsHeaderLogo;
    this.findMoreLocationsToolbar = findMoreLocationsToolbar;
    this.map = map;
    this.myCurrentLocation = myCurrentLocation;
    this.searchLocation = searchLocation;
    this.searchLocationClearText = searchLocationClearText;
    this.toolbarFragmentAppbar = toolbarFragmentAppbar;
    this.toolbarFragmentToolbar = toolbarFragmentToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance bind received, so repeated calls give the same view.
    return rootView;
  }

  @NonNull
  public static FragmentFindMoreLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's own layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindMoreLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // rather than this layout's root. Attaching by hand below lets bind receive the same root in
    // both cases.
    View root = inflater.inflate(R.layout.fragment_find_more_locations, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindMoreLocationsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the error message names the first view that
    // was not found.
    int id;
    // Labelled block: every failed lookup breaks out to the error path, so success returns from
    // inside it and leaving it always means a view is missing.
    missingId: {
      id = R.id.FindMoreTitle;
      // findChildViewById searches the descendants of rootView; null means no view with this id
      // exists in the tree.
      TextView FindMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (FindMoreTitle == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.findLocationsRecyclerView;
      RecyclerView findLocationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (findLocationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.findLocationsScrollView;
      NestedScrollView findLocationsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (findLocationsScrollView == null) {
        break missingId;
      }

      id = R.id.findMoreLocationsHeaderLogo;
      ImageView findMoreLocationsHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (findMoreLocationsHeaderLogo == null) {
        break missingId;
      }

      id = R.id.findMoreLocationsToolbar;
      View findMoreLocationsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (findMoreLocationsToolbar == null) {
        break missingId;
      }

      id = R.id.map;
      CustomMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.myCurrentLocation;
      ImageView myCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (myCurrentLocation == null) {
        break missingId;
      }

      id = R.id.searchLocation;
      EditText searchLocation = ViewBindings.findChildViewById(rootView, id);
      if (searchLocation == null) {
        break missingId;
      }

      id = R.id.searchLocationClearText;
      ImageView searchLocationClearText = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationClearText == null) {
        break missingId;
      }

      id = R.id.toolbarFragmentAppbar;
      AppBarLayout toolbarFragmentAppbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFragmentAppbar == null) {
        break missingId;
      }

      id = R.id.toolbarFragmentToolbar;
      Toolbar toolbarFragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFragmentToolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout.
      return new FragmentFindMoreLocationsBinding((ConstraintLayout) rootView, FindMoreTitle,
          closeButton, findLocationsRecyclerView, findLocationsScrollView, findMoreLocationsHeaderLogo,
          findMoreLocationsToolbar, map, myCurrentLocation, searchLocation, searchLocationClearText,
          toolbarFragmentAppbar, toolbarFragmentToolbar);
    }
    // getResourceName turns the numeric id into its full name, for example
    // com.selsalix.motionvibe:id/map, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
