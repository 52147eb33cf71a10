/*
 * Wraps the item_connection_link layout, exposing its LinearLayout root and one Button. inflate
 * builds the view, optionally adds it to a parent, and hands the root to bind. bind creates a
 * binding only if connectionLinkButton is found, and otherwise throws an exception naming that ID.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class ItemConnectionLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always non-null in a returned binding, because bind throws rather than construct without it.
   */
  @NonNull
  public final Button connectionLinkButton;

  private ItemConnectionLinkBinding(@NonNull LinearLayout rootView,
      @NonNull Button connectionLinkButton) {
    this.rootView = rootView;
    this.connectionLinkButton = connectionLinkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectionLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectionLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. It gets the view afterwards when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_connection_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectionLinkBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so any failure reports connectionLinkButton. The labeled block
    // keeps the same shape as layouts with many children.
    missingId: {
      id = R.id.connectionLinkButton;
      Button connectionLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (connectionLinkButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. If the view with the button's ID is not a Button,
      // the assignment above throws ClassCastException.
      return new ItemConnectionLinkBinding((LinearLayout) rootView, connectionLinkButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
