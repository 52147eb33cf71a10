/*
 * Binds one dialog_150_club_badge_popup tree, holding its ConstraintLayout root and four required
 * children in final fields. inflate builds the views and hands them to bind, which checks all four
 * ids before calling the private constructor, so no field is null.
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

public final class Dialog150ClubBadgePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so code that treats it as a Button fails to compile.
   */
  @NonNull
  public final TextView club150BadgeClose;

  @NonNull
  public final ImageView club150BadgeImage;

  @NonNull
  public final TextView club150BadgeTitle;

  @NonNull
  public final TextView club150BadgeWelcome;

  /**
   * Three of the four views are TextViews, so the arguments must stay in the same order as bind's
   * call.
   */
  private Dialog150ClubBadgePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView club150BadgeClose, @NonNull ImageView club150BadgeImage,
      @NonNull TextView club150BadgeTitle, @NonNull TextView club150BadgeWelcome) {
    this.rootView = rootView;
    this.club150BadgeClose = club150BadgeClose;
    this.club150BadgeImage = club150BadgeImage;
    this.club150BadgeTitle = club150BadgeTitle;
    this.club150BadgeWelcome = club150BadgeWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog150ClubBadgePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by hand only when attachToParent is true; parent must then be non-null.
   */
  @NonNull
  public static Dialog150ClubBadgePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_150_club_badge_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog150ClubBadgePopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // For example, a layout lacking club150BadgeTitle reports that name even if
    // club150BadgeWelcome is also gone.
    missingId: {
      id = R.id.club150BadgeClose;
      TextView club150BadgeClose = ViewBindings.findChildViewById(rootView, id);
      if (club150BadgeClose == null) {
        break missingId;
      }

      id = R.id.club150BadgeImage;
      ImageView club150BadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (club150BadgeImage == null) {
        break missingId;
      }

      id = R.id.club150BadgeTitle;
      TextView club150BadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (club150BadgeTitle == null) {
        break missingId;
      }

      id = R.id.club150BadgeWelcome;
      TextView club150BadgeWelcome = ViewBindings.findChildViewById(rootView, id);
      if (club150BadgeWelcome == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new Dialog150ClubBadgePopupBinding((ConstraintLayout) rootView, club150BadgeClose,
          club150BadgeImage, club150BadgeTitle, club150BadgeWelcome);
    }
    // Converts the numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
