/*
 * Inflates the item_calendar_selected layout, whose root is a CardView, and exposes its two
 * TextViews as final fields. The inflate overloads build the tree and hand it to bind, which looks
 * up both children and throws if either is missing, so every returned instance holds non-null
 * views.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class ItemCalendarSelectedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dayLetter;

  @NonNull
  public final TextView dayNumber;

  private ItemCalendarSelectedBinding(@NonNull CardView rootView, @NonNull TextView dayLetter,
      @NonNull TextView dayNumber) {
    this.rootView = rootView;
    this.dayLetter = dayLetter;
    this.dayNumber = dayNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; the view is attached by addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_calendar_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarSelectedBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    missingId: {
      // id is set before each search so that, after a break, it still holds the ID that was not
      // found.
      id = R.id.dayLetter;
      TextView dayLetter = ViewBindings.findChildViewById(rootView, id);
      if (dayLetter == null) {
        break missingId;
      }

      id = R.id.dayNumber;
      TextView dayNumber = ViewBindings.findChildViewById(rootView, id);
      if (dayNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView.
      return new ItemCalendarSelectedBinding((CardView) rootView, dayLetter, dayNumber);
    }
    // If both children are missing, the message names dayLetter, because it is looked up first and
    // the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
