/*
 * Inflates the dialog_club_100_badge_popup layout and keeps typed references to its
 * ConstraintLayout root and six child views. Both inflate overloads end in bind. bind looks up
 * each view by id and builds the object only when all six are found. Otherwise it throws, naming
 * the first id it could not find.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class DialogClub100BadgePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView niceWork;

  @NonNull
  public final ImageView popupClub100Arrow;

  @NonNull
  public final ImageView popupWinterClassicImage;

  @NonNull
  public final TextView popupWinterClassicTitle;

  @NonNull
  public final TextView thanks;

  @NonNull
  public final TextView wellBeInTouch;

  private DialogClub100BadgePopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView niceWork, @NonNull ImageView popupClub100Arrow, @NonNull ImageView popupWinterClassicImage, @NonNull TextView popupWinterClassicTitle, @NonNull TextView thanks, @NonNull TextView wellBeInTouch) {
    this.rootView = rootView;
    this.niceWork = niceWork;
    this.popupClub100Arrow = popupClub100Arrow;
    this.popupWinterClassicImage = popupWinterClassicImage;
    this.popupWinterClassicTitle = popupWinterClassicTitle;
    this.thanks = thanks;
    this.wellBeInTouch = wellBeInTouch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClub100BadgePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClub100BadgePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root gets layout params from the parent
    // while inflate still returns the root and not the parent. addView then attaches it, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_club_100_badge_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClub100BadgePopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the missing view's
    // id. The lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.niceWork;
      TextView niceWork = ViewBindings.findChildViewById(rootView, id);
      if (niceWork == null) {
        break missingId;
      }

      id = R.id.popupClub100Arrow;
      ImageView popupClub100Arrow = ViewBindings.findChildViewById(rootView, id);
      if (popupClub100Arrow == null) {
        break missingId;
      }

      id = R.id.popupWinterClassicImage;
      ImageView popupWinterClassicImage = ViewBindings.findChildViewById(rootView, id);
      if (popupWinterClassicImage == null) {
        break missingId;
      }

      id = R.id.popupWinterClassicTitle;
      TextView popupWinterClassicTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupWinterClassicTitle == null) {
        break missingId;
      }

      id = R.id.thanks;
      TextView thanks = ViewBindings.findChildViewById(rootView, id);
      if (thanks == null) {
        break missingId;
      }

      id = R.id.wellBeInTouch;
      TextView wellBeInTouch = ViewBindings.findChildViewById(rootView, id);
      if (wellBeInTouch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new DialogClub100BadgePopupBinding((ConstraintLayout) rootView, niceWork, popupClub100Arrow, popupWinterClassicImage, popupWinterClassicTitle, thanks, wellBeInTouch);
    }
    // getResourceName turns the int id into its package:type/name form, so a missing thanks view
    // is reported by name and not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
