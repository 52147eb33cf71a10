/*
 * Inflates or wraps the billing-history layout and exposes twenty-five typed child views: two
 * Buttons, a FrameLayout, a CalendarView, an ImageView, a LinearLayout, three ConstraintLayouts, a
 * progress loader, a RecyclerView and fourteen TextViews. Both inflate overloads end in bind. bind
 * resolves every child in a fixed order, stops at the first one absent and throws with its
 * resource name. Otherwise it passes all views, in constructor order, to the private constructor.
 * Instances hold only these references and the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendarview.CalendarView;
import com.selsalix.motionvibe.R;
import com.selsalix.motionvibe.views.MVCircularProgressBar;

public final class FragmentBillingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button billingCalendarPopupApplyBtn;

  @NonNull
  public final Button billingCalendarPopupCancelBtn;

  @NonNull
  public final FrameLayout billingOverlay;

  /**
   * This is the kizitonwose CalendarView, not android.widget.CalendarView. The import decides
   * which class the lookup result is cast to, so the layout must use that class for this id.
   */
  @NonNull
  public final CalendarView billingPopupCalendar;

  /**
   * Declared as a TextView, so the view with this id must be a TextView or a subclass. A Button
   * qualifies, but an ImageView would fail the cast in bind.
   */
  @NonNull
  public final TextView billingTodayCalendarBtn;

  /**
   * Looked up by the id button_back, the only snake_case id among the ones this class reads.
   */
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final LinearLayout calendarLegend;

  @NonNull
  public final ConstraintLayout fromContainer;

  @NonNull
  public final TextView fromDateText;

  @NonNull
  public final TextView fromText;

  /**
   * Typed as the app's MVCircularProgressBar, so the layout must declare that class or a subclass
   * under historyLoader.
   */
  @NonNull
  public final MVCircularProgressBar historyLoader;

  @NonNull
  public final RecyclerView historyRV;

  /**
   * legendDay1 to legendDay7 are seven separate fields, one per id, not an array. Code that walks
   * them in sequence has to name each one.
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
  public final TextView title;

  @NonNull
  public final ConstraintLayout toContainer;

  @NonNull
  public final TextView toDateText;

  @NonNull
  public final TextView toText;

  /**
   * Every parameter after rootView lines up by position with the argument list in bind. Fourteen
   * of them are TextViews, so swapping two, such as legendDay3 and legendDay4, still compiles but
   * binds the wrong views.
   */
  private FragmentBillingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button billingCalendarPopupApplyBtn, @NonNull Button billingCalendarPopupCancelBtn,
      @NonNull FrameLayout billingOverlay, @NonNull CalendarView billingPopupCalendar,
      @NonNull TextView billingTodayCalendarBtn, @NonNull ImageView buttonBack,
      @NonNull LinearLayout calendarLegend, @NonNull ConstraintLayout fromContainer,
      @NonNull TextView fromDateText, @NonNull TextView fromText,
      @NonNull MVCircularProgressBar historyLoader, @NonNull RecyclerView historyRV,
      @NonNull TextView legendDay1, @NonNull TextView legendDay2, @NonNull TextView legendDay3,
      @NonNull TextView legendDay4, @NonNull TextView legendDay5, @NonNull TextView legendDay6,
      @NonNull TextView legendDay7, @NonNull TextView monthYear,
      @NonNull ConstraintLayout popupCalendarContainer, @NonNull TextView title,
      @NonNull ConstraintLayout toContainer, @NonNull TextView toDateText,
      @NonNull TextView toText) {
    this.rootView = rootView;
    this.billingCalendarPopupApplyBtn = billingCalendarPopupApplyBtn;
    this.billingCalendarPopupCancelBtn = billingCalendarPopupCancelBtn;
    this.billingOverlay = billingOverlay;
    this.billingPopupCalendar = billingPopupCalendar;
    this.billingTodayCalendarBtn = billingTodayCalendarBtn;
    this.buttonBack = buttonBack;
    this.calendarLegend = calendarLegend;
    this.fromContainer = fromContainer;
    this.fromDateText = fromDateText;
    this.fromText = fromText;
    this.historyLoader = historyLoader;
    this.historyRV = historyRV;
    this.legendDay1 = legendDay1;
    this.legendDay2 = legendDay2;
    this.legendDay3 = legendDay3;
    this.legendDay4 = legendDay4;
    this.legendDay5 = legendDay5;
    this.legendDay6 = legendDay6;
    this.legendDay7 = legendDay7;
    this.monthYear = monthYear;
    this.popupCalendarContainer = popupCalendarContainer;
    this.title = title;
    this.toContainer = toContainer;
    this.toDateText = toDateText;
    this.toText = toText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, the same object on every call.
    return rootView;
  }

  @NonNull
  public static FragmentBillingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the layout file are discarded, and whoever
    // adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while forcing attach to false lets the root's layout params be resolved against
   * parent without adding the view twice. Calling with attachToParent true and a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentBillingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_billing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does not inflate; it only searches an existing tree. It therefore works for views
   * inflated elsewhere too, as long as all twenty-five ids are present under rootView.
   */
  @NonNull
  public static FragmentBillingHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in the same order as the fields. When several views are absent, the one reported
    // is the earliest in this sequence.
    missingId: {
      id = R.id.billingCalendarPopupApplyBtn;
      Button billingCalendarPopupApplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (billingCalendarPopupApplyBtn == null) {
        break missingId;
      }

      id = R.id.billingCalendarPopupCancelBtn;
      Button billingCalendarPopupCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (billingCalendarPopupCancelBtn == null) {
        break missingId;
      }

      id = R.id.billingOverlay;
      FrameLayout billingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (billingOverlay == null) {
        break missingId;
      }

      id = R.id.billingPopupCalendar;
      CalendarView billingPopupCalendar = ViewBindings.findChildViewById(rootView, id);
      if (billingPopupCalendar == null) {
        break missingId;
      }

      id = R.id.billingTodayCalendarBtn;
      TextView billingTodayCalendarBtn = ViewBindings.findChildViewById(rootView, id);
      if (billingTodayCalendarBtn == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.calendarLegend;
      LinearLayout calendarLegend = ViewBindings.findChildViewById(rootView, id);
      if (calendarLegend == null) {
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

      id = R.id.historyLoader;
      MVCircularProgressBar historyLoader = ViewBindings.findChildViewById(rootView, id);
      if (historyLoader == null) {
        break missingId;
      }

      id = R.id.historyRV;
      RecyclerView historyRV = ViewBindings.findChildViewById(rootView, id);
      if (historyRV == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // The root must be a ConstraintLayout. The cast runs only after all twenty-five children are
      // found, so a wrong root type shows as ClassCastException rather than a missing-id message.
      return new FragmentBillingHistoryBinding((ConstraintLayout) rootView,
          billingCalendarPopupApplyBtn, billingCalendarPopupCancelBtn, billingOverlay,
          billingPopupCalendar, billingTodayCalendarBtn, buttonBack, calendarLegend, fromContainer,
          fromDateText, fromText, historyLoader, historyRV, legendDay1, legendDay2, legendDay3,
          legendDay4, legendDay5, legendDay6, legendDay7, monthYear, popupCalendarContainer, title,
          toContainer, toDateText, toText);
    }
    // Example: with billingOverlay missing, the two button lookups succeed, and id is
    // billingOverlay when the block breaks. The remaining twenty-two views are never searched, and
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
