/*
 * Wraps the first-and-a-half sign-up layout, whose root is a RelativeLayout, exposing a back
 * image, a button and a RecyclerView through typed fields. Both inflate overloads pass the new
 * root to bind. bind finds the three children in order, and it either builds the binding or throws
 * an error naming the first missing id.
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

public final class FragmentSignUp1Point5Binding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots of the other bindings here, this root is a RelativeLayout,
   * and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView signUpBack;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final RecyclerView signUpRecycler;

  private FragmentSignUp1Point5Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView signUpBack, @NonNull Button signUpButton,
      @NonNull RecyclerView signUpRecycler) {
    this.rootView = rootView;
    this.signUpBack = signUpBack;
    this.signUpButton = signUpButton;
    this.signUpRecycler = signUpRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUp1Point5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUp1Point5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams for the root; attaching happens below when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_1_point_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUp1Point5Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // If both signUpBack and signUpRecycler are absent, id still holds R.id.signUpBack at the
    // break, so only that one is reported.
    missingId: {
      id = R.id.signUpBack;
      ImageView signUpBack = ViewBindings.findChildViewById(rootView, id);
      if (signUpBack == null) {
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

      // The cast requires the layout's root to be a RelativeLayout, matching the field type.
      return new FragmentSignUp1Point5Binding((RelativeLayout) rootView, signUpBack, signUpButton,
          signUpRecycler);
    }
    // Turns the int id left by the break into its resource name, which is then thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
