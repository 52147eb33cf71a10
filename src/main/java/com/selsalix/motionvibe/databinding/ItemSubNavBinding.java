/*
 * Binds the item_sub_nav layout, a LinearLayout root holding two Buttons, a RecyclerView and a
 * WebView, to typed fields. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up the four children in order and either builds the binding or throws a
 * NullPointerException naming the first id that is missing.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class ItemSubNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button subNavClubMenu;

  /**
   * This class attaches no adapter or layout manager, so the caller configures the list before it
   * can show items.
   */
  @NonNull
  public final RecyclerView subNavRecyclerView;

  @NonNull
  public final Button subNavVibe;

  /**
   * Stored as found in the layout; no settings or content are applied to the WebView here.
   */
  @NonNull
  public final WebView subNavWebView;

  /**
   * Called only from bind once all four children were found.
   */
  private ItemSubNavBinding(@NonNull LinearLayout rootView, @NonNull Button subNavClubMenu,
      @NonNull RecyclerView subNavRecyclerView, @NonNull Button subNavVibe,
      @NonNull WebView subNavWebView) {
    this.rootView = rootView;
    this.subNavClubMenu = subNavClubMenu;
    this.subNavRecyclerView = subNavRecyclerView;
    this.subNavVibe = subNavVibe;
    this.subNavWebView = subNavWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is left to the explicit
    // addView so the returned view stays the layout root.
    View root = inflater.inflate(R.layout.item_sub_nav, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubNavBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If any of the four lookups returns null, break leaves the block with id naming that view;
    // for example, a missing subNavVibe means the two lookups before it succeeded and the error
    // reports R.id.subNavVibe.
    missingId: {
      id = R.id.subNavClubMenu;
      Button subNavClubMenu = ViewBindings.findChildViewById(rootView, id);
      if (subNavClubMenu == null) {
        break missingId;
      }

      id = R.id.subNavRecyclerView;
      RecyclerView subNavRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subNavRecyclerView == null) {
        break missingId;
      }

      id = R.id.subNavVibe;
      Button subNavVibe = ViewBindings.findChildViewById(rootView, id);
      if (subNavVibe == null) {
        break missingId;
      }

      id = R.id.subNavWebView;
      WebView subNavWebView = ViewBindings.findChildViewById(rootView, id);
      if (subNavWebView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException even
      // when all children exist.
      return new ItemSubNavBinding((LinearLayout) rootView, subNavClubMenu, subNavRecyclerView,
          subNavVibe, subNavWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
