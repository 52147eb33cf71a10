/*
 * Binds the toolbar_fragment layout: a CoordinatorLayout root holding an AppBarLayout, a
 * FrameLayout, a TextView and a Toolbar, each exposed as a public final field. The inflate
 * overloads inflate the layout, attach it only when asked, and pass the root to bind. bind looks
 * up the four views in a fixed order. It throws a NullPointerException naming the first id it
 * cannot find, so a returned binding never holds a null field.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selsalix.motionvibe.R;

public final class ToolbarFragmentBinding implements ViewBinding {
  /**
   * Stored with its concrete type so getRoot can return a CoordinatorLayout without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout toolbarFragmentAppbar;

  @NonNull
  public final FrameLayout toolbarFragmentContent;

  @NonNull
  public final TextView toolbarFragmentTitle;

  @NonNull
  public final Toolbar toolbarFragmentToolbar;

  /**
   * Private; reached only from bind after every lookup has succeeded.
   */
  private ToolbarFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout toolbarFragmentAppbar, @NonNull FrameLayout toolbarFragmentContent,
      @NonNull TextView toolbarFragmentTitle, @NonNull Toolbar toolbarFragmentToolbar) {
    this.rootView = rootView;
    this.toolbarFragmentAppbar = toolbarFragmentAppbar;
    this.toolbarFragmentContent = toolbarFragmentContent;
    this.toolbarFragmentTitle = toolbarFragmentTitle;
    this.toolbarFragmentToolbar = toolbarFragmentToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; the view is added at most once,
    // on the next step.
    View root = inflater.inflate(R.layout.toolbar_fragment, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before searching. If toolbarFragmentTitle were missing, the app bar and
    // content lookups succeed, the break leaves id at R.id.toolbarFragmentTitle, and the toolbar
    // is never searched for.
    missingId: {
      id = R.id.toolbarFragmentAppbar;
      AppBarLayout toolbarFragmentAppbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFragmentAppbar == null) {
        break missingId;
      }

      id = R.id.toolbarFragmentContent;
      FrameLayout toolbarFragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFragmentContent == null) {
        break missingId;
      }

      id = R.id.toolbarFragmentTitle;
      TextView toolbarFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFragmentTitle == null) {
        break missingId;
      }

      id = R.id.toolbarFragmentToolbar;
      // The Toolbar type here is the androidx appcompat one, so a view of the platform
      // android.widget.Toolbar class with this id would throw ClassCastException.
      Toolbar toolbarFragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFragmentToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout, or a ClassCastException is
      // thrown.
      return new ToolbarFragmentBinding((CoordinatorLayout) rootView, toolbarFragmentAppbar,
          toolbarFragmentContent, toolbarFragmentTitle, toolbarFragmentToolbar);
    }
    // The exception message carries the id's package:type/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
