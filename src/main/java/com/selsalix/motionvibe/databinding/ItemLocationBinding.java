package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeClubAddress;

  @NonNull
  public final TextView homeClubAddressSecondPart;

  @NonNull
  public final RecyclerView homeClubHours;

  @NonNull
  public final TextView homeClubHoursLabel;

  @NonNull
  public final LinearLayout homeClubHoursLayout;

  @NonNull
  public final TextView homeClubName;

  @NonNull
  public final TextView homeClubPhone;

  @NonNull
  public final TextView homeClubTitle;

  @NonNull
  public final TextView homeClubTodayHours;

  @NonNull
  public final TextView homeClubTodayHoursSecond;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found.
   */
  private ItemLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView homeClubAddress,
      @NonNull TextView homeClubAddressSecondPart, @NonNull RecyclerView homeClubHours,
      @NonNull TextView homeClubHoursLabel, @NonNull LinearLayout homeClubHoursLayout,
      @NonNull TextView homeClubName, @NonNull TextView homeClubPhone,
      @NonNull TextView homeClubTitle, @NonNull TextView homeClubTodayHours,
      @NonNull TextView homeClubTodayHoursSecond) {
    this.rootView = rootView;
    this.homeClubAddress = homeClubAddress;
    this.homeClubAddressSecondPart = homeClubAddressSecondPart;
    this.homeClubHours = homeClubHours;
    this.homeClubHoursLabel = homeClubHoursLabel;
    this.homeClubHoursLayout = homeClubHoursLayout;
    this.homeClubName = homeClubName;
    this.homeClubPhone = homeClubPhone;
    this.homeClubTitle = homeClubTitle;
    this.homeClubTodayHours = homeClubTodayHours;
    this.homeClubTodayHoursSecond = homeClubTodayHoursSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own root, which is what bind
    // expects; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.item_location, parent, false);
    // Attaching is done by hand after inflation; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Each step sets id before searching, so the value left after a break names the missing
      // view; with homeClubHours absent, for example, the message names homeClubHours and the
      // seven ids after it go unchecked.
      id = R.id.homeClubAddress;
      TextView homeClubAddress = ViewBindings.findChildViewById(rootView, id);
      if (homeClubAddress == null) {
        break missingId;
      }

      id = R.id.homeClubAddressSecondPart;
      TextView homeClubAddressSecondPart = ViewBindings.findChildViewById(rootView, id);
      if (homeClubAddressSecondPart == null) {
        break missingId;
      }

      id = R.id.homeClubHours;
      RecyclerView homeClubHours = ViewBindings.findChildViewById(rootView, id);
      if (homeClubHours == null) {
        break missingId;
      }

      id = R.id.homeClubHoursLabel;
      TextView homeClubHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeClubHoursLabel == null) {
        break missingId;
      }

      id = R.id.homeClubHoursLayout;
      // findChildViewById returns its result cast to the declared type, so a view of another type
      // under this id throws ClassCastException here rather than the missing-view error.
      LinearLayout homeClubHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeClubHoursLayout == null) {
        break missingId;
      }

      id = R.id.homeClubName;
      TextView homeClubName = ViewBindings.findChildViewById(rootView, id);
      if (homeClubName == null) {
        break missingId;
      }

      id = R.id.homeClubPhone;
      TextView homeClubPhone = ViewBindings.findChildViewById(rootView, id);
      if (homeClubPhone == null) {
        break missingId;
      }

      id = R.id.homeClubTitle;
      TextView homeClubTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeClubTitle == null) {
        break missingId;
      }

      id = R.id.homeClubTodayHours;
      TextView homeClubTodayHours = ViewBindings.findChildViewById(rootView, id);
      if (homeClubTodayHours == null) {
        break missingId;
      }

      id = R.id.homeClubTodayHoursSecond;
      TextView homeClubTodayHoursSecond = ViewBindings.findChildViewById(rootView, id);
      if (homeClubTodayHoursSecond == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root itself must be a LinearLayout for
      // this cast to pass.
      return new ItemLocationBinding((LinearLayout) rootView, homeClubAddress,
          homeClubAddressSecondPart, homeClubHours, homeClubHoursLabel, homeClubHoursLayout,
          homeClubName, homeClubPhone, homeClubTitle, homeClubTodayHours,
          homeClubTodayHoursSecond);
    }
    // getResourceName yields the package-qualified form package:id/name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
