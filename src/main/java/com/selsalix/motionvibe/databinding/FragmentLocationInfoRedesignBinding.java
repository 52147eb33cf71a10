/*
 * Gives typed, non-null access to the id-bearing views of the fragment_location_info_redesign
 * layout, whose root is a NestedScrollView. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each required child by id in a fixed order, wraps the
 * clubUpdatedPopup view in its own nested binding, and only then calls the private constructor. A
 * lookup that returns null ends binding at once with a NullPointerException naming the missing id,
 * so an instance exists only when every view was found. All fields are final and set once, and the
 * object holds only these view references.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsalix.motionvibe.R;

public final class FragmentLocationInfoRedesignBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, and it is the
   * same object as fragmentLocationInfoRedesign.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Holds a nested binding for the popup, not a raw View, so the popup's children are reached
   * through that binding.
   */
  @NonNull
  public final ViewUpdatedHomeClubBinding clubUpdatedPopup;

  @NonNull
  public final ImageView findMoreLocationsHeaderLogo;

  @NonNull
  public final Button findmoreLocationsBtn;

  /**
   * Same object as rootView. bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final NestedScrollView fragmentLocationInfoRedesign;

  @NonNull
  public final RadioButton fridayRedesign;

  @NonNull
  public final TextView homeClubLabel;

  @NonNull
  public final ImageView homeClubStarNonFav;

  @NonNull
  public final ImageView isHomeClubImage;

  @NonNull
  public final TextView isHomeClubText;

  @NonNull
  public final TextView locationInfoAddress1;

  @NonNull
  public final Button locationInfoCallButtonRedesign;

  @NonNull
  public final TextView locationInfoCityStateZip;

  @NonNull
  public final ImageView locationInfoClose;

  @NonNull
  public final TextView locationInfoClubHoursTitle;

  @NonNull
  public final TextView locationInfoClubTitle;

  @NonNull
  public final RadioGroup locationInfoDaysGroupRedesign;

  @NonNull
  public final Button locationInfoDirectionsButtonRedesign;

  @NonNull
  public final ConstraintLayout locationInfoHoursContainer;

  @NonNull
  public final RecyclerView locationInfoHoursRecyclerRedesign;

  @NonNull
  public final ImageView locationInfoImage;

  @NonNull
  public final ShapeableImageView locationInfoImageRound;

  @NonNull
  public final TextView locationInfoOpenNow;

  @NonNull
  public final ProgressBar locationInfoPb;

  /**
   * Typed as a plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View locationInfoTopDividerRedesign;

  @NonNull
  public final LinearLayout mainProgressBar;

  @NonNull
  public final ConstraintLayout makeHomeClubBtn;

  @NonNull
  public final TextView makeHomeClubBtnText;

  @NonNull
  public final RadioButton mondayRedesign;

  @NonNull
  public final RadioButton saturdayRedesign;

  @NonNull
  public final RadioButton sundayRedesign;

  @NonNull
  public final RadioButton thursdayRedesign;

  @NonNull
  public final TextView toolbarFragmentTitle;

  @NonNull
  public final Toolbar toolbarFragmentToolbar;

  @NonNull
  public final RadioButton tuesdayRedesign;

  @NonNull
  public final RadioButton wednesdayRedesign;

  /**
   * Private, so only bind creates instances, and only after every argument has passed its null
   * check. The constructor stores each reference as given and does no checking of its own.
   */
  private FragmentLocationInfoRedesignBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton closeButton, @NonNull ViewUpdatedHomeClubBinding clubUpdatedPopup,
      @NonNull ImageView findMoreLocationsHeaderLogo, @NonNull Button findmoreLocationsBtn,
      @NonNull NestedScrollView fragmentLocationInfoRedesign, @NonNull RadioButton fridayRedesign,
      @NonNull TextView homeClubLabel, @NonNull ImageView homeClubStarNonFav,
      @NonNull ImageView isHomeClubImage, @NonNull TextView isHomeClubText,
      @NonNull TextView locationInfoAddress1, @NonNull Button locationInfoCallButtonRedesign,
      @NonNull TextView locationInfoCityStateZip, @NonNull ImageView locationInfoClose,
      @NonNull TextView locationInfoClubHoursTitle, @NonNull TextView locationInfoClubTitle,
      @NonNull RadioGroup locationInfoDaysGroupRedesign,
      @NonNull Button locationInfoDirectionsButtonRedesign,
      @NonNull ConstraintLayout locationInfoHoursContainer,
      @NonNull RecyclerView locationInfoHoursRecyclerRedesign, @NonNull ImageView locationInfoImage,
      @NonNull ShapeableImageView locationInfoImageRound, @NonNull TextView locationInfoOpenNow,
      @NonNull ProgressBar locationInfoPb, @NonNull View locationInfoTopDividerRedesign,
      @NonNull LinearLayout mainProgressBar, @NonNull ConstraintLayout makeHomeClubBtn,
      @NonNull TextView makeHomeClubBtnText, @NonNull RadioButton mondayRedesign,
      @NonNull RadioButton saturdayRedesign, @NonNull RadioButton sundayRedesign,
      @NonNull RadioButton thursdayRedesign, @NonNull TextView toolbarFragmentTitle,
      @NonNull Toolbar toolbarFragmentToolbar, @NonNull RadioButton tuesdayRedesign,
      @NonNull RadioButton wednesdayRedesign) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.clubUpdatedPopup = clubUpdatedPopup;
    this.findMoreLocationsHeaderLogo = findMoreLocationsHeaderLogo;
    this.findmoreLocationsBtn = findmoreLocationsBtn;
    this.fragmentLocationInfoRedesign = fragmentLocationInfoRedesign;
    this.fridayRedesign = fridayRedesign;
    this.homeClubLabel = homeClubLabel;
    this.homeClubStarNonFav = homeClubStarNonFav;
    this.isHomeClubImage = isHomeClubImage;
    this.isHomeClubText = isHomeClubText;
    this.locationInfoAddress1 = locationInfoAddress1;
    this.locationInfoCallButtonRedesign = locationInfoCallButtonRedesign;
    this.locationInfoCityStateZip = locationInfoCityStateZip;
    this.locationInfoClose = locationInfoClose;
    this.locationInfoClubHoursTitle = locationInfoClubHoursTitle;
    this.locationInfoClubTitle = locationInfoClubTitle;
    this.locationInfoDaysGroupRedesign = locationInfoDaysGroupRedesign;
    this.locationInfoDirectionsButtonRedesign = locationInfoDirectionsButtonRedesign;
    this.locationInfoHoursContainer = locationInfoHoursContainer;
    this.locationInfoHoursRecyclerRedesign = locationInfoHoursRecyclerRedesign;
    this.locationInfoImage = locationInfoImage;
    this.locationInfoImageRound = locationInfoImageRound;
    this.locationInfoOpenNow = locationInfoOpenNow;
    this.locationInfoPb = locationInfoPb;
    this.locationInfoTopDividerRedesign = locationInfoTopDividerRedesign;
    this.mainProgressBar = mainProgressBar;
    this.makeHomeClubBtn = makeHomeClubBtn;
    this.makeHomeClubBtnText = makeHomeClubBtnText;
    this.mondayRedesign = mondayRedesign;
    this.saturdayRedesign = saturdayRedesign;
    this.sundayRedesign = sundayRedesign;
    this.thursdayRedesign = thursdayRedesign;
    this.toolbarFragmentTitle = toolbarFragmentTitle;
    this.toolbarFragmentToolbar = toolbarFragmentToolbar;
    this.tuesdayRedesign = tuesdayRedesign;
    this.wednesdayRedesign = wednesdayRedesign;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static FragmentLocationInfoRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so LayoutInflater returns the inflated root itself and not the
   * parent. A non-null parent still supplies matching layout params, and attaching is then done by
   * hand. When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentLocationInfoRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_location_info_redesign, parent, false);
    // Adding the view after inflation keeps root as the layout's own top view, and bind depends on
    // that when it casts root to NestedScrollView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view tree. Lookups run top to bottom and stop at the first absent
   * id, so only the first missing view is reported even when several are absent.
   */
  @NonNull
  public static FragmentLocationInfoRedesignBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is read after the block only when a lookup
    // failed, so at that point it names the view that was missing.
    int id;
    // Labeled block: each failed lookup breaks out to the exception code below, and success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.closeButton;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id. The generic result takes the type it is assigned to. A view
      // with this id but a different class therefore fails with a ClassCastException here, not
      // with the missing-id error.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.clubUpdatedPopup;
      // Fetched as a plain View because its typed form is the nested binding built next.
      View clubUpdatedPopup = ViewBindings.findChildViewById(rootView, id);
      if (clubUpdatedPopup == null) {
        break missingId;
      }
      // The nested binding is built before any later lookup. Any exception from
      // ViewUpdatedHomeClubBinding.bind therefore propagates from here before the views below are
      // checked.
      ViewUpdatedHomeClubBinding binding_clubUpdatedPopup = ViewUpdatedHomeClubBinding.bind(clubUpdatedPopup);

      id = R.id.findMoreLocationsHeaderLogo;
      ImageView findMoreLocationsHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (findMoreLocationsHeaderLogo == null) {
        break missingId;
      }

      id = R.id.findmoreLocationsBtn;
      Button findmoreLocationsBtn = ViewBindings.findChildViewById(rootView, id);
      if (findmoreLocationsBtn == null) {
        break missingId;
      }

      // There is no lookup here because this view is the root, and findChildViewById only searches
      // the root's children. The cast throws ClassCastException if the root is another type,
      // before any later id is checked.
      NestedScrollView fragmentLocationInfoRedesign = (NestedScrollView) rootView;

      id = R.id.fridayRedesign;
      RadioButton fridayRedesign = ViewBindings.findChildViewById(rootView, id);
      if (fridayRedesign == null) {
        break missingId;
      }

      id = R.id.homeClubLabel;
      TextView homeClubLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeClubLabel == null) {
        break missingId;
      }

      id = R.id.homeClubStarNonFav;
      ImageView homeClubStarNonFav = ViewBindings.findChildViewById(rootView, id);
      if (homeClubStarNonFav == null) {
        break missingId;
      }

      id = R.id.isHomeClubImage;
      ImageView isHomeClubImage = ViewBindings.findChildViewById(rootView, id);
      if (isHomeClubImage == null) {
        break missingId;
      }

      id = R.id.isHomeClubText;
      TextView isHomeClubText = ViewBindings.findChildViewById(rootView, id);
      if (isHomeClubText == null) {
        break missingId;
      }

      id = R.id.locationInfoAddress1;
      TextView locationInfoAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoAddress1 == null) {
        break missingId;
      }

      id = R.id.locationInfoCallButtonRedesign;
      Button locationInfoCallButtonRedesign = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoCallButtonRedesign == null) {
        break missingId;
      }

      id = R.id.locationInfoCityStateZip;
      TextView locationInfoCityStateZip = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoCityStateZip == null) {
        break missingId;
      }

      id = R.id.locationInfoClose;
      ImageView locationInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoClose == null) {
        break missingId;
      }

      id = R.id.locationInfoClubHoursTitle;
      TextView locationInfoClubHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoClubHoursTitle == null) {
        break missingId;
      }

      id = R.id.locationInfoClubTitle;
      TextView locationInfoClubTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoClubTitle == null) {
        break missingId;
      }

      id = R.id.locationInfoDaysGroupRedesign;
      RadioGroup locationInfoDaysGroupRedesign = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoDaysGroupRedesign == null) {
        break missingId;
      }

      id = R.id.locationInfoDirectionsButtonRedesign;
      Button locationInfoDirectionsButtonRedesign = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoDirectionsButtonRedesign == null) {
        break missingId;
      }

      id = R.id.locationInfoHoursContainer;
      ConstraintLayout locationInfoHoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoHoursContainer == null) {
        break missingId;
      }

      id = R.id.locationInfoHoursRecyclerRedesign;
      RecyclerView locationInfoHoursRecyclerRedesign = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoHoursRecyclerRedesign == null) {
        break missingId;
      }

      id = R.id.locationInfoImage;
      ImageView locationInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoImage == null) {
        break missingId;
      }

      id = R.id.locationInfoImageRound;
      ShapeableImageView locationInfoImageRound = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoImageRound == null) {
        break missingId;
      }

      id = R.id.locationInfoOpenNow;
      TextView locationInfoOpenNow = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoOpenNow == null) {
        break missingId;
      }

      id = R.id.locationInfoPb;
      ProgressBar locationInfoPb = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoPb == null) {
        break missingId;
      }

      id = R.id.locationInfoTopDividerRedesign;
      View locationInfoTopDividerRedesign = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoTopDividerRedesign == null) {
        break missingId;
      }

      id = R.id.mainProgressBar;
      LinearLayout mainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBar == null) {
        break missingId;
      }

      id = R.id.makeHomeClubBtn;
      ConstraintLayout makeHomeClubBtn = ViewBindings.findChildViewById(rootView, id);
      if (makeHomeClubBtn == null) {
        break missingId;
      }

      id = R.id.makeHomeClubBtnText;
      TextView makeHomeClubBtnText = ViewBindings.findChildViewById(rootView, id);
      if (makeHomeClubBtnText == null) {
        break missingId;
      }

      // Day buttons follow the same alphabetical id order as every other view, not weekday order.
      // fridayRedesign is checked early, then monday, saturday, sunday, thursday, tuesday and
      // wednesday. With both mondayRedesign and tuesdayRedesign absent, the error names
      // mondayRedesign.
      id = R.id.mondayRedesign;
      RadioButton mondayRedesign = ViewBindings.findChildViewById(rootView, id);
      if (mondayRedesign == null) {
        break missingId;
      }

      id = R.id.saturdayRedesign;
      RadioButton saturdayRedesign = ViewBindings.findChildViewById(rootView, id);
      if (saturdayRedesign == null) {
        break missingId;
      }

      id = R.id.sundayRedesign;
      RadioButton sundayRedesign = ViewBindings.findChildViewById(rootView, id);
      if (sundayRedesign == null) {
        break missingId;
      }

      id = R.id.thursdayRedesign;
      RadioButton thursdayRedesign = ViewBindings.findChildViewById(rootView, id);
      if (thursdayRedesign == null) {
        break missingId;
      }

      id = R.id.toolbarFragmentTitle;
      TextView toolbarFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFragmentTitle == null) {
        break missingId;
      }

      // Found from rootView like the rest. The search covers all descendants, so how deeply the
      // view is nested does not matter.
      id = R.id.toolbarFragmentToolbar;
      Toolbar toolbarFragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFragmentToolbar == null) {
        break missingId;
      }

      id = R.id.tuesdayRedesign;
      RadioButton tuesdayRedesign = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayRedesign == null) {
        break missingId;
      }

      id = R.id.wednesdayRedesign;
      RadioButton wednesdayRedesign = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayRedesign == null) {
        break missingId;
      }

      // Reached only after all lookups have succeeded. The root is cast again here, so the private
      // rootView field and fragmentLocationInfoRedesign hold the same object.
      return new FragmentLocationInfoRedesignBinding((NestedScrollView) rootView, closeButton,
          binding_clubUpdatedPopup, findMoreLocationsHeaderLogo, findmoreLocationsBtn,
          fragmentLocationInfoRedesign, fridayRedesign, homeClubLabel, homeClubStarNonFav,
          isHomeClubImage, isHomeClubText, locationInfoAddress1, locationInfoCallButtonRedesign,
          locationInfoCityStateZip, locationInfoClose, locationInfoClubHoursTitle,
          locationInfoClubTitle, locationInfoDaysGroupRedesign,
          locationInfoDirectionsButtonRedesign, locationInfoHoursContainer,
          locationInfoHoursRecyclerRedesign, locationInfoImage, locationInfoImageRound,
          locationInfoOpenNow, locationInfoPb, locationInfoTopDividerRedesign, mainProgressBar,
          makeHomeClubBtn, makeHomeClubBtnText, mondayRedesign, saturdayRedesign, sundayRedesign,
          thursdayRedesign, toolbarFragmentTitle, toolbarFragmentToolbar, tuesdayRedesign,
          wednesdayRedesign);
    }
    // Turns the numeric id into its full resource name. For example, if the locationInfoPb lookup
    // failed, this gives a name of the form package:id/locationInfoPb. The local variable can
    // share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it needs no throws clause and also propagates out of both
    // inflate overloads to whoever called them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
