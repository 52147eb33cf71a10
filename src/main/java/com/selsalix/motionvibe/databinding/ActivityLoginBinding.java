/*
 * Holds typed references to the views of the activity_login layout so callers need no lookups by
 * id. inflate() builds the view tree and passes its root to bind(), which finds each required
 * child by id in a fixed order and only then calls the private constructor with all of them; a
 * caller that already has the inflated tree can call bind() directly. If any child is absent,
 * bind() throws instead of returning a binding with a null field, so every public field is
 * non-null once an instance exists.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;
import com.selsalix.motionvibe.views.FloatingLabelEditText;

/**
 * Instances cannot change: every field is final and set once in the constructor.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot(); bind() casts it to RelativeLayout, so the layout
   * must have one at its root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dropdownArrow;

  @NonNull
  public final TextView dropdownHint;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final FrameLayout loginActivityFrameLayout;

  @NonNull
  public final ImageView loginBackButton;

  @NonNull
  public final Button loginButtonNew;

  @NonNull
  public final Button loginCantLogin;

  @NonNull
  public final RelativeLayout loginClientLogoContainer;

  @NonNull
  public final Spinner loginClubDropdown;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind().
   */
  @NonNull
  public final View loginDivider;

  @NonNull
  public final Button loginLogin;

  @NonNull
  public final RelativeLayout loginLoginContainer;

  @NonNull
  public final LinearLayout loginLoginContainerNew;

  @NonNull
  public final ImageView loginLogoSplash;

  @NonNull
  public final LinearLayout loginOldDesign;

  /**
   * This field and loginPasswordNew are looked up separately, so the layout must contain both ids
   * for bind() to succeed.
   */
  @NonNull
  public final FloatingLabelEditText loginPassword;

  @NonNull
  public final FloatingLabelEditText loginPasswordNew;

  @NonNull
  public final Button loginResetPassword;

  @NonNull
  public final LinearLayout loginResetPasswordContainer;

  @NonNull
  public final Button loginSelectClubBtn;

  @NonNull
  public final ConstraintLayout loginSelectClubContainer;

  @NonNull
  public final Button loginSignUp;

  @NonNull
  public final LinearLayout loginSignUpContainer;

  @NonNull
  public final TextView loginSignupBottomText;

  @NonNull
  public final Button loginTeenCenterSignUp;

  @NonNull
  public final LinearLayout loginTeenCenterSignupContainer;

  @NonNull
  public final TextView loginTeenCenterSignupText;

  /**
   * Like the password pair, this field and loginUsernameNew are both required; a layout with only
   * one of the two ids makes bind() throw.
   */
  @NonNull
  public final FloatingLabelEditText loginUsername;

  @NonNull
  public final FloatingLabelEditText loginUsernameNew;

  @NonNull
  public final TextView loginVersion;

  @NonNull
  public final LinearLayout loginVersionContainer;

  @NonNull
  public final TextView needHelpLoggingIn;

  @NonNull
  public final TextView newAccountButton;

  /**
   * Private so instances come only from bind(), which has already checked that every argument is
   * non-null; the parameter order must match the call in bind().
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dropdownArrow,
      @NonNull TextView dropdownHint, @NonNull ProgressBar loadingIndicator,
      @NonNull FrameLayout loginActivityFrameLayout, @NonNull ImageView loginBackButton,
      @NonNull Button loginButtonNew, @NonNull Button loginCantLogin,
      @NonNull RelativeLayout loginClientLogoContainer, @NonNull Spinner loginClubDropdown,
      @NonNull View loginDivider, @NonNull Button loginLogin,
      @NonNull RelativeLayout loginLoginContainer, @NonNull LinearLayout loginLoginContainerNew,
      @NonNull ImageView loginLogoSplash, @NonNull LinearLayout loginOldDesign,
      @NonNull FloatingLabelEditText loginPassword,
      @NonNull FloatingLabelEditText loginPasswordNew, @NonNull Button loginResetPassword,
      @NonNull LinearLayout loginResetPasswordContainer, @NonNull Button loginSelectClubBtn,
      @NonNull ConstraintLayout loginSelectClubContainer, @NonNull Button loginSignUp,
      @NonNull LinearLayout loginSignUpContainer, @NonNull TextView loginSignupBottomText,
      @NonNull Button loginTeenCenterSignUp,
      @NonNull LinearLayout loginTeenCenterSignupContainer,
      @NonNull TextView loginTeenCenterSignupText, @NonNull FloatingLabelEditText loginUsername,
      @NonNull FloatingLabelEditText loginUsernameNew, @NonNull TextView loginVersion,
      @NonNull LinearLayout loginVersionContainer, @NonNull TextView needHelpLoggingIn,
      @NonNull TextView newAccountButton) {
    this.rootView = rootView;
    this.dropdownArrow = dropdownArrow;
    this.dropdownHint = dropdownHint;
    this.loadingIndicator = loadingIndicator;
    this.loginActivityFrameLayout = loginActivityFrameLayout;
    this.loginBackButton = loginBackButton;
    this.loginButtonNew = loginButtonNew;
    this.loginCantLogin = loginCantLogin;
    this.loginClientLogoContainer = loginClientLogoContainer;
    this.loginClubDropdown = loginClubDropdown;
    this.loginDivider = loginDivider;
    this.loginLogin = loginLogin;
    this.loginLoginContainer = loginLoginContainer;
    this.loginLoginContainerNew = loginLoginContainerNew;
    this.loginLogoSplash = loginLogoSplash;
    this.loginOldDesign = loginOldDesign;
    this.loginPassword = loginPassword;
    this.loginPasswordNew = loginPasswordNew;
    this.loginResetPassword = loginResetPassword;
    this.loginResetPasswordContainer = loginResetPasswordContainer;
    this.loginSelectClubBtn = loginSelectClubBtn;
    this.loginSelectClubContainer = loginSelectClubContainer;
    this.loginSignUp = loginSignUp;
    this.loginSignUpContainer = loginSignUpContainer;
    this.loginSignupBottomText = loginSignupBottomText;
    this.loginTeenCenterSignUp = loginTeenCenterSignUp;
    this.loginTeenCenterSignupContainer = loginTeenCenterSignupContainer;
    this.loginTeenCenterSignupText = loginTeenCenterSignupText;
    this.loginUsername = loginUsername;
    this.loginUsernameNew = loginUsernameNew;
    this.loginVersion = loginVersion;
    this.loginVersionContainer = loginVersionContainer;
    this.needHelpLoggingIn = needHelpLoggingIn;
    this.newAccountButton = newAccountButton;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind(), so the whole layout can be
   * installed as a single view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout attributes are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches manually below, so the returned value
    // is the layout's own root rather than the parent, which bind() needs to find the children.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere; it performs no inflation itself.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it is assigned before each lookup so that, after a break, it
    // names the view that was missing.
    int id;
    // A labeled block that serves as the single failure exit: any missing view breaks out past the
    // return to the code after the block.
    missingId: {
      id = R.id.dropdownArrow;
      // Searches only below rootView; null means no such id exists there. The result type is
      // inferred from the variable, so a view of another class with this id fails here with a
      // ClassCastException rather than a null.
      ImageView dropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (dropdownArrow == null) {
        break missingId;
      }

      // Every remaining view follows the same pattern: set id, look up, break on null.
      id = R.id.dropdownHint;
      TextView dropdownHint = ViewBindings.findChildViewById(rootView, id);
      if (dropdownHint == null) {
        break missingId;
      }

      // The id constant must match the layout's spelling, which here uses an underscore while the
      // field name is camelCase.
      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loginActivityFrameLayout;
      FrameLayout loginActivityFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityFrameLayout == null) {
        break missingId;
      }

      id = R.id.loginBackButton;
      ImageView loginBackButton = ViewBindings.findChildViewById(rootView, id);
      if (loginBackButton == null) {
        break missingId;
      }

      id = R.id.loginButtonNew;
      Button loginButtonNew = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonNew == null) {
        break missingId;
      }

      // Checks run top to bottom and stop at the first absence: if loginCantLogin and loginLogin
      // were both missing, only loginCantLogin would be reported.
      id = R.id.loginCantLogin;
      Button loginCantLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginCantLogin == null) {
        break missingId;
      }

      id = R.id.loginClientLogoContainer;
      RelativeLayout loginClientLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginClientLogoContainer == null) {
        break missingId;
      }

      id = R.id.loginClubDropdown;
      Spinner loginClubDropdown = ViewBindings.findChildViewById(rootView, id);
      if (loginClubDropdown == null) {
        break missingId;
      }

      id = R.id.loginDivider;
      // Declared as View, so this lookup can fail only because the view is absent, never because
      // of its class.
      View loginDivider = ViewBindings.findChildViewById(rootView, id);
      if (loginDivider == null) {
        break missingId;
      }

      id = R.id.loginLogin;
      Button loginLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginLogin == null) {
        break missingId;
      }

      id = R.id.loginLoginContainer;
      RelativeLayout loginLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginLoginContainer == null) {
        break missingId;
      }

      id = R.id.loginLoginContainerNew;
      LinearLayout loginLoginContainerNew = ViewBindings.findChildViewById(rootView, id);
      if (loginLoginContainerNew == null) {
        break missingId;
      }

      id = R.id.loginLogoSplash;
      ImageView loginLogoSplash = ViewBindings.findChildViewById(rootView, id);
      if (loginLogoSplash == null) {
        break missingId;
      }

      id = R.id.loginOldDesign;
      LinearLayout loginOldDesign = ViewBindings.findChildViewById(rootView, id);
      if (loginOldDesign == null) {
        break missingId;
      }

      id = R.id.loginPassword;
      // The layout must declare this id on a FloatingLabelEditText or a subclass of it, or the
      // assignment fails.
      FloatingLabelEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.loginPasswordNew;
      FloatingLabelEditText loginPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordNew == null) {
        break missingId;
      }

      id = R.id.loginResetPassword;
      Button loginResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginResetPassword == null) {
        break missingId;
      }

      id = R.id.loginResetPasswordContainer;
      LinearLayout loginResetPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginResetPasswordContainer == null) {
        break missingId;
      }

      id = R.id.loginSelectClubBtn;
      Button loginSelectClubBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginSelectClubBtn == null) {
        break missingId;
      }

      id = R.id.loginSelectClubContainer;
      ConstraintLayout loginSelectClubContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginSelectClubContainer == null) {
        break missingId;
      }

      id = R.id.loginSignUp;
      Button loginSignUp = ViewBindings.findChildViewById(rootView, id);
      if (loginSignUp == null) {
        break missingId;
      }

      id = R.id.loginSignUpContainer;
      LinearLayout loginSignUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginSignUpContainer == null) {
        break missingId;
      }

      id = R.id.loginSignupBottomText;
      TextView loginSignupBottomText = ViewBindings.findChildViewById(rootView, id);
      if (loginSignupBottomText == null) {
        break missingId;
      }

      id = R.id.loginTeenCenterSignUp;
      Button loginTeenCenterSignUp = ViewBindings.findChildViewById(rootView, id);
      if (loginTeenCenterSignUp == null) {
        break missingId;
      }

      id = R.id.loginTeenCenterSignupContainer;
      LinearLayout loginTeenCenterSignupContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginTeenCenterSignupContainer == null) {
        break missingId;
      }

      id = R.id.loginTeenCenterSignupText;
      TextView loginTeenCenterSignupText = ViewBindings.findChildViewById(rootView, id);
      if (loginTeenCenterSignupText == null) {
        break missingId;
      }

      id = R.id.loginUsername;
      FloatingLabelEditText loginUsername = ViewBindings.findChildViewById(rootView, id);
      if (loginUsername == null) {
        break missingId;
      }

      id = R.id.loginUsernameNew;
      FloatingLabelEditText loginUsernameNew = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameNew == null) {
        break missingId;
      }

      id = R.id.loginVersion;
      TextView loginVersion = ViewBindings.findChildViewById(rootView, id);
      if (loginVersion == null) {
        break missingId;
      }

      id = R.id.loginVersionContainer;
      LinearLayout loginVersionContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginVersionContainer == null) {
        break missingId;
      }

      id = R.id.needHelpLoggingIn;
      TextView needHelpLoggingIn = ViewBindings.findChildViewById(rootView, id);
      if (needHelpLoggingIn == null) {
        break missingId;
      }

      // Last lookup; control reaches the return only when all thirty-three children have been
      // found.
      id = R.id.newAccountButton;
      TextView newAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (newAccountButton == null) {
        break missingId;
      }

      // The root is cast, not looked up; a layout whose root is not a RelativeLayout fails here
      // with ClassCastException even after every child was found.
      return new ActivityLoginBinding((RelativeLayout) rootView, dropdownArrow, dropdownHint,
          loadingIndicator, loginActivityFrameLayout, loginBackButton, loginButtonNew,
          loginCantLogin, loginClientLogoContainer, loginClubDropdown, loginDivider, loginLogin,
          loginLoginContainer, loginLoginContainerNew, loginLogoSplash, loginOldDesign, loginPassword,
          loginPasswordNew, loginResetPassword, loginResetPasswordContainer, loginSelectClubBtn,
          loginSelectClubContainer, loginSignUp, loginSignUpContainer, loginSignupBottomText,
          loginTeenCenterSignUp, loginTeenCenterSignupContainer, loginTeenCenterSignupText,
          loginUsername, loginUsernameNew, loginVersion, loginVersionContainer, needHelpLoggingIn,
          newAccountButton);
    }
    // Reached only through a break; id still holds the constant of the missing view, and
    // getResourceName turns it into a full name such as com.selsalix.motionvibe:id/loginDivider
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so a missing view fails at bind time and is named, instead
    // of surfacing later as an unexplained null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
