/*
 * Wraps the schedule-info layout so callers reach its 23 child views through typed final fields
 * instead of repeated id lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up each required child by id in a fixed order, and it either constructs the
 * binding or throws an error naming the first id it could not find. The constructor is private and
 * only bind calls it, so every field is set exactly once, from views that were all found. getRoot
 * returns the same object that bind received, cast to ConstraintLayout.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class FragmentScheduleInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; it is the very view passed to bind,
   * narrowed to ConstraintLayout by the cast there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityDescription;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final TextView fitnessProsAtLocation;

  /**
   * Only the RecyclerView reference is held here; this binding sets no adapter or layout manager,
   * so the caller must supply them before items can show.
   */
  @NonNull
  public final RecyclerView fitnessProsRV;

  @NonNull
  public final TextView fitnessProsTitle;

  /**
   * Bound from the id nested_scroll_view, which is written in snake case unlike the camel-case ids
   * behind the other fields.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView progressLabelDuration;

  @NonNull
  public final TextView progressLabelExperience;

  @NonNull
  public final TextView progressLabelIntensity;

  @NonNull
  public final TextView scheduleInfoActivityName;

  @NonNull
  public final ImageView scheduleInfoCloseBtn;

  @NonNull
  public final TextView scheduleInfoDepartmentName;

  /**
   * This and the other ConstraintLayout fields are separate containers found below the root,
   * distinct objects from rootView.
   */
  @NonNull
  public final ConstraintLayout scheduleInfoDescriptionItem;

  @NonNull
  public final TextView scheduleInfoDuration;

  @NonNull
  public final TextView scheduleInfoDurationMin;

  @NonNull
  public final ProgressBar scheduleInfoDurationProgress;

  @NonNull
  public final TextView scheduleInfoExperience;

  @NonNull
  public final ProgressBar scheduleInfoExperienceProgress;

  @NonNull
  public final ConstraintLayout scheduleInfoFitnessProsItem;

  @NonNull
  public final ConstraintLayout scheduleInfoHeaderBg;

  /**
   * Typed as plain View, so only View methods are available on it without a cast, and any widget
   * carrying this id satisfies the lookup.
   */
  @NonNull
  public final View scheduleInfoHeaderDivider;

  @NonNull
  public final TextView scheduleInfoIntensity;

  @NonNull
  public final ProgressBar scheduleInfoIntensityProgress;

  /**
   * Stores each view that bind already found, unchanged. Arguments are positional, so their order
   * must match the call in bind exactly; many neighbours share the type TextView, so a swapped
   * pair still compiles but wires the wrong view to a field.
   */
  private FragmentScheduleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityDescription, @NonNull TextView descriptionTitle,
      @NonNull TextView fitnessProsAtLocation, @NonNull RecyclerView fitnessProsRV,
      @NonNull TextView fitnessProsTitle, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView progressLabelDuration, @NonNull TextView progressLabelExperience,
      @NonNull TextView progressLabelIntensity, @NonNull TextView scheduleInfoActivityName,
      @NonNull ImageView scheduleInfoCloseBtn, @NonNull TextView scheduleInfoDepartmentName,
      @NonNull ConstraintLayout scheduleInfoDescriptionItem, @NonNull TextView scheduleInfoDuration,
      @NonNull TextView scheduleInfoDurationMin, @NonNull ProgressBar scheduleInfoDurationProgress,
      @NonNull TextView scheduleInfoExperience,
      @NonNull ProgressBar scheduleInfoExperienceProgress,
      @NonNull ConstraintLayout scheduleInfoFitnessProsItem,
      @NonNull ConstraintLayout scheduleInfoHeaderBg, @NonNull View scheduleInfoHeaderDivider,
      @NonNull TextView scheduleInfoIntensity,
      @NonNull ProgressBar scheduleInfoIntensityProgress) {
    this.rootView = rootView;
    this.activityDescription = activityDescription;
    this.descriptionTitle = descriptionTitle;
    this.fitnessProsAtLocation = fitnessProsAtLocation;
    this.fitnessProsRV = fitnessProsRV;
    this.fitnessProsTitle = fitnessProsTitle;
    this.nestedScrollView = nestedScrollView;
    this.progressLabelDuration = progressLabelDuration;
    this.progressLabelExperience = progressLabelExperience;
    this.progressLabelIntensity = progressLabelIntensity;
    this.scheduleInfoActivityName = scheduleInfoActivityName;
    this.scheduleInfoCloseBtn = scheduleInfoCloseBtn;
    this.scheduleInfoDepartmentName = scheduleInfoDepartmentName;
    this.scheduleInfoDescriptionItem = scheduleInfoDescriptionItem;
    this.scheduleInfoDuration = scheduleInfoDuration;
    this.scheduleInfoDurationMin = scheduleInfoDurationMin;
    this.scheduleInfoDurationProgress = scheduleInfoDurationProgress;
    this.scheduleInfoExperience = scheduleInfoExperience;
    this.scheduleInfoExperienceProgress = scheduleInfoExperienceProgress;
    this.scheduleInfoFitnessProsItem = scheduleInfoFitnessProsItem;
    this.scheduleInfoHeaderBg = scheduleInfoHeaderBg;
    this.scheduleInfoHeaderDivider = scheduleInfoHeaderDivider;
    this.scheduleInfoIntensity = scheduleInfoIntensity;
    this.scheduleInfoIntensityProgress = scheduleInfoIntensityProgress;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers can use
   * layout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; with a null parent, LayoutInflater
    // builds no LayoutParams from the root's layout attributes, so they only take effect once the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get LayoutParams built from its layout attributes, while the
    // literal false keeps the inflater from attaching it, so the attach happens separately below.
    View root = inflater.inflate(R.layout.fragment_schedule_info, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception comes after root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleInfoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // Lookups run in the order below, so when several views are absent, only the earliest in this
    // sequence is reported. For example, if both scheduleInfoCloseBtn and scheduleInfoIntensity
    // are missing, id holds R.id.scheduleInfoCloseBtn when the break is taken.
    missingId: {
      id = R.id.activityDescription;
      // findChildViewById returns null rather than throwing when nothing matches the id, and its
      // generic result is checked against the declared variable type here, so a view of another
      // class under this id fails with ClassCastException instead of the missing-view error.
      TextView activityDescription = ViewBindings.findChildViewById(rootView, id);
      if (activityDescription == null) {
        break missingId;
      }

      id = R.id.descriptionTitle;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.fitnessProsAtLocation;
      TextView fitnessProsAtLocation = ViewBindings.findChildViewById(rootView, id);
      if (fitnessProsAtLocation == null) {
        break missingId;
      }

      id = R.id.fitnessProsRV;
      RecyclerView fitnessProsRV = ViewBindings.findChildViewById(rootView, id);
      if (fitnessProsRV == null) {
        break missingId;
      }

      id = R.id.fitnessProsTitle;
      TextView fitnessProsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessProsTitle == null) {
        break missingId;
      }

      // If this id is renamed in the layout, the R.id constant referenced here changes with it;
      // the field name nestedScrollView does not follow automatically.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressLabelDuration;
      TextView progressLabelDuration = ViewBindings.findChildViewById(rootView, id);
      if (progressLabelDuration == null) {
        break missingId;
      }

      id = R.id.progressLabelExperience;
      TextView progressLabelExperience = ViewBindings.findChildViewById(rootView, id);
      if (progressLabelExperience == null) {
        break missingId;
      }

      id = R.id.progressLabelIntensity;
      TextView progressLabelIntensity = ViewBindings.findChildViewById(rootView, id);
      if (progressLabelIntensity == null) {
        break missingId;
      }

      id = R.id.scheduleInfoActivityName;
      TextView scheduleInfoActivityName = ViewBindings.findChildViewById(rootView, id);
      if (scheduleInfoActivityName == null) {
        break missingId;
      }

      id = R.id.scheduleInfoCloseBtn;
      ImageView scheduleInfoCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (scheduleInfoCloseBtn == null) {
        break missingId;
      }

      id = R.id.scheduleInfoDepartmentName;
      TextView scheduleInfoDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (scheduleInfoDepartmentName == null) {
        break missingId;
      }

      id = R.id.scheduleInfoDescriptionItem;
      ConstraintLayout scheduleInfoDescriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (scheduleInfoDescriptionItem == null) {
        break missingId;
      }

      id = R.id.scheduleInfoDuration;
      TextView scheduleInfoDuration = ViewBindings.findChildViewById(rootView, id);
      if (scheduleInfoDuration == null) {
        break missingId;
      }

      id = R.id.scheduleInfoDurationMin;
      TextView scheduleInfoDurationMin = ViewBindings.findChildViewById(rootView, id);
      if (scheduleInfoDurationMin == null) {
        break missingId;
      }

      id = R.id.scheduleInfoDurationProgress;
      ProgressBar scheduleInfoDurationProgress = ViewBindings.findChildViewById(rootView, id);
      if (scheduleInfoDurationProgress == null) {
        break missingId;
      }

      id = R.id.scheduleInfoExperience;
      TextView scheduleInfoExperience = ViewBindings.findChildViewById(rootView, id);
      if (scheduleInfoExperience == null) {
        break missingId;
      }

      id = R.id.scheduleInfoExperienceProgress;
      ProgressBar scheduleInfoExperienceProgress = ViewBindings.findChildViewById(rootView, id);
      if (scheduleInfoExperienceProgress == null) {
        break missingId;
      }

      id = R.id.scheduleInfoFitnessProsItem;
      ConstraintLayout scheduleInfoFitnessProsItem = ViewBindings.findChildViewById(rootView, id);
      if (scheduleInfoFitnessProsItem == null) {
        break missingId;
      }

      id = R.id.scheduleInfoHeaderBg;
      ConstraintLayout scheduleInfoHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (scheduleInfoHeaderBg == null) {
        break missingId;
      }

      id = R.id.scheduleInfoHeaderDivider;
      View scheduleInfoHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (scheduleInfoHeaderDivider == null) {
        break missingId;
      }

      id = R.id.scheduleInfoIntensity;
      TextView scheduleInfoIntensity = ViewBindings.findChildViewById(rootView, id);
      if (scheduleInfoIntensity == null) {
        break missingId;
      }

      id = R.id.scheduleInfoIntensityProgress;
      ProgressBar scheduleInfoIntensityProgress = ViewBindings.findChildViewById(rootView, id);
      if (scheduleInfoIntensityProgress == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. The cast requires the layout's root
      // element to be a ConstraintLayout; any other root type throws ClassCastException here.
      return new FragmentScheduleInfoBinding((ConstraintLayout) rootView, activityDescription,
          descriptionTitle, fitnessProsAtLocation, fitnessProsRV, fitnessProsTitle,
          nestedScrollView, progressLabelDuration, progressLabelExperience, progressLabelIntensity,
          scheduleInfoActivityName, scheduleInfoCloseBtn, scheduleInfoDepartmentName,
          scheduleInfoDescriptionItem, scheduleInfoDuration, scheduleInfoDurationMin,
          scheduleInfoDurationProgress, scheduleInfoExperience, scheduleInfoExperienceProgress,
          scheduleInfoFitnessProsItem, scheduleInfoHeaderBg, scheduleInfoHeaderDivider,
          scheduleInfoIntensity, scheduleInfoIntensityProgress);
    }
    // Reached only through a break, with id holding the first missing view's id; getResourceName
    // turns that int into the full name, in the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, so callers that want to handle a missing
    // view must catch that type; no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
