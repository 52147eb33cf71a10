/*
 * Wraps the services layout, giving typed access to a back image, two radio buttons, a radio
 * group, an overlay frame, a title and a ViewPager2. Both inflate overloads build the tree and
 * pass its root to bind. bind finds all seven children in a fixed order, and it either builds the
 * binding or throws an error naming the first absent id.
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

public final class FragmentServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RadioButton history;

  @NonNull
  public final RadioButton services;

  @NonNull
  public final FrameLayout servicesOverlay;

  @NonNull
  public final TextView servicesTitle;

  @NonNull
  public final ViewPager2 servicesViewPager;

  /**
   * The RadioGroup and the two RadioButton fields are kept as independent references; this class
   * does not link them to each other.
   */
  @NonNull
  public final RadioGroup switchButton;

  /**
   * Arguments are positional, and history and services share the type RadioButton, so swapping
   * them at the call in bind would compile but bind the wrong button to each field.
   */
  private FragmentServicesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull RadioButton history, @NonNull RadioButton services,
      @NonNull FrameLayout servicesOverlay, @NonNull TextView servicesTitle,
      @NonNull ViewPager2 servicesViewPager, @NonNull RadioGroup switchButton) {
    this.rootView = rootView;
    this.back = back;
    this.history = history;
    this.services = services;
    this.servicesOverlay = servicesOverlay;
    this.servicesTitle = servicesTitle;
    this.servicesViewPager = servicesViewPager;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root here; the attach is done below, only when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // Because the checks run in this order, if servicesOverlay and switchButton are both missing,
    // the message names servicesOverlay.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.history;
      RadioButton history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.services;
      RadioButton services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      id = R.id.servicesOverlay;
      FrameLayout servicesOverlay = ViewBindings.findChildViewById(rootView, id);
      if (servicesOverlay == null) {
        break missingId;
      }

      id = R.id.servicesTitle;
      TextView servicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (servicesTitle == null) {
        break missingId;
      }

      id = R.id.servicesViewPager;
      ViewPager2 servicesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (servicesViewPager == null) {
        break missingId;
      }

      id = R.id.switchButton;
      RadioGroup switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentServicesBinding((ConstraintLayout) rootView, back, history, services,
          servicesOverlay, servicesTitle, servicesViewPager, switchButton);
    }
    // getResourceName expands the int id left by the break into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than a dedicated type, so callers must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
