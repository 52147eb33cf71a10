/*
 * Binds the snackbar_motionvibe_layout layout, which is inflated straight into an existing
 * container instead of producing its own root view. The single inflate method adds the layout's
 * views to parent and then binds parent itself. getRoot therefore returns the caller's container,
 * and the two text views, the image view and the ConstraintLayout sit below it. bind can also be
 * called on any view that already holds those four ids.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class SnackbarMotionvibeLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container received the views, not a view of
   * fixed type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView snackBarSubtitle;

  @NonNull
  public final TextView snackBarTitle;

  @NonNull
  public final ImageView snackbarImg;

  @NonNull
  public final ConstraintLayout snackbarRoot;

  private SnackbarMotionvibeLayoutBinding(@NonNull View rootView,
      @NonNull TextView snackBarSubtitle, @NonNull TextView snackBarTitle,
      @NonNull ImageView snackbarImg, @NonNull ConstraintLayout snackbarRoot) {
    this.rootView = rootView;
    this.snackBarSubtitle = snackBarSubtitle;
    this.snackBarTitle = snackBarTitle;
    this.snackbarImg = snackbarImg;
    this.snackbarRoot = snackbarRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's views are placed directly into the
   * container.
   */
  @NonNull
  public static SnackbarMotionvibeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the views need a container to be added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, so the layout's
    // views become parent's children here.
    inflater.inflate(R.layout.snackbar_motionvibe_layout, parent);
    // Binds parent, not the value inflate returns, so parent becomes the binding root.
    return bind(parent);
  }

  @NonNull
  public static SnackbarMotionvibeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup. If snackbarImg were missing, both text views are found,
    // the break leaves id at R.id.snackbarImg, and snackbarRoot is not searched.
    missingId: {
      id = R.id.snackBarSubtitle;
      TextView snackBarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (snackBarSubtitle == null) {
        break missingId;
      }

      id = R.id.snackBarTitle;
      TextView snackBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (snackBarTitle == null) {
        break missingId;
      }

      id = R.id.snackbarImg;
      ImageView snackbarImg = ViewBindings.findChildViewById(rootView, id);
      if (snackbarImg == null) {
        break missingId;
      }

      id = R.id.snackbarRoot;
      ConstraintLayout snackbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (snackbarRoot == null) {
        break missingId;
      }

      // rootView is passed uncast, since any View may serve as the root.
      return new SnackbarMotionvibeLayoutBinding(rootView, snackBarSubtitle, snackBarTitle,
          snackbarImg, snackbarRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
