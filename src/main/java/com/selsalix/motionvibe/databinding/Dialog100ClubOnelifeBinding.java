/*
 * Binds one dialog_100_club_onelife tree, exposing its ConstraintLayout root and five required
 * children as final fields, among them a VideoView and a ProgressBar. inflate creates the views
 * and calls bind, which checks that each id is present before the private constructor runs.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class Dialog100ClubOnelifeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homeHeader100ClubDescriptionOnelife;

  /**
   * Bound from the id onelife_video_view; the field name is its camel-case form, so searching the
   * layout for the field name will not find it.
   */
  @NonNull
  public final VideoView onelifeVideoView;

  /**
   * Holds the ProgressBar; the similarly named popup100ClubOnelifeProgress is a separate TextView.
   */
  @NonNull
  public final ProgressBar popup100ClubOnelife;

  @NonNull
  public final TextView popup100ClubOnelifeProgress;

  @NonNull
  public final TextView popupTitle;

  private Dialog100ClubOnelifeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView homeHeader100ClubDescriptionOnelife,
      @NonNull VideoView onelifeVideoView, @NonNull ProgressBar popup100ClubOnelife,
      @NonNull TextView popup100ClubOnelifeProgress, @NonNull TextView popupTitle) {
    this.rootView = rootView;
    this.homeHeader100ClubDescriptionOnelife = homeHeader100ClubDescriptionOnelife;
    this.onelifeVideoView = onelifeVideoView;
    this.popup100ClubOnelife = popup100ClubOnelife;
    this.popup100ClubOnelifeProgress = popup100ClubOnelifeProgress;
    this.popupTitle = popupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog100ClubOnelifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root by hand only when attachToParent is true, in which case
   * parent must not be null.
   */
  @NonNull
  public static Dialog100ClubOnelifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_100_club_onelife, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts only a ConstraintLayout root containing all five ids. A view of the wrong class at one
   * of those ids fails with ClassCastException at that lookup.
   */
  @NonNull
  public static Dialog100ClubOnelifeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order, so if onelife_video_view and popupTitle are both absent, the
    // message names onelife_video_view.
    missingId: {
      id = R.id.homeHeader100ClubDescriptionOnelife;
      TextView homeHeader100ClubDescriptionOnelife = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader100ClubDescriptionOnelife == null) {
        break missingId;
      }

      id = R.id.onelife_video_view;
      VideoView onelifeVideoView = ViewBindings.findChildViewById(rootView, id);
      if (onelifeVideoView == null) {
        break missingId;
      }

      id = R.id.popup100ClubOnelife;
      ProgressBar popup100ClubOnelife = ViewBindings.findChildViewById(rootView, id);
      if (popup100ClubOnelife == null) {
        break missingId;
      }

      id = R.id.popup100ClubOnelifeProgress;
      TextView popup100ClubOnelifeProgress = ViewBindings.findChildViewById(rootView, id);
      if (popup100ClubOnelifeProgress == null) {
        break missingId;
      }

      id = R.id.popupTitle;
      TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      return new Dialog100ClubOnelifeBinding((ConstraintLayout) rootView,
          homeHeader100ClubDescriptionOnelife, onelifeVideoView, popup100ClubOnelife,
          popup100ClubOnelifeProgress, popupTitle);
    }
    // getResourceName gives the full resource name, so the exception text shows the id as declared
    // in the layout, such as the snake-case onelife_video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
