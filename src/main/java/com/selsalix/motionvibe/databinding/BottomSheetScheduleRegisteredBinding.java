/*
 * Binds the thirteen child views of the schedule-registered bottom-sheet layout to typed fields on
 * one object. The inflate methods build the view tree and then delegate to bind. bind can also
 * take a tree that was inflated elsewhere. It resolves each view by id in alphabetical order of id
 * and calls the private constructor only when all of them are found, so no field of a built
 * instance is null. The first absent view ends binding with a NullPointerException carrying that
 * view's resource name.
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

public final class BottomSheetScheduleRegisteredBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind sets it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addtoCalendar;

  @NonNull
  public final ImageView blueCheckmark;

  @NonNull
  public final TextView bottomNoteDesc;

  @NonNull
  public final TextView bottomNoteTitle;

  @NonNull
  public final Button gotItBtn;

  /**
   * The two container fields are held as plain View, so any view class under these ids binds
   * without a cast failure.
   */
  @NonNull
  public final View registerPopupBottomContainer;

  @NonNull
  public final ImageView registerPopupClose;

  @NonNull
  public final View registerPopupTopContainer;

  @NonNull
  public final TextView registeredActivityDate;

  @NonNull
  public final TextView registeredActivityLocation;

  @NonNull
  public final TextView registeredActivityTitle;

  @NonNull
  public final TextView registeredPopupDesc;

  @NonNull
  public final TextView registeredPopupGetReady;

  /**
   * The constructor is private, so every instance comes from bind after all lookups have passed.
   */
  private BottomSheetScheduleRegisteredBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addtoCalendar, @NonNull ImageView blueCheckmark,
      @NonNull TextView bottomNoteDesc, @NonNull TextView bottomNoteTitle, @NonNull Button gotItBtn,
      @NonNull View registerPopupBottomContainer, @NonNull ImageView registerPopupClose,
      @NonNull View registerPopupTopContainer, @NonNull TextView registeredActivityDate,
      @NonNull TextView registeredActivityLocation, @NonNull TextView registeredActivityTitle,
      @NonNull TextView registeredPopupDesc, @NonNull TextView registeredPopupGetReady) {
    this.rootView = rootView;
    this.addtoCalendar = addtoCalendar;
    this.blueCheckmark = blueCheckmark;
    this.bottomNoteDesc = bottomNoteDesc;
    this.bottomNoteTitle = bottomNoteTitle;
    this.gotItBtn = gotItBtn;
    this.registerPopupBottomContainer = registerPopupBottomContainer;
    this.registerPopupClose = registerPopupClose;
    this.registerPopupTopContainer = registerPopupTopContainer;
    this.registeredActivityDate = registeredActivityDate;
    this.registeredActivityLocation = registeredActivityLocation;
    this.registeredActivityTitle = registeredActivityTitle;
    this.registeredPopupDesc = registeredPopupDesc;
    this.registeredPopupGetReady = registeredPopupGetReady;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetScheduleRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetScheduleRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attachToRoot false, so it only supplies layout parameters; when
    // attachToParent is true, the next step attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_schedule_registered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen only after inflation, so a layout that lacks any listed id fails here.
    return bind(root);
  }

  @NonNull
  public static BottomSheetScheduleRegisteredBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its id.
    int id;
    // Each id is assigned before its lookup, so a break out of this labeled block leaves id naming
    // the first view in alphabetical order that was not found.
    missingId: {
      id = R.id.addtoCalendar;
      Button addtoCalendar = ViewBindings.findChildViewById(rootView, id);
      if (addtoCalendar == null) {
        break missingId;
      }

      id = R.id.blueCheckmark;
      ImageView blueCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (blueCheckmark == null) {
        break missingId;
      }

      id = R.id.bottomNoteDesc;
      TextView bottomNoteDesc = ViewBindings.findChildViewById(rootView, id);
      if (bottomNoteDesc == null) {
        break missingId;
      }

      id = R.id.bottomNoteTitle;
      TextView bottomNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomNoteTitle == null) {
        break missingId;
      }

      // The search is scoped to this sheet's root, so ids such as gotItBtn or bottomNoteDesc that
      // also appear in other layouts still resolve to this sheet's own views.
      id = R.id.gotItBtn;
      Button gotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtn == null) {
        break missingId;
      }

      id = R.id.registerPopupBottomContainer;
      View registerPopupBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerPopupBottomContainer == null) {
        break missingId;
      }

      id = R.id.registerPopupClose;
      ImageView registerPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (registerPopupClose == null) {
        break missingId;
      }

      id = R.id.registerPopupTopContainer;
      View registerPopupTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerPopupTopContainer == null) {
        break missingId;
      }

      id = R.id.registeredActivityDate;
      TextView registeredActivityDate = ViewBindings.findChildViewById(rootView, id);
      if (registeredActivityDate == null) {
        break missingId;
      }

      id = R.id.registeredActivityLocation;
      TextView registeredActivityLocation = ViewBindings.findChildViewById(rootView, id);
      if (registeredActivityLocation == null) {
        break missingId;
      }

      id = R.id.registeredActivityTitle;
      TextView registeredActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (registeredActivityTitle == null) {
        break missingId;
      }

      id = R.id.registeredPopupDesc;
      TextView registeredPopupDesc = ViewBindings.findChildViewById(rootView, id);
      if (registeredPopupDesc == null) {
        break missingId;
      }

      id = R.id.registeredPopupGetReady;
      TextView registeredPopupGetReady = ViewBindings.findChildViewById(rootView, id);
      if (registeredPopupGetReady == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is cast to ConstraintLayout
      // here, so a root of another type throws ClassCastException at this point.
      return new BottomSheetScheduleRegisteredBinding((ConstraintLayout) rootView, addtoCalendar,
          blueCheckmark, bottomNoteDesc, bottomNoteTitle, gotItBtn, registerPopupBottomContainer,
          registerPopupClose, registerPopupTopContainer, registeredActivityDate,
          registeredActivityLocation, registeredActivityTitle, registeredPopupDesc,
          registeredPopupGetReady);
    }
    // Reached only through a break; if registerPopupClose were absent, the message would end in
    // id/registerPopupClose, since getResourceName returns package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
