/*
 * Binds the page_checkin_card layout: a RelativeLayout root holding eighteen child views (thirteen
 * text views, two buttons and three linear layouts), each exposed as a public final field. Both
 * inflate overloads inflate the layout, attach it if asked, and hand the root to bind. bind looks
 * up every child by id once, in a fixed order, so callers read the fields without further
 * searches. bind throws a NullPointerException naming the first id it cannot find, so any binding
 * it returns holds all eighteen views.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class PageCheckinCardBinding implements ViewBinding {
  /**
   * The inflated root, reached by callers only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView checkedIn;

  @NonNull
  public final TextView checkedInRoster;

  @NonNull
  public final Button checkin;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout duration;

  @NonNull
  public final TextView durationEnd;

  @NonNull
  public final TextView durationStart;

  @NonNull
  public final TextView finalRoster;

  @NonNull
  public final LinearLayout justCheckedIn;

  @NonNull
  public final TextView justUnregistered;

  @NonNull
  public final LinearLayout mainCheckin;

  @NonNull
  public final TextView onWaitlist;

  @NonNull
  public final TextView onWaitlistAlert;

  @NonNull
  public final TextView organization;

  @NonNull
  public final TextView spinnerTitle;

  @NonNull
  public final TextView spot;

  @NonNull
  public final TextView studio;

  @NonNull
  public final Button unregister;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null;
   * the argument order follows the order of the lookups in bind.
   */
  private PageCheckinCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView checkedIn,
      @NonNull TextView checkedInRoster, @NonNull Button checkin, @NonNull TextView date,
      @NonNull LinearLayout duration, @NonNull TextView durationEnd,
      @NonNull TextView durationStart, @NonNull TextView finalRoster,
      @NonNull LinearLayout justCheckedIn, @NonNull TextView justUnregistered,
      @NonNull LinearLayout mainCheckin, @NonNull TextView onWaitlist,
      @NonNull TextView onWaitlistAlert, @NonNull TextView organization,
      @NonNull TextView spinnerTitle, @NonNull TextView spot, @NonNull TextView studio,
      @NonNull Button unregister) {
    this.rootView = rootView;
    this.checkedIn = checkedIn;
    this.checkedInRoster = checkedInRoster;
    this.checkin = checkin;
    this.date = date;
    this.duration = duration;
    this.durationEnd = durationEnd;
    this.durationStart = durationStart;
    this.finalRoster = finalRoster;
    this.justCheckedIn = justCheckedIn;
    this.justUnregistered = justUnregistered;
    this.mainCheckin = mainCheckin;
    this.onWaitlist = onWaitlist;
    this.onWaitlistAlert = onWaitlistAlert;
    this.organization = organization;
    this.spinnerTitle = spinnerTitle;
    this.spot = spot;
    this.studio = studio;
    this.unregister = unregister;
  }

  /**
   * Returns the root as a RelativeLayout rather than the plain View of the ViewBinding interface,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCheckinCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCheckinCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view, so the attach on the next step happens at most once.
    View root = inflater.inflate(R.layout.page_checkin_card, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCheckinCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still holds the id
    // that came back null. For example, if date were absent, the lookups for checkedIn,
    // checkedInRoster and checkin succeed, the fourth step sets id to R.id.date, finds null and
    // breaks, and the fourteen lookups after it never run.
    missingId: {
      id = R.id.checkedIn;
      // findChildViewById returns the match cast to the assigned type; a view that has the id but
      // a different class fails here with ClassCastException rather than being treated as missing.
      TextView checkedIn = ViewBindings.findChildViewById(rootView, id);
      if (checkedIn == null) {
        break missingId;
      }

      id = R.id.checkedInRoster;
      TextView checkedInRoster = ViewBindings.findChildViewById(rootView, id);
      if (checkedInRoster == null) {
        break missingId;
      }

      id = R.id.checkin;
      Button checkin = ViewBindings.findChildViewById(rootView, id);
      if (checkin == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.duration;
      LinearLayout duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.durationEnd;
      TextView durationEnd = ViewBindings.findChildViewById(rootView, id);
      if (durationEnd == null) {
        break missingId;
      }

      id = R.id.durationStart;
      TextView durationStart = ViewBindings.findChildViewById(rootView, id);
      if (durationStart == null) {
        break missingId;
      }

      id = R.id.finalRoster;
      TextView finalRoster = ViewBindings.findChildViewById(rootView, id);
      if (finalRoster == null) {
        break missingId;
      }

      id = R.id.justCheckedIn;
      LinearLayout justCheckedIn = ViewBindings.findChildViewById(rootView, id);
      if (justCheckedIn == null) {
        break missingId;
      }

      id = R.id.justUnregistered;
      TextView justUnregistered = ViewBindings.findChildViewById(rootView, id);
      if (justUnregistered == null) {
        break missingId;
      }

      id = R.id.mainCheckin;
      LinearLayout mainCheckin = ViewBindings.findChildViewById(rootView, id);
      if (mainCheckin == null) {
        break missingId;
      }

      id = R.id.onWaitlist;
      TextView onWaitlist = ViewBindings.findChildViewById(rootView, id);
      if (onWaitlist == null) {
        break missingId;
      }

      id = R.id.onWaitlistAlert;
      TextView onWaitlistAlert = ViewBindings.findChildViewById(rootView, id);
      if (onWaitlistAlert == null) {
        break missingId;
      }

      id = R.id.organization;
      TextView organization = ViewBindings.findChildViewById(rootView, id);
      if (organization == null) {
        break missingId;
      }

      id = R.id.spinnerTitle;
      TextView spinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTitle == null) {
        break missingId;
      }

      id = R.id.spot;
      TextView spot = ViewBindings.findChildViewById(rootView, id);
      if (spot == null) {
        break missingId;
      }

      id = R.id.studio;
      TextView studio = ViewBindings.findChildViewById(rootView, id);
      if (studio == null) {
        break missingId;
      }

      id = R.id.unregister;
      Button unregister = ViewBindings.findChildViewById(rootView, id);
      if (unregister == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view; the root cast requires the
      // layout's root to be a RelativeLayout.
      return new PageCheckinCardBinding((RelativeLayout) rootView, checkedIn, checkedInRoster,
          checkin, date, duration, durationEnd, durationStart, finalRoster, justCheckedIn,
          justUnregistered, mainCheckin, onWaitlist, onWaitlistAlert, organization, spinnerTitle,
          spot, studio, unregister);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
