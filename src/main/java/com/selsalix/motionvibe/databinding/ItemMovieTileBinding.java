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

public final class ItemMovieTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView movieBody;

  @NonNull
  public final ImageView movieImage;

  @NonNull
  public final ConstraintLayout movieLayout;

  @NonNull
  public final TextView movieTileTitle;

  @NonNull
  public final TextView movieTitle;

  private ItemMovieTileBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView movieBody, @NonNull ImageView movieImage,
      @NonNull ConstraintLayout movieLayout, @NonNull TextView movieTileTitle,
      @NonNull TextView movieTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.movieBody = movieBody;
    this.movieImage = movieImage;
    this.movieLayout = movieLayout;
    this.movieTileTitle = movieTileTitle;
    this.movieTitle = movieTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieTileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the tile root rather than the parent; the optional
    // attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_movie_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieTileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The order of lookups decides which missing id is reported: if both movie_image and
      // movie_title are absent, the break happens at movie_image.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.movie_body;
      TextView movieBody = ViewBindings.findChildViewById(rootView, id);
      if (movieBody == null) {
        break missingId;
      }

      id = R.id.movie_image;
      ImageView movieImage = ViewBindings.findChildViewById(rootView, id);
      if (movieImage == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root is reused, so this throws
      // ClassCastException, not the missing-view error, if the root is not a ConstraintLayout.
      ConstraintLayout movieLayout = (ConstraintLayout) rootView;

      id = R.id.movie_tile_title;
      TextView movieTileTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieTileTitle == null) {
        break missingId;
      }

      id = R.id.movie_title;
      TextView movieTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieTitle == null) {
        break missingId;
      }

      // The same root view is passed twice, once as rootView and once as movieLayout.
      return new ItemMovieTileBinding((ConstraintLayout) rootView, divider, movieBody, movieImage,
          movieLayout, movieTileTitle, movieTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
