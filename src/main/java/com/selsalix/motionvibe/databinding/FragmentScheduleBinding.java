/*
 * Binds the views of the fragment_schedule layout, whose root is a ConstraintLayout, to 23 typed
 * final fields. The inflate overloads build the view tree and pass its root to bind, which looks
 * up each child id in a fixed order. Only after every lookup succeeds does bind call the private
 * constructor with the views it found. A single missing id stops binding with an exception naming
 * that id, so no instance has an unset field; getRoot returns the root for the caller to display.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;
import com.selsalix.motionvibe.views.SingleRowCalendar.SingleRowCalendar;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing this
 * layout's type.
 */
public final class FragmentScheduleBinding implements ViewBinding {
  /**
   * The cast in bind fixes this type: a root of any other class fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView body;

  @NonNull
  public final ConstraintLayout boxingInvalidCard;

  @NonNull
  public final CardView calendarContainer;

  @NonNull
  public final TextView calendarMonthYear;

  @NonNull
  public final ImageView dropdownArrow;

  @NonNull
  public final ConstraintLayout dropdownLayout;

  @NonNull
  public final TextView dropdownSelectedText;

  @NonNull
  public final ConstraintLayout freeTrialContainer;

  /**
   * Typed as the app's SingleRowCalendar; because bind assigns the lookup result to that type, the
   * view with this id in the layout must be that class or a subclass.
   */
  @NonNull
  public final SingleRowCalendar horizontalCalendar;

  @NonNull
  public final ImageView redCircle;

  @NonNull
  public final ConstraintLayout scheduleBannerContainer;

  @NonNull
  public final TextView scheduleBannerText;

  @NonNull
  public final Spinner scheduleDropdown;

  @NonNull
  public final RecyclerView scheduleRV;

  /**
   * Field names follow the layout ids: snake_case ids such as schedule_swipe_to_refresh become
   * camelCase, while ids like scheduleRV keep their case as written.
   */
  @NonNull
  public final SwipeRefreshLayout scheduleSwipeToRefresh;

  @NonNull
  public final TextView scheduleTitle;

  @NonNull
  public final ConstraintLayout scheduleToolbar;

  @NonNull
  public final ImageView scheduleToolbarBg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView trialBody;

  @NonNull
  public final ImageView trialIcon;

  @NonNull
  public final TextView trialTitle;

  /**
   * Only bind calls this, after all 23 lookups have succeeded; the parameter order is the same as
   * the lookup order.
   */
  private FragmentScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView body, @NonNull ConstraintLayout boxingInvalidCard,
      @NonNull CardView calendarContainer, @NonNull TextView calendarMonthYear,
      @NonNull ImageView dropdownArrow, @NonNull ConstraintLayout dropdownLayout,
      @NonNull TextView dropdownSelectedText, @NonNull ConstraintLayout freeTrialContainer,
      @NonNull SingleRowCalendar horizontalCalendar, @NonNull ImageView redCircle,
      @NonNull ConstraintLayout scheduleBannerContainer, @NonNull TextView scheduleBannerText,
      @NonNull Spinner scheduleDropdown, @NonNull RecyclerView scheduleRV,
      @NonNull SwipeRefreshLayout scheduleSwipeToRefresh, @NonNull TextView scheduleTitle,
      @NonNull ConstraintLayout scheduleToolbar, @NonNull ImageView scheduleToolbarBg,
      @NonNull TextView title, @NonNull TextView trialBody, @NonNull ImageView trialIcon,
      @NonNull TextView trialTitle) {
    this.rootView = rootView;
    this.back = back;
    this.body = body;
    this.boxingInvalidCard = boxingInvalidCard;
    this.calendarContainer = calendarContainer;
    this.calendarMonthYear = calendarMonthYear;
    this.dropdownArrow = dropdownArrow;
    this.dropdownLayout = dropdownLayout;
    this.dropdownSelectedText = dropdownSelectedText;
    this.freeTrialContainer = freeTrialContainer;
    this.horizontalCalendar = horizontalCalendar;
    this.redCircle = redCircle;
    this.scheduleBannerContainer = scheduleBannerContainer;
    this.scheduleBannerText = scheduleBannerText;
    this.scheduleDropdown = scheduleDropdown;
    this.scheduleRV = scheduleRV;
    this.scheduleSwipeToRefresh = scheduleSwipeToRefresh;
    this.scheduleTitle = scheduleTitle;
    this.scheduleToolbar = scheduleToolbar;
    this.scheduleToolbarBg = scheduleToolbarBg;
    this.title = title;
    this.trialBody = trialBody;
    this.trialIcon = trialIcon;
    this.trialTitle = trialTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers can use its methods without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Passing false keeps LayoutInflater from
    // attaching, so root is the layout's own root rather than the parent, and adding happens in
    // the next step.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that holds all the layout's ids below it, since the lookups search only its
   * descendants; rootView itself must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every failed check breaks out of this block to the exception after it, while success returns
    // from within, so the throw runs only after a miss.
    missingId: {
      // Set before each lookup so that, when the block is left early, id holds the one that
      // failed.
      id = R.id.back;
      // A null result means no view below the root has this id; a view with the id but the wrong
      // class throws ClassCastException on this assignment instead.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.boxingInvalidCard;
      ConstraintLayout boxingInvalidCard = ViewBindings.findChildViewById(rootView, id);
      if (boxingInvalidCard == null) {
        break missingId;
      }

      id = R.id.calendarContainer;
      CardView calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.calendarMonthYear;
      TextView calendarMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthYear == null) {
        break missingId;
      }

      id = R.id.dropdownArrow;
      ImageView dropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (dropdownArrow == null) {
        break missingId;
      }

      id = R.id.dropdownLayout;
      ConstraintLayout dropdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropdownLayout == null) {
        break missingId;
      }

      id = R.id.dropdownSelectedText;
      TextView dropdownSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (dropdownSelectedText == null) {
        break missingId;
      }

      id = R.id.freeTrialContainer;
      ConstraintLayout freeTrialContainer = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialContainer == null) {
        break missingId;
      }

      id = R.id.horizontalCalendar;
      SingleRowCalendar horizontalCalendar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalCalendar == null) {
        break missingId;
      }

      id = R.id.redCircle;
      ImageView redCircle = ViewBindings.findChildViewById(rootView, id);
      if (redCircle == null) {
        break missingId;
      }

      id = R.id.scheduleBannerContainer;
      ConstraintLayout scheduleBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleBannerContainer == null) {
        break missingId;
      }

      id = R.id.scheduleBannerText;
      TextView scheduleBannerText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleBannerText == null) {
        break missingId;
      }

      id = R.id.scheduleDropdown;
      Spinner scheduleDropdown = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDropdown == null) {
        break missingId;
      }

      id = R.id.scheduleRV;
      RecyclerView scheduleRV = ViewBindings.findChildViewById(rootView, id);
      if (scheduleRV == null) {
        break missingId;
      }

      // Snake_case id bound to a camelCase field; the check order means this id is reported only
      // if every earlier lookup succeeded.
      id = R.id.schedule_swipe_to_refresh;
      SwipeRefreshLayout scheduleSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.schedule_title;
      TextView scheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTitle == null) {
        break missingId;
      }

      id = R.id.schedule_toolbar;
      ConstraintLayout scheduleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (scheduleToolbar == null) {
        break missingId;
      }

      id = R.id.schedule_toolbar_bg;
      ImageView scheduleToolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (scheduleToolbarBg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trialBody;
      TextView trialBody = ViewBindings.findChildViewById(rootView, id);
      if (trialBody == null) {
        break missingId;
      }

      id = R.id.trialIcon;
      ImageView trialIcon = ViewBindings.findChildViewById(rootView, id);
      if (trialIcon == null) {
        break missingId;
      }

      id = R.id.trialTitle;
      TextView trialTitle = ViewBindings.findChildViewById(rootView, id);
      if (trialTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor, since several neighbours share a type like
      // TextView or ImageView and a swap would compile silently.
      return new FragmentScheduleBinding((ConstraintLayout) rootView, back, body, boxingInvalidCard,
          calendarContainer, calendarMonthYear, dropdownArrow, dropdownLayout, dropdownSelectedText,
          freeTrialContainer, horizontalCalendar, redCircle, scheduleBannerContainer,
          scheduleBannerText, scheduleDropdown, scheduleRV, scheduleSwipeToRefresh, scheduleTitle,
          scheduleToolbar, scheduleToolbarBg, title, trialBody, trialIcon, trialTitle);
    }
    // Resolves the failed id to its full resource name, for example one ending in id/trialTitle
    // when that was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned here, so the caller sees the exception rather than a half-filled
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
