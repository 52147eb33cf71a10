/*
 * Gives typed access to three views of the fragment_sign_up_3 layout: an ImageView, a Button and a
 * RecyclerView. Both inflate overloads end in bind. bind looks up each child by id in a fixed
 * order and builds an instance only when all three are found; otherwise it throws, naming the
 * first id it could not find. All fields are final and set once in the private constructor, so a
 * binding stays tied to the single view tree it was built from.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class FragmentSignUp3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView signUpBack3rd;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final RecyclerView signUpRecycler;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever null.
   */
  private FragmentSignUp3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView signUpBack3rd,
      @NonNull Button signUpButton, @NonNull RecyclerView signUpRecycler) {
    this.rootView = rootView;
    this.signUpBack3rd = signUpBack3rd;
    this.signUpButton = signUpButton;
    this.signUpRecycler = signUpRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUp3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_* attributes on the layout's root tag have nothing to resolve
    // against, so the caller must attach the root and supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent build the root's layout params without attaching
    // it. If inflate were called with true it would return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_sign_up_3, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so a non-null parent is required in
      // that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUp3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.signUpBack3rd;
      ImageView signUpBack3rd = ViewBindings.findChildViewById(rootView, id);
      if (signUpBack3rd == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.signUpRecycler;
      RecyclerView signUpRecycler = ViewBindings.findChildViewById(rootView, id);
      if (signUpRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new FragmentSignUp3Binding((RelativeLayout) rootView, signUpBack3rd, signUpButton,
          signUpRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
