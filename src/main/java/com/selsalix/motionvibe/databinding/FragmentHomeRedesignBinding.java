/*
 * Binds the redesigned home layout, whose FrameLayout root holds a single required RecyclerView.
 * inflate builds R.layout.fragment_home_redesign and passes it to bind. bind throws a
 * NullPointerException naming the id if the RecyclerView is absent.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class FragmentHomeRedesignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView homeRecyclerView;

  private FragmentHomeRedesignBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView homeRecyclerView) {
    this.rootView = rootView;
    this.homeRecyclerView = homeRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Return type is narrowed to FrameLayout, so callers get the root's concrete type without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentHomeRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this layout's root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_home_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRedesignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.homeRecyclerView;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      // Only one lookup can fail, so reaching this line means homeRecyclerView was found; the cast
      // requires the layout root to be a FrameLayout.
      return new FragmentHomeRedesignBinding((FrameLayout) rootView, homeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
