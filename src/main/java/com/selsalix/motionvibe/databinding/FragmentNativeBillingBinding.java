/*
 * Binds the fragment_native_billing layout, whose root is a ConstraintLayout, to seven typed child
 * views: a back image, two radio buttons, the switchButton radio group, an overlay, a title and a
 * ViewPager2. inflate inflates the layout and passes the root to bind. bind fetches each id in
 * order and throws a NullPointerException naming the first one that is absent; otherwise it builds
 * the immutable holder.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selsalix.motionvibe.R;

public final class FragmentNativeBillingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RadioButton billing;

  @NonNull
  public final FrameLayout billingOverlay;

  @NonNull
  public final TextView billingTitle;

  @NonNull
  public final ViewPager2 billingViewPager;

  @NonNull
  public final RadioButton history;

  @NonNull
  public final RadioGroup switchButton;

  /**
   * Private, so only bind creates instances, and only once every view has been found.
   */
  private FragmentNativeBillingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull RadioButton billing, @NonNull FrameLayout billingOverlay,
      @NonNull TextView billingTitle, @NonNull ViewPager2 billingViewPager,
      @NonNull RadioButton history, @NonNull RadioGroup switchButton) {
    this.rootView = rootView;
    this.back = back;
    this.billing = billing;
    this.billingOverlay = billingOverlay;
    this.billingTitle = billingTitle;
    this.billingViewPager = billingViewPager;
    this.history = history;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNativeBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout's own root comes back. A non-null parent still
   * gives it matching layout params, and a parent is required when attachToParent is true.
   */
  @NonNull
  public static FragmentNativeBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_native_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. The cast happens only after all seven lookups, so a wrong
   * root type fails last with ClassCastException.
   */
  @NonNull
  public static FragmentNativeBillingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.billing;
      RadioButton billing = ViewBindings.findChildViewById(rootView, id);
      if (billing == null) {
        break missingId;
      }

      id = R.id.billingOverlay;
      FrameLayout billingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (billingOverlay == null) {
        break missingId;
      }

      id = R.id.billingTitle;
      TextView billingTitle = ViewBindings.findChildViewById(rootView, id);
      if (billingTitle == null) {
        break missingId;
      }

      id = R.id.billingViewPager;
      ViewPager2 billingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (billingViewPager == null) {
        break missingId;
      }

      id = R.id.history;
      RadioButton history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      // Checked last. With billing, history and switchButton all absent, the error names billing,
      // because it is the first failure in the lookup order.
      id = R.id.switchButton;
      RadioGroup switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      return new FragmentNativeBillingBinding((ConstraintLayout) rootView, back, billing,
          billingOverlay, billingTitle, billingViewPager, history, switchButton);
    }
    // Maps the failing id to its resource name, for example package:id/billingViewPager, and the
    // unchecked exception propagates through inflate as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
