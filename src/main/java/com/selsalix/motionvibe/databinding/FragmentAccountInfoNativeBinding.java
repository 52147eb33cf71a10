/*
 * Binds twenty-eight views of the fragment_account_info_native layout, under a NestedScrollView
 * root, to typed public fields. inflate builds the tree from the layout resource and passes its
 * root to bind. bind looks up each view by id in a fixed order and throws with the resource name
 * of the first one that is absent. When all are present, bind hands them to the private
 * constructor, which stores each in a final field. Callers then read the fields and getRoot from
 * the one binding instance.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;
import com.selsalix.motionvibe.views.FloatingLabelEditText;

public final class FragmentAccountInfoNativeBinding implements ViewBinding {
  /**
   * Root view exactly as passed to bind, cast to NestedScrollView and returned by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field is final and filled only after bind has checked it for null, so each is
   * non-null once a binding exists.
   */
  @NonNull
  public final ConstraintLayout accountInfoContainer;

  @NonNull
  public final TextView accountInfoText;

  @NonNull
  public final TextView accountInfoTitle;

  @NonNull
  public final ImageView back;

  /**
   * Typed TextView, unlike emailET, phoneET and usernameET, which are EditText. Code using this
   * field sees only TextView methods, and firstNameET is bound with the same type.
   */
  @NonNull
  public final TextView barcodeET;

  @NonNull
  public final TextView barcodeLabel;

  @NonNull
  public final Button cancelAccBtn;

  @NonNull
  public final ConstraintLayout contactInfoContainer;

  @NonNull
  public final TextView contactInfoTitle;

  @NonNull
  public final TextView contactNote;

  @NonNull
  public final EditText emailET;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView firstNameET;

  /**
   * Both password fields are typed FloatingLabelEditText from the app's views package. The views
   * at ids passwordET and repeatPasswordET must be of that class, or the lookup assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final FloatingLabelEditText passwordET;

  /**
   * The two underline fields are typed as plain View, so a view of any class at those ids
   * satisfies bind.
   */
  @NonNull
  public final View passwordETUnderline;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final EditText phoneET;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final FloatingLabelEditText repeatPasswordET;

  @NonNull
  public final TextView repeatPasswordLabel;

  @NonNull
  public final View repeatPasswordUnderline;

  @NonNull
  public final Button saveEditBtn;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final EditText usernameET;

  @NonNull
  public final TextView usernameLabel;

  @NonNull
  public final TextView usernameText;

  /**
   * Private, so instances come only from bind, which passes the root and then the twenty-eight
   * views in field declaration order.
   */
  private FragmentAccountInfoNativeBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout accountInfoContainer, @NonNull TextView accountInfoText,
      @NonNull TextView accountInfoTitle, @NonNull ImageView back, @NonNull TextView barcodeET,
      @NonNull TextView barcodeLabel, @NonNull Button cancelAccBtn,
      @NonNull ConstraintLayout contactInfoContainer, @NonNull TextView contactInfoTitle,
      @NonNull TextView contactNote, @NonNull EditText emailET, @NonNull TextView emailLabel,
      @NonNull TextView emailText, @NonNull TextView firstNameET,
      @NonNull FloatingLabelEditText passwordET, @NonNull View passwordETUnderline,
      @NonNull TextView passwordLabel, @NonNull EditText phoneET, @NonNull TextView phoneLabel,
      @NonNull TextView phoneText, @NonNull FloatingLabelEditText repeatPasswordET,
      @NonNull TextView repeatPasswordLabel, @NonNull View repeatPasswordUnderline,
      @NonNull Button saveEditBtn, @NonNull TextView subtitle, @NonNull EditText usernameET,
      @NonNull TextView usernameLabel, @NonNull TextView usernameText) {
    this.rootView = rootView;
    this.accountInfoContainer = accountInfoContainer;
    this.accountInfoText = accountInfoText;
    this.accountInfoTitle = accountInfoTitle;
    this.back = back;
    this.barcodeET = barcodeET;
    this.barcodeLabel = barcodeLabel;
    this.cancelAccBtn = cancelAccBtn;
    this.contactInfoContainer = contactInfoContainer;
    this.contactInfoTitle = contactInfoTitle;
    this.contactNote = contactNote;
    this.emailET = emailET;
    this.emailLabel = emailLabel;
    this.emailText = emailText;
    this.firstNameET = firstNameET;
    this.passwordET = passwordET;
    this.passwordETUnderline = passwordETUnderline;
    this.passwordLabel = passwordLabel;
    this.phoneET = phoneET;
    this.phoneLabel = phoneLabel;
    this.phoneText = phoneText;
    this.repeatPasswordET = repeatPasswordET;
    this.repeatPasswordLabel = repeatPasswordLabel;
    this.repeatPasswordUnderline = repeatPasswordUnderline;
    this.saveEditBtn = saveEditBtn;
    this.subtitle = subtitle;
    this.usernameET = usernameET;
    this.usernameLabel = usernameLabel;
    this.usernameText = usernameText;
  }

  /**
   * Returns the root narrowed to NestedScrollView, the type bind cast it to.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountInfoNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountInfoNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, if given, only supplies layout params. With
    // attachToParent true, the parent must be non-null because the root is added to it by addView.
    View root = inflater.inflate(R.layout.fragment_account_info_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountInfoNativeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out with id left at the failing lookup. The throw after this block
    // then reports the first missing view in the order below, and no later id is looked up.
    missingId: {
      id = R.id.accountInfoContainer;
      ConstraintLayout accountInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoContainer == null) {
        break missingId;
      }

      id = R.id.accountInfoText;
      TextView accountInfoText = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoText == null) {
        break missingId;
      }

      id = R.id.accountInfoTitle;
      TextView accountInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoTitle == null) {
        break missingId;
      }

      id = R.id.back;
      // The search covers only views under this root, so the short ids back and subtitle are
      // resolved within this layout's tree.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.barcodeET;
      TextView barcodeET = ViewBindings.findChildViewById(rootView, id);
      if (barcodeET == null) {
        break missingId;
      }

      id = R.id.barcodeLabel;
      TextView barcodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (barcodeLabel == null) {
        break missingId;
      }

      id = R.id.cancelAccBtn;
      Button cancelAccBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccBtn == null) {
        break missingId;
      }

      id = R.id.contactInfoContainer;
      ConstraintLayout contactInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoContainer == null) {
        break missingId;
      }

      id = R.id.contactInfoTitle;
      TextView contactInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoTitle == null) {
        break missingId;
      }

      id = R.id.contactNote;
      TextView contactNote = ViewBindings.findChildViewById(rootView, id);
      if (contactNote == null) {
        break missingId;
      }

      id = R.id.emailET;
      EditText emailET = ViewBindings.findChildViewById(rootView, id);
      if (emailET == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.firstNameET;
      TextView firstNameET = ViewBindings.findChildViewById(rootView, id);
      if (firstNameET == null) {
        break missingId;
      }

      id = R.id.passwordET;
      FloatingLabelEditText passwordET = ViewBindings.findChildViewById(rootView, id);
      if (passwordET == null) {
        break missingId;
      }

      id = R.id.passwordETUnderline;
      // The lookup accepts any View here, so this id can be on a view of any class without failing
      // the binding.
      View passwordETUnderline = ViewBindings.findChildViewById(rootView, id);
      if (passwordETUnderline == null) {
        break missingId;
      }

      id = R.id.passwordLabel;
      TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.phoneET;
      EditText phoneET = ViewBindings.findChildViewById(rootView, id);
      if (phoneET == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.repeatPasswordET;
      FloatingLabelEditText repeatPasswordET = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordET == null) {
        break missingId;
      }

      id = R.id.repeatPasswordLabel;
      TextView repeatPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordLabel == null) {
        break missingId;
      }

      id = R.id.repeatPasswordUnderline;
      View repeatPasswordUnderline = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordUnderline == null) {
        break missingId;
      }

      id = R.id.saveEditBtn;
      Button saveEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveEditBtn == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.usernameET;
      EditText usernameET = ViewBindings.findChildViewById(rootView, id);
      if (usernameET == null) {
        break missingId;
      }

      id = R.id.usernameLabel;
      TextView usernameLabel = ViewBindings.findChildViewById(rootView, id);
      if (usernameLabel == null) {
        break missingId;
      }

      id = R.id.usernameText;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView, or it throws ClassCastException after
      // all twenty-eight lookups have succeeded.
      return new FragmentAccountInfoNativeBinding((NestedScrollView) rootView, accountInfoContainer,
          accountInfoText, accountInfoTitle, back, barcodeET, barcodeLabel, cancelAccBtn,
          contactInfoContainer, contactInfoTitle, contactNote, emailET, emailLabel, emailText,
          firstNameET, passwordET, passwordETUnderline, passwordLabel, phoneET, phoneLabel,
          phoneText, repeatPasswordET, repeatPasswordLabel, repeatPasswordUnderline, saveEditBtn,
          subtitle, usernameET, usernameLabel, usernameText);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form of the
    // failing id; for example, if usernameText were the only missing view, the message would end
    // with id/usernameText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
