/*
 * Gives typed access to nine views of the fragment_sign_up layout: a back ImageView, a Button, two
 * TextViews and five FloatingLabelEditText fields. The inflate overloads create the view tree from
 * the layout resource and pass its root to bind. bind resolves each child by id in a fixed order
 * and returns a binding only when every view is present. If any view is missing it throws a
 * NullPointerException that names the first id it could not find. The fields are final and public,
 * so callers read the views directly and never look them up again.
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

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView signUpBack;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final FloatingLabelEditText signupBarcode;

  @NonNull
  public final TextView signupBarcodeDescription;

  @NonNull
  public final TextView signupBarcodeDescriptionTitle;

  @NonNull
  public final FloatingLabelEditText signupEmail;

  @NonNull
  public final FloatingLabelEditText signupFirstName;

  @NonNull
  public final FloatingLabelEditText signupLastName;

  @NonNull
  public final FloatingLabelEditText signupPhoneNumber;

  /**
   * Only bind reaches this constructor, and only after all nine lookups have returned non-null
   * views.
   */
  private FragmentSignUpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView signUpBack,
      @NonNull Button signUpButton, @NonNull FloatingLabelEditText signupBarcode,
      @NonNull TextView signupBarcodeDescription, @NonNull TextView signupBarcodeDescriptionTitle,
      @NonNull FloatingLabelEditText signupEmail, @NonNull FloatingLabelEditText signupFirstName,
      @NonNull FloatingLabelEditText signupLastName,
      @NonNull FloatingLabelEditText signupPhoneNumber) {
    this.rootView = rootView;
    this.signUpBack = signUpBack;
    this.signUpButton = signUpButton;
    this.signupBarcode = signupBarcode;
    this.signupBarcodeDescription = signupBarcodeDescription;
    this.signupBarcodeDescriptionTitle = signupBarcodeDescriptionTitle;
    this.signupEmail = signupEmail;
    this.signupFirstName = signupFirstName;
    this.signupLastName = signupLastName;
    this.signupPhoneNumber = signupPhoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root. Layout attributes on the root tag are not resolved because no
    // parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root. Attaching happens
    // separately, so bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, so callers asking for attachment must
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing view. For example, if both signupEmail and
    // signupPhoneNumber were absent, only signupEmail would be reported, because its check comes
    // first and breaks out before the later ones run.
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

      id = R.id.signupBarcode;
      // findChildViewById is generic, so a view with this id but of a different class causes a
      // ClassCastException at this assignment rather than a null result.
      FloatingLabelEditText signupBarcode = ViewBindings.findChildViewById(rootView, id);
      if (signupBarcode == null) {
        break missingId;
      }

      id = R.id.signupBarcodeDescription;
      TextView signupBarcodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (signupBarcodeDescription == null) {
        break missingId;
      }

      id = R.id.signupBarcodeDescriptionTitle;
      TextView signupBarcodeDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupBarcodeDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.signupEmail;
      FloatingLabelEditText signupEmail = ViewBindings.findChildViewById(rootView, id);
      if (signupEmail == null) {
        break missingId;
      }

      id = R.id.signupFirstName;
      FloatingLabelEditText signupFirstName = ViewBindings.findChildViewById(rootView, id);
      if (signupFirstName == null) {
        break missingId;
      }

      id = R.id.signupLastName;
      FloatingLabelEditText signupLastName = ViewBindings.findChildViewById(rootView, id);
      if (signupLastName == null) {
        break missingId;
      }

      id = R.id.signupPhoneNumber;
      FloatingLabelEditText signupPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (signupPhoneNumber == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root view is not a RelativeLayout.
      return new FragmentSignUpBinding((RelativeLayout) rootView, signUpBack, signUpButton,
          signupBarcode, signupBarcodeDescription, signupBarcodeDescriptionTitle, signupEmail,
          signupFirstName, signupLastName, signupPhoneNumber);
    }
    // id still holds the lookup that broke out. If signupFirstName was missing, id is
    // R.id.signupFirstName and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
