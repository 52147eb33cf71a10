/*
 * Gives typed access to the views of fragment_notifications: a ConstraintLayout root holding a
 * Group, an image, a text, a RecyclerView and a SwipeRefreshLayout. inflate builds the tree with
 * parent-derived layout params and passes it to bind. bind looks up all five ids in order and
 * either returns a fully populated instance or throws naming the first absent id. Every public
 * field is final and non-null once built, so callers need no null checks on them.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group noNotificationGroup;

  @NonNull
  public final ImageView notificationFragmentNoNotificationsImage;

  @NonNull
  public final TextView notificationFragmentNoNotificationsText;

  @NonNull
  public final RecyclerView notificationsFragmentRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshSwipe;

  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group noNotificationGroup,
      @NonNull ImageView notificationFragmentNoNotificationsImage,
      @NonNull TextView notificationFragmentNoNotificationsText,
      @NonNull RecyclerView notificationsFragmentRecyclerView,
      @NonNull SwipeRefreshLayout refreshSwipe) {
    this.rootView = rootView;
    this.noNotificationGroup = noNotificationGroup;
    this.notificationFragmentNoNotificationsImage = notificationFragmentNoNotificationsImage;
    this.notificationFragmentNoNotificationsText = notificationFragmentNoNotificationsText;
    this.notificationsFragmentRecyclerView = notificationsFragmentRecyclerView;
    this.refreshSwipe = refreshSwipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching forced off; the root is added below only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so when a view is missing the break leaves id on that view and
    // the code after the block turns it into a readable name.
    missingId: {
      id = R.id.noNotificationGroup;
      Group noNotificationGroup = ViewBindings.findChildViewById(rootView, id);
      if (noNotificationGroup == null) {
        break missingId;
      }

      id = R.id.notificationFragmentNoNotificationsImage;
      // findChildViewById infers ImageView from the assignment, so a view with this id but another
      // type fails with ClassCastException rather than breaking out.
      ImageView notificationFragmentNoNotificationsImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationFragmentNoNotificationsImage == null) {
        break missingId;
      }

      id = R.id.notificationFragmentNoNotificationsText;
      TextView notificationFragmentNoNotificationsText = ViewBindings.findChildViewById(rootView, id);
      if (notificationFragmentNoNotificationsText == null) {
        break missingId;
      }

      id = R.id.notificationsFragmentRecyclerView;
      RecyclerView notificationsFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsFragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshSwipe;
      SwipeRefreshLayout refreshSwipe = ViewBindings.findChildViewById(rootView, id);
      if (refreshSwipe == null) {
        break missingId;
      }

      // The root cast requires fragment_notifications to have a ConstraintLayout at its top.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, noNotificationGroup,
          notificationFragmentNoNotificationsImage, notificationFragmentNoNotificationsText,
          notificationsFragmentRecyclerView, refreshSwipe);
    }
    // Reached only by break; for example, a layout lacking refreshSwipe passes the first four
    // checks, leaves id at R.id.refreshSwipe and throws with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
