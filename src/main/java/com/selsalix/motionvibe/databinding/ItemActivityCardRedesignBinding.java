/*
 * Wraps an inflated activity card layout whose root is a CardView and keeps direct references to
 * thirty-two named child views, so callers can set text, images and visibility without repeated id
 * lookups. Callers either inflate the layout through one of the two inflate overloads or pass an
 * existing root view to bind. Both routes end in bind, which resolves every child id in a fixed
 * order and only then calls the private constructor. A binding therefore exists only when every
 * listed child was found, and its fields never change after construction.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the card's root
 * through getRoot.
 */
public final class ItemActivityCardRedesignBinding implements ViewBinding {
  /**
   * Holds the same object passed to bind, cast once there and handed out only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Every public field is final and non-null by construction, because bind builds no binding while
   * any of these views is missing. A plain View type here means a view of any class under this id
   * is accepted.
   */
  @NonNull
  public final View activityButtonDivider;

  @NonNull
  public final TextView activityInstructor;

  @NonNull
  public final ImageView activityInstructorImage;

  @NonNull
  public final TextView activityLocation;

  @NonNull
  public final LinearLayout activityRegisteredFor;

  @NonNull
  public final TextView activityRegisteredForName;

  /**
   * activityReview is a CardView found by id below the root, and it is a separate view from
   * rootView.
   */
  @NonNull
  public final CardView activityReview;

  @NonNull
  public final TextView activitySpot;

  @NonNull
  public final TextView activityStartDuration;

  @NonNull
  public final TextView activityTitle;

  /**
   * activityUnregister is the only Button field. checkinButton and checkinWaitlistButton are typed
   * as TextView, so only TextView methods are available on them without a cast.
   */
  @NonNull
  public final Button activityUnregister;

  @NonNull
  public final TextView activityWaitlist;

  @NonNull
  public final TextView activityWaitlistMovedoff;

  @NonNull
  public final LinearLayout checkInNotice;

  @NonNull
  public final TextView checkInNoticeTitle;

  @NonNull
  public final ImageView checkInWaitlistAlert;

  @NonNull
  public final ImageView checkInWaitlistClose;

  @NonNull
  public final View checkInWaitlistDivider;

  @NonNull
  public final ImageView checkInWaitlistImage;

  @NonNull
  public final ConstraintLayout checkInWaitlistNotice;

  @NonNull
  public final TextView checkInWaitlistTitle;

  @NonNull
  public final LinearLayout checkedInLayout;

  @NonNull
  public final TextView checkedInWaitlist;

  @NonNull
  public final TextView checkinButton;

  @NonNull
  public final TextView checkinWaitlistButton;

  @NonNull
  public final LinearLayout instructorLayout;

  @NonNull
  public final FrameLayout leftBottomLayout;

  @NonNull
  public final ConstraintLayout mainCardLayout;

  @NonNull
  public final LinearLayout reviewButton;

  @NonNull
  public final FrameLayout rightBottomLayout;

  @NonNull
  public final LinearLayout unregisteredNotice;

  @NonNull
  public final TextView unregisteredNoticeTitle;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null. The constructor performs no checks of its own and only stores each reference.
   */
  private ItemActivityCardRedesignBinding(@NonNull CardView rootView, @NonNull View activityButtonDivider,
      @NonNull TextView activityInstructor, @NonNull ImageView activityInstructorImage,
      @NonNull TextView activityLocation, @NonNull LinearLayout activityRegisteredFor,
      @NonNull TextView activityRegisteredForName, @NonNull CardView activityReview,
      @NonNull TextView activitySpot, @NonNull TextView activityStartDuration,
      @NonNull TextView activityTitle, @NonNull Button activityUnregister,
      @NonNull TextView activityWaitlist, @NonNull TextView activityWaitlistMovedoff,
      @NonNull LinearLayout checkInNotice, @NonNull TextView checkInNoticeTitle,
      @NonNull ImageView checkInWaitlistAlert, @NonNull ImageView checkInWaitlistClose,
      @NonNull View checkInWaitlistDivider, @NonNull ImageView checkInWaitlistImage,
      @NonNull ConstraintLayout checkInWaitlistNotice, @NonNull TextView checkInWaitlistTitle,
      @NonNull LinearLayout checkedInLayout, @NonNull TextView checkedInWaitlist,
      @NonNull TextView checkinButton, @NonNull TextView checkinWaitlistButton,
      @NonNull LinearLayout instructorLayout, @NonNull FrameLayout leftBottomLayout,
      @NonNull ConstraintLayout mainCardLayout, @NonNull LinearLayout reviewButton,
      @NonNull FrameLayout rightBottomLayout, @NonNull LinearLayout unregisteredNotice,
      @NonNull TextView unregisteredNoticeTitle) {
    this.rootView = rootView;
    this.activityButtonDivider = activityButtonDivider;
    this.activityInstructor = activityInstructor;
    this.activityInstructorImage = activityInstructorImage;
    this.activityLocation = activityLocation;
    this.activityRegisteredFor = activityRegisteredFor;
    this.activityRegisteredForName = activityRegisteredForName;
    this.activityReview = activityReview;
    this.activitySpot = activitySpot;
    this.activityStartDuration = activityStartDuration;
    this.activityTitle = activityTitle;
    this.activityUnregister = activityUnregister;
    this.activityWaitlist = activityWaitlist;
    this.activityWaitlistMovedoff = activityWaitlistMovedoff;
    this.checkInNotice = checkInNotice;
    this.checkInNoticeTitle = checkInNoticeTitle;
    this.checkInWaitlistAlert = checkInWaitlistAlert;
    this.checkInWaitlistClose = checkInWaitlistClose;
    this.checkInWaitlistDivider = checkInWaitlistDivider;
    this.checkInWaitlistImage = checkInWaitlistImage;
    this.checkInWaitlistNotice = checkInWaitlistNotice;
    this.checkInWaitlistTitle = checkInWaitlistTitle;
    this.checkedInLayout = checkedInLayout;
    this.checkedInWaitlist = checkedInWaitlist;
    this.checkinButton = checkinButton;
    this.checkinWaitlistButton = checkinWaitlistButton;
    this.instructorLayout = instructorLayout;
    this.leftBottomLayout = leftBottomLayout;
    this.mainCardLayout = mainCardLayout;
    this.reviewButton = reviewButton;
    this.rightBottomLayout = rightBottomLayout;
    this.unregisteredNotice = unregisteredNotice;
    this.unregisteredNoticeTitle = unregisteredNoticeTitle;
  }

  /**
   * Returns the same CardView on every call. The covariant return type saves callers a cast when
   * they need CardView methods on the root.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root gets no layout params
   * from a parent and is not attached, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemActivityCardRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the card layout and binds it. When attachToParent is true, parent must be non-null,
   * because the root is added to it directly.
   */
  @NonNull
  public static ItemActivityCardRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater, but attach is always false here, so the parent only
    // supplies layout params for the root. Attaching is done separately below so that bind always
    // receives the inflated root; if asked to attach, the inflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.item_activity_card_redesign, parent, false);
    // When true, the root is appended as the parent's last child before binding, so it stays
    // attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root means a layout that lacks any required id fails here, with
    // the same exception bind throws.
    return bind(root);
  }

  /**
   * Looks up each of the thirty-two child ids under rootView and builds the binding, or throws a
   * NullPointerException naming the first id not found. rootView must be a CardView, or the final
   * cast fails with ClassCastException.
   */
  @NonNull
  public static ItemActivityCardRedesignBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id set when the view is missing.
    int id;
    // Every failed lookup jumps to one shared error path through this labelled block. Only the
    // return at its end leaves the method normally, so reaching the code after the block always
    // means id holds a missing view's id.
    missingId: {
      // Lookups run in this fixed order, which decides which id is reported when several are
      // absent. For example, if both activityInstructor and reviewButton are missing, the block
      // exits at activityInstructor and reviewButton is never searched.
      id = R.id.activityButtonDivider;
      View activityButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (activityButtonDivider == null) {
        break missingId;
      }

      // From here on each local has a specific view class. A view found under the id but of
      // another class fails the cast on assignment with ClassCastException instead of reaching the
      // missing-view path.
      id = R.id.activityInstructor;
      TextView activityInstructor = ViewBindings.findChildViewById(rootView, id);
      if (activityInstructor == null) {
        break missingId;
      }

      id = R.id.activityInstructorImage;
      ImageView activityInstructorImage = ViewBindings.findChildViewById(rootView, id);
      if (activityInstructorImage == null) {
        break missingId;
      }

      id = R.id.activityLocation;
      TextView activityLocation = ViewBindings.findChildViewById(rootView, id);
      if (activityLocation == null) {
        break missingId;
      }

      id = R.id.activityRegisteredFor;
      LinearLayout activityRegisteredFor = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisteredFor == null) {
        break missingId;
      }

      id = R.id.activityRegisteredForName;
      TextView activityRegisteredForName = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisteredForName == null) {
        break missingId;
      }

      id = R.id.activityReview;
      CardView activityReview = ViewBindings.findChildViewById(rootView, id);
      if (activityReview == null) {
        break missingId;
      }

      id = R.id.activitySpot;
      TextView activitySpot = ViewBindings.findChildViewById(rootView, id);
      if (activitySpot == null) {
        break missingId;
      }

      id = R.id.activityStartDuration;
      TextView activityStartDuration = ViewBindings.findChildViewById(rootView, id);
      if (activityStartDuration == null) {
        break missingId;
      }

      id = R.id.activityTitle;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.activityUnregister;
      Button activityUnregister = ViewBindings.findChildViewById(rootView, id);
      if (activityUnregister == null) {
        break missingId;
      }

      id = R.id.activityWaitlist;
      TextView activityWaitlist = ViewBindings.findChildViewById(rootView, id);
      if (activityWaitlist == null) {
        break missingId;
      }

      // A null result here breaks out with id still equal to R.id.activityWaitlistMovedoff, and
      // the remaining lookups from checkInNotice onward are skipped.
      id = R.id.activityWaitlistMovedoff;
      TextView activityWaitlistMovedoff = ViewBindings.findChildViewById(rootView, id);
      if (activityWaitlistMovedoff == null) {
        break missingId;
      }

      id = R.id.checkInNotice;
      LinearLayout checkInNotice = ViewBindings.findChildViewById(rootView, id);
      if (checkInNotice == null) {
        break missingId;
      }

      id = R.id.checkInNoticeTitle;
      TextView checkInNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkInNoticeTitle == null) {
        break missingId;
      }

      id = R.id.checkInWaitlistAlert;
      ImageView checkInWaitlistAlert = ViewBindings.findChildViewById(rootView, id);
      if (checkInWaitlistAlert == null) {
        break missingId;
      }

      id = R.id.checkInWaitlistClose;
      ImageView checkInWaitlistClose = ViewBindings.findChildViewById(rootView, id);
      if (checkInWaitlistClose == null) {
        break missingId;
      }

      id = R.id.checkInWaitlistDivider;
      View checkInWaitlistDivider = ViewBindings.findChildViewById(rootView, id);
      if (checkInWaitlistDivider == null) {
        break missingId;
      }

      id = R.id.checkInWaitlistImage;
      ImageView checkInWaitlistImage = ViewBindings.findChildViewById(rootView, id);
      if (checkInWaitlistImage == null) {
        break missingId;
      }

      id = R.id.checkInWaitlistNotice;
      ConstraintLayout checkInWaitlistNotice = ViewBindings.findChildViewById(rootView, id);
      if (checkInWaitlistNotice == null) {
        break missingId;
      }

      id = R.id.checkInWaitlistTitle;
      TextView checkInWaitlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkInWaitlistTitle == null) {
        break missingId;
      }

      id = R.id.checkedInLayout;
      LinearLayout checkedInLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkedInLayout == null) {
        break missingId;
      }

      id = R.id.checkedInWaitlist;
      TextView checkedInWaitlist = ViewBindings.findChildViewById(rootView, id);
      if (checkedInWaitlist == null) {
        break missingId;
      }

      id = R.id.checkinButton;
      TextView checkinButton = ViewBindings.findChildViewById(rootView, id);
      if (checkinButton == null) {
        break missingId;
      }

      id = R.id.checkinWaitlistButton;
      TextView checkinWaitlistButton = ViewBindings.findChildViewById(rootView, id);
      if (checkinWaitlistButton == null) {
        break missingId;
      }

      id = R.id.instructorLayout;
      LinearLayout instructorLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructorLayout == null) {
        break missingId;
      }

      id = R.id.leftBottomLayout;
      FrameLayout leftBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomLayout == null) {
        break missingId;
      }

      id = R.id.mainCardLayout;
      ConstraintLayout mainCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainCardLayout == null) {
        break missingId;
      }

      id = R.id.reviewButton;
      LinearLayout reviewButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.rightBottomLayout;
      FrameLayout rightBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomLayout == null) {
        break missingId;
      }

      id = R.id.unregisteredNotice;
      LinearLayout unregisteredNotice = ViewBindings.findChildViewById(rootView, id);
      if (unregisteredNotice == null) {
        break missingId;
      }

      id = R.id.unregisteredNoticeTitle;
      TextView unregisteredNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (unregisteredNoticeTitle == null) {
        break missingId;
      }

      // rootView is cast to CardView only after every child lookup has succeeded, so a root of
      // another class is detected only when the children all match.
      return new ItemActivityCardRedesignBinding((CardView) rootView, activityButtonDivider,
          activityInstructor, activityInstructorImage, activityLocation, activityRegisteredFor,
          activityRegisteredForName, activityReview, activitySpot, activityStartDuration,
          activityTitle, activityUnregister, activityWaitlist, activityWaitlistMovedoff,
          checkInNotice, checkInNoticeTitle, checkInWaitlistAlert, checkInWaitlistClose,
          checkInWaitlistDivider, checkInWaitlistImage, checkInWaitlistNotice, checkInWaitlistTitle,
          checkedInLayout, checkedInWaitlist, checkinButton, checkinWaitlistButton, instructorLayout,
          leftBottomLayout, mainCardLayout, reviewButton, rightBottomLayout, unregisteredNotice,
          unregisteredNoticeTitle);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // name of the form package:id/entry, for example one ending in id/activityTitle when that view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
