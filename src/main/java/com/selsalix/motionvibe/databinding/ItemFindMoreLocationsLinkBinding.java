/*
 * View binding for the item_find_more_locations_link layout. inflate loads the layout and hands
 * its root to bind, which looks up the one required button and keeps it with the root in a final
 * holder. bind throws if the button id is absent and names the resource in the message. This way a
 * layout without the button fails when it is bound rather than later.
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

public final class ItemFindMoreLocationsLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button findMoreLocationsLinkButton;

  private ItemFindMoreLocationsLinkBinding(@NonNull LinearLayout rootView,
      @NonNull Button findMoreLocationsLinkButton) {
    this.rootView = rootView;
    this.findMoreLocationsLinkButton = findMoreLocationsLinkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindMoreLocationsLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindMoreLocationsLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The view is added afterwards only when attachToParent is
    // true, so a null parent in that case throws at addView. The one-argument inflate passes null
    // and false.
    View root = inflater.inflate(R.layout.item_find_more_locations_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindMoreLocationsLinkBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: success returns from inside it, and only a failed lookup breaks out to the
    // exception below.
    missingId: {
      id = R.id.findMoreLocationsLinkButton;
      Button findMoreLocationsLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (findMoreLocationsLinkButton == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemFindMoreLocationsLinkBinding((LinearLayout) rootView,
          findMoreLocationsLinkButton);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
