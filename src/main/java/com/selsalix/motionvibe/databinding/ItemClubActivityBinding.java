/*
 * Inflates item_club_activity, whose root is a FrameLayout, and exposes an ImageView, three
 * TextViews and a Button as final fields. The inflate overloads build the view tree and call bind.
 * bind searches for each child in a fixed order and throws naming the first one missing, so any
 * returned binding holds five non-null views. No listeners or values are set here; callers fill
 * the views in and react to the Button.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class ItemClubActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView activityImage;

  @NonNull
  public final TextView activityName;

  @NonNull
  public final TextView activityTime;

  @NonNull
  public final TextView activityTrainer;

  @NonNull
  public final Button activityUnregister;

  private ItemClubActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView activityImage, @NonNull TextView activityName,
      @NonNull TextView activityTime, @NonNull TextView activityTrainer,
      @NonNull Button activityUnregister) {
    this.rootView = rootView;
    this.activityImage = activityImage;
    this.activityName = activityName;
    this.activityTime = activityTime;
    this.activityTrainer = activityTrainer;
    this.activityUnregister = activityUnregister;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. addView below attaches the view when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_club_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubActivityBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    missingId: {
      // The search order is image, name, time, trainer, unregister button. Each step sets id first
      // so the error path knows which lookup failed.
      id = R.id.activityImage;
      ImageView activityImage = ViewBindings.findChildViewById(rootView, id);
      if (activityImage == null) {
        break missingId;
      }

      id = R.id.activityName;
      TextView activityName = ViewBindings.findChildViewById(rootView, id);
      if (activityName == null) {
        break missingId;
      }

      id = R.id.activityTime;
      TextView activityTime = ViewBindings.findChildViewById(rootView, id);
      if (activityTime == null) {
        break missingId;
      }

      id = R.id.activityTrainer;
      TextView activityTrainer = ViewBindings.findChildViewById(rootView, id);
      if (activityTrainer == null) {
        break missingId;
      }

      id = R.id.activityUnregister;
      // The lookup is typed as Button; a view with this ID of an unrelated type would fail with
      // ClassCastException, not with the missing-view error.
      Button activityUnregister = ViewBindings.findChildViewById(rootView, id);
      if (activityUnregister == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ItemClubActivityBinding((FrameLayout) rootView, activityImage, activityName,
          activityTime, activityTrainer, activityUnregister);
    }
    // If the name and the trainer text are both missing, the message names activityName, because
    // the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
