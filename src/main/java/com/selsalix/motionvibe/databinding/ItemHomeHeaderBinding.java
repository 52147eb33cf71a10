/*
 * Wraps the view tree of the item_home_header layout in an object whose final fields hold typed
 * references to its child views, so callers use fields instead of repeated id lookups. Instances
 * come from bind, or from inflate, which builds the tree from R.layout.item_home_header and then
 * calls bind. bind looks up each child by its R.id in a fixed order and wraps the premier_layout
 * child in its own ItemPremierTileBinding. It then passes every result to the private constructor.
 * A binding is returned only when every lookup succeeds; otherwise bind throws, naming the first
 * id it could not find, so a constructed object never holds a null field.
 */
package com.selsalix.motionvibe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.motionvibe.R;

import me.relex.circleindicator.CircleIndicator2;

/**
 * Implements ViewBinding, whose only required method is getRoot. The constructor is private, so
 * every instance passes through bind's lookups first.
 */
public final class ItemHomeHeaderBinding implements ViewBinding {
  /**
   * The root the children were looked up under. It is kept private and reached through getRoot,
   * and its type is fixed to LinearLayout by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.FFCChallengeContainer. The field keeps the id's leading capitals as they are,
   * unlike the camel-case names around it.
   */
  @NonNull
  public final ConstraintLayout FFCChallengeContainer;

  /**
   * A CircleIndicator2 from the me.relex.circleindicator library, found under
   * R.id.appBannerIndicator. A second field of the same type, recyclerPromotionsIndicator, is
   * bound further down.
   */
  @NonNull
  public final CircleIndicator2 appBannerIndicator;

  /**
   * Only the view is held here: no adapter or layout manager is set in this class, so the code
   * using the binding must supply them.
   */
  @NonNull
  public final RecyclerView appBannersRecycler;

  /**
   * This container and club100OnelifeContainer are separate required lookups, so the layout must
   * hold both for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout club100MerritContainer;

  @NonNull
  public final ConstraintLayout club100OnelifeContainer;

  /**
   * A TextView found under R.id.currentCapacity. Like every field here, it is final and refers to
   * one view for the life of the binding.
   */
  @NonNull
  public final TextView currentCapacity;

  /**
   * Declared as plain View rather than a widget class. Only View methods such as visibility or
   * background apply without a cast.
   */
  @NonNull
  public final View homeHeader100ClubBg;

  /**
   * Outer ConstraintLayout of the 100Club group. The fields from here through
   * homeHeader100ClubTitleOnelife refer to separate views, each needing its own id in the layout.
   */
  @NonNull
  public final ConstraintLayout homeHeader100ClubContainer;

  @NonNull
  public final TextView homeHeader100ClubDescription;

  /**
   * The Merrit and Onelife description fields are bound alongside the plain
   * homeHeader100ClubDescription, so all three TextViews exist at once.
   */
  @NonNull
  public final TextView homeHeader100ClubDescriptionMerrit;

  @NonNull
  public final TextView homeHeader100ClubDescriptionOnelife;

  @NonNull
  public final ImageView homeHeader100ClubImage;

  @NonNull
  public final ImageView homeHeader100ClubImageMerrit;

  @NonNull
  public final TextView homeHeader100ClubMonthly;

  /**
   * Although its name has no Pb suffix, this is a ProgressBar, not a container or TextView. The
   * TextView homeHeader100ClubOnelifeProgress sits beside it.
   */
  @NonNull
  public final ProgressBar homeHeader100ClubOnelife;

  @NonNull
  public final TextView homeHeader100ClubOnelifeProgress;

  /**
   * One of three ProgressBars in the 100Club group, together with homeHeader100ClubPbMerrit and
   * homeHeader100ClubOnelife.
   */
  @NonNull
  public final ProgressBar homeHeader100ClubPb;

  @NonNull
  public final ProgressBar homeHeader100ClubPbMerrit;

  @NonNull
  public final ConstraintLayout homeHeader100ClubTextItems;

  @NonNull
  public final TextView homeHeader100ClubTitle;

  @NonNull
  public final TextView homeHeader100ClubTitleMerrit;

  @NonNull
  public final TextView homeHeader100ClubTitleOnelife;

  /**
   * The 150Club fields (container, description, image, monthly, Pb, text items, title) repeat the
   * base 100Club set of names, without the Bg view or the Merrit and Onelife variants.
   */
  @NonNull
  public final ConstraintLayout homeHeader150ClubContainer;

  @NonNull
  public final TextView homeHeader150ClubDescription;

  @NonNull
  public final ImageView homeHeader150ClubImage;

  @NonNull
  public final TextView homeHeader150ClubMonthly;

  @NonNull
  public final ProgressBar homeHeader150ClubPb;

  @NonNull
  public final ConstraintLayout homeHeader150ClubTextItems;

  @NonNull
  public final TextView homeHeader150ClubTitle;

  @NonNull
  public final TextView homeHeaderBurn;

  /**
   * A LinearLayout found under R.id.homeHeaderButtonLayout. Its children that have ids used here
   * are bound as fields of their own, not reached through this one.
   */
  @NonNull
  public final LinearLayout homeHeaderButtonLayout;

  /**
   * homeHeaderCheckIn and homeHeaderCheckInNew are both required Buttons. A layout without either
   * one makes bind throw.
   */
  @NonNull
  public final Button homeHeaderCheckIn;

  @NonNull
  public final Button homeHeaderCheckInNew;

  /**
   * A second RecyclerView, separate from appBannersRecycler and recyclerPromotions. Each needs its
   * own adapter from the caller.
   */
  @NonNull
  public final RecyclerView homeHeaderClubHours;

  /**
   * Typed as Button, so the view under R.id.homeHeaderFindMoreBranchesButton must be a Button or a
   * subclass of it for the typed lookup to succeed.
   */
  @NonNull
  public final Button homeHeaderFindMoreBranchesButton;

  @NonNull
  public final TextView homeHeaderGreeting;

  /**
   * The HolidayHustle group mixes TextViews with ImageViews. homeHeaderHolidayHustleTapForDetails
   * is an ImageView even though its name reads like text.
   */
  @NonNull
  public final TextView homeHeaderHolidayHustleDescription;

  @NonNull
  public final ImageView homeHeaderHolidayHustleImage;

  @NonNull
  public final TextView homeHeaderHolidayHustleProgressText;

  @NonNull
  public final ImageView homeHeaderHolidayHustleTapForDetails;

  @NonNull
  public final TextView homeHeaderHolidayHustleTitle;

  /**
   * homeHeaderImageBackground and homeHeaderSolidColorBackground are both ImageViews and both
   * always bound. Which of them shows is left to the caller.
   */
  @NonNull
  public final ImageView homeHeaderImageBackground;

  /**
   * A LinearLayout distinct from the root LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout homeHeaderLayout;

  @NonNull
  public final ImageView homeHeaderLogo;

  @NonNull
  public final ImageView homeHeaderProfile;

  @NonNull
  public final ImageView homeHeaderSolidColorBackground;

  /**
   * A ConstraintLayout found under R.id.homeHeaderTop.
   */
  @NonNull
  public final ConstraintLayout homeHeaderTop;

  @NonNull
  public final TextView homeHeaderUsername;

  /**
   * The only RelativeLayout held by this binding.
   */
  @NonNull
  public final RelativeLayout homeUpdatedHeaderCard;

  @NonNull
  public final TextView homeUpdatedHeaderCardLocationMoreInfo;

  @NonNull
  public final ImageView homeUpdatedHeaderCardLocationMoreInfoImage;

  @NonNull
  public final TextView homeUpdatedHeaderCardLocationTitle;

  /**
   * Typed as TextView despite Icon in its name, so the layout must give
   * R.id.homeUpdatedHeaderHomeClubIcon to a TextView or a subclass of one.
   */
  @NonNull
  public final TextView homeUpdatedHeaderHomeClubIcon;

  /**
   * homeUpdatedHeaderLocationCard is a LinearLayout, while the similarly named
   * homeUpdatedHeaderCard is a RelativeLayout.
   */
  @NonNull
  public final LinearLayout homeUpdatedHeaderLocationCard;

  @NonNull
  public final ImageView homeUpdatedHeaderLocationsImage;

  @NonNull
  public final TextView homeUpdatedHeaderLocationsTitle;

  @NonNull
  public final TextView homeUpdatedHeaderTodaysHours;

  /**
   * Bound under the generic id R.id.imageView, a name that says nothing about the view's place in
   * the layout.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Declared as plain View, like the other divider and indicator fields. It needs a cast for
   * anything beyond View methods.
   */
  @NonNull
  public final View januaryDivider;

  /**
   * The january fields are all TextViews apart from januaryDivider. Their container is
   * oldColonyJanuaryChallengeContainer.
   */
  @NonNull
  public final TextView januaryEndDate;

  @NonNull
  public final TextView januaryMainNumber;

  @NonNull
  public final TextView januarySecondary;

  @NonNull
  public final TextView januarySmallNumber;

  @NonNull
  public final TextView januaryTitle;

  @NonNull
  public final ConstraintLayout oldColonyJanuaryChallengeContainer;

  /**
   * Not a view but a nested binding built from the premier_layout child. The views inside that
   * child are reached through this object's own fields rather than from this class.
   */
  @NonNull
  public final ItemPremierTileBinding premierLayout;

  @NonNull
  public final TextView promotionsHeader;

  @NonNull
  public final RecyclerView recyclerPromotions;

  /**
   * Found under R.id.recyclerPromotionsIndicator. Same library type as appBannerIndicator.
   */
  @NonNull
  public final CircleIndicator2 recyclerPromotionsIndicator;

  @NonNull
  public final Button subNavClubMenu;

  /**
   * Plain View under R.id.subNavIndicator. Moving or resizing it is up to the caller, since this
   * class only holds the reference.
   */
  @NonNull
  public final View subNavIndicator;

  @NonNull
  public final RecyclerView subNavRecyclerView;

  /**
   * subNavRecyclerViewDividerBottom and subNavRecyclerViewDividerTop are both plain Views, looked
   * up in the order bottom then top.
   */
  @NonNull
  public final View subNavRecyclerViewDividerBottom;

  @NonNull
  public final View subNavRecyclerViewDividerTop;

  @NonNull
  public final ImageView subNavRecyclerViewOverlay;

  @NonNull
  public final Button subNavVibe;

  /**
   * The only WebView here. Settings and loading are left to the code using the binding.
   */
  @NonNull
  public final WebView subNavWebView;

  /**
   * The parameter order must match the argument list at the end of bind exactly. Many neighbouring
   * parameters share a type (TextView, ImageView, View), so a swapped pair would still compile but
   * store the wrong view in a field. Values are stored without null checks, because bind only
   * reaches this call after every lookup returned non-null.
   */
  private ItemHomeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout FFCChallengeContainer, @NonNull CircleIndicator2 appBannerIndicator,
      @NonNull RecyclerView appBannersRecycler, @NonNull ConstraintLayout club100MerritContainer,
      @NonNull ConstraintLayout club100OnelifeContainer, @NonNull TextView currentCapacity,
      @NonNull View homeHeader100ClubBg, @NonNull ConstraintLayout homeHeader100ClubContainer,
      @NonNull TextView homeHeader100ClubDescription,
      @NonNull TextView homeHeader100ClubDescriptionMerrit,
      @NonNull TextView homeHeader100ClubDescriptionOnelife, @NonNull ImageView homeHeader100ClubImage,
      @NonNull ImageView homeHeader100ClubImageMerrit, @NonNull TextView homeHeader100ClubMonthly,
      @NonNull ProgressBar homeHeader100ClubOnelife,
      @NonNull TextView homeHeader100ClubOnelifeProgress, @NonNull ProgressBar homeHeader100ClubPb,
      @NonNull ProgressBar homeHeader100ClubPbMerrit,
      @NonNull ConstraintLayout homeHeader100ClubTextItems, @NonNull TextView homeHeader100ClubTitle,
      @NonNull TextView homeHeader100ClubTitleMerrit,
      @NonNull TextView homeHeader100ClubTitleOnelife,
      @NonNull ConstraintLayout homeHeader150ClubContainer,
      @NonNull TextView homeHeader150ClubDescription, @NonNull ImageView homeHeader150ClubImage,
      @NonNull TextView homeHeader150ClubMonthly, @NonNull ProgressBar homeHeader150ClubPb,
      @NonNull ConstraintLayout homeHeader150ClubTextItems,
      @NonNull TextView homeHeader150ClubTitle, @NonNull TextView homeHeaderBurn,
      @NonNull LinearLayout homeHeaderButtonLayout, @NonNull Button homeHeaderCheckIn,
      @NonNull Button homeHeaderCheckInNew, @NonNull RecyclerView homeHeaderClubHours,
      @NonNull Button homeHeaderFindMoreBranchesButton, @NonNull TextView homeHeaderGreeting,
      @NonNull TextView homeHeaderHolidayHustleDescription,
      @NonNull ImageView homeHeaderHolidayHustleImage,
      @NonNull TextView homeHeaderHolidayHustleProgressText,
      @NonNull ImageView homeHeaderHolidayHustleTapForDetails,
      @NonNull TextView homeHeaderHolidayHustleTitle,
      @NonNull ImageView homeHeaderImageBackground, @NonNull LinearLayout homeHeaderLayout,
      @NonNull ImageView homeHeaderLogo, @NonNull ImageView homeHeaderProfile,
      @NonNull ImageView homeHeaderSolidColorBackground,
      @NonNull ConstraintLayout homeHeaderTop, @NonNull TextView homeHeaderUsername,
      @NonNull RelativeLayout homeUpdatedHeaderCard,
      @NonNull TextView homeUpdatedHeaderCardLocationMoreInfo,
      @NonNull ImageView homeUpdatedHeaderCardLocationMoreInfoImage,
      @NonNull TextView homeUpdatedHeaderCardLocationTitle,
      @NonNull TextView homeUpdatedHeaderHomeClubIcon,
      @NonNull LinearLayout homeUpdatedHeaderLocationCard,
      @NonNull ImageView homeUpdatedHeaderLocationsImage,
      @NonNull TextView homeUpdatedHeaderLocationsTitle,
      @NonNull TextView homeUpdatedHeaderTodaysHours, @NonNull ImageView imageView,
      @NonNull View januaryDivider, @NonNull TextView januaryEndDate,
      @NonNull TextView januaryMainNumber, @NonNull TextView januarySecondary,
      @NonNull TextView januarySmallNumber, @NonNull TextView januaryTitle,
      @NonNull ConstraintLayout oldColonyJanuaryChallengeContainer,
      @NonNull ItemPremierTileBinding premierLayout, @NonNull TextView promotionsHeader,
      @NonNull RecyclerView recyclerPromotions,
      @NonNull CircleIndicator2 recyclerPromotionsIndicator, @NonNull Button subNavClubMenu,
      @NonNull View subNavIndicator, @NonNull RecyclerView subNavRecyclerView,
      @NonNull View subNavRecyclerViewDividerBottom,
      @NonNull View subNavRecyclerViewDividerTop,
      @NonNull ImageView subNavRecyclerViewOverlay, @NonNull Button subNavVibe,
      @NonNull WebView subNavWebView) {
    // Each field is final and assigned once here, so the binding stays tied to this one view tree
    // and cannot be repointed.
    this.rootView = rootView;
    this.FFCChallengeContainer = FFCChallengeContainer;
    this.appBannerIndicator = appBannerIndicator;
    this.appBannersRecycler = appBannersRecycler;
    this.club100MerritContainer = club100MerritContainer;
    this.club100OnelifeContainer = club100OnelifeContainer;
    this.currentCapacity = currentCapacity;
    this.homeHeader100ClubBg = homeHeader100ClubBg;
    this.homeHeader100ClubContainer = homeHeader100ClubContainer;
    this.homeHeader100ClubDescription = homeHeader100ClubDescription;
    this.homeHeader100ClubDescriptionMerrit = homeHeader100ClubDescriptionMerrit;
    this.homeHeader100ClubDescriptionOnelife = homeHeader100ClubDescriptionOnelife;
    this.homeHeader100ClubImage = homeHeader100ClubImage;
    this.homeHeader100ClubImageMerrit = homeHeader100ClubImageMerrit;
    this.homeHeader100ClubMonthly = homeHeader100ClubMonthly;
    this.homeHeader100ClubOnelife = homeHeader100ClubOnelife;
    this.homeHeader100ClubOnelifeProgress = homeHeader100ClubOnelifeProgress;
    this.homeHeader100ClubPb = homeHeader100ClubPb;
    this.homeHeader100ClubPbMerrit = homeHeader100ClubPbMerrit;
    this.homeHeader100ClubTextItems = homeHeader100ClubTextItems;
    this.homeHeader100ClubTitle = homeHeader100ClubTitle;
    this.homeHeader100ClubTitleMerrit = homeHeader100ClubTitleMerrit;
    this.homeHeader100ClubTitleOnelife = homeHeader100ClubTitleOnelife;
    // The 150Club assignments follow the same order as their parameters. Keep them in step when
    // adding or removing a view.
    this.homeHeader150ClubContainer = homeHeader150ClubContainer;
    this.homeHeader150ClubDescription = homeHeader150ClubDescription;
    this.homeHeader150ClubImage = homeHeader150ClubImage;
    this.homeHeader150ClubMonthly = homeHeader150ClubMonthly;
    this.homeHeader150ClubPb = homeHeader150ClubPb;
    this.homeHeader150ClubTextItems = homeHeader150ClubTextItems;
    this.homeHeader150ClubTitle = homeHeader150ClubTitle;
    this.homeHeaderBurn = homeHeaderBurn;
    this.homeHeaderButtonLayout = homeHeaderButtonLayout;
    this.homeHeaderCheckIn = homeHeaderCheckIn;
    this.homeHeaderCheckInNew = homeHeaderCheckInNew;
    this.homeHeaderClubHours = homeHeaderClubHours;
    this.homeHeaderFindMoreBranchesButton = homeHeaderFindMoreBranchesButton;
    this.homeHeaderGreeting = homeHeaderGreeting;
    this.homeHeaderHolidayHustleDescription = homeHeaderHolidayHustleDescription;
    this.homeHeaderHolidayHustleImage = homeHeaderHolidayHustleImage;
    this.homeHeaderHolidayHustleProgressText = homeHeaderHolidayHustleProgressText;
    this.homeHeaderHolidayHustleTapForDetails = homeHeaderHolidayHustleTapForDetails;
    this.homeHeaderHolidayHustleTitle = homeHeaderHolidayHustleTitle;
    this.homeHeaderImageBackground = homeHeaderImageBackground;
    this.homeHeaderLayout = homeHeaderLayout;
    this.homeHeaderLogo = homeHeaderLogo;
    this.homeHeaderProfile = homeHeaderProfile;
    this.homeHeaderSolidColorBackground = homeHeaderSolidColorBackground;
    this.homeHeaderTop = homeHeaderTop;
    this.homeHeaderUsername = homeHeaderUsername;
    this.homeUpdatedHeaderCard = homeUpdatedHeaderCard;
    this.homeUpdatedHeaderCardLocationMoreInfo = homeUpdatedHeaderCardLocationMoreInfo;
    this.homeUpdatedHeaderCardLocationMoreInfoImage = homeUpdatedHeaderCardLocationMoreInfoImage;
    this.homeUpdatedHeaderCardLocationTitle = homeUpdatedHeaderCardLocationTitle;
    this.homeUpdatedHeaderHomeClubIcon = homeUpdatedHeaderHomeClubIcon;
    this.homeUpdatedHeaderLocationCard = homeUpdatedHeaderLocationCard;
    this.homeUpdatedHeaderLocationsImage = homeUpdatedHeaderLocationsImage;
    this.homeUpdatedHeaderLocationsTitle = homeUpdatedHeaderLocationsTitle;
    this.homeUpdatedHeaderTodaysHours = homeUpdatedHeaderTodaysHours;
    this.imageView = imageView;
    this.januaryDivider = januaryDivider;
    this.januaryEndDate = januaryEndDate;
    this.januaryMainNumber = januaryMainNumber;
    this.januarySecondary = januarySecondary;
    this.januarySmallNumber = januarySmallNumber;
    this.januaryTitle = januaryTitle;
    this.oldColonyJanuaryChallengeContainer = oldColonyJanuaryChallengeContainer;
    // Stores the nested binding object, not the premier_layout view itself. The view is available
    // through that binding.
    this.premierLayout = premierLayout;
    this.promotionsHeader = promotionsHeader;
    this.recyclerPromotions = recyclerPromotions;
    this.recyclerPromotionsIndicator = recyclerPromotionsIndicator;
    this.subNavClubMenu = subNavClubMenu;
    this.subNavIndicator = subNavIndicator;
    this.subNavRecyclerView = subNavRecyclerView;
    this.subNavRecyclerViewDividerBottom = subNavRecyclerViewDividerBottom;
    this.subNavRecyclerViewDividerTop = subNavRecyclerViewDividerTop;
    this.subNavRecyclerViewOverlay = subNavRecyclerViewOverlay;
    this.subNavVibe = subNavVibe;
    this.subNavWebView = subNavWebView;
  }

  /**
   * Narrows the View return type of the ViewBinding contract to LinearLayout. Callers can then use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater does not apply
   * the layout's root layout parameters, so the returned root has none until it is added
   * somewhere.
   */
  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true, parent is
   * dereferenced below.
   */
  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, so LayoutInflater returns the layout's own root rather
    // than parent. A non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.item_home_header, parent, false);
    // Attaching is done by hand with addView after inflating. If parent is null here, the call
    // throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If bind throws for a missing id, the root has already been
    // added to parent by that point.
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as one inflated elsewhere, as long as it is a
   * LinearLayout and contains every id looked up below. Returns a fully populated binding or
   * throws. It never returns null.
   */
  @NonNull
  public static ItemHomeHeaderBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block is only a jump target. Any break skips the return at its end and falls
    // through to the exception code below, with id still holding the lookup that failed.
    missingId: {
      // Example: if this first lookup returns null, id stays R.id.FFCChallengeContainer, none of
      // the later lookups run, and the exception message names this resource.
      id = R.id.FFCChallengeContainer;
      // findChildViewById searches the children of rootView, not rootView itself. The generic
      // result takes the declared type of the variable, so a view of the wrong class under this id
      // fails with ClassCastException rather than null.
      ConstraintLayout FFCChallengeContainer = ViewBindings.findChildViewById(rootView, id);
      if (FFCChallengeContainer == null) {
        break missingId;
      }

      id = R.id.appBannerIndicator;
      // Assigned to CircleIndicator2, so the view under this id must be that class or a subclass
      // of it.
      CircleIndicator2 appBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (appBannerIndicator == null) {
        break missingId;
      }

      id = R.id.appBannersRecycler;
      RecyclerView appBannersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (appBannersRecycler == null) {
        break missingId;
      }

      id = R.id.club100MerritContainer;
      ConstraintLayout club100MerritContainer = ViewBindings.findChildViewById(rootView, id);
      if (club100MerritContainer == null) {
        break missingId;
      }

      id = R.id.club100OnelifeContainer;
      ConstraintLayout club100OnelifeContainer = ViewBindings.findChildViewById(rootView, id);
      if (club100OnelifeContainer == null) {
        break missingId;
      }

      id = R.id.currentCapacity;
      TextView currentCapacity = ViewBindings.findChildViewById(rootView, id);
      if (currentCapacity == null) {
        break missingId;
      }

      id = R.id.homeHeader100ClubBg;
      // Assigned to plain View, so any view class under this id passes. The typed lookups around
      // it reject a mismatched class by throwing.
      View homeHeader100ClubBg = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader100ClubBg == null) {
        break missingId;
      }

      id = R.id.homeHeader100ClubContainer;
      ConstraintLayout homeHeader100ClubContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader100ClubContainer == null) {
        break missingId;
      }

      id = R.id.homeHeader100ClubDescription;
      TextView homeHeader100ClubDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader100ClubDescription == null) {
        break missingId;
      }

      id = R.id.homeHeader100ClubDescriptionMerrit;
      TextView homeHeader100ClubDescriptionMerrit = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader100ClubDescriptionMerrit == null) {
        break missingId;
      }

      id = R.id.homeHeader100ClubDescriptionOnelife;
      TextView homeHeader100ClubDescriptionOnelife = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader100ClubDescriptionOnelife == null) {
        break missingId;
      }

      id = R.id.homeHeader100ClubImage;
      ImageView homeHeader100ClubImage = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader100ClubImage == null) {
        break missingId;
      }

      id = R.id.homeHeader100ClubImageMerrit;
      ImageView homeHeader100ClubImageMerrit = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader100ClubImageMerrit == null) {
        break missingId;
      }

      id = R.id.homeHeader100ClubMonthly;
      TextView homeHeader100ClubMonthly = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader100ClubMonthly == null) {
        break missingId;
      }

      id = R.id.homeHeader100ClubOnelife;
      // Typed as ProgressBar, so a layout that puts a different widget under
      // R.id.homeHeader100ClubOnelife fails here with a cast error, not a missing-id error.
      ProgressBar homeHeader100ClubOnelife = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader100ClubOnelife == null) {
        break missingId;
      }

      id = R.id.homeHeader100ClubOnelifeProgress;
      TextView homeHeader100ClubOnelifeProgress = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader100ClubOnelifeProgress == null) {
        break missingId;
      }

      id = R.id.homeHeader100ClubPb;
      ProgressBar homeHeader100ClubPb = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader100ClubPb == null) {
        break missingId;
      }

      id = R.id.homeHeader100ClubPbMerrit;
      ProgressBar homeHeader100ClubPbMerrit = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader100ClubPbMerrit == null) {
        break missingId;
      }

      id = R.id.homeHeader100ClubTextItems;
      ConstraintLayout homeHeader100ClubTextItems = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader100ClubTextItems == null) {
        break missingId;
      }

      id = R.id.homeHeader100ClubTitle;
      TextView homeHeader100ClubTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader100ClubTitle == null) {
        break missingId;
      }

      id = R.id.homeHeader100ClubTitleMerrit;
      TextView homeHeader100ClubTitleMerrit = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader100ClubTitleMerrit == null) {
        break missingId;
      }

      id = R.id.homeHeader100ClubTitleOnelife;
      TextView homeHeader100ClubTitleOnelife = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader100ClubTitleOnelife == null) {
        break missingId;
      }

      id = R.id.homeHeader150ClubContainer;
      ConstraintLayout homeHeader150ClubContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader150ClubContainer == null) {
        break missingId;
      }

      id = R.id.homeHeader150ClubDescription;
      TextView homeHeader150ClubDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader150ClubDescription == null) {
        break missingId;
      }

      id = R.id.homeHeader150ClubImage;
      ImageView homeHeader150ClubImage = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader150ClubImage == null) {
        break missingId;
      }

      id = R.id.homeHeader150ClubMonthly;
      TextView homeHeader150ClubMonthly = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader150ClubMonthly == null) {
        break missingId;
      }

      id = R.id.homeHeader150ClubPb;
      ProgressBar homeHeader150ClubPb = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader150ClubPb == null) {
        break missingId;
      }

      id = R.id.homeHeader150ClubTextItems;
      ConstraintLayout homeHeader150ClubTextItems = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader150ClubTextItems == null) {
        break missingId;
      }

      id = R.id.homeHeader150ClubTitle;
      TextView homeHeader150ClubTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader150ClubTitle == null) {
        break missingId;
      }

      id = R.id.homeHeaderBurn;
      TextView homeHeaderBurn = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderBurn == null) {
        break missingId;
      }

      id = R.id.homeHeaderButtonLayout;
      LinearLayout homeHeaderButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderButtonLayout == null) {
        break missingId;
      }

      id = R.id.homeHeaderCheckIn;
      // First of the two required check-in Buttons. If it is absent, binding stops here and the
      // second is never looked up.
      Button homeHeaderCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderCheckIn == null) {
        break missingId;
      }

      id = R.id.homeHeaderCheckInNew;
      Button homeHeaderCheckInNew = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderCheckInNew == null) {
        break missingId;
      }

      id = R.id.homeHeaderClubHours;
      RecyclerView homeHeaderClubHours = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderClubHours == null) {
        break missingId;
      }

      id = R.id.homeHeaderFindMoreBranchesButton;
      Button homeHeaderFindMoreBranchesButton = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderFindMoreBranchesButton == null) {
        break missingId;
      }

      id = R.id.homeHeaderGreeting;
      TextView homeHeaderGreeting = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderGreeting == null) {
        break missingId;
      }

      id = R.id.homeHeaderHolidayHustleDescription;
      TextView homeHeaderHolidayHustleDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderHolidayHustleDescription == null) {
        break missingId;
      }

      id = R.id.homeHeaderHolidayHustleImage;
      ImageView homeHeaderHolidayHustleImage = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderHolidayHustleImage == null) {
        break missingId;
      }

      id = R.id.homeHeaderHolidayHustleProgressText;
      TextView homeHeaderHolidayHustleProgressText = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderHolidayHustleProgressText == null) {
        break missingId;
      }

      id = R.id.homeHeaderHolidayHustleTapForDetails;
      ImageView homeHeaderHolidayHustleTapForDetails = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderHolidayHustleTapForDetails == null) {
        break missingId;
      }

      id = R.id.homeHeaderHolidayHustleTitle;
      TextView homeHeaderHolidayHustleTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderHolidayHustleTitle == null) {
        break missingId;
      }

      id = R.id.homeHeaderImageBackground;
      ImageView homeHeaderImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderImageBackground == null) {
        break missingId;
      }

      // If the layout reused the same id more than once, findViewById returns the first match in
      // traversal order, and only that view is bound.
      id = R.id.homeHeaderLayout;
      LinearLayout homeHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderLayout == null) {
        break missingId;
      }

      id = R.id.homeHeaderLogo;
      ImageView homeHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderLogo == null) {
        break missingId;
      }

      id = R.id.homeHeaderProfile;
      ImageView homeHeaderProfile = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderProfile == null) {
        break missingId;
      }

      id = R.id.homeHeaderSolidColorBackground;
      ImageView homeHeaderSolidColorBackground = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderSolidColorBackground == null) {
        break missingId;
      }

      id = R.id.homeHeaderTop;
      ConstraintLayout homeHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderTop == null) {
        break missingId;
      }

      id = R.id.homeHeaderUsername;
      TextView homeHeaderUsername = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderUsername == null) {
        break missingId;
      }

      id = R.id.homeUpdatedHeaderCard;
      RelativeLayout homeUpdatedHeaderCard = ViewBindings.findChildViewById(rootView, id);
      if (homeUpdatedHeaderCard == null) {
        break missingId;
      }

      id = R.id.homeUpdatedHeaderCardLocationMoreInfo;
      TextView homeUpdatedHeaderCardLocationMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeUpdatedHeaderCardLocationMoreInfo == null) {
        break missingId;
      }

      id = R.id.homeUpdatedHeaderCardLocationMoreInfoImage;
      ImageView homeUpdatedHeaderCardLocationMoreInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (homeUpdatedHeaderCardLocationMoreInfoImage == null) {
        break missingId;
      }

      id = R.id.homeUpdatedHeaderCardLocationTitle;
      TextView homeUpdatedHeaderCardLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeUpdatedHeaderCardLocationTitle == null) {
        break missingId;
      }

      id = R.id.homeUpdatedHeaderHomeClubIcon;
      TextView homeUpdatedHeaderHomeClubIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeUpdatedHeaderHomeClubIcon == null) {
        break missingId;
      }

      id = R.id.homeUpdatedHeaderLocationCard;
      LinearLayout homeUpdatedHeaderLocationCard = ViewBindings.findChildViewById(rootView, id);
      if (homeUpdatedHeaderLocationCard == null) {
        break missingId;
      }

      id = R.id.homeUpdatedHeaderLocationsImage;
      ImageView homeUpdatedHeaderLocationsImage = ViewBindings.findChildViewById(rootView, id);
      if (homeUpdatedHeaderLocationsImage == null) {
        break missingId;
      }

      id = R.id.homeUpdatedHeaderLocationsTitle;
      TextView homeUpdatedHeaderLocationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeUpdatedHeaderLocationsTitle == null) {
        break missingId;
      }

      id = R.id.homeUpdatedHeaderTodaysHours;
      TextView homeUpdatedHeaderTodaysHours = ViewBindings.findChildViewById(rootView, id);
      if (homeUpdatedHeaderTodaysHours == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The lookup for the generic R.id.imageView works like any other: absence breaks out with
      // this id.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.januaryDivider;
      View januaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (januaryDivider == null) {
        break missingId;
      }

      id = R.id.januaryEndDate;
      TextView januaryEndDate = ViewBindings.findChildViewById(rootView, id);
      if (januaryEndDate == null) {
        break missingId;
      }

      id = R.id.januaryMainNumber;
      TextView januaryMainNumber = ViewBindings.findChildViewById(rootView, id);
      if (januaryMainNumber == null) {
        break missingId;
      }

      id = R.id.januarySecondary;
      TextView januarySecondary = ViewBindings.findChildViewById(rootView, id);
      if (januarySecondary == null) {
        break missingId;
      }

      id = R.id.januarySmallNumber;
      TextView januarySmallNumber = ViewBindings.findChildViewById(rootView, id);
      if (januarySmallNumber == null) {
        break missingId;
      }

      id = R.id.januaryTitle;
      TextView januaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (januaryTitle == null) {
        break missingId;
      }

      id = R.id.oldColonyJanuaryChallengeContainer;
      ConstraintLayout oldColonyJanuaryChallengeContainer = ViewBindings.findChildViewById(rootView, id);
      if (oldColonyJanuaryChallengeContainer == null) {
        break missingId;
      }

      id = R.id.premier_layout;
      // The included layout's root is fetched as a plain View under R.id.premier_layout. The local
      // name keeps the id's underscore, while the field is camel case.
      View premier_layout = ViewBindings.findChildViewById(rootView, id);
      if (premier_layout == null) {
        break missingId;
      }
      // Hands the found view to ItemPremierTileBinding.bind, so the nested binding is built before
      // the remaining lookups continue.
      ItemPremierTileBinding premierLayout = ItemPremierTileBinding.bind(premier_layout);

      id = R.id.promotionsHeader;
      TextView promotionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (promotionsHeader == null) {
        break missingId;
      }

      id = R.id.recyclerPromotions;
      RecyclerView recyclerPromotions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPromotions == null) {
        break missingId;
      }

      id = R.id.recyclerPromotionsIndicator;
      // The second CircleIndicator2. Its lookup is independent of appBannerIndicator, and both
      // must be present.
      CircleIndicator2 recyclerPromotionsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPromotionsIndicator == null) {
        break missingId;
      }

      id = R.id.subNavClubMenu;
      Button subNavClubMenu = ViewBindings.findChildViewById(rootView, id);
      if (subNavClubMenu == null) {
        break missingId;
      }

      id = R.id.subNavIndicator;
      View subNavIndicator = ViewBindings.findChildViewById(rootView, id);
      if (subNavIndicator == null) {
        break missingId;
      }

      id = R.id.subNavRecyclerView;
      RecyclerView subNavRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subNavRecyclerView == null) {
        break missingId;
      }

      // Bottom is looked up before top. If both are absent, the exception names the bottom divider
      // because it fails first.
      id = R.id.subNavRecyclerViewDividerBottom;
      View subNavRecyclerViewDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (subNavRecyclerViewDividerBottom == null) {
        break missingId;
      }

      id = R.id.subNavRecyclerViewDividerTop;
      View subNavRecyclerViewDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (subNavRecyclerViewDividerTop == null) {
        break missingId;
      }

      id = R.id.subNavRecyclerViewOverlay;
      ImageView subNavRecyclerViewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (subNavRecyclerViewOverlay == null) {
        break missingId;
      }

      id = R.id.subNavVibe;
      Button subNavVibe = ViewBindings.findChildViewById(rootView, id);
      if (subNavVibe == null) {
        break missingId;
      }

      id = R.id.subNavWebView;
      // The last lookup. Reaching the return below requires this and every earlier lookup to have
      // returned non-null.
      WebView subNavWebView = ViewBindings.findChildViewById(rootView, id);
      if (subNavWebView == null) {
        break missingId;
      }

      // Reached only when no break occurred. rootView is cast to LinearLayout here, so a root of
      // another class throws ClassCastException even after every child was found. The arguments
      // must stay in constructor-parameter order.
      return new ItemHomeHeaderBinding((LinearLayout) rootView, FFCChallengeContainer,
          appBannerIndicator, appBannersRecycler, club100MerritContainer,
          club100OnelifeContainer, currentCapacity, homeHeader100ClubBg,
          homeHeader100ClubContainer, homeHeader100ClubDescription,
          homeHeader100ClubDescriptionMerrit, homeHeader100ClubDescriptionOnelife,
          homeHeader100ClubImage, homeHeader100ClubImageMerrit, homeHeader100ClubMonthly,
          homeHeader100ClubOnelife, homeHeader100ClubOnelifeProgress, homeHeader100ClubPb,
          homeHeader100ClubPbMerrit, homeHeader100ClubTextItems, homeHeader100ClubTitle,
          homeHeader100ClubTitleMerrit, homeHeader100ClubTitleOnelife,
          homeHeader150ClubContainer, homeHeader150ClubDescription, homeHeader150ClubImage,
          homeHeader150ClubMonthly, homeHeader150ClubPb, homeHeader150ClubTextItems,
          homeHeader150ClubTitle, homeHeaderBurn, homeHeaderButtonLayout, homeHeaderCheckIn,
          homeHeaderCheckInNew, homeHeaderClubHours, homeHeaderFindMoreBranchesButton,
          homeHeaderGreeting, homeHeaderHolidayHustleDescription, homeHeaderHolidayHustleImage,
          homeHeaderHolidayHustleProgressText, homeHeaderHolidayHustleTapForDetails,
          homeHeaderHolidayHustleTitle, homeHeaderImageBackground, homeHeaderLayout, homeHeaderLogo,
          homeHeaderProfile, homeHeaderSolidColorBackground, homeHeaderTop, homeHeaderUsername,
          homeUpdatedHeaderCard, homeUpdatedHeaderCardLocationMoreInfo,
          homeUpdatedHeaderCardLocationMoreInfoImage, homeUpdatedHeaderCardLocationTitle,
          homeUpdatedHeaderHomeClubIcon, homeUpdatedHeaderLocationCard,
          homeUpdatedHeaderLocationsImage, homeUpdatedHeaderLocationsTitle,
          homeUpdatedHeaderTodaysHours, imageView, januaryDivider, januaryEndDate,
          januaryMainNumber, januarySecondary, januarySmallNumber, januaryTitle,
          oldColonyJanuaryChallengeContainer, premierLayout, promotionsHeader, recyclerPromotions,
          recyclerPromotionsIndicator, subNavClubMenu, subNavIndicator, subNavRecyclerView,
          subNavRecyclerViewDividerBottom, subNavRecyclerViewDividerTop,
          subNavRecyclerViewOverlay, subNavVibe, subNavWebView);
    }
    // Reached only through a break. getResourceName turns the integer id into its full resource
    // name in package:type/entry form, for example one ending in id/subNavWebView when the last
    // lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code that wants to handle a failed
    // bind must catch that type. The message carries the resource name, not the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
