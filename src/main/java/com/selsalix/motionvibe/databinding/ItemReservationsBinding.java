/*
 * Binds the reservation row layout to one cancel Button and six TextViews for date, time, program,
 * instructor, location and resources. inflate builds R.layout.item_reservations, adds it to a
 * parent only when asked, and hands the root to bind. bind resolves the seven ids in a fixed order
 * and builds the binding only when every one is found. The first missing id ends the search and is
 * reported in a NullPointerException, so a built binding never holds a null view.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class ItemReservationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding attaches no listener to this Button; any click handling is set by the caller on
   * this field.
   */
  @NonNull
  public final Button reservationCancelButton;

  @NonNull
  public final TextView reservationDate;

  @NonNull
  public final TextView reservationInstructor;

  @NonNull
  public final TextView reservationLocation;

  @NonNull
  public final TextView reservationProgram;

  @NonNull
  public final TextView reservationResources;

  @NonNull
  public final TextView reservationTime;

  /**
   * Private, and reached only from bind after all seven lookups have passed.
   */
  private ItemReservationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button reservationCancelButton, @NonNull TextView reservationDate,
      @NonNull TextView reservationInstructor, @NonNull TextView reservationLocation,
      @NonNull TextView reservationProgram, @NonNull TextView reservationResources,
      @NonNull TextView reservationTime) {
    this.rootView = rootView;
    this.reservationCancelButton = reservationCancelButton;
    this.reservationDate = reservationDate;
    this.reservationInstructor = reservationInstructor;
    this.reservationLocation = reservationLocation;
    this.reservationProgram = reservationProgram;
    this.reservationResources = reservationResources;
    this.reservationTime = reservationTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReservationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so root is the layout's top view. Attaching
    // is done below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reservations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReservationsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    // Lookups run in field order. If both reservationDate and reservationTime are absent, only
    // reservationDate, the second id checked, is reported.
    missingId: {
      id = R.id.reservationCancelButton;
      Button reservationCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (reservationCancelButton == null) {
        break missingId;
      }

      id = R.id.reservationDate;
      TextView reservationDate = ViewBindings.findChildViewById(rootView, id);
      if (reservationDate == null) {
        break missingId;
      }

      id = R.id.reservationInstructor;
      TextView reservationInstructor = ViewBindings.findChildViewById(rootView, id);
      if (reservationInstructor == null) {
        break missingId;
      }

      id = R.id.reservationLocation;
      TextView reservationLocation = ViewBindings.findChildViewById(rootView, id);
      if (reservationLocation == null) {
        break missingId;
      }

      id = R.id.reservationProgram;
      TextView reservationProgram = ViewBindings.findChildViewById(rootView, id);
      if (reservationProgram == null) {
        break missingId;
      }

      id = R.id.reservationResources;
      TextView reservationResources = ViewBindings.findChildViewById(rootView, id);
      if (reservationResources == null) {
        break missingId;
      }

      id = R.id.reservationTime;
      TextView reservationTime = ViewBindings.findChildViewById(rootView, id);
      if (reservationTime == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the row's top view is of another
      // type.
      return new ItemReservationsBinding((ConstraintLayout) rootView, reservationCancelButton,
          reservationDate, reservationInstructor, reservationLocation, reservationProgram,
          reservationResources, reservationTime);
    }
    // getResourceName gives the full name of the failing id, in the form package:id/name, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
