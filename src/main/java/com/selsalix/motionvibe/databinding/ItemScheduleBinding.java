/*
 * Binds the item_schedule layout to typed public fields: a CardView root holding text labels,
 * three buttons, a divider, an info image, a Lottie animation and a nested RecyclerView. Both
 * inflate overloads create the layout and hand its root to bind, and bind is also the entry point
 * for a root that already exists. bind finds each required child by id, in declaration order, and
 * passes them all to the private constructor. If any child is missing, no binding is built and a
 * NullPointerException naming the first missing id is thrown.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selsalix.motionvibe.R;

public final class ItemScheduleBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the same view bind received, cast to CardView, and every
   * public child field sits somewhere beneath it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView highDemandLabel;

  @NonNull
  public final TextView isRegisteredLabel;

  /**
   * Like every field here it is non-null once construction succeeds, because bind throws before
   * reaching the constructor when any child lookup returns null.
   */
  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final Button scheduleCheckInBtn;

  @NonNull
  public final View scheduleDivider;

  @NonNull
  public final ImageView scheduleInfoBtn;

  /**
   * This class sets no adapter or layout manager on the nested list, so the caller must configure
   * it before it shows any items.
   */
  @NonNull
  public final RecyclerView scheduleInstructorsPicsRV;

  @NonNull
  public final TextView scheduleLocation;

  @NonNull
  public final TextView scheduleName;

  @NonNull
  public final Button scheduleRegisterBtn;

  @NonNull
  public final TextView scheduleRegistrationOpen;

  @NonNull
  public final TextView scheduleTagLine;

  @NonNull
  public final TextView scheduleTime1;

  @NonNull
  public final TextView scheduleTime2;

  @NonNull
  public final Button scheduleUnregisterBtn;

  @NonNull
  public final TextView waitlistNumber;

  /**
   * Called only from bind after every lookup succeeded; it stores references, so changes made
   * through the fields act directly on the views in the inflated tree.
   */
  private ItemScheduleBinding(@NonNull CardView rootView, @NonNull TextView highDemandLabel,
      @NonNull TextView isRegisteredLabel, @NonNull LottieAnimationView lottieAnim,
      @NonNull Button scheduleCheckInBtn, @NonNull View scheduleDivider,
      @NonNull ImageView scheduleInfoBtn, @NonNull RecyclerView scheduleInstructorsPicsRV,
      @NonNull TextView scheduleLocation, @NonNull TextView scheduleName,
      @NonNull Button scheduleRegisterBtn, @NonNull TextView scheduleRegistrationOpen,
      @NonNull TextView scheduleTagLine, @NonNull TextView scheduleTime1,
      @NonNull TextView scheduleTime2, @NonNull Button scheduleUnregisterBtn,
      @NonNull TextView waitlistNumber) {
    this.rootView = rootView;
    this.highDemandLabel = highDemandLabel;
    this.isRegisteredLabel = isRegisteredLabel;
    this.lottieAnim = lottieAnim;
    this.scheduleCheckInBtn = scheduleCheckInBtn;
    this.scheduleDivider = scheduleDivider;
    this.scheduleInfoBtn = scheduleInfoBtn;
    this.scheduleInstructorsPicsRV = scheduleInstructorsPicsRV;
    this.scheduleLocation = scheduleLocation;
    this.scheduleName = scheduleName;
    this.scheduleRegisterBtn = scheduleRegisterBtn;
    this.scheduleRegistrationOpen = scheduleRegistrationOpen;
    this.scheduleTagLine = scheduleTagLine;
    this.scheduleTime1 = scheduleTime1;
    this.scheduleTime2 = scheduleTime2;
    this.scheduleUnregisterBtn = scheduleUnregisterBtn;
    this.waitlistNumber = waitlistNumber;
  }

  /**
   * Returns the CardView that bind was given, cast to its concrete type so callers need no cast of
   * their own.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until it is added somewhere.
   */
  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is then added with
   * parent.addView; a null parent with false behaves like the one-argument overload.
   */
  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it without
    // attaching, so the returned view is always the layout's own root and not the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.item_schedule, parent, false);
    if (attachToParent) {
      // Attaching happens only here and after inflation, so bind below still receives the card
      // rather than the parent it was added to.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be an item_schedule root: every lookup must find its child, and the final cast
   * to CardView throws ClassCastException for any other root type.
   */
  @NonNull
  public static ItemScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path, with
    // id still holding the lookup that failed.
    missingId: {
      // id is reassigned before every lookup so a failure names the exact view; for example, if
      // scheduleDivider is absent, the four lookups before it succeed, the fifth breaks, and the
      // message reports R.id.scheduleDivider.
      id = R.id.highDemandLabel;
      TextView highDemandLabel = ViewBindings.findChildViewById(rootView, id);
      if (highDemandLabel == null) {
        break missingId;
      }

      id = R.id.isRegisteredLabel;
      TextView isRegisteredLabel = ViewBindings.findChildViewById(rootView, id);
      if (isRegisteredLabel == null) {
        break missingId;
      }

      id = R.id.lottieAnim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.scheduleCheckInBtn;
      Button scheduleCheckInBtn = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCheckInBtn == null) {
        break missingId;
      }

      id = R.id.scheduleDivider;
      View scheduleDivider = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDivider == null) {
        break missingId;
      }

      id = R.id.scheduleInfoBtn;
      ImageView scheduleInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (scheduleInfoBtn == null) {
        break missingId;
      }

      id = R.id.scheduleInstructorsPicsRV;
      RecyclerView scheduleInstructorsPicsRV = ViewBindings.findChildViewById(rootView, id);
      if (scheduleInstructorsPicsRV == null) {
        break missingId;
      }

      id = R.id.scheduleLocation;
      TextView scheduleLocation = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLocation == null) {
        break missingId;
      }

      id = R.id.scheduleName;
      TextView scheduleName = ViewBindings.findChildViewById(rootView, id);
      if (scheduleName == null) {
        break missingId;
      }

      id = R.id.scheduleRegisterBtn;
      Button scheduleRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (scheduleRegisterBtn == null) {
        break missingId;
      }

      id = R.id.scheduleRegistrationOpen;
      TextView scheduleRegistrationOpen = ViewBindings.findChildViewById(rootView, id);
      if (scheduleRegistrationOpen == null) {
        break missingId;
      }

      id = R.id.scheduleTagLine;
      TextView scheduleTagLine = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTagLine == null) {
        break missingId;
      }

      id = R.id.scheduleTime1;
      TextView scheduleTime1 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTime1 == null) {
        break missingId;
      }

      id = R.id.scheduleTime2;
      TextView scheduleTime2 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTime2 == null) {
        break missingId;
      }

      id = R.id.scheduleUnregisterBtn;
      Button scheduleUnregisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (scheduleUnregisterBtn == null) {
        break missingId;
      }

      id = R.id.waitlistNumber;
      TextView waitlistNumber = ViewBindings.findChildViewById(rootView, id);
      if (waitlistNumber == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new ItemScheduleBinding((CardView) rootView, highDemandLabel, isRegisteredLabel,
          lottieAnim, scheduleCheckInBtn, scheduleDivider, scheduleInfoBtn, scheduleInstructorsPicsRV,
          scheduleLocation, scheduleName, scheduleRegisterBtn, scheduleRegistrationOpen,
          scheduleTagLine, scheduleTime1, scheduleTime2, scheduleUnregisterBtn, waitlistNumber);
    }
    // Turns the failing integer id into its readable resource name in the package:type/entry form
    // that Resources.getResourceName returns; that call throws Resources.NotFoundException if the
    // id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
