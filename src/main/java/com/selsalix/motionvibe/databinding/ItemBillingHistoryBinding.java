/*
 * Inflates the item_billing_history layout and resolves three TextViews and one plain View from it
 * into final public fields, so callers reach them without repeated lookups. Callers either use an
 * inflate overload, which builds the view tree and then calls bind, or call bind directly on a
 * tree they already have. Both paths end in the private constructor. bind throws before any
 * instance exists if a child is absent, so a returned binding never holds a null field.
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

import com.selsalix.motionvibe.R;

public final class ItemBillingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView billingItemDate;

  @NonNull
  public final View billingItemDivider;

  @NonNull
  public final TextView billingItemPrice;

  @NonNull
  public final TextView billingItemTitle;

  private ItemBillingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView billingItemDate, @NonNull View billingItemDivider,
      @NonNull TextView billingItemPrice, @NonNull TextView billingItemTitle) {
    this.rootView = rootView;
    this.billingItemDate = billingItemDate;
    this.billingItemDivider = billingItemDivider;
    this.billingItemPrice = billingItemPrice;
    this.billingItemTitle = billingItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from, so
    // the root's layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that suit it, but attaching is done
    // by addView below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_billing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingHistoryBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so the error path below always knows
      // which view was the first to be missing.
      id = R.id.billingItemDate;
      TextView billingItemDate = ViewBindings.findChildViewById(rootView, id);
      if (billingItemDate == null) {
        break missingId;
      }

      id = R.id.billingItemDivider;
      View billingItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (billingItemDivider == null) {
        break missingId;
      }

      id = R.id.billingItemPrice;
      TextView billingItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (billingItemPrice == null) {
        break missingId;
      }

      id = R.id.billingItemTitle;
      TextView billingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (billingItemTitle == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout fails here with ClassCastException, not with
      // the missing-view error.
      return new ItemBillingHistoryBinding((ConstraintLayout) rootView, billingItemDate,
          billingItemDivider, billingItemPrice, billingItemTitle);
    }
    // The message names only the first missing view in lookup order. If both the date and the
    // title are missing, it names billingItemDate, in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
