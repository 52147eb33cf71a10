/*
 * Wraps the services-history layout, giving typed access to a custom circular loader, a text view
 * and a RecyclerView. Both inflate overloads end in bind. bind looks up the three children by id,
 * and it either builds the binding or throws an error naming the first one it could not find.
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

public final class FragmentServicesHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own MVCircularProgressBar, so the lookup in bind fails with
   * ClassCastException if the view under this id is of another class.
   */
  @NonNull
  public final MVCircularProgressBar historyServicesLoader;

  @NonNull
  public final TextView historyServicesNoFound;

  @NonNull
  public final RecyclerView historyServicesRv;

  private FragmentServicesHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MVCircularProgressBar historyServicesLoader,
      @NonNull TextView historyServicesNoFound, @NonNull RecyclerView historyServicesRv) {
    this.rootView = rootView;
    this.historyServicesLoader = historyServicesLoader;
    this.historyServicesNoFound = historyServicesNoFound;
    this.historyServicesRv = historyServicesRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only LayoutParams; the root is attached below, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_services_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesHistoryBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // These ids are snake case, such as history_services_loader, while the fields are camel
      // case, so a search for the field name in the layout will not match the id.
      id = R.id.history_services_loader;
      MVCircularProgressBar historyServicesLoader = ViewBindings.findChildViewById(rootView, id);
      if (historyServicesLoader == null) {
        break missingId;
      }

      id = R.id.history_services_no_found;
      TextView historyServicesNoFound = ViewBindings.findChildViewById(rootView, id);
      if (historyServicesNoFound == null) {
        break missingId;
      }

      id = R.id.history_services_rv;
      RecyclerView historyServicesRv = ViewBindings.findChildViewById(rootView, id);
      if (historyServicesRv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new FragmentServicesHistoryBinding((ConstraintLayout) rootView,
          historyServicesLoader, historyServicesNoFound, historyServicesRv);
    }
    // Reached only through a break; the resolved resource name goes into a NullPointerException,
    // and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
