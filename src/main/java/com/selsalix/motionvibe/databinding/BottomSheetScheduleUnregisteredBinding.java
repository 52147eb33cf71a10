/*
 * Wraps one inflated bottom_sheet_schedule_unregistered layout and exposes its ConstraintLayout
 * root plus eight required child views as final fields. Either inflate overload builds the view
 * tree and hands it to bind. bind looks up every child id in a fixed order and only then calls the
 * private constructor, so any instance holds all eight views. A layout missing any of those ids,
 * or whose root is not a ConstraintLayout, fails at bind time instead of leaving a field null.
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

import com.selsalix.motionvibe.R;

public final class BottomSheetScheduleUnregisteredBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so callers attach or show the whole sheet through
   * the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button keepMeBtn;

  @NonNull
  public final Button unregisterBtn;

  @NonNull
  public final ImageView unregisterPopupClose;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View unregisterPopupTopContainer;

  @NonNull
  public final TextView unregisteredActivityDate;

  @NonNull
  public final TextView unregisteredActivityLocation;

  @NonNull
  public final TextView unregisteredActivityTitle;

  @NonNull
  public final TextView unregisteredPopupDesc;

  /**
   * Private, so bind is the one path that creates instances, and it passes only views already
   * checked to be non-null.
   */
  private BottomSheetScheduleUnregisteredBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button keepMeBtn, @NonNull Button unregisterBtn,
      @NonNull ImageView unregisterPopupClose, @NonNull View unregisterPopupTopContainer,
      @NonNull TextView unregisteredActivityDate, @NonNull TextView unregisteredActivityLocation,
      @NonNull TextView unregisteredActivityTitle, @NonNull TextView unregisteredPopupDesc) {
    this.rootView = rootView;
    this.keepMeBtn = keepMeBtn;
    this.unregisterBtn = unregisterBtn;
    this.unregisterPopupClose = unregisterPopupClose;
    this.unregisterPopupTopContainer = unregisterPopupTopContainer;
    this.unregisteredActivityDate = unregisteredActivityDate;
    this.unregisteredActivityLocation = unregisteredActivityLocation;
    this.unregisteredActivityTitle = unregisteredActivityTitle;
    this.unregisteredPopupDesc = unregisteredPopupDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters have no container to be resolved
   * against, and the caller must place the returned root itself.
   */
  @NonNull
  public static BottomSheetScheduleUnregisteredBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached and added afterwards, so parent only supplies layout
   * parameters unless attachToParent is true. When attachToParent is true, parent must be non-null
   * or addView throws a NullPointerException.
   */
  @NonNull
  public static BottomSheetScheduleUnregisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_schedule_unregistered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as rootView is a ConstraintLayout that
   * contains each id below.
   */
  @NonNull
  public static BottomSheetScheduleUnregisteredBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order, so if both unregisterBtn and unregisteredPopupDesc are absent,
    // the error names only unregisterBtn.
    missingId: {
      id = R.id.keepMeBtn;
      Button keepMeBtn = ViewBindings.findChildViewById(rootView, id);
      if (keepMeBtn == null) {
        break missingId;
      }

      id = R.id.unregisterBtn;
      Button unregisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (unregisterBtn == null) {
        break missingId;
      }

      id = R.id.unregisterPopupClose;
      ImageView unregisterPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (unregisterPopupClose == null) {
        break missingId;
      }

      id = R.id.unregisterPopupTopContainer;
      View unregisterPopupTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (unregisterPopupTopContainer == null) {
        break missingId;
      }

      id = R.id.unregisteredActivityDate;
      TextView unregisteredActivityDate = ViewBindings.findChildViewById(rootView, id);
      if (unregisteredActivityDate == null) {
        break missingId;
      }

      id = R.id.unregisteredActivityLocation;
      TextView unregisteredActivityLocation = ViewBindings.findChildViewById(rootView, id);
      if (unregisteredActivityLocation == null) {
        break missingId;
      }

      id = R.id.unregisteredActivityTitle;
      TextView unregisteredActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (unregisteredActivityTitle == null) {
        break missingId;
      }

      id = R.id.unregisteredPopupDesc;
      TextView unregisteredPopupDesc = ViewBindings.findChildViewById(rootView, id);
      if (unregisteredPopupDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other layout type, even when every
      // child was found.
      return new BottomSheetScheduleUnregisteredBinding((ConstraintLayout) rootView, keepMeBtn,
          unregisterBtn, unregisterPopupClose, unregisterPopupTopContainer,
          unregisteredActivityDate, unregisteredActivityLocation, unregisteredActivityTitle,
          unregisteredPopupDesc);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
