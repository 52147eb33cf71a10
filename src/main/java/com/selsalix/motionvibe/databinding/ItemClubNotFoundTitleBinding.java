/*
 * Wraps the item_club_not_found_title layout. It keeps only the LinearLayout root and exposes no
 * child views. inflate creates the view, optionally adds it to a parent and passes it to bind,
 * which only checks for null and casts.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selsalix.motionvibe.R;

public final class ItemClubNotFoundTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemClubNotFoundTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubNotFoundTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubNotFoundTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params. The view is added to it only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_club_not_found_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubNotFoundTitleBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else uses rootView before the cast, and casting null does not
    // throw, so this check is what rejects a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemClubNotFoundTitleBinding((LinearLayout) rootView);
  }
}
