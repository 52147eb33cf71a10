/*
 * Wraps the item_spacer_redesign layout, whose root is held as a plain View with no child fields,
 * so inflate and bind produce a binding that exposes only that root.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selsalix.motionvibe.R;

public final class ItemSpacerRedesignBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemSpacerRedesignBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpacerRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpacerRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.item_spacer_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpacerRedesignBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only way bind can fail; a root of any View
    // type is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSpacerRedesignBinding(rootView);
  }
}
