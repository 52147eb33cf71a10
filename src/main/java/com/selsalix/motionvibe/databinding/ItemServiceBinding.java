/*
 * Binds the item_service layout, a ConstraintLayout root with seven TextViews for a title, a
 * session count with its label, and purchase and expiry times with their labels, to typed fields.
 * The inflate overloads create the layout and pass its root to bind. bind finds each child by id,
 * in order, and either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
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

public final class ItemServiceBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView expireTime;

  @NonNull
  public final TextView expireTimeLabel;

  @NonNull
  public final TextView purchaseTime;

  @NonNull
  public final TextView purchaseTimeLabel;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final TextView sessionCount;

  @NonNull
  public final TextView sessionLabel;

  /**
   * Called only from bind once every lookup has succeeded; it stores references, so text set
   * through these fields changes the inflated views directly.
   */
  private ItemServiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView expireTime,
      @NonNull TextView expireTimeLabel, @NonNull TextView purchaseTime,
      @NonNull TextView purchaseTimeLabel, @NonNull TextView serviceTitle,
      @NonNull TextView sessionCount, @NonNull TextView sessionLabel) {
    this.rootView = rootView;
    this.expireTime = expireTime;
    this.expireTimeLabel = expireTimeLabel;
    this.purchaseTime = purchaseTime;
    this.purchaseTimeLabel = purchaseTimeLabel;
    this.serviceTitle = serviceTitle;
    this.sessionCount = sessionCount;
    this.sessionLabel = sessionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the root take layout params from the parent but
    // stay detached, so root is the inflated view itself and not the parent.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    // With true, parent must be non-null, because the attach step calls parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root of another type fails the final cast with ClassCastException even if all seven lookups
   * succeed.
   */
  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before each lookup so it holds the failing one after a break; if
      // sessionCount is missing, the five lookups before it succeeded and the error names
      // R.id.sessionCount.
      id = R.id.expireTime;
      TextView expireTime = ViewBindings.findChildViewById(rootView, id);
      if (expireTime == null) {
        break missingId;
      }

      id = R.id.expireTimeLabel;
      TextView expireTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (expireTimeLabel == null) {
        break missingId;
      }

      id = R.id.purchaseTime;
      TextView purchaseTime = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTime == null) {
        break missingId;
      }

      id = R.id.purchaseTimeLabel;
      TextView purchaseTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTimeLabel == null) {
        break missingId;
      }

      id = R.id.serviceTitle;
      TextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.sessionCount;
      TextView sessionCount = ViewBindings.findChildViewById(rootView, id);
      if (sessionCount == null) {
        break missingId;
      }

      id = R.id.sessionLabel;
      TextView sessionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sessionLabel == null) {
        break missingId;
      }

      // Reached only when all seven views are non-null.
      return new ItemServiceBinding((ConstraintLayout) rootView, expireTime, expireTimeLabel,
          purchaseTime, purchaseTimeLabel, serviceTitle, sessionCount, sessionLabel);
    }
    // Runs only after a break, and converts the failing id into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
