/*
 * Wraps a layout whose root is a single RadioButton. That button is both the root and the only
 * exposed view, so bind does no child lookups and never reports a missing ID.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selsalix.motionvibe.R;

public final class ItemCheckableClubBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton checkableClubButton;

  private ItemCheckableClubBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton checkableClubButton) {
    this.rootView = rootView;
    this.checkableClubButton = checkableClubButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckableClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckableClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checkable_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckableClubBinding bind(@NonNull View rootView) {
    // A null argument fails here, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get the same RadioButton. A root of any other type throws ClassCastException.
    RadioButton checkableClubButton = (RadioButton) rootView;

    return new ItemCheckableClubBinding((RadioButton) rootView, checkableClubButton);
  }
}
