/*
 * Binds twenty-two views of the fragment_account layout, under a NestedScrollView root, to typed
 * public fields. inflate builds the tree from the layout resource and hands its root to bind. bind
 * looks up every required view by id in a fixed order. If any lookup returns null, bind stops and
 * throws with that id's resource name; otherwise it builds the binding through the private
 * constructor. The fields are set once and never reassigned, so code holding the binding can use
 * any field directly, together with the root from getRoot.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private, returned by getRoot, and is the same view object
   * bind was called with, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is final and is filled from a lookup that bind has already checked for
   * null. Because the constructor is only reached through bind, none of these fields is null on a
   * constructed binding.
   */
  @NonNull
  public final ImageView accountAddImage;

  @NonNull
  public final TextView accountFavorites;

  @NonNull
  public final TextView accountFavoritesText;

  @NonNull
  public final TextView accountFollowing;

  @NonNull
  public final TextView accountFollowingText;

  @NonNull
  public final TextView accountHomeClub;

  @NonNull
  public final TextView accountHomeClubText;

  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final ConstraintLayout accountMainInfoContainer;

  @NonNull
  public final TextView accountMemberBarcode;

  @NonNull
  public final TextView accountMemberBarcodeText;

  @NonNull
  public final RecyclerView accountRecyclerView;

  @NonNull
  public final TextView accountUserFullName;

  @NonNull
  public final ImageView accountUserImage;

  @NonNull
  public final TextView accountUsername;

  @NonNull
  public final ImageView buckArrow;

  @NonNull
  public final TextView bucksExpire;

  @NonNull
  public final TextView bucksTitle;

  @NonNull
  public final ConstraintLayout ffcBucksContainer;

  /**
   * The two Guideline fields are bound like any other view even though they only position siblings
   * inside a ConstraintLayout. Their ids vertical_guideline_center and vertical_guideline_center2
   * become the camelCase names here.
   */
  @NonNull
  public final Guideline verticalGuidelineCenter;

  @NonNull
  public final Guideline verticalGuidelineCenter2;

  @NonNull
  public final TextView visitCountYTD;

  /**
   * Private, so instances come only from bind. bind passes the root followed by the twenty-two
   * looked-up views in the same order as the field declarations.
   */
  private FragmentAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView accountAddImage, @NonNull TextView accountFavorites,
      @NonNull TextView accountFavoritesText, @NonNull TextView accountFollowing,
      @NonNull TextView accountFollowingText, @NonNull TextView accountHomeClub,
      @NonNull TextView accountHomeClubText, @NonNull ConstraintLayout accountLayout,
      @NonNull ConstraintLayout accountMainInfoContainer, @NonNull TextView accountMemberBarcode,
      @NonNull TextView accountMemberBarcodeText, @NonNull RecyclerView accountRecyclerView,
      @NonNull TextView accountUserFullName, @NonNull ImageView accountUserImage,
      @NonNull TextView accountUsername, @NonNull ImageView buckArrow,
      @NonNull TextView bucksExpire, @NonNull TextView bucksTitle,
      @NonNull ConstraintLayout ffcBucksContainer, @NonNull Guideline verticalGuidelineCenter,
      @NonNull Guideline verticalGuidelineCenter2, @NonNull TextView visitCountYTD) {
    this.rootView = rootView;
    this.accountAddImage = accountAddImage;
    this.accountFavorites = accountFavorites;
    this.accountFavoritesText = accountFavoritesText;
    this.accountFollowing = accountFollowing;
    this.accountFollowingText = accountFollowingText;
    this.accountHomeClub = accountHomeClub;
    this.accountHomeClubText = accountHomeClubText;
    this.accountLayout = accountLayout;
    this.accountMainInfoContainer = accountMainInfoContainer;
    this.accountMemberBarcode = accountMemberBarcode;
    this.accountMemberBarcodeText = accountMemberBarcodeText;
    this.accountRecyclerView = accountRecyclerView;
    this.accountUserFullName = accountUserFullName;
    this.accountUserImage = accountUserImage;
    this.accountUsername = accountUsername;
    this.buckArrow = buckArrow;
    this.bucksExpire = bucksExpire;
    this.bucksTitle = bucksTitle;
    this.ffcBucksContainer = ffcBucksContainer;
    this.verticalGuidelineCenter = verticalGuidelineCenter;
    this.verticalGuidelineCenter2 = verticalGuidelineCenter2;
    this.visitCountYTD = visitCountYTD;
  }

  /**
   * The return type is narrowed to NestedScrollView instead of View, so callers get the scroll
   * container without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; the parent, if given, only provides layout params.
    // attachToParent true requires a non-null parent, because the root is added with addView.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any null check skips the return and lands on the throw, with id left at the
    // lookup that failed. Only the path where all twenty-two views are found returns a binding.
    missingId: {
      // Layout ids keep their underscores, as in account_addImage, while the matching field drops
      // them to become accountAddImage.
      id = R.id.account_addImage;
      // The found view is returned typed as the receiving variable. If a view with this id exists
      // but is not an ImageView, the assignment throws ClassCastException instead of taking the
      // missing-id path.
      ImageView accountAddImage = ViewBindings.findChildViewById(rootView, id);
      if (accountAddImage == null) {
        break missingId;
      }

      id = R.id.account_favorites;
      TextView accountFavorites = ViewBindings.findChildViewById(rootView, id);
      if (accountFavorites == null) {
        break missingId;
      }

      id = R.id.account_favoritesText;
      TextView accountFavoritesText = ViewBindings.findChildViewById(rootView, id);
      if (accountFavoritesText == null) {
        break missingId;
      }

      id = R.id.account_following;
      TextView accountFollowing = ViewBindings.findChildViewById(rootView, id);
      if (accountFollowing == null) {
        break missingId;
      }

      id = R.id.account_followingText;
      TextView accountFollowingText = ViewBindings.findChildViewById(rootView, id);
      if (accountFollowingText == null) {
        break missingId;
      }

      id = R.id.account_homeClub;
      TextView accountHomeClub = ViewBindings.findChildViewById(rootView, id);
      if (accountHomeClub == null) {
        break missingId;
      }

      id = R.id.account_homeClubText;
      TextView accountHomeClubText = ViewBindings.findChildViewById(rootView, id);
      if (accountHomeClubText == null) {
        break missingId;
      }

      id = R.id.account_layout;
      ConstraintLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.account_mainInfoContainer;
      ConstraintLayout accountMainInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountMainInfoContainer == null) {
        break missingId;
      }

      id = R.id.account_memberBarcode;
      TextView accountMemberBarcode = ViewBindings.findChildViewById(rootView, id);
      if (accountMemberBarcode == null) {
        break missingId;
      }

      id = R.id.account_memberBarcodeText;
      TextView accountMemberBarcodeText = ViewBindings.findChildViewById(rootView, id);
      if (accountMemberBarcodeText == null) {
        break missingId;
      }

      id = R.id.account_recyclerView;
      // Only the RecyclerView instance is located here; bind sets no adapter or layout manager on
      // it.
      RecyclerView accountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accountRecyclerView == null) {
        break missingId;
      }

      id = R.id.account_userFullName;
      TextView accountUserFullName = ViewBindings.findChildViewById(rootView, id);
      if (accountUserFullName == null) {
        break missingId;
      }

      id = R.id.account_userImage;
      ImageView accountUserImage = ViewBindings.findChildViewById(rootView, id);
      if (accountUserImage == null) {
        break missingId;
      }

      id = R.id.account_username;
      TextView accountUsername = ViewBindings.findChildViewById(rootView, id);
      if (accountUsername == null) {
        break missingId;
      }

      id = R.id.buckArrow;
      ImageView buckArrow = ViewBindings.findChildViewById(rootView, id);
      if (buckArrow == null) {
        break missingId;
      }

      id = R.id.bucksExpire;
      TextView bucksExpire = ViewBindings.findChildViewById(rootView, id);
      if (bucksExpire == null) {
        break missingId;
      }

      id = R.id.bucksTitle;
      TextView bucksTitle = ViewBindings.findChildViewById(rootView, id);
      if (bucksTitle == null) {
        break missingId;
      }

      id = R.id.ffcBucksContainer;
      ConstraintLayout ffcBucksContainer = ViewBindings.findChildViewById(rootView, id);
      if (ffcBucksContainer == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_center;
      Guideline verticalGuidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineCenter == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_center2;
      Guideline verticalGuidelineCenter2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineCenter2 == null) {
        break missingId;
      }

      id = R.id.visitCountYTD;
      TextView visitCountYTD = ViewBindings.findChildViewById(rootView, id);
      if (visitCountYTD == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a NestedScrollView. Binding a tree with a
      // different root type fails here after all lookups have succeeded.
      return new FragmentAccountBinding((NestedScrollView) rootView, accountAddImage,
          accountFavorites, accountFavoritesText, accountFollowing, accountFollowingText,
          accountHomeClub, accountHomeClubText, accountLayout, accountMainInfoContainer,
          accountMemberBarcode, accountMemberBarcodeText, accountRecyclerView, accountUserFullName,
          accountUserImage, accountUsername, buckArrow, bucksExpire, bucksTitle, ffcBucksContainer,
          verticalGuidelineCenter, verticalGuidelineCenter2, visitCountYTD);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // form, so if visitCountYTD were the missing view, the message would end with
    // id/visitCountYTD. No lookup after the failing one runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
