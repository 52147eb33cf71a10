/*
 * Binds the item_home_header_redesign layout: a ConstraintLayout root carrying a member-card
 * Button and four TextViews for greeting, name, a member-since label and its year. Callers reach
 * an instance only through inflate or bind. inflate creates the tree and delegates, and bind
 * checks the five children in constructor order. A missing child ends binding with a
 * NullPointerException whose message is the child's resource name, so code using the fields never
 * sees null.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class ItemHomeHeaderRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button homeHeaderButtonMemberCard;

  @NonNull
  public final TextView homeHeaderGreeting;

  @NonNull
  public final TextView homeHeaderMemberSince;

  /**
   * The year has its own view, separate from homeHeaderMemberSince, and this class sets neither.
   */
  @NonNull
  public final TextView homeHeaderMemberSinceYear;

  @NonNull
  public final TextView homeHeaderName;

  private ItemHomeHeaderRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button homeHeaderButtonMemberCard, @NonNull TextView homeHeaderGreeting,
      @NonNull TextView homeHeaderMemberSince, @NonNull TextView homeHeaderMemberSinceYear,
      @NonNull TextView homeHeaderName) {
    this.rootView = rootView;
    this.homeHeaderButtonMemberCard = homeHeaderButtonMemberCard;
    this.homeHeaderGreeting = homeHeaderGreeting;
    this.homeHeaderMemberSince = homeHeaderMemberSince;
    this.homeHeaderMemberSinceYear = homeHeaderMemberSinceYear;
    this.homeHeaderName = homeHeaderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing is attached and the root gets no parent-derived layout parameters. Use
   * the three-argument form to inflate against a container.
   */
  @NonNull
  public static ItemHomeHeaderRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeaderRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_header_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeaderRedesignBinding bind(@NonNull View rootView) {
    int id;
    // Example: on a layout holding only the button and greeting, the first two lookups pass. The
    // third sets id to homeHeaderMemberSince and returns null, so the error names
    // homeHeaderMemberSince and homeHeaderName is never searched.
    missingId: {
      id = R.id.homeHeaderButtonMemberCard;
      Button homeHeaderButtonMemberCard = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderButtonMemberCard == null) {
        break missingId;
      }

      id = R.id.homeHeaderGreeting;
      TextView homeHeaderGreeting = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderGreeting == null) {
        break missingId;
      }

      id = R.id.homeHeaderMemberSince;
      TextView homeHeaderMemberSince = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderMemberSince == null) {
        break missingId;
      }

      id = R.id.homeHeaderMemberSinceYear;
      TextView homeHeaderMemberSinceYear = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderMemberSinceYear == null) {
        break missingId;
      }

      id = R.id.homeHeaderName;
      TextView homeHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderName == null) {
        break missingId;
      }

      return new ItemHomeHeaderRedesignBinding((ConstraintLayout) rootView,
          homeHeaderButtonMemberCard, homeHeaderGreeting, homeHeaderMemberSince,
          homeHeaderMemberSinceYear, homeHeaderName);
    }
    // Reached only through break, since the return above covers the success path; this code runs
    // only when a required child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
