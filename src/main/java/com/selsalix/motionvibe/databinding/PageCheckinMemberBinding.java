/*
 * Binds the page_checkin_member layout, a LinearLayout root whose only exposed child is a
 * RecyclerView. Both inflate overloads end in bind. bind finds the RecyclerView by id, and if it
 * is absent throws a NullPointerException naming that id, so a returned binding always holds a
 * non-null list view.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class PageCheckinMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView checkinRecycler;

  /**
   * Private, so the only way to build one is through bind, which has already found the
   * RecyclerView.
   */
  private PageCheckinMemberBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView checkinRecycler) {
    this.rootView = rootView;
    this.checkinRecycler = checkinRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCheckinMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCheckinMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the root gets parent's layout params; the
    // following step attaches it only when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.page_checkin_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCheckinMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, id is R.id.checkinRecycler whenever the break fires, so the message
    // can name only that view.
    missingId: {
      id = R.id.checkinRecycler;
      RecyclerView checkinRecycler = ViewBindings.findChildViewById(rootView, id);
      if (checkinRecycler == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new PageCheckinMemberBinding((LinearLayout) rootView, checkinRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
