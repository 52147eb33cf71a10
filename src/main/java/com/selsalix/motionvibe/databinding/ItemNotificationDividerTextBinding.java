/*
 * Binds the divider text row layout to its single TextView. inflate builds
 * R.layout.item_notification_divider_text, adds it to a parent only when asked, and passes the
 * root to bind. bind requires the notificationDividerText child and a LinearLayoutCompat root.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class ItemNotificationDividerTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView notificationDividerText;

  private ItemNotificationDividerTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView notificationDividerText) {
    this.rootView = rootView;
    this.notificationDividerText = notificationDividerText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationDividerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationDividerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent. The explicit
    // addView below does the attaching, and only then must parent be non-null.
    View root = inflater.inflate(R.layout.item_notification_divider_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationDividerTextBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    // Only one id is checked, so a failure always names notificationDividerText. The cast on the
    // return throws ClassCastException if the root is not a LinearLayoutCompat.
    missingId: {
      id = R.id.notificationDividerText;
      TextView notificationDividerText = ViewBindings.findChildViewById(rootView, id);
      if (notificationDividerText == null) {
        break missingId;
      }

      return new ItemNotificationDividerTextBinding((LinearLayoutCompat) rootView,
          notificationDividerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
