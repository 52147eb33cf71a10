/*
 * Binds the view_floating_label_edit_text layout by inflating its views directly into a caller's
 * container and then binding that container. Its one exposed child is a Material
 * TextInputEditText. bind throws a NullPointerException naming that id if no such view lies below
 * the given root.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.selsalix.motionvibe.R;

public final class ViewFloatingLabelEditTextBinding implements ViewBinding {
  /**
   * A plain View, because the root is the caller's container and not a view of fixed type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText floatingLabelEditText;

  private ViewFloatingLabelEditTextBinding(@NonNull View rootView,
      @NonNull TextInputEditText floatingLabelEditText) {
    this.rootView = rootView;
    this.floatingLabelEditText = floatingLabelEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingLabelEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added straight into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the views to parent.
    inflater.inflate(R.layout.view_floating_label_edit_text, parent);
    // Binds parent itself, so getRoot returns the container passed in.
    return bind(parent);
  }

  @NonNull
  public static ViewFloatingLabelEditTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // There is only one lookup, so a break always leaves id at R.id.floatingLabelEditText.
    missingId: {
      id = R.id.floatingLabelEditText;
      TextInputEditText floatingLabelEditText = ViewBindings.findChildViewById(rootView, id);
      if (floatingLabelEditText == null) {
        break missingId;
      }

      return new ViewFloatingLabelEditTextBinding(rootView, floatingLabelEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
