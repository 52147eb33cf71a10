/*
 * Binds the views of the cycle-map bottom-sheet layout, including a SeatView, to typed fields on
 * one object. Callers can inflate the layout through an inflate method, which calls bind, or hand
 * bind a tree they inflated themselves. bind looks up all twenty-one child views by id. The
 * private constructor then stores them along with the root, so every field of a built instance is
 * non-null. Five of the ids are held as plain View, so their lookups accept any view class. The
 * first missing id aborts binding with a NullPointerException that names the resource.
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
import com.selsalix.motionvibe.views.SeatView.SeatView;

public final class BottomSheetScheduleCycleMapBinding implements ViewBinding {
  /**
   * No public field refers to the root, so getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed as SeatView, so the view under this id must be that class or a subclass, or
   * the assignment from the lookup throws ClassCastException.
   */
  @NonNull
  public final SeatView bikeView;

  @NonNull
  public final TextView bottomNoteDesc;

  @NonNull
  public final TextView bottomNoteTitle;

  @NonNull
  public final TextView cyclePopupActivityDate;

  @NonNull
  public final TextView cyclePopupActivityDate2nd;

  @NonNull
  public final TextView cyclePopupActivityLocation;

  @NonNull
  public final TextView cyclePopupActivityTitle;

  @NonNull
  public final TextView cyclePopupActivityTitle2nd;

  /**
   * Held as a plain View, so only View methods such as visibility or background are available
   * without a cast; the same holds for the other four container fields.
   */
  @NonNull
  public final View cyclePopupBottomContainer;

  @NonNull
  public final View cyclePopupBottomContainer2nd;

  @NonNull
  public final View cyclePopupBottomContainerBlue;

  @NonNull
  public final ImageView cyclePopupClose;

  @NonNull
  public final TextView cyclePopupTopBarTitle;

  @NonNull
  public final View cyclePopupTopContainer;

  @NonNull
  public final View cyclePopupTopContainer2nd;

  @NonNull
  public final Button gotItBtn;

  @NonNull
  public final TextView popupReminder;

  @NonNull
  public final ImageView popupReminderImg;

  @NonNull
  public final TextView selectedSeatText;

  @NonNull
  public final TextView topContainerDescription;

  @NonNull
  public final TextView topContainerTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each argument was found.
   */
  private BottomSheetScheduleCycleMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeatView bikeView, @NonNull TextView bottomNoteDesc,
      @NonNull TextView bottomNoteTitle, @NonNull TextView cyclePopupActivityDate,
      @NonNull TextView cyclePopupActivityDate2nd, @NonNull TextView cyclePopupActivityLocation,
      @NonNull TextView cyclePopupActivityTitle, @NonNull TextView cyclePopupActivityTitle2nd,
      @NonNull View cyclePopupBottomContainer, @NonNull View cyclePopupBottomContainer2nd,
      @NonNull View cyclePopupBottomContainerBlue, @NonNull ImageView cyclePopupClose,
      @NonNull TextView cyclePopupTopBarTitle, @NonNull View cyclePopupTopContainer,
      @NonNull View cyclePopupTopContainer2nd, @NonNull Button gotItBtn,
      @NonNull TextView popupReminder, @NonNull ImageView popupReminderImg,
      @NonNull TextView selectedSeatText, @NonNull TextView topContainerDescription,
      @NonNull TextView topContainerTitle) {
    this.rootView = rootView;
    this.bikeView = bikeView;
    this.bottomNoteDesc = bottomNoteDesc;
    this.bottomNoteTitle = bottomNoteTitle;
    this.cyclePopupActivityDate = cyclePopupActivityDate;
    this.cyclePopupActivityDate2nd = cyclePopupActivityDate2nd;
    this.cyclePopupActivityLocation = cyclePopupActivityLocation;
    this.cyclePopupActivityTitle = cyclePopupActivityTitle;
    this.cyclePopupActivityTitle2nd = cyclePopupActivityTitle2nd;
    this.cyclePopupBottomContainer = cyclePopupBottomContainer;
    this.cyclePopupBottomContainer2nd = cyclePopupBottomContainer2nd;
    this.cyclePopupBottomContainerBlue = cyclePopupBottomContainerBlue;
    this.cyclePopupClose = cyclePopupClose;
    this.cyclePopupTopBarTitle = cyclePopupTopBarTitle;
    this.cyclePopupTopContainer = cyclePopupTopContainer;
    this.cyclePopupTopContainer2nd = cyclePopupTopContainer2nd;
    this.gotItBtn = gotItBtn;
    this.popupReminder = popupReminder;
    this.popupReminderImg = popupReminderImg;
    this.selectedSeatText = selectedSeatText;
    this.topContainerDescription = topContainerDescription;
    this.topContainerTitle = topContainerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetScheduleCycleMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetScheduleCycleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters to the inflater; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_schedule_cycle_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after inflation, so a layout that lacks any listed id fails inside bind and not
    // inside the inflater.
    return bind(root);
  }

  @NonNull
  public static BottomSheetScheduleCycleMapBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception below, with id still
    // holding the failed view's id; lookups run in alphabetical order of id.
    missingId: {
      id = R.id.bikeView;
      // If the id exists but the view is of another class, the cast on this assignment throws
      // ClassCastException instead of taking the missing-view path.
      SeatView bikeView = ViewBindings.findChildViewById(rootView, id);
      if (bikeView == null) {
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

      id = R.id.cyclePopupActivityDate;
      TextView cyclePopupActivityDate = ViewBindings.findChildViewById(rootView, id);
      if (cyclePopupActivityDate == null) {
        break missingId;
      }

      // The 2nd variants are separate ids and all of them are required, so the layout must define
      // both sets of date, title and container views.
      id = R.id.cyclePopupActivityDate2nd;
      TextView cyclePopupActivityDate2nd = ViewBindings.findChildViewById(rootView, id);
      if (cyclePopupActivityDate2nd == null) {
        break missingId;
      }

      id = R.id.cyclePopupActivityLocation;
      TextView cyclePopupActivityLocation = ViewBindings.findChildViewById(rootView, id);
      if (cyclePopupActivityLocation == null) {
        break missingId;
      }

      id = R.id.cyclePopupActivityTitle;
      TextView cyclePopupActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (cyclePopupActivityTitle == null) {
        break missingId;
      }

      id = R.id.cyclePopupActivityTitle2nd;
      TextView cyclePopupActivityTitle2nd = ViewBindings.findChildViewById(rootView, id);
      if (cyclePopupActivityTitle2nd == null) {
        break missingId;
      }

      id = R.id.cyclePopupBottomContainer;
      View cyclePopupBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (cyclePopupBottomContainer == null) {
        break missingId;
      }

      id = R.id.cyclePopupBottomContainer2nd;
      View cyclePopupBottomContainer2nd = ViewBindings.findChildViewById(rootView, id);
      if (cyclePopupBottomContainer2nd == null) {
        break missingId;
      }

      // The Blue container is a third bottom container and is just as required as the other two;
      // leaving it out of the layout stops binding here.
      id = R.id.cyclePopupBottomContainerBlue;
      View cyclePopupBottomContainerBlue = ViewBindings.findChildViewById(rootView, id);
      if (cyclePopupBottomContainerBlue == null) {
        break missingId;
      }

      id = R.id.cyclePopupClose;
      ImageView cyclePopupClose = ViewBindings.findChildViewById(rootView, id);
      if (cyclePopupClose == null) {
        break missingId;
      }

      id = R.id.cyclePopupTopBarTitle;
      TextView cyclePopupTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (cyclePopupTopBarTitle == null) {
        break missingId;
      }

      id = R.id.cyclePopupTopContainer;
      View cyclePopupTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (cyclePopupTopContainer == null) {
        break missingId;
      }

      id = R.id.cyclePopupTopContainer2nd;
      View cyclePopupTopContainer2nd = ViewBindings.findChildViewById(rootView, id);
      if (cyclePopupTopContainer2nd == null) {
        break missingId;
      }

      // The lookup is limited to this sheet's own tree, so a gotItBtn id used by other layouts
      // does not clash with this one.
      id = R.id.gotItBtn;
      Button gotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtn == null) {
        break missingId;
      }

      id = R.id.popupReminder;
      TextView popupReminder = ViewBindings.findChildViewById(rootView, id);
      if (popupReminder == null) {
        break missingId;
      }

      id = R.id.popupReminderImg;
      ImageView popupReminderImg = ViewBindings.findChildViewById(rootView, id);
      if (popupReminderImg == null) {
        break missingId;
      }

      id = R.id.selectedSeatText;
      TextView selectedSeatText = ViewBindings.findChildViewById(rootView, id);
      if (selectedSeatText == null) {
        break missingId;
      }

      id = R.id.topContainerDescription;
      TextView topContainerDescription = ViewBindings.findChildViewById(rootView, id);
      if (topContainerDescription == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the next statement means every required view was
      // found.
      id = R.id.topContainerTitle;
      TextView topContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (topContainerTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after the children are found, so a root of
      // another type fails with ClassCastException after all lookups have passed.
      return new BottomSheetScheduleCycleMapBinding((ConstraintLayout) rootView, bikeView,
          bottomNoteDesc, bottomNoteTitle, cyclePopupActivityDate, cyclePopupActivityDate2nd,
          cyclePopupActivityLocation, cyclePopupActivityTitle, cyclePopupActivityTitle2nd,
          cyclePopupBottomContainer, cyclePopupBottomContainer2nd, cyclePopupBottomContainerBlue,
          cyclePopupClose, cyclePopupTopBarTitle, cyclePopupTopContainer, cyclePopupTopContainer2nd,
          gotItBtn, popupReminder, popupReminderImg, selectedSeatText, topContainerDescription,
          topContainerTitle);
    }
    // If gotItBtn and popupReminder were both absent, the break at gotItBtn leaves id set to
    // R.id.gotItBtn, and the message names only that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
