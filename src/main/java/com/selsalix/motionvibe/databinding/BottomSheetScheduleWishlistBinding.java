/*
 * Wraps one inflated bottom_sheet_schedule_wishlist layout, exposing its ConstraintLayout root and
 * fourteen required child views as final fields. The inflate overloads create the tree and pass it
 * to bind. bind searches for each id in turn and calls the private constructor only when all
 * fourteen are present. A missing id ends binding with a NullPointerException naming that id, so
 * no field of a built instance is null.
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

public final class BottomSheetScheduleWishlistBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is a view found inside this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addToWishlistBtn;

  @NonNull
  public final ImageView blueCheckmark;

  @NonNull
  public final TextView bottomNoteDesc;

  @NonNull
  public final TextView bottomNoteTitle;

  @NonNull
  public final Button close;

  @NonNull
  public final TextView hash;

  /**
   * This field and registerPopupTopContainer are typed as plain View, so code using them gets only
   * View methods without a cast.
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
  public final TextView registeredPopupGetReady;

  @NonNull
  public final TextView waitlistNumber;

  /**
   * Arguments are positional and eight of them are TextViews, so swapping two, in this signature
   * or in the call inside bind, still compiles but binds the wrong views to fields.
   */
  private BottomSheetScheduleWishlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addToWishlistBtn, @NonNull ImageView blueCheckmark,
      @NonNull TextView bottomNoteDesc, @NonNull TextView bottomNoteTitle, @NonNull Button close,
      @NonNull TextView hash, @NonNull View registerPopupBottomContainer,
      @NonNull ImageView registerPopupClose, @NonNull View registerPopupTopContainer,
      @NonNull TextView registeredActivityDate, @NonNull TextView registeredActivityLocation,
      @NonNull TextView registeredActivityTitle, @NonNull TextView registeredPopupGetReady,
      @NonNull TextView waitlistNumber) {
    this.rootView = rootView;
    this.addToWishlistBtn = addToWishlistBtn;
    this.blueCheckmark = blueCheckmark;
    this.bottomNoteDesc = bottomNoteDesc;
    this.bottomNoteTitle = bottomNoteTitle;
    this.close = close;
    this.hash = hash;
    this.registerPopupBottomContainer = registerPopupBottomContainer;
    this.registerPopupClose = registerPopupClose;
    this.registerPopupTopContainer = registerPopupTopContainer;
    this.registeredActivityDate = registeredActivityDate;
    this.registeredActivityLocation = registeredActivityLocation;
    this.registeredActivityTitle = registeredActivityTitle;
    this.registeredPopupGetReady = registeredPopupGetReady;
    this.waitlistNumber = waitlistNumber;
  }

  /**
   * Returns the same root reference that bind received, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, leaving the caller to place the root.
   */
  @NonNull
  public static BottomSheetScheduleWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated with attachToRoot false and added by hand afterwards. A true
   * attachToParent with a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static BottomSheetScheduleWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_schedule_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's result type is inferred from its local variable, so an id that exists but
   * belongs to a different view class fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static BottomSheetScheduleWishlistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id always holds the most recent lookup's id, so a break carries out exactly the first absent
    // view. With fourteen lookups in field order, a layout lacking both hash and waitlistNumber
    // reports hash.
    missingId: {
      id = R.id.addToWishlistBtn;
      Button addToWishlistBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToWishlistBtn == null) {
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

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.hash;
      TextView hash = ViewBindings.findChildViewById(rootView, id);
      if (hash == null) {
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

      id = R.id.registeredPopupGetReady;
      TextView registeredPopupGetReady = ViewBindings.findChildViewById(rootView, id);
      if (registeredPopupGetReady == null) {
        break missingId;
      }

      id = R.id.waitlistNumber;
      TextView waitlistNumber = ViewBindings.findChildViewById(rootView, id);
      if (waitlistNumber == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException when the layout's top
      // element is another type.
      return new BottomSheetScheduleWishlistBinding((ConstraintLayout) rootView, addToWishlistBtn,
          blueCheckmark, bottomNoteDesc, bottomNoteTitle, close, hash,
          registerPopupBottomContainer, registerPopupClose, registerPopupTopContainer,
          registeredActivityDate, registeredActivityLocation, registeredActivityTitle,
          registeredPopupGetReady, waitlistNumber);
    }
    // Resolves the int id to its full resource name, so the exception text names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
