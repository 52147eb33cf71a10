/*
 * Inflates item_club_activity_summary, whose root is a LinearLayout, and exposes one TextView and
 * one ImageView found under it. inflate builds the tree and passes it to bind. bind looks up the
 * text first and the image second, and throws naming the first one it cannot find. A returned
 * binding therefore always holds both views, and getRoot gives back the LinearLayout that bind
 * received.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class ItemClubActivitySummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clubActivitySummaryPending;

  @NonNull
  public final ImageView clubActivitySummaryPicture;

  private ItemClubActivitySummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clubActivitySummaryPending,
      @NonNull ImageView clubActivitySummaryPicture) {
    this.rootView = rootView;
    this.clubActivitySummaryPending = clubActivitySummaryPending;
    this.clubActivitySummaryPicture = clubActivitySummaryPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; addView below attaches the view when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_club_activity_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubActivitySummaryBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    missingId: {
      // If the pending text is missing, the picture is never searched for and the error names the
      // pending text.
      id = R.id.clubActivitySummaryPending;
      TextView clubActivitySummaryPending = ViewBindings.findChildViewById(rootView, id);
      if (clubActivitySummaryPending == null) {
        break missingId;
      }

      id = R.id.clubActivitySummaryPicture;
      ImageView clubActivitySummaryPicture = ViewBindings.findChildViewById(rootView, id);
      if (clubActivitySummaryPicture == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemClubActivitySummaryBinding((LinearLayout) rootView, clubActivitySummaryPending,
          clubActivitySummaryPicture);
    }
    // id holds the last ID tried, which is the one that came back null, so the message names
    // exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
