/*
 * Gives typed access to the four ImageViews of the fragment_villakids layout, held under a
 * ConstraintLayout root. Either inflate overload creates the view tree and calls bind. bind looks
 * up campsImg, childcareImg, parentsNightOutImg and youthAdmissionImg in that order. It returns a
 * binding only when all four are found, and otherwise throws with the resource name of the first
 * one missing. Because every field is final, a binding always refers to the one root it was
 * created from.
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

public final class FragmentVillakidsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView campsImg;

  @NonNull
  public final ImageView childcareImg;

  @NonNull
  public final ImageView parentsNightOutImg;

  @NonNull
  public final ImageView youthAdmissionImg;

  private FragmentVillakidsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView campsImg,
      @NonNull ImageView childcareImg, @NonNull ImageView parentsNightOutImg,
      @NonNull ImageView youthAdmissionImg) {
    this.rootView = rootView;
    this.campsImg = campsImg;
    this.childcareImg = childcareImg;
    this.parentsNightOutImg = parentsNightOutImg;
    this.youthAdmissionImg = youthAdmissionImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVillakidsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and unparented, so the caller handles adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVillakidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the layout root. When a parent is given,
    // it still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_villakids, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVillakidsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which id is named when several views are missing,
      // because the first failure breaks out.
      id = R.id.campsImg;
      ImageView campsImg = ViewBindings.findChildViewById(rootView, id);
      if (campsImg == null) {
        break missingId;
      }

      id = R.id.childcareImg;
      ImageView childcareImg = ViewBindings.findChildViewById(rootView, id);
      if (childcareImg == null) {
        break missingId;
      }

      id = R.id.parentsNightOutImg;
      ImageView parentsNightOutImg = ViewBindings.findChildViewById(rootView, id);
      if (parentsNightOutImg == null) {
        break missingId;
      }

      id = R.id.youthAdmissionImg;
      ImageView youthAdmissionImg = ViewBindings.findChildViewById(rootView, id);
      if (youthAdmissionImg == null) {
        break missingId;
      }

      // bind fails with ClassCastException here if the root view is not a ConstraintLayout.
      return new FragmentVillakidsBinding((ConstraintLayout) rootView, campsImg, childcareImg,
          parentsNightOutImg, youthAdmissionImg);
    }
    // Turns the failing id into its resource name, for example the full name of youthAdmissionImg
    // when only that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
