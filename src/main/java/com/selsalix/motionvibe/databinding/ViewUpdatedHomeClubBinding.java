/*
 * Gives typed, non-null access to the views of R.layout.view_updated_home_club under a ScrollView
 * root. Either inflate overload builds the tree, adds it to a parent if asked, and hands it to
 * bind. bind then looks up each required ID in a fixed order. It either returns a binding that
 * holds every view or throws, naming the first ID it could not find.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class ViewUpdatedHomeClubBinding implements ViewBinding {
  /**
   * bind casts its argument to ScrollView, so the root element of the layout has to be a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The public view fields are set once by the private constructor. bind reaches that constructor
   * only after every lookup has found a view, so none of these fields is null.
   */
  @NonNull
  public final TextView updatedHomeClubAddress1;

  @NonNull
  public final TextView updatedHomeClubAddress2;

  /**
   * Both dividers are typed as plain View, so a widget of any class under those IDs passes the
   * lookup.
   */
  @NonNull
  public final View updatedHomeClubDivider1;

  @NonNull
  public final View updatedHomeClubDivider2;

  @NonNull
  public final ImageView updatedHomeClubIcon;

  @NonNull
  public final TextView updatedHomeClubName;

  @NonNull
  public final AppCompatButton updatedHomeClubOkButton;

  @NonNull
  public final TextView updatedHomeClubSubtitle;

  @NonNull
  public final TextView updatedHomeClubTitle;

  private ViewUpdatedHomeClubBinding(@NonNull ScrollView rootView,
      @NonNull TextView updatedHomeClubAddress1, @NonNull TextView updatedHomeClubAddress2,
      @NonNull View updatedHomeClubDivider1, @NonNull View updatedHomeClubDivider2,
      @NonNull ImageView updatedHomeClubIcon, @NonNull TextView updatedHomeClubName,
      @NonNull AppCompatButton updatedHomeClubOkButton, @NonNull TextView updatedHomeClubSubtitle,
      @NonNull TextView updatedHomeClubTitle) {
    this.rootView = rootView;
    this.updatedHomeClubAddress1 = updatedHomeClubAddress1;
    this.updatedHomeClubAddress2 = updatedHomeClubAddress2;
    this.updatedHomeClubDivider1 = updatedHomeClubDivider1;
    this.updatedHomeClubDivider2 = updatedHomeClubDivider2;
    this.updatedHomeClubIcon = updatedHomeClubIcon;
    this.updatedHomeClubName = updatedHomeClubName;
    this.updatedHomeClubOkButton = updatedHomeClubOkButton;
    this.updatedHomeClubSubtitle = updatedHomeClubSubtitle;
    this.updatedHomeClubTitle = updatedHomeClubTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdatedHomeClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against a container. Use the
    // three-argument form when the target ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdatedHomeClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to resolve layout params. The tree is never attached here, because
    // attachToRoot is always false.
    View root = inflater.inflate(R.layout.view_updated_home_club, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing ID throws while the view is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewUpdatedHomeClubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID to id before searching, so a break leaves id naming the view that
    // was not found. For example, if updatedHomeClubIcon is absent, four lookups succeed and id
    // equals R.id.updatedHomeClubIcon.
    missingId: {
      id = R.id.updatedHomeClubAddress1;
      // A view of a different class under this ID throws a ClassCastException at this assignment
      // instead of breaking out of the block.
      TextView updatedHomeClubAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (updatedHomeClubAddress1 == null) {
        break missingId;
      }

      id = R.id.updatedHomeClubAddress2;
      TextView updatedHomeClubAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (updatedHomeClubAddress2 == null) {
        break missingId;
      }

      id = R.id.updatedHomeClubDivider1;
      View updatedHomeClubDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (updatedHomeClubDivider1 == null) {
        break missingId;
      }

      id = R.id.updatedHomeClubDivider2;
      View updatedHomeClubDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (updatedHomeClubDivider2 == null) {
        break missingId;
      }

      id = R.id.updatedHomeClubIcon;
      ImageView updatedHomeClubIcon = ViewBindings.findChildViewById(rootView, id);
      if (updatedHomeClubIcon == null) {
        break missingId;
      }

      id = R.id.updatedHomeClubName;
      TextView updatedHomeClubName = ViewBindings.findChildViewById(rootView, id);
      if (updatedHomeClubName == null) {
        break missingId;
      }

      id = R.id.updatedHomeClubOkButton;
      AppCompatButton updatedHomeClubOkButton = ViewBindings.findChildViewById(rootView, id);
      if (updatedHomeClubOkButton == null) {
        break missingId;
      }

      id = R.id.updatedHomeClubSubtitle;
      TextView updatedHomeClubSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (updatedHomeClubSubtitle == null) {
        break missingId;
      }

      id = R.id.updatedHomeClubTitle;
      TextView updatedHomeClubTitle = ViewBindings.findChildViewById(rootView, id);
      if (updatedHomeClubTitle == null) {
        break missingId;
      }

      // This line is reached only when all the lookups succeeded. The cast still fails if the root
      // is not a ScrollView.
      return new ViewUpdatedHomeClubBinding((ScrollView) rootView, updatedHomeClubAddress1,
          updatedHomeClubAddress2, updatedHomeClubDivider1, updatedHomeClubDivider2,
          updatedHomeClubIcon, updatedHomeClubName, updatedHomeClubOkButton,
          updatedHomeClubSubtitle, updatedHomeClubTitle);
    }
    // The numeric ID is converted to its resource name so the exception message is readable. Only
    // the first missing ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
