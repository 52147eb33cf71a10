/*
 * Gives typed access to the five image views of the find-trainer layout. inflate builds the tree
 * from R.layout.fragment_find_trainer and passes it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind checks each id in turn and throws a NullPointerException naming the
 * first one that is absent, so a returned binding always has every field set.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class FragmentFindTrainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView findATrainer;

  @NonNull
  public final ImageView pilatesSchedule;

  @NonNull
  public final ImageView purchaseSessions;

  @NonNull
  public final ImageView scheduleSessions;

  @NonNull
  public final ImageView smallgroup;

  private FragmentFindTrainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView findATrainer, @NonNull ImageView pilatesSchedule,
      @NonNull ImageView purchaseSessions, @NonNull ImageView scheduleSessions,
      @NonNull ImageView smallgroup) {
    this.rootView = rootView;
    this.findATrainer = findATrainer;
    this.pilatesSchedule = pilatesSchedule;
    this.purchaseSessions = purchaseSessions;
    this.scheduleSessions = scheduleSessions;
    this.smallgroup = smallgroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindTrainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindTrainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true, because inflating with
    // attachment would return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_find_trainer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindTrainerBinding bind(@NonNull View rootView) {
    // Tracks the last id tried; after a break it identifies the missing view in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, only the first in this
      // order is reported.
      id = R.id.findATrainer;
      ImageView findATrainer = ViewBindings.findChildViewById(rootView, id);
      if (findATrainer == null) {
        break missingId;
      }

      id = R.id.pilatesSchedule;
      ImageView pilatesSchedule = ViewBindings.findChildViewById(rootView, id);
      if (pilatesSchedule == null) {
        break missingId;
      }

      id = R.id.purchaseSessions;
      ImageView purchaseSessions = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSessions == null) {
        break missingId;
      }

      id = R.id.scheduleSessions;
      ImageView scheduleSessions = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSessions == null) {
        break missingId;
      }

      id = R.id.smallgroup;
      ImageView smallgroup = ViewBindings.findChildViewById(rootView, id);
      if (smallgroup == null) {
        break missingId;
      }

      // All five views were found; the root must be a ConstraintLayout for this cast to succeed.
      return new FragmentFindTrainerBinding((ConstraintLayout) rootView, findATrainer,
          pilatesSchedule, purchaseSessions, scheduleSessions, smallgroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
