/*
 * Wraps the second sign-up layout, a RelativeLayout holding a back image, a button, two text views
 * and three FloatingLabelEditText inputs. Both inflate overloads build the tree and hand its root
 * to bind. bind looks up all seven children in a fixed order, and it either builds the binding or
 * throws an error naming the first id that is absent.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;
import com.selsalix.motionvibe.views.FloatingLabelEditText;

public final class FragmentSignUp2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView signUpBack2nd;

  @NonNull
  public final Button signUpButton;

  /**
   * Field and id spellings mix signUp and signup prefixes; the R.id constants must match the
   * layout exactly, case included, or the reference no longer resolves.
   */
  @NonNull
  public final TextView signUpUsernameFound;

  @NonNull
  public final TextView signupFirstName2;

  /**
   * This and the next two fields use the app's own FloatingLabelEditText type, so the lookups in
   * bind fail with ClassCastException if another widget carries these ids.
   */
  @NonNull
  public final FloatingLabelEditText signupPassword;

  @NonNull
  public final FloatingLabelEditText signupPasswordRepeat;

  @NonNull
  public final FloatingLabelEditText signupUsername;

  /**
   * Arguments are positional, and the three FloatingLabelEditText parameters sit next to each
   * other, so swapping password, repeat and username at the call in bind would compile silently.
   */
  private FragmentSignUp2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView signUpBack2nd, @NonNull Button signUpButton,
      @NonNull TextView signUpUsernameFound, @NonNull TextView signupFirstName2,
      @NonNull FloatingLabelEditText signupPassword,
      @NonNull FloatingLabelEditText signupPasswordRepeat,
      @NonNull FloatingLabelEditText signupUsername) {
    this.rootView = rootView;
    this.signUpBack2nd = signUpBack2nd;
    this.signUpButton = signUpButton;
    this.signUpUsernameFound = signUpUsernameFound;
    this.signupFirstName2 = signupFirstName2;
    this.signupPassword = signupPassword;
    this.signupPasswordRepeat = signupPasswordRepeat;
    this.signupUsername = signupUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; the root is attached below when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUp2Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // Checks run from signUpBack2nd to signupUsername, so with several views missing, the earliest
    // in this order is the one reported.
    missingId: {
      id = R.id.signUpBack2nd;
      ImageView signUpBack2nd = ViewBindings.findChildViewById(rootView, id);
      if (signUpBack2nd == null) {
        break missingId;
      }

      // R.id.signUpButton is also looked up by the first-and-a-half sign-up binding; each binding
      // searches only below the root it is given, so the shared id does not mix their views.
      id = R.id.signUpButton;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.signUpUsernameFound;
      TextView signUpUsernameFound = ViewBindings.findChildViewById(rootView, id);
      if (signUpUsernameFound == null) {
        break missingId;
      }

      id = R.id.signupFirstName2;
      TextView signupFirstName2 = ViewBindings.findChildViewById(rootView, id);
      if (signupFirstName2 == null) {
        break missingId;
      }

      id = R.id.signupPassword;
      FloatingLabelEditText signupPassword = ViewBindings.findChildViewById(rootView, id);
      if (signupPassword == null) {
        break missingId;
      }

      id = R.id.signupPasswordRepeat;
      FloatingLabelEditText signupPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (signupPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.signupUsername;
      FloatingLabelEditText signupUsername = ViewBindings.findChildViewById(rootView, id);
      if (signupUsername == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root throws
      // ClassCastException here.
      return new FragmentSignUp2Binding((RelativeLayout) rootView, signUpBack2nd, signUpButton,
          signUpUsernameFound, signupFirstName2, signupPassword, signupPasswordRepeat,
          signupUsername);
    }
    // Reached only through a break; the resolved name is thrown as a NullPointerException, and no
    // binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
