/*
 * Binds one calendar_day_layout tree: a ConstraintLayout root holding a day TextView and four
 * ShapeableImageViews, each reached through a final field. inflate builds the tree and delegates
 * to bind, which finds each of the five ids and constructs the binding only if all of them exist.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsalix.motionvibe.R;

public final class CalendarDayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView calendarActiveDayCircle;

  @NonNull
  public final ShapeableImageView calendarDayPlannedActivity;

  @NonNull
  public final TextView calendarDayText;

  @NonNull
  public final ShapeableImageView calendarDayTextCircle;

  @NonNull
  public final ShapeableImageView calendarSelectedDayCircle;

  /**
   * Four of the five view parameters share the ShapeableImageView type, so their order here and in
   * bind's constructor call must match field by field; the compiler will not catch a swap.
   */
  private CalendarDayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView calendarActiveDayCircle,
      @NonNull ShapeableImageView calendarDayPlannedActivity, @NonNull TextView calendarDayText,
      @NonNull ShapeableImageView calendarDayTextCircle,
      @NonNull ShapeableImageView calendarSelectedDayCircle) {
    this.rootView = rootView;
    this.calendarActiveDayCircle = calendarActiveDayCircle;
    this.calendarDayPlannedActivity = calendarDayPlannedActivity;
    this.calendarDayText = calendarDayText;
    this.calendarDayTextCircle = calendarDayTextCircle;
    this.calendarSelectedDayCircle = calendarSelectedDayCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's XML layout parameters are not resolved against any container,
   * so the caller places getRoot() itself.
   */
  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when attachToParent is true, the root is added with
   * addView, which requires a non-null parent.
   */
  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The labelled block is the single exit for all five checks. For example, if the layout lacks
    // calendarDayText, id ends holding that id, even when later ids are also missing.
    missingId: {
      id = R.id.calendarActiveDayCircle;
      ShapeableImageView calendarActiveDayCircle = ViewBindings.findChildViewById(rootView, id);
      if (calendarActiveDayCircle == null) {
        break missingId;
      }

      id = R.id.calendarDayPlannedActivity;
      ShapeableImageView calendarDayPlannedActivity = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayPlannedActivity == null) {
        break missingId;
      }

      id = R.id.calendarDayText;
      TextView calendarDayText = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayText == null) {
        break missingId;
      }

      id = R.id.calendarDayTextCircle;
      ShapeableImageView calendarDayTextCircle = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayTextCircle == null) {
        break missingId;
      }

      id = R.id.calendarSelectedDayCircle;
      ShapeableImageView calendarSelectedDayCircle = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelectedDayCircle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new CalendarDayLayoutBinding((ConstraintLayout) rootView,
          calendarActiveDayCircle, calendarDayPlannedActivity, calendarDayText,
          calendarDayTextCircle, calendarSelectedDayCircle);
    }
    // Reached only by a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
