/*
 * Binds the item_text_header_redesign layout, a ConstraintLayout root with one TextView found
 * under R.id.homeTextHeader. Both inflate overloads end in bind, which builds the binding when
 * that TextView exists and otherwise throws a NullPointerException naming its id.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class ItemTextHeaderRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once constructed, because bind throws before construction when the header view is
   * missing.
   */
  @NonNull
  public final TextView homeTextHeader;

  /**
   * Called only from bind after homeTextHeader was found.
   */
  private ItemTextHeaderRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView homeTextHeader) {
    this.rootView = rootView;
    this.homeTextHeader = homeTextHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextHeaderRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextHeaderRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching is done separately below, so
    // the returned view stays the inflated root.
    View root = inflater.inflate(R.layout.item_text_header_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextHeaderRedesignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block skips the return and reaches the error path with id holding
    // homeTextHeader's id.
    missingId: {
      id = R.id.homeTextHeader;
      TextView homeTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeTextHeader == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException after
      // the child was found.
      return new ItemTextHeaderRedesignBinding((ConstraintLayout) rootView, homeTextHeader);
    }
    // Turns the id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
