/*
 * Inflates or wraps the billing layout, whose only required child is a ComposeView that can host
 * Compose UI. The one-argument inflate delegates with no parent. The three-argument one inflates
 * detached and optionally adds the view. Both end in bind, which checks the single child and
 * builds the object.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class FragmentBillingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView billingCompose;

  private FragmentBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView billingCompose) {
    this.rootView = rootView;
    this.billingCompose = billingCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the layout file are dropped, so whatever
    // adds this view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.billing_compose;
      ComposeView billingCompose = ViewBindings.findChildViewById(rootView, id);
      if (billingCompose == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // billing_compose was found.
      return new FragmentBillingBinding((ConstraintLayout) rootView, billingCompose);
    }
    // This is reached only when billing_compose is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
