/*
 * Gives typed access to the fragment_web_view layout: a background view, two ProgressBars, an
 * MVCircularProgressBar and a WebView, all under a RelativeLayout root. The inflate overloads
 * build the tree from the layout resource and hand its root to bind. bind looks up the five
 * children by id, one after another, and creates the binding only when every one resolves. A
 * missing view stops the lookups at once and becomes a NullPointerException that names that view's
 * id. Callers then use the final public fields directly instead of searching the tree again.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;
import com.selsalix.motionvibe.views.MVCircularProgressBar;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so whatever widget carries this id in the layout satisfies the lookup
   * without a type check.
   */
  @NonNull
  public final View webViewBackground;

  @NonNull
  public final ProgressBar webViewProgressCircular;

  @NonNull
  public final MVCircularProgressBar webViewViewPagerProgress;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ProgressBar webviewProgress;

  /**
   * Private so that instances come only from bind, after all five views have been found.
   */
  private FragmentWebViewBinding(@NonNull RelativeLayout rootView, @NonNull View webViewBackground,
      @NonNull ProgressBar webViewProgressCircular,
      @NonNull MVCircularProgressBar webViewViewPagerProgress, @NonNull WebView webview,
      @NonNull ProgressBar webviewProgress) {
    this.rootView = rootView;
    this.webViewBackground = webViewBackground;
    this.webViewProgressCircular = webViewProgressCircular;
    this.webViewViewPagerProgress = webViewViewPagerProgress;
    this.webview = webview;
    this.webviewProgress = webviewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root. The root tag's layout attributes are not applied because there
    // is no parent to interpret them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below, so bind gets the layout root even when the caller
    // asks for attachment.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.webViewBackground;
      View webViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (webViewBackground == null) {
        break missingId;
      }

      id = R.id.webViewProgressCircular;
      ProgressBar webViewProgressCircular = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressCircular == null) {
        break missingId;
      }

      id = R.id.webViewViewPagerProgress;
      // A view with this id that is not an MVCircularProgressBar raises ClassCastException at this
      // assignment, not a null check failure.
      MVCircularProgressBar webViewViewPagerProgress = ViewBindings.findChildViewById(rootView, id);
      if (webViewViewPagerProgress == null) {
        break missingId;
      }

      id = R.id.webview;
      // The WebView is looked up fourth, so a missing webview is reported only when the first
      // three views exist.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webviewProgress;
      ProgressBar webviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgress == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException when bind receives a root of another
      // type.
      return new FragmentWebViewBinding((RelativeLayout) rootView, webViewBackground,
          webViewProgressCircular, webViewViewPagerProgress, webview, webviewProgress);
    }
    // id holds the last id tried, for example R.id.webviewProgress when only that view is absent,
    // and its resource name is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
