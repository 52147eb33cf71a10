/*
 * Wraps the views of R.layout.fragment_club_checkins in one object of typed, non-null fields, so
 * callers reach each view without looking it up themselves. Data flows one way. Either inflate
 * method builds the view tree and hands its root to bind. bind looks up every required id under
 * that root and throws at the first one that is absent. Otherwise it passes all the found views to
 * the private constructor. The object keeps no other state: its fields are fixed once built, and
 * getRoot gives back the NestedScrollView that the tree hangs from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendarview.CalendarView;
import com.selsalix.motionvibe.R;
import com.selsalix.motionvibe.views.MVCircularProgressBar;

/**
 * The constructor is private, so instances come only from bind, and a caller holding one can rely
 * on every field having been found in the tree.
 */
public final class FragmentClubCheckinsBinding implements ViewBinding {
  /**
   * bind casts the view it is given to this type, so a root of any other class fails with a
   * ClassCastException after all the lookups have passed.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Field names do not always spell their ids: this one is found by R.id.account_club_checkin_rv
   * and the loader below by R.id.account_club_loader. Search for the id in bind when tracing a
   * field back to the layout.
   */
  @NonNull
  public final RecyclerView accountClubCheckinRv;

  @NonNull
  public final MVCircularProgressBar accountClubLoader;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout calendarContainer;

  @NonNull
  public final LinearLayout calendarLegend;

  @NonNull
  public final FrameLayout calendarOverlay;

  @NonNull
  public final Button checkinCalendarPopupApplyBtn;

  @NonNull
  public final Button checkinCalendarPopupCancelBtn;

  @NonNull
  public final CalendarView checkinPopupCalendar;

  @NonNull
  public final TextView checkinTodayCalendarBtn;

  @NonNull
  public final TextView checkinsTitle;

  @NonNull
  public final ConstraintLayout fromContainer;

  @NonNull
  public final TextView fromDateText;

  @NonNull
  public final TextView fromText;

  /**
   * The seven legendDay fields are separate views, each looked up and checked on its own in bind.
   * There is no array or loop over them, so adding an eighth needs a new field, constructor
   * parameter, lookup and argument.
   */
  @NonNull
  public final TextView legendDay1;

  @NonNull
  public final TextView legendDay2;

  @NonNull
  public final TextView legendDay3;

  @NonNull
  public final TextView legendDay4;

  @NonNull
  public final TextView legendDay5;

  @NonNull
  public final TextView legendDay6;

  @NonNull
  public final TextView legendDay7;

  @NonNull
  public final TextView monthYear;

  @NonNull
  public final ConstraintLayout popupCalendarContainer;

  @NonNull
  public final ConstraintLayout toContainer;

  @NonNull
  public final TextView toDateText;

  @NonNull
  public final TextView toText;

  private FragmentClubCheckinsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView accountClubCheckinRv, @NonNull MVCircularProgressBar accountClubLoader,
      @NonNull ImageView back, @NonNull ConstraintLayout calendarContainer,
      @NonNull LinearLayout calendarLegend, @NonNull FrameLayout calendarOverlay,
      @NonNull Button checkinCalendarPopupApplyBtn, @NonNull Button checkinCalendarPopupCancelBtn,
      @NonNull CalendarView checkinPopupCalendar, @NonNull TextView checkinTodayCalendarBtn,
      @NonNull TextView checkinsTitle, @NonNull ConstraintLayout fromContainer,
      @NonNull TextView fromDateText, @NonNull TextView fromText, @NonNull TextView legendDay1,
      @NonNull TextView legendDay2, @NonNull TextView legendDay3, @NonNull TextView legendDay4,
      @NonNull TextView legendDay5, @NonNull TextView legendDay6, @NonNull TextView legendDay7,
      @NonNull TextView monthYear, @NonNull ConstraintLayout popupCalendarContainer,
      @NonNull ConstraintLayout toContainer, @NonNull TextView toDateText,
      @NonNull TextView toText) {
    this.rootView = rootView;
    this.accountClubCheckinRv = accountClubCheckinRv;
    this.accountClubLoader = accountClubLoader;
    this.back = back;
    this.calendarContainer = calendarContainer;
    this.calendarLegend = calendarLegend;
    this.calendarOverlay = calendarOverlay;
    this.checkinCalendarPopupApplyBtn = checkinCalendarPopupApplyBtn;
    this.checkinCalendarPopupCancelBtn = checkinCalendarPopupCancelBtn;
    this.checkinPopupCalendar = checkinPopupCalendar;
    this.checkinTodayCalendarBtn = checkinTodayCalendarBtn;
    this.checkinsTitle = checkinsTitle;
    this.fromContainer = fromContainer;
    this.fromDateText = fromDateText;
    this.fromText = fromText;
    this.legendDay1 = legendDay1;
    this.legendDay2 = legendDay2;
    this.legendDay3 = legendDay3;
    this.legendDay4 = legendDay4;
    this.legendDay5 = legendDay5;
    this.legendDay6 = legendDay6;
    this.legendDay7 = legendDay7;
    this.monthYear = monthYear;
    this.popupCalendarContainer = popupCalendarContainer;
    this.toContainer = toContainer;
    this.toDateText = toDateText;
    this.toText = toText;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to NestedScrollView, so callers can use
   * scroll-view methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static FragmentClubCheckinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubCheckinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the right kind for the
    // root, while attachToRoot stays false. With true, LayoutInflater.inflate would return the
    // parent rather than the layout's own root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_club_checkins, parent, false);
    // Attaching is done here by hand after inflation, using the params built above. A true flag
    // with a null parent throws a NullPointerException at addView, so attachToParent may be true
    // only when a parent is given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds this layout's ids, not just one from inflate. Ids are
   * checked in constructor-parameter order, so when two are absent the message names the earlier
   * one: if both back and monthYear are missing, the lookup stops at R.id.back and never reaches
   * monthYear.
   */
  @NonNull
  public static FragmentClubCheckinsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The labelled block has one normal exit, the return at its end. Any break lands on the code
    // after the block, so reaching that code means some lookup came back null.
    missingId: {
      id = R.id.account_club_checkin_rv;
      // Each lookup must be preceded by its own id assignment. Dropping one would leave the
      // previous id in place, and the message would name the wrong view.
      RecyclerView accountClubCheckinRv = ViewBindings.findChildViewById(rootView, id);
      if (accountClubCheckinRv == null) {
        break missingId;
      }

      id = R.id.account_club_loader;
      MVCircularProgressBar accountClubLoader = ViewBindings.findChildViewById(rootView, id);
      if (accountClubLoader == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.calendarContainer;
      ConstraintLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.calendarLegend;
      LinearLayout calendarLegend = ViewBindings.findChildViewById(rootView, id);
      if (calendarLegend == null) {
        break missingId;
      }

      id = R.id.calendarOverlay;
      FrameLayout calendarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (calendarOverlay == null) {
        break missingId;
      }

      id = R.id.checkinCalendarPopupApplyBtn;
      Button checkinCalendarPopupApplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkinCalendarPopupApplyBtn == null) {
        break missingId;
      }

      id = R.id.checkinCalendarPopupCancelBtn;
      Button checkinCalendarPopupCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkinCalendarPopupCancelBtn == null) {
        break missingId;
      }

      id = R.id.checkinPopupCalendar;
      CalendarView checkinPopupCalendar = ViewBindings.findChildViewById(rootView, id);
      if (checkinPopupCalendar == null) {
        break missingId;
      }

      id = R.id.checkinTodayCalendarBtn;
      TextView checkinTodayCalendarBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkinTodayCalendarBtn == null) {
        break missingId;
      }

      id = R.id.checkinsTitle;
      TextView checkinsTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkinsTitle == null) {
        break missingId;
      }

      id = R.id.fromContainer;
      ConstraintLayout fromContainer = ViewBindings.findChildViewById(rootView, id);
      if (fromContainer == null) {
        break missingId;
      }

      id = R.id.fromDateText;
      TextView fromDateText = ViewBindings.findChildViewById(rootView, id);
      if (fromDateText == null) {
        break missingId;
      }

      id = R.id.fromText;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.legendDay1;
      TextView legendDay1 = ViewBindings.findChildViewById(rootView, id);
      if (legendDay1 == null) {
        break missingId;
      }

      id = R.id.legendDay2;
      TextView legendDay2 = ViewBindings.findChildViewById(rootView, id);
      if (legendDay2 == null) {
        break missingId;
      }

      id = R.id.legendDay3;
      TextView legendDay3 = ViewBindings.findChildViewById(rootView, id);
      if (legendDay3 == null) {
        break missingId;
      }

      id = R.id.legendDay4;
      TextView legendDay4 = ViewBindings.findChildViewById(rootView, id);
      if (legendDay4 == null) {
        break missingId;
      }

      id = R.id.legendDay5;
      TextView legendDay5 = ViewBindings.findChildViewById(rootView, id);
      if (legendDay5 == null) {
        break missingId;
      }

      id = R.id.legendDay6;
      TextView legendDay6 = ViewBindings.findChildViewById(rootView, id);
      if (legendDay6 == null) {
        break missingId;
      }

      id = R.id.legendDay7;
      TextView legendDay7 = ViewBindings.findChildViewById(rootView, id);
      if (legendDay7 == null) {
        break missingId;
      }

      id = R.id.monthYear;
      TextView monthYear = ViewBindings.findChildViewById(rootView, id);
      if (monthYear == null) {
        break missingId;
      }

      id = R.id.popupCalendarContainer;
      ConstraintLayout popupCalendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupCalendarContainer == null) {
        break missingId;
      }

      id = R.id.toContainer;
      ConstraintLayout toContainer = ViewBindings.findChildViewById(rootView, id);
      if (toContainer == null) {
        break missingId;
      }

      id = R.id.toDateText;
      TextView toDateText = ViewBindings.findChildViewById(rootView, id);
      if (toDateText == null) {
        break missingId;
      }

      id = R.id.toText;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      // Arguments are positional and many share the type TextView or ConstraintLayout, so their
      // order must match the constructor's parameter list exactly. A swap still compiles but puts
      // the wrong view in a field.
      return new FragmentClubCheckinsBinding((NestedScrollView) rootView, accountClubCheckinRv,
          accountClubLoader, back, calendarContainer, calendarLegend, calendarOverlay,
          checkinCalendarPopupApplyBtn, checkinCalendarPopupCancelBtn, checkinPopupCalendar,
          checkinTodayCalendarBtn, checkinsTitle, fromContainer, fromDateText, fromText,
          legendDay1, legendDay2, legendDay3, legendDay4, legendDay5, legendDay6, legendDay7,
          monthYear, popupCalendarContainer, toContainer, toDateText, toText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing back
    // view gives a message ending in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means binding never yields a partly filled object. inflate does not catch it,
    // so the exception reaches inflate's caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
