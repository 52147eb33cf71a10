/*
 * Gives typed access to the eight views of fragment_remind_password under a FrameLayout root: a
 * FloatingLabelEditText, two LinearLayouts, two Buttons and three TextViews. Either inflate
 * overload creates the tree and passes it to bind. bind resolves every id in order and builds the
 * instance through the private constructor, or throws naming the first id it could not find. The
 * fields are final and set once, so a binding stays tied to the view tree it was built from, and a
 * new tree needs a new bind call.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;
import com.selsalix.motionvibe.views.FloatingLabelEditText;

public final class FragmentRemindPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's FloatingLabelEditText, so the view with this id must be that class or a
   * subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final FloatingLabelEditText remindPasswordEmail;

  @NonNull
  public final LinearLayout remindPasswordForm;

  @NonNull
  public final Button remindPasswordSubmit;

  @NonNull
  public final TextView remindPasswordSubtitle;

  @NonNull
  public final LinearLayout remindPasswordSuccess;

  @NonNull
  public final TextView remindPasswordSuccessEmail;

  @NonNull
  public final Button remindPasswordSuccessGotIt;

  @NonNull
  public final TextView remindPasswordTitle;

  private FragmentRemindPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingLabelEditText remindPasswordEmail,
      @NonNull LinearLayout remindPasswordForm, @NonNull Button remindPasswordSubmit,
      @NonNull TextView remindPasswordSubtitle, @NonNull LinearLayout remindPasswordSuccess,
      @NonNull TextView remindPasswordSuccessEmail, @NonNull Button remindPasswordSuccessGotIt,
      @NonNull TextView remindPasswordTitle) {
    this.rootView = rootView;
    this.remindPasswordEmail = remindPasswordEmail;
    this.remindPasswordForm = remindPasswordForm;
    this.remindPasswordSubmit = remindPasswordSubmit;
    this.remindPasswordSubtitle = remindPasswordSubtitle;
    this.remindPasswordSuccess = remindPasswordSuccess;
    this.remindPasswordSuccessEmail = remindPasswordSuccessEmail;
    this.remindPasswordSuccessGotIt = remindPasswordSuccessGotIt;
    this.remindPasswordTitle = remindPasswordTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so layout params still come from parent; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_remind_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemindPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step first stores its id, then breaks if the lookup is null, so the message after the
    // block can name the missing view.
    missingId: {
      id = R.id.remindPasswordEmail;
      FloatingLabelEditText remindPasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (remindPasswordEmail == null) {
        break missingId;
      }

      id = R.id.remindPasswordForm;
      LinearLayout remindPasswordForm = ViewBindings.findChildViewById(rootView, id);
      if (remindPasswordForm == null) {
        break missingId;
      }

      id = R.id.remindPasswordSubmit;
      Button remindPasswordSubmit = ViewBindings.findChildViewById(rootView, id);
      if (remindPasswordSubmit == null) {
        break missingId;
      }

      id = R.id.remindPasswordSubtitle;
      TextView remindPasswordSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (remindPasswordSubtitle == null) {
        break missingId;
      }

      // For example, a layout without this LinearLayout passes the four lookups above, leaves id
      // at R.id.remindPasswordSuccess and skips the three below.
      id = R.id.remindPasswordSuccess;
      LinearLayout remindPasswordSuccess = ViewBindings.findChildViewById(rootView, id);
      if (remindPasswordSuccess == null) {
        break missingId;
      }

      id = R.id.remindPasswordSuccessEmail;
      TextView remindPasswordSuccessEmail = ViewBindings.findChildViewById(rootView, id);
      if (remindPasswordSuccessEmail == null) {
        break missingId;
      }

      id = R.id.remindPasswordSuccessGotIt;
      Button remindPasswordSuccessGotIt = ViewBindings.findChildViewById(rootView, id);
      if (remindPasswordSuccessGotIt == null) {
        break missingId;
      }

      id = R.id.remindPasswordTitle;
      TextView remindPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (remindPasswordTitle == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so any other root type in fragment_remind_password throws
      // ClassCastException.
      return new FragmentRemindPasswordBinding((FrameLayout) rootView, remindPasswordEmail,
          remindPasswordForm, remindPasswordSubmit, remindPasswordSubtitle, remindPasswordSuccess,
          remindPasswordSuccessEmail, remindPasswordSuccessGotIt, remindPasswordTitle);
    }
    // Reached only by break; getResourceName gives the id's full package:type/name for the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
