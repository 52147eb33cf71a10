/*
 * Gives typed access to the item_account_link layout: a ConstraintLayout root that holds an icon
 * ImageView and a title TextView. Both inflate overloads create the view tree and call bind. bind
 * treats the root itself as accountLink and looks up only the two children. If either child is
 * missing, it throws a NullPointerException that names the first absent id.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class ItemAccountLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind assigns the root itself here rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout accountLink;

  @NonNull
  public final ImageView accountLinkIcon;

  @NonNull
  public final TextView accountLinkItemTitle;

  /**
   * Called only by bind, once both child views have been found.
   */
  private ItemAccountLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountLink, @NonNull ImageView accountLinkIcon,
      @NonNull TextView accountLinkItemTitle) {
    this.rootView = rootView;
    this.accountLink = accountLink;
    this.accountLinkIcon = accountLinkIcon;
    this.accountLinkItemTitle = accountLinkItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the item's own root even when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_account_link, parent, false);
    if (attachToParent) {
      // A non-null parent is required here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    ConstraintLayout accountLink = (ConstraintLayout) rootView;
    // The cast above runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any missing child is reported.
    int id;
    missingId: {
      id = R.id.accountLink_icon;
      ImageView accountLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountLinkIcon == null) {
        break missingId;
      }

      id = R.id.accountLink_itemTitle;
      TextView accountLinkItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountLinkItemTitle == null) {
        break missingId;
      }

      // rootView is cast again here, so getRoot() and accountLink return the same
      // ConstraintLayout.
      return new ItemAccountLinkBinding((ConstraintLayout) rootView, accountLink, accountLinkIcon,
          accountLinkItemTitle);
    }
    // If only accountLink_itemTitle is missing, id holds R.id.accountLink_itemTitle, because the
    // icon lookup has already succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
