/*
 * Binds the snackbar_motionvibe layout, whose root is itself a MotionvibeSnackbarView and which
 * exposes no child views. The inflate overloads lead to bind, which only rejects null and casts
 * the root to that custom view type.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selsalix.motionvibe.R;
import com.selsalix.motionvibe.views.MotionvibeSnackbarView;

public final class SnackbarMotionvibeBinding implements ViewBinding {
  @NonNull
  private final MotionvibeSnackbarView rootView;

  private SnackbarMotionvibeBinding(@NonNull MotionvibeSnackbarView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MotionvibeSnackbarView getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarMotionvibeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarMotionvibeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; the view is added to parent on the next step, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.snackbar_motionvibe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarMotionvibeBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this check throws a NullPointerException
    // naming rootView before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new SnackbarMotionvibeBinding((MotionvibeSnackbarView) rootView);
  }
}
