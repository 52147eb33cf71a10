/*
 * Binds the item_tab_checkin layout, a LinearLayout root with a RelativeLayout that holds a count
 * TextView and a title TextView. The root is exposed twice, through getRoot and through the
 * checkinTabLayout field. The inflate overloads pass the inflated root to bind, which looks up the
 * three children by id and either builds the binding or throws a NullPointerException naming the
 * first missing id.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class ItemTabCheckinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout activitiesCountLayout;

  @NonNull
  public final TextView activityCount;

  /**
   * The same object getRoot returns; bind casts rootView itself instead of searching for a child
   * with this id.
   */
  @NonNull
  public final LinearLayout checkinTabLayout;

  @NonNull
  public final TextView checkinTabTitle;

  /**
   * Receives the root twice, once as rootView and once as checkinTabLayout, so both fields refer
   * to one view.
   */
  private ItemTabCheckinBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout activitiesCountLayout, @NonNull TextView activityCount,
      @NonNull LinearLayout checkinTabLayout, @NonNull TextView checkinTabTitle) {
    this.rootView = rootView;
    this.activitiesCountLayout = activitiesCountLayout;
    this.activityCount = activityCount;
    this.checkinTabLayout = checkinTabLayout;
    this.checkinTabTitle = checkinTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params without attaching it, so bind
    // receives the inflated LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.item_tab_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabCheckinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the failing view; if
      // activityCount is missing, the error names R.id.activityCount.
      id = R.id.activitiesCountLayout;
      RelativeLayout activitiesCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitiesCountLayout == null) {
        break missingId;
      }

      id = R.id.activityCount;
      TextView activityCount = ViewBindings.findChildViewById(rootView, id);
      if (activityCount == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be missing and id is not updated
      // for this step; the cast throws ClassCastException if rootView is not a LinearLayout.
      LinearLayout checkinTabLayout = (LinearLayout) rootView;

      id = R.id.checkinTabTitle;
      TextView checkinTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkinTabTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ItemTabCheckinBinding((LinearLayout) rootView, activitiesCountLayout, activityCount,
          checkinTabLayout, checkinTabTitle);
    }
    // Converts the failing id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
