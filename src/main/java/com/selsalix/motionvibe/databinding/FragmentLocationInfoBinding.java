/*
 * Holds typed references to the twenty-seven child views of the location-info layout, whose root
 * is a NestedScrollView. Instances come from inflate, which builds R.layout.fragment_location_info
 * and passes it to bind, or from bind called on an existing tree. bind resolves every id in
 * alphabetical order of field name and returns only when all are found; the first one missing ends
 * the lookup with a NullPointerException that names it. The seven day-named radio buttons and the
 * RadioGroup are separate fields, so callers can address one day or the group as a whole.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsalix.motionvibe.R;

public final class FragmentLocationInfoBinding implements ViewBinding {
  /**
   * The scrolling container at the top of this layout; bind casts the given root to
   * NestedScrollView, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView amenities;

  @NonNull
  public final TextView amenitiesTitle;

  /**
   * Typed as plain View, like the other divider and background fields, so only View methods are
   * reachable through them.
   */
  @NonNull
  public final View divider;

  /**
   * Day buttons are declared and looked up alphabetically, friday first, not in week order.
   */
  @NonNull
  public final RadioButton friday;

  @NonNull
  public final TextView locationInfoAddress1;

  @NonNull
  public final TextView locationInfoAddress2;

  @NonNull
  public final ImageView locationInfoArrow;

  @NonNull
  public final View locationInfoBottomDivider;

  @NonNull
  public final LinearLayout locationInfoButtonLayout;

  @NonNull
  public final Button locationInfoCallButton;

  @NonNull
  public final TextView locationInfoCityTitle;

  /**
   * Held apart from the day buttons; bind checks only that a RadioGroup with this id exists, not
   * which buttons it contains.
   */
  @NonNull
  public final RadioGroup locationInfoDaysGroup;

  @NonNull
  public final Button locationInfoDirectionsButton;

  @NonNull
  public final TextView locationInfoDistance;

  @NonNull
  public final ImageView locationInfoHeartImage;

  @NonNull
  public final TextView locationInfoHomeClub;

  /**
   * Only the view reference is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView locationInfoHoursRecycler;

  /**
   * Typed as Material's ShapeableImageView, so its shape API is reachable in addition to ordinary
   * ImageView methods.
   */
  @NonNull
  public final ShapeableImageView locationInfoImageRound;

  @NonNull
  public final View locationInfoMiddleDivider;

  @NonNull
  public final TextView locationInfoTitle;

  @NonNull
  public final View locationInfoToolbarBackground;

  @NonNull
  public final RadioButton monday;

  @NonNull
  public final RadioButton saturday;

  @NonNull
  public final RadioButton sunday;

  @NonNull
  public final RadioButton thursday;

  @NonNull
  public final RadioButton tuesday;

  @NonNull
  public final RadioButton wednesday;

  /**
   * Private: the twenty-eight arguments, root included, come only from bind after every lookup has
   * succeeded.
   */
  private FragmentLocationInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView amenities, @NonNull TextView amenitiesTitle, @NonNull View divider,
      @NonNull RadioButton friday, @NonNull TextView locationInfoAddress1,
      @NonNull TextView locationInfoAddress2, @NonNull ImageView locationInfoArrow,
      @NonNull View locationInfoBottomDivider, @NonNull LinearLayout locationInfoButtonLayout,
      @NonNull Button locationInfoCallButton, @NonNull TextView locationInfoCityTitle,
      @NonNull RadioGroup locationInfoDaysGroup, @NonNull Button locationInfoDirectionsButton,
      @NonNull TextView locationInfoDistance, @NonNull ImageView locationInfoHeartImage,
      @NonNull TextView locationInfoHomeClub, @NonNull RecyclerView locationInfoHoursRecycler,
      @NonNull ShapeableImageView locationInfoImageRound,
      @NonNull View locationInfoMiddleDivider, @NonNull TextView locationInfoTitle,
      @NonNull View locationInfoToolbarBackground, @NonNull RadioButton monday,
      @NonNull RadioButton saturday, @NonNull RadioButton sunday, @NonNull RadioButton thursday,
      @NonNull RadioButton tuesday, @NonNull RadioButton wednesday) {
    this.rootView = rootView;
    this.amenities = amenities;
    this.amenitiesTitle = amenitiesTitle;
    this.divider = divider;
    this.friday = friday;
    this.locationInfoAddress1 = locationInfoAddress1;
    this.locationInfoAddress2 = locationInfoAddress2;
    this.locationInfoArrow = locationInfoArrow;
    this.locationInfoBottomDivider = locationInfoBottomDivider;
    this.locationInfoButtonLayout = locationInfoButtonLayout;
    this.locationInfoCallButton = locationInfoCallButton;
    this.locationInfoCityTitle = locationInfoCityTitle;
    this.locationInfoDaysGroup = locationInfoDaysGroup;
    this.locationInfoDirectionsButton = locationInfoDirectionsButton;
    this.locationInfoDistance = locationInfoDistance;
    this.locationInfoHeartImage = locationInfoHeartImage;
    this.locationInfoHomeClub = locationInfoHomeClub;
    this.locationInfoHoursRecycler = locationInfoHoursRecycler;
    this.locationInfoImageRound = locationInfoImageRound;
    this.locationInfoMiddleDivider = locationInfoMiddleDivider;
    this.locationInfoTitle = locationInfoTitle;
    this.locationInfoToolbarBackground = locationInfoToolbarBackground;
    this.monday = monday;
    this.saturday = saturday;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView instance that bind received and cast.
    return rootView;
  }

  @NonNull
  public static FragmentLocationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.fragment_location_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationInfoBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Each null lookup breaks to the error path below; only a full pass through all twenty-seven
    // ids reaches the return.
    missingId: {
      id = R.id.amenities;
      TextView amenities = ViewBindings.findChildViewById(rootView, id);
      if (amenities == null) {
        break missingId;
      }

      id = R.id.amenitiesTitle;
      TextView amenitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (amenitiesTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as plain View, so a widget of any type under this id passes.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.friday;
      RadioButton friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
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

      id = R.id.locationInfoArrow;
      ImageView locationInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoArrow == null) {
        break missingId;
      }

      id = R.id.locationInfoBottomDivider;
      View locationInfoBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoBottomDivider == null) {
        break missingId;
      }

      id = R.id.locationInfoButtonLayout;
      LinearLayout locationInfoButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoButtonLayout == null) {
        break missingId;
      }

      id = R.id.locationInfoCallButton;
      Button locationInfoCallButton = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoCallButton == null) {
        break missingId;
      }

      id = R.id.locationInfoCityTitle;
      TextView locationInfoCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoCityTitle == null) {
        break missingId;
      }

      id = R.id.locationInfoDaysGroup;
      // Only presence and type are checked; a group with no checked button still binds.
      RadioGroup locationInfoDaysGroup = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoDaysGroup == null) {
        break missingId;
      }

      id = R.id.locationInfoDirectionsButton;
      Button locationInfoDirectionsButton = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoDirectionsButton == null) {
        break missingId;
      }

      id = R.id.locationInfoDistance;
      TextView locationInfoDistance = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoDistance == null) {
        break missingId;
      }

      id = R.id.locationInfoHeartImage;
      ImageView locationInfoHeartImage = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoHeartImage == null) {
        break missingId;
      }

      id = R.id.locationInfoHomeClub;
      TextView locationInfoHomeClub = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoHomeClub == null) {
        break missingId;
      }

      id = R.id.locationInfoHoursRecycler;
      RecyclerView locationInfoHoursRecycler = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoHoursRecycler == null) {
        break missingId;
      }

      id = R.id.locationInfoImageRound;
      // If the view under this id is not a ShapeableImageView, the assignment fails with
      // ClassCastException rather than returning null.
      ShapeableImageView locationInfoImageRound = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoImageRound == null) {
        break missingId;
      }

      id = R.id.locationInfoMiddleDivider;
      View locationInfoMiddleDivider = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoMiddleDivider == null) {
        break missingId;
      }

      id = R.id.locationInfoTitle;
      TextView locationInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoTitle == null) {
        break missingId;
      }

      id = R.id.locationInfoToolbarBackground;
      View locationInfoToolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoToolbarBackground == null) {
        break missingId;
      }

      id = R.id.monday;
      RadioButton monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.saturday;
      RadioButton saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.sunday;
      RadioButton sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.thursday;
      RadioButton thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.tuesday;
      RadioButton tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.wednesday;
      RadioButton wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      // All twenty-seven lookups succeeded; the cast needs the layout root to be a
      // NestedScrollView.
      return new FragmentLocationInfoBinding((NestedScrollView) rootView, amenities,
          amenitiesTitle, divider, friday, locationInfoAddress1, locationInfoAddress2,
          locationInfoArrow, locationInfoBottomDivider, locationInfoButtonLayout,
          locationInfoCallButton, locationInfoCityTitle, locationInfoDaysGroup,
          locationInfoDirectionsButton, locationInfoDistance, locationInfoHeartImage,
          locationInfoHomeClub, locationInfoHoursRecycler, locationInfoImageRound,
          locationInfoMiddleDivider, locationInfoTitle, locationInfoToolbarBackground, monday,
          saturday, sunday, thursday, tuesday, wednesday);
    }
    // Converts the numeric id to a readable name, for example com.selsalix.motionvibe:id/friday,
    // before building the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so code handling a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
