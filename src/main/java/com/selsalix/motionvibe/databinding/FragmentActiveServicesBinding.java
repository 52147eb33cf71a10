/*
 * Inflates or wraps the active-services layout and gives typed references to its loader, its
 * not-found text and its RecyclerView. Both inflate overloads end in bind, which looks up each
 * child by id once. If any of the three is absent, bind throws instead of returning a partly
 * filled object.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;
import com.selsalix.motionvibe.views.MVCircularProgressBar;

public final class FragmentActiveServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MVCircularProgressBar activeServicesLoader;

  @NonNull
  public final TextView activeServicesNoFound;

  @NonNull
  public final RecyclerView activeServicesRv;

  private FragmentActiveServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MVCircularProgressBar activeServicesLoader,
      @NonNull TextView activeServicesNoFound, @NonNull RecyclerView activeServicesRv) {
    this.rootView = rootView;
    this.activeServicesLoader = activeServicesLoader;
    this.activeServicesNoFound = activeServicesNoFound;
    this.activeServicesRv = activeServicesRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    // Inflation itself never attaches, so parent only supplies layout params and the view is added
    // exactly once.
    View root = inflater.inflate(R.layout.fragment_active_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveServicesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.active_services_loader;
      MVCircularProgressBar activeServicesLoader = ViewBindings.findChildViewById(rootView, id);
      if (activeServicesLoader == null) {
        break missingId;
      }

      id = R.id.active_services_no_found;
      TextView activeServicesNoFound = ViewBindings.findChildViewById(rootView, id);
      if (activeServicesNoFound == null) {
        break missingId;
      }

      id = R.id.active_services_rv;
      RecyclerView activeServicesRv = ViewBindings.findChildViewById(rootView, id);
      if (activeServicesRv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all three children have been found.
      return new FragmentActiveServicesBinding((ConstraintLayout) rootView, activeServicesLoader,
          activeServicesNoFound, activeServicesRv);
    }
    // Example: if the loader is found but active_services_no_found is not, id still holds that id.
    // active_services_rv is never looked up, and the message names active_services_no_found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
