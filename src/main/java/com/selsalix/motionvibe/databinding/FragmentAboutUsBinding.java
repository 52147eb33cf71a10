/*
 * Binds the three TextViews of the fragment_about_us layout to typed fields. inflate builds the
 * view tree from that layout resource and passes its root to bind. bind looks up each required
 * view by id and returns a binding holding them all, or throws naming the first id it could not
 * find. The root is kept as a RelativeLayout and exposed through getRoot, so callers inflate or
 * bind once, then read the fields and getRoot.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class FragmentAboutUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutAppName;

  @NonNull
  public final TextView aboutMotionVibe;

  @NonNull
  public final TextView aboutVersion;

  private FragmentAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull TextView aboutAppName,
      @NonNull TextView aboutMotionVibe, @NonNull TextView aboutVersion) {
    this.rootView = rootView;
    this.aboutAppName = aboutAppName;
    this.aboutMotionVibe = aboutMotionVibe;
    this.aboutVersion = aboutVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is inflated without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached (false) and the parent only supplies layout params.
    // Attaching happens through addView below, so passing attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding that lookup's id, so the
    // throw below names the first missing view in the order checked. For example, if
    // aboutMotionVibe is absent, the message ends with its resource name and aboutVersion is never
    // looked up.
    missingId: {
      id = R.id.aboutAppName;
      TextView aboutAppName = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppName == null) {
        break missingId;
      }

      id = R.id.aboutMotionVibe;
      TextView aboutMotionVibe = ViewBindings.findChildViewById(rootView, id);
      if (aboutMotionVibe == null) {
        break missingId;
      }

      id = R.id.aboutVersion;
      TextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersion == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; a root of any other type
      // throws ClassCastException here even when all three children were found.
      return new FragmentAboutUsBinding((RelativeLayout) rootView, aboutAppName, aboutMotionVibe,
          aboutVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
