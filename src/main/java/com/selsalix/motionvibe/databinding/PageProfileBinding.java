/*
 * Binds the page_profile layout: a LinearLayout root with three text views and one image view,
 * exposed as public final fields. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks the children up in a fixed order (profileActivitiesPending, profileGreeting,
 * profileImage, profilePoints) and stops at the first it cannot find. Either all four fields are
 * set, or a NullPointerException names the missing id.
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

public final class PageProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView profileActivitiesPending;

  @NonNull
  public final TextView profileGreeting;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView profilePoints;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private PageProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView profileActivitiesPending, @NonNull TextView profileGreeting,
      @NonNull ImageView profileImage, @NonNull TextView profilePoints) {
    this.rootView = rootView;
    this.profileActivitiesPending = profileActivitiesPending;
    this.profileGreeting = profileGreeting;
    this.profileImage = profileImage;
    this.profilePoints = profilePoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent supplies only layout params; attaching happens below,
    // and with a null parent and attachToParent true it throws NullPointerException.
    View root = inflater.inflate(R.layout.page_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before searching. If only profileImage were missing, the first two lookups
    // succeed, id is left at R.id.profileImage when the break fires, and profilePoints is never
    // searched for.
    missingId: {
      id = R.id.profileActivitiesPending;
      TextView profileActivitiesPending = ViewBindings.findChildViewById(rootView, id);
      if (profileActivitiesPending == null) {
        break missingId;
      }

      id = R.id.profileGreeting;
      TextView profileGreeting = ViewBindings.findChildViewById(rootView, id);
      if (profileGreeting == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profilePoints;
      TextView profilePoints = ViewBindings.findChildViewById(rootView, id);
      if (profilePoints == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException even after all four views were found.
      return new PageProfileBinding((LinearLayout) rootView, profileActivitiesPending,
          profileGreeting, profileImage, profilePoints);
    }
    // getResourceName gives the id's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
