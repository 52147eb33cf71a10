/*
 * Binds one home-screen header row: a greeting, a check-in button, a club card with today's hours,
 * and a sub navigation area that shows either a department grid or a web view. It also binds
 * check-in challenge progress bars, a promotions carousel, app banners and a premier banner. bind
 * runs the full setup in a fixed order, and later steps can overwrite view settings made by
 * earlier ones; bindPartially re-runs only the pieces named in a payload. Nearly every step
 * branches on Flavor.flavor. The item keeps state across binds: the selected tab, animation and
 * popup flags, reused adapters, the banner item list and the handler that drives promotion
 * auto-scroll.
 */
package com.selsalix.motionvibe.ui.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.Links
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.AppBanner
import com.selsalix.motionvibe.api.model.ClubHours
import com.selsalix.motionvibe.api.model.DepartmentImage
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.api.model.ScheduleItem
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.ItemHomeHeaderBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DelegateAdapter
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.ObservedPreferences
import com.selsalix.motionvibe.utils.TimeOfDay
import com.selsalix.motionvibe.utils.currentDateTime
import com.selsalix.motionvibe.utils.getPx
import com.selsalix.motionvibe.utils.getTimeOfDay
import com.selsalix.motionvibe.utils.isCurrentDateInBetween
import com.selsalix.motionvibe.utils.isPremier
import com.selsalix.motionvibe.utils.px
import com.selsalix.motionvibe.utils.setup
import com.selsalix.motionvibe.utils.setupMargin
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/*
 * Adapter item that renders the home header.
 */
class HomeHeaderDisplayableItem(
    private val observedPreferences: ObservedPreferences,
    private val user: User,
    private var scheduleList: List<ScheduleItem>? = null,
    var favoriteOrganization: Organization? = null,
    var favoriteOrganizationID: Int,
    var subNavItems: List<DepartmentImage>? = null,
    private val checkInCount: Int?,
    private val appUserId: Int,
    private val onProfileClicked: () -> Unit,
    private val onInviteFriendsClicked: () -> Unit,
    private val onCheckInClicked: () -> Unit,
    private var currentlyShownTab: SubNavTab = SubNavTab.CLUB_MENU,
    private val onLinkClicked: (title: String, link: String, departmentId: Int?, ncID: Int?, nsID: Int?, isSubNav: Boolean) -> Unit,
    private val onClubMoreInfoCLicked: () -> Unit,
    private val onFindMoreLocationClicked: () -> Unit,
    var clubHours: List<ClubHours>? = null,
    private val onAnimationFinished: (HomeHeaderPopupType) -> Unit = {},
    var canShowBadge: Boolean = false,
    var totalCheckinCount: Int?,
    var promotions: List<PromotionDisplayableItem> = emptyList(),
    var appBanners: List<AppBanner> = emptyList(),
    private var appBannersDispItems: MutableList<AppBannerDisplayableItem> = mutableListOf(),
    private val onAppBannerClose: (AppBanner) -> Unit,
    var januaryPoints: Int? = null,
    private val wasChallengePopupShown: Boolean = false,
    private val onPremierClicked: (
        showPopup: Boolean
    ) -> Unit,
    private var premierClubs: List<Int> = emptyList()
) : DiffUtilDisplayableItem {

    companion object {
        /**
         * Delay in milliseconds, 4000 meaning 4 seconds. setupPromotions waits this long before
         * the first auto-scroll post and also hands the value to the scrolling runnable.
         */
        private const val promotionAutoScrollTime = 4000L
    }

    // Always reports ViewType.HOME_HEADER, whatever the flavor or data.
    override fun getViewType(): ViewType = ViewType.HOME_HEADER
    // Any two HomeHeaderDisplayableItem instances count as the same item, whatever data they hold.
    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean = other is HomeHeaderDisplayableItem
    // Content equality looks only at user. Two headers with the same user but different check-in
    // counts, promotions, banners, premier clubs or tab still compare as equal content.
    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean = other is HomeHeaderDisplayableItem && other.user == user

    // Set to true when the Onelife progress animation starts. setup100ClubOnelife checks it, so
    // rebinding this same instance doesn't start a second animation once one has begun.
    private var isAnimationRunning = false
    // Per-instance guard for the 100 and 150 club popups. The first qualifying animation end sets
    // it, so later animation ends on this instance don't call onAnimationFinished again. A newly
    // built item starts with false.
    private var wasPopupShown = false
    // Sub navigation grid adapter, one per item. bindRecyclerView attaches it to
    // subNavRecyclerView and showClubMenu fills it, so every rebind updates this same adapter.
    private val adapter = DelegateAdapter()
    // Banner carousel adapter, kept for the item's lifetime so the close handlers built in
    // setupAppBanners can report removals to it.
    private val bannerAdapter = DelegateAdapter()
    // Handler bound to the main looper, so the promotion auto-scroll runnable posted to it runs on
    // the UI thread, where RecyclerView may be touched.
    val promotionsHandler = Handler(Looper.getMainLooper())

    // Partial bind for payload updates. Each payload entry picks one piece to refresh; everything
    // else stays as the last full bind left it.
    override fun bindPartially(view: View, payload: List<Any>) {
        super.bindPartially(view, payload)
        val v = ItemHomeHeaderBinding.bind(view)
        payload.forEach {
            // Every payload entry must be a HomeHeaderPayload; any other type makes this cast
            // throw ClassCastException.
            it as HomeHeaderPayload
            when (it) {
                // TotalCheckins re-runs the badge logic, which resets the progress bars to 0 and
                // starts their animations again.
                HomeHeaderPayload.TotalCheckins -> bindTotalCheckinCount(v)
                // RewardPoints refreshes the monthly challenge only on ymcaoldcolony, the same
                // flavor check that bind uses; other flavors ignore it.
                HomeHeaderPayload.RewardPoints -> if (Flavor.flavor == Flavor.ymcaoldcolony) {
                    v.setupJanuaryChallenge()
                }
                // PremierClubs re-runs the premier banner check against the current premierClubs
                // list.
                HomeHeaderPayload.PremierClubs -> setupPremiereCheck(v)
                else -> {}
            }
        }
    }

    // Full bind, where the order matters. bindCheckinButton runs before
    // setupClubInformationContainer, whose flavor branches can resize or hide the check-in button
    // again. The visibility lines after both calls then settle the final check-in state.
    override fun bind(view: View) {
        val v = ItemHomeHeaderBinding.bind(view)
        // Both views are forced visible on every bind. setupClubInformationContainer may hide
        // homeHeaderButtonLayout again for ymcasandiego, and its villasport-group branch hides
        // subNavIndicator.
        v.homeHeaderButtonLayout.visibility = View.VISIBLE
        v.subNavIndicator.visibility = View.VISIBLE
        bindVibeButton(v)
        // The club menu tab always switches tabs inside the header. What the vibe tab does depends
        // on the flavor handled in bindVibeButton.
        v.subNavClubMenu.setOnClickListener {
            currentlyShownTab = SubNavTab.CLUB_MENU
            syncTab(v)
        }

        bindCheckinButton(v)
        setupClubInformationContainer(v)
        // The check-in count line appears only when Flavor.isMainFlavours() is false and
        // user.about equals "SH" exactly. Otherwise it is set to GONE, so a reused view doesn't
        // keep showing an earlier count.
        if (!Flavor.isMainFlavours() && user.about == "SH") {
            setCheckInText(v)
            v.homeHeaderBurn.visibility = View.VISIBLE
        } else {
            v.homeHeaderBurn.visibility = View.GONE
        }
        v.subNavWebView.setup()
        bindRecyclerView(v)
        // syncTab shows whichever tab currentlyShownTab holds, so rebinding this instance keeps
        // the tab last picked on it.
        syncTab(v)

        v.homeHeaderCheckIn.setOnClickListener {
            onCheckInClicked()
        }
        v.homeHeaderCheckInNew.setOnClickListener {
            onCheckInClicked()
        }
        // These two lines run after bindCheckinButton and setupClubInformationContainer, so they
        // decide the final state. homeHeaderCheckIn ends up hidden, and homeHeaderCheckInNew is
        // hidden only for copperunion and visible for every other flavor.
        v.homeHeaderCheckIn.visibility = View.GONE
        v.homeHeaderCheckInNew.visibility = if(Flavor.flavor == Flavor.copperunion) View.GONE else View.VISIBLE
        v.homeHeaderUsername.text = user.firstName
        v.homeHeaderProfile.visibility = View.GONE
        v.homeHeaderProfile.setOnClickListener {
            onProfileClicked()
        }
        // adjust greeting per flavour
        when (Flavor.flavor) {
            // shgoogle shows no greeting at all.
            Flavor.shgoogle -> {
                v.homeHeaderGreeting.visibility = View.GONE
            }

            // These three flavors show the fixed greeting_y string with no time of day.
            Flavor.knox, Flavor.cumberland, Flavor.worthington -> {
                v.homeHeaderGreeting.text = v.root.context.getString(R.string.greeting_y)
                v.homeHeaderGreeting.visibility = View.VISIBLE
            }
            else -> {
                // All other flavors build a time-of-day greeting. getTimeOfDay picks one of three
                // strings, which is then inserted into home_profile_greeting_noName.
                val timeOfDay = when (getTimeOfDay()) {
                    TimeOfDay.Morning -> v.root.context.getString(R.string.greeting_morning)
                    TimeOfDay.Afternoon -> v.root.context.getString(R.string.greeting_afternoon)
                    TimeOfDay.Evening -> v.root.context.getString(R.string.greeting_evening)
                }
                v.homeHeaderGreeting.text =
                    v.root.context.getString(R.string.home_profile_greeting_noName, timeOfDay)
                v.homeHeaderGreeting.visibility = View.VISIBLE
            }
        }

        if (Flavor.flavor == Flavor.jccweinstein) {
            // jccweinstein swaps in the splash logo drawable; other flavors keep the logo set in
            // the layout.
            v.homeHeaderLogo.setImageDrawable(
                v.root.context.getDrawable(R.drawable.ic_logo_splash)
            )
        }
        if (Flavor.flavor == Flavor.mayfair) {
            val parentWidth = v.homeHeaderLogo.width
        }
        // The challenge badge and monthly challenge are set up through the same helpers that
        // bindPartially calls, so full and partial binds give the same result.
        bindTotalCheckinCount(v)
        if (Flavor.flavor == Flavor.ymcaoldcolony) {
            v.setupJanuaryChallenge()
        }


        // Promotions, banners and the premier banner come last. For onelifegoogle, setupAppBanners
        // changes the top padding of homeHeaderLayout, homeHeaderGreeting and homeHeaderTop.
        v.setupPromotions()
        setupAppBanners(appBanners, v)
        setupPremiereCheck(v)
    }

    // Shows the premier banner when the user's favoriteOrganizationID is in premierClubs. Premier
    // users get the premier image and no click action; everyone else gets the non-premier image,
    // and tapping it calls onPremierClicked(true). When the ID isn't in the list, this method
    // changes nothing.
    private fun setupPremiereCheck(v: ItemHomeHeaderBinding) {
        if ( premierClubs.contains(user.favoriteOrganizationID)) {
            if ( user.appUserType.isPremier() )  v.premierLayout.premierImage.setImageResource(R.drawable.premier_home_banner)
            else {
                v.premierLayout.premierImage.setImageResource(R.drawable.non_premier_home_banner)
                v.premierLayout.root.setOnClickListener { onPremierClicked(true) }
            }
            v.premierLayout.root.visibility = View.VISIBLE
        }
    }

    private fun bindRecyclerView(v: ItemHomeHeaderBinding) {
        // The layout manager is created only once per RecyclerView, and a rebound view keeps the
        // one it has. Flavor-specific work inside this block, such as the knox background crop and
        // hiding its logo, therefore runs only on the first bind of that view.
        if (v.subNavRecyclerView.layoutManager == null) {
            v.subNavRecyclerView.layoutManager = when (Flavor.flavor) {
                // These flavors use a two-column vertical grid with a replaced spanSizeLookup, so
                // items can take a span count other than the default of one.
                Flavor.mayfair,
                Flavor.linkscrossing,
                Flavor.latontown,
                Flavor.jccmanhattan,
                Flavor.queensboroughsf1,
                Flavor.queensboroughsf2,
                Flavor.sjcc,
                Flavor.rye,
                Flavor.roslyn,
                Flavor.jcclloyd,
                Flavor.jcctryk,
                Flavor.westchesterjewishcenter,
                Flavor.jccweinstein,
                Flavor.kingsley,
                Flavor.freeportny,
                Flavor.newhydenpark,
                Flavor.northmerrick,
                Flavor.jccglen,
                Flavor.hartsdale,
                Flavor.lakecarmel -> GridLayoutManager(v.root.context, 2, RecyclerView.VERTICAL, false).apply {
                    spanSizeLookup = HomeHeaderDisplayableItemBindRecyclerViewClosure1x1x1()
                }
                Flavor.knox -> {
                    // knox crops the header background to the screen width, hides the logo and
                    // uses a single column.
                    cropTopBackgroundImage(v.homeHeaderImageBackground, v.root.resources)
                    v.homeHeaderLogo.visibility = View.GONE
                    GridLayoutManager(v.root.context, 1)
                }
                // These four flavors use one column; every flavor not listed gets a plain
                // two-column grid.
                Flavor.cumberland,
                Flavor.worthington,
                Flavor.bethelrd,
                Flavor.knoxbh -> GridLayoutManager(v.root.context, 1)
                else -> GridLayoutManager(v.root.context, 2)
            }
        }
        // The adapter is assigned on every bind, even when the layout manager already existed.
        v.subNavRecyclerView.adapter = adapter
    }

    // Styles the check-in button per flavor. It first shows homeHeaderCheckInNew, hides
    // homeHeaderCheckIn, and constrains the username's end to the new button so the name can't run
    // under it.
    private fun bindCheckinButton(view: ItemHomeHeaderBinding) {
        view.homeHeaderCheckInNew.visibility = View.VISIBLE
        view.homeHeaderCheckIn.visibility = View.GONE
        var parms = (view.homeHeaderUsername.layoutParams as ConstraintLayout.LayoutParams).apply {
            endToStart = view.homeHeaderCheckInNew.id
        }
        view.homeHeaderUsername.layoutParams = parms
        when (Flavor.flavor) {
            Flavor.MISCELLANEOUS_LOCATION -> {
                // The tint is chosen by favoriteOrganizationID. An ID other than the three listed
                // gives null, and then both buttons keep their current tint.
                val tint = when (favoriteOrganizationID) {
                    1161 -> Color.parseColor("#8f3c1f")
                    1162 -> Color.parseColor("#001f5f")
                    1163 -> Color.parseColor("#a51e36")
                    else -> null
                }
                tint?.let {
                    val colorStateList = ColorStateList.valueOf(it)
                    view.homeHeaderCheckIn.backgroundTintList = colorStateList
                    view.homeHeaderCheckInNew.backgroundTintList = colorStateList
                }
            }
            Flavor.HEALTHTRAX -> {
                // HEALTHTRAX, FFC and CROSSROADS tint the background drawable of
                // homeHeaderCheckInNew through DrawableCompat, rather than setting a
                // backgroundTintList.
                val wrappedDrawable = DrawableCompat.wrap(view.homeHeaderCheckInNew.background)
                DrawableCompat.setTint(
                        wrappedDrawable,
                        ContextCompat.getColor(view.root.context, R.color.healthtraxCheckinColor)
                )
            }
            Flavor.FFC -> {
                val wrappedDrawable = DrawableCompat.wrap(view.homeHeaderCheckInNew.background)
                DrawableCompat.setTint(
                        wrappedDrawable,
                        ContextCompat.getColor(view.root.context, R.color.colorCheckinButtonFFC)
                )
            }
            Flavor.SMOOTHFIT_NEWTOWN -> {
                view.homeHeaderCheckIn.background.apply {
                    // This branch and the default branch style homeHeaderCheckIn, the button that
                    // bind later hides. They use a SRC_ATOP color filter, which repaints the
                    // drawable's opaque pixels in the given color while keeping its shape.
                    colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(view.root.context, R.color.colorBrightRed),
                        BlendModeCompat.SRC_ATOP)
                }
            }
            Flavor.SPORTS_CLIPS, Flavor.BEAT_PARKINSONS_NOW -> {
                // These flavors get no button styling; they only hide the overlay over the sub
                // navigation grid.
                view.subNavRecyclerViewOverlay.visibility = View.GONE
            }
            Flavor.STUDIO_DIGIT -> {
                // STUDIO_DIGIT swaps the text for the hyphenated check-in string and fixes the
                // button size through getPx.
                view.homeHeaderCheckInNew.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#7F000000"))
                view.homeHeaderCheckInNew.text = view.root.context.getString(R.string.home_header_checkInHyphen)
                view.homeHeaderCheckInNew.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = 40.getPx().toInt()
                    width = 125.getPx().toInt()
                }
            }

            Flavor.CROSSROADS -> {
                val wrappedDrawable = DrawableCompat.wrap(view.homeHeaderCheckInNew.background)
                DrawableCompat.setTint(
                        wrappedDrawable,
                        ContextCompat.getColor(view.root.context, R.color.crossroadCheckInButtonColor)
                )
                view.homeHeaderCheckInNew.setTextColor(ContextCompat.getColor(view.root.context, R.color.crossroadCheckInButtonTextColor))
            }
            Flavor.MINDBODY, Flavor.MINDBODY2, Flavor.MINDBODY3, Flavor.JAKES -> {
                // The same 40 height and bottom margin of 2 recur in the FW_WELLNESS and VISITNC
                // branches; only the width and the tint differ.
                view.homeHeaderCheckInNew.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = 40.getPx().toInt()
                }
                view.homeHeaderCheckInNew.setupMargin(0, 0, 0, 2.getPx().toInt())
                view.homeHeaderCheckInNew.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#5c2e91"))
            }
            Flavor.FW_WELLNESS -> {
                view.homeHeaderCheckInNew.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = 40.getPx().toInt()
                    width = 130.getPx().toInt()
                }
                view.homeHeaderCheckInNew.setupMargin(0, 0, 0, 2.getPx().toInt())
                view.homeHeaderCheckInNew.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#2376BC"))
            }
            Flavor.VISITNC -> {
                view.homeHeaderCheckInNew.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = 40.getPx().toInt()
                    width = 175.getPx().toInt()
                }
                view.homeHeaderCheckInNew.setupMargin(0, 0, 0, 2.getPx().toInt())
            }
            Flavor.WEST_FUNG_FLEX -> {
                view.homeHeaderCheckInNew.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#1F9DCB"))
                // Before a location's opening date the sub navigation stays disabled
                when (user.favoriteOrganizationID) {
                    // Each listed location compares a hard-coded opening date with
                    // currentDateTime. SimpleDateFormat parses the date as local midnight, so the
                    // else branch runs from that moment on. Before it, the hours label shows an
                    // opening message, the grid is disabled and the overlay covers it; after it,
                    // the label, grid and overlay are reset. Other organization IDs leave these
                    // views as they were.
                    2283 -> {
                        // parse throws ParseException on text that doesn't fit the pattern; this
                        // literal matches MM/dd/yyyy.
                        val openingDate = SimpleDateFormat("MM/dd/yyyy").parse("01/24/2022")
                        if (openingDate.after(currentDateTime)) {
                            view.homeUpdatedHeaderTodaysHours.text = view.root.context.getString(R.string.home_openingHV)
                            view.subNavRecyclerView.isEnabled = false
                            view.subNavRecyclerViewOverlay.visibility = View.VISIBLE
                        }
                        else {
                            view.homeUpdatedHeaderTodaysHours.text = view.root.context.getString(R.string.home_redesign_todaysHours)
                            view.subNavRecyclerView.isEnabled = true
                            view.subNavRecyclerViewOverlay.visibility = View.GONE
                        }
                    }
                    2284 -> {
                        val openingDate = SimpleDateFormat("MM/dd/yyyy").parse("01/10/2022")
                        if (openingDate.after(currentDateTime)) {
                            view.homeUpdatedHeaderTodaysHours.text = view.root.context.getString(R.string.home_openingFT)
                            view.subNavRecyclerView.isEnabled = false
                            view.subNavRecyclerViewOverlay.visibility = View.VISIBLE
                        }
                        else {
                            view.homeUpdatedHeaderTodaysHours.text = view.root.context.getString(R.string.home_redesign_todaysHours)
                            view.subNavRecyclerView.isEnabled = true
                            view.subNavRecyclerViewOverlay.visibility = View.GONE
                        }
                    }

                }
            }
            else -> {
                // Flavors not listed above get the default check-in colors through a color filter
                // and text color on homeHeaderCheckIn.
                view.homeHeaderCheckIn.background.apply {
                    colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(view.root.context, R.color.colorCheckinButton),
                            BlendModeCompat.SRC_ATOP)
                }
                view.homeHeaderCheckIn.setTextColor(ContextCompat.getColor(view.root.context, R.color.colorCheckinButtonText))
            }
        }
    }

    // Decides what the vibe tab button does. For the long first list of flavors,
    // MISCELLANEOUS_LOCATION and MAYFAIR, a tap opens a link through onLinkClicked and the header
    // tab never changes. For all remaining flavors, a tap selects SubNavTab.VIBE and syncTab shows
    // the vibe web view.
    private fun bindVibeButton(view: ItemHomeHeaderBinding) {
        when (Flavor.flavor) {
            Flavor.MINDBODY, Flavor.MINDBODY2, Flavor.MINDBODY3, Flavor.THE_FIRM, Flavor.SM_BY_ERHYTHMOS, Flavor.SM_BY_ISHI, Flavor.SM_BY_YOGAREFINERY,
            Flavor.BLEVEL, Flavor.BEATPARKINSONSNOW, Flavor.ZEN_WELLNESS,
                Flavor.BMD_WORLDWIDE, Flavor.ONESHOT_POINT,  Flavor.ZOOM, Flavor.SWISCH_FITNESS, Flavor.DEADCENTER,
            Flavor.BEAT_PARKINSONS_NOW, Flavor.LA_FITNESS, Flavor.JOURNEY_TO_JOY, Flavor.BLENDWELL,
                Flavor.HOMMUS, Flavor.ORANGE_THEORY,
                Flavor.ALL_FAST_GYM, Flavor.VISITNC, Flavor.STUDIO_DIGIT, Flavor.WEST_FUNG_FLEX, Flavor.NEXT_WAVE, Flavor.STUDIO_ONE,
            Flavor.SMOOTHFIT_NEWTOWN, Flavor.FFC, Flavor.HEALTHTRAX, Flavor.JAKES,
                -> {
                view.subNavVibe.setOnClickListener {
                    // The title comes from home_subnav_vibe and the URL from Links.vibeWithPros,
                    // built from the stored user's appUserId and favoriteOrganizationID. The three
                    // IDs are passed as null and isSubNav as false.
                    onLinkClicked.invoke(
                            view.root.context.getString(R.string.home_subnav_vibe),
                            Links.vibeWithPros(user.appUserId,user.favoriteOrganizationID),
                            null, null, null, false
                    )
                }
            }
            Flavor.MISCELLANEOUS_LOCATION -> {
                // The label and the link title are both the home_link_whatsHot string uppercased
                // in the default locale. The link is built from the appUserId constructor value,
                // not from user.appUserId.
                view.subNavVibe.text = view.root.context.getString(R.string.home_link_whatsHot).uppercase(Locale.getDefault())
                view.subNavVibe.setOnClickListener {
                    onLinkClicked.invoke(
                            view.root.context.getString(R.string.home_link_whatsHot).uppercase(Locale.getDefault()),
                            Links.whatsHot(appUserId),
                            null, null, null, false
                    )
                }
            }
            Flavor.MAYFAIR -> {
                // MAYFAIR shows an uppercased label, but the title passed to onLinkClicked keeps
                // its original case.
                view.subNavVibe.text = "Club Rules".uppercase(Locale.getDefault())
                view.subNavVibe.setOnClickListener {
                    onLinkClicked.invoke(
                            "Club Rules",
                            Links.bookingRulesMayfair(),
                            null, null, null, false
                    )
                }
            }
            else -> {
                view.subNavVibe.setOnClickListener {
                    currentlyShownTab = SubNavTab.VIBE
                    syncTab(view)
                }
            }
        }
        view.subNavWebView.setup()
    }

    // Lays out the club card, location card and branch button for the current flavor
    // and wires up their click handlers.
    private fun setupClubInformationContainer(view: ItemHomeHeaderBinding) {
        // The title is filled only when favoriteOrganization is set; when it is null, the view
        // keeps whatever text it already had.
        favoriteOrganization?.let {
            view.homeUpdatedHeaderCardLocationTitle?.text = it.organizationName
        }

        // Both cards start out visible; many of the flavor branches below hide the location card
        // again.
        view.homeUpdatedHeaderCard?.visibility = View.VISIBLE
        view.homeUpdatedHeaderLocationCard?.visibility = View.VISIBLE
        when (Flavor.flavor) {
            Flavor.healthtrax -> {
                view.homeUpdatedHeaderLocationsImage.setImageResource(R.drawable.ic_healthtrax_diamond)
                (view.homeUpdatedHeaderLocationsImage.context).getColor(R.color.white).let {
                    view.homeUpdatedHeaderLocationsImage.imageTintList = ColorStateList.valueOf(it)
                }
                view.homeUpdatedHeaderCardLocationMoreInfo.visibility = View.GONE
                view.homeUpdatedHeaderCardLocationMoreInfoImage.visibility = View.VISIBLE
            }
            else -> {
                // Outside healthtrax, the locations image is visible only for onelifegoogle.
                view.homeUpdatedHeaderLocationsImage.visibility =
                        if (Flavor.flavor == Flavor.onelifegoogle)
                            View.VISIBLE
                        else
                            View.GONE
            }
        }
        // Base layout applied to every flavor before the flavor branches. The title moves below
        // the home club icon at full width, and the icon is pinned top-start with no background.
        // The text form of more info is hidden, while the more-info image is pinned to the top and
        // shown. Flavor branches below adjust from this starting point.
        view.homeUpdatedHeaderCardLocationTitle.run {
            val layoutParams = this.layoutParams as RelativeLayout.LayoutParams
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
            layoutParams.addRule(RelativeLayout.BELOW, R.id.homeUpdatedHeaderHomeClubIcon)
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
            this.layoutParams = layoutParams
            this.setupMargin(left = 8.px.toInt())
            this.setPadding(4.px.toInt(), 1.px.toInt(), 0, 0)
        }
        view.homeUpdatedHeaderHomeClubIcon.run {
            val layoutParams = this.layoutParams as RelativeLayout.LayoutParams
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            this.layoutParams = layoutParams
            this.background = null
            this.setupMargin(left = 16.px.toInt(), top = 8.px.toInt())
        }
        view.homeUpdatedHeaderCardLocationMoreInfo.run {
            visibility = View.GONE
        }
        view.homeUpdatedHeaderCardLocationMoreInfoImage.run {
            val layoutParams = this.layoutParams as RelativeLayout.LayoutParams
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            this.layoutParams = layoutParams
            visibility = View.VISIBLE
            this.setupMargin(top = 8.px.toInt(), right = 8.px.toInt())
            this.setPadding(0, 0, 0, 4.px.toInt())
        }
        // Each flavor branch overrides only the views it touches. The click listeners set after
        // this when replace any listener set inside a branch on the same views.
        when (Flavor.flavor) {

            // The bswc group hides the location card and shows the find-more-branches button
            // instead. It restyles the club card with a square background and the branch label,
            // and pushes the 100 club container down by 30.
            Flavor.bswc, Flavor.radfitness, Flavor.txwomenscollege, Flavor.friedenscircle -> {
                view.homeUpdatedHeaderCardLocationMoreInfoImage.run {
                    visibility = View.VISIBLE
                    imageTintList = ColorStateList.valueOf(Color.parseColor("#5c2e91"))
                }

                view.homeUpdatedHeaderLocationCard.run {
                    visibility = View.GONE
                }
                view.homeHeaderFindMoreBranchesButton.run {
                    visibility = View.VISIBLE
                    backgroundTintList = ColorStateList.valueOf(Color.parseColor("#5c2e91"))
                    setTextColor(this.context.getColor(R.color.homeHeaderCheckInColorYMCAAustin))
                }
                view.homeUpdatedHeaderCardLocationMoreInfo.run {
                    visibility = View.GONE
                }
                view.homeUpdatedHeaderCard.run {
                    this.setupMargin(top = 15.px.toInt())
                    background = ContextCompat.getDrawable(
                            this.context,
                            R.drawable.shape_rectange_not_rounded
                    )
                }
                view.homeHeader100ClubContainer.run {
                    this.setupMargin(top = 30.px.toInt())
                }
                view.homeUpdatedHeaderTodaysHours.run {
                    text = this.context.getString(R.string.home_redesign_openToday)
                    setPadding(8.px.toInt(), 0, 0, 0)
                }
                view.homeHeaderClubHours.run {
                    setPadding(8.px.toInt(), 0, 8.px.toInt(), 8.px.toInt())
                }
                view.homeUpdatedHeaderCardLocationTitle.run {
                    setTextColor(this.context.getColor(R.color.homeHeaderCheckInColorYMCAAustin))

                    this.setupMargin(left = 16.px.toInt(), top = 8.px.toInt())

                }
                view.homeUpdatedHeaderHomeClubIcon.run {
                    background = null
                    text = this.context.getString(R.string.home_branch)
                    setPadding(8.px.toInt(), 8.px.toInt(), 0, 0)

                }
                if (Flavor.flavor == Flavor.ymcamerrimackvalley) {
                    view.homeUpdatedHeaderCard.run {
                        backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
                    }
                    view.homeUpdatedHeaderCardLocationMoreInfoImage.run {
                        val params = this.layoutParams as RelativeLayout.LayoutParams
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        layoutParams = params
                        setupMargin(top = 8.px.toInt(), right = 8.px.toInt())
                    }
                    view.homeUpdatedHeaderLocationCard.run {
                        visibility = View.GONE
                    }
                    view.homeUpdatedHeaderCardLocationMoreInfo.run {
                        visibility = View.GONE
                    }
                    view.homeHeaderFindMoreBranchesButton.run {
                        visibility = View.GONE
                    }
                }

            }
            // This group swaps the location card for the branch button and sizes the check-in
            // button to 40 by 130. onelifegoogle gets a club card top margin of 16, the others 30,
            // and the nested check below then hides the branch button again for mgic and
            // nasastarport.
            Flavor.anytimechicago, Flavor.onelifegoogle, Flavor.mgic, Flavor.nasastarport -> {
                view.homeUpdatedHeaderLocationCard.visibility = View.GONE
                view.homeUpdatedHeaderCardLocationMoreInfoImage.visibility = View.VISIBLE
                view.homeUpdatedHeaderCardLocationMoreInfo.visibility = View.GONE
                view.homeHeaderFindMoreBranchesButton.visibility = View.VISIBLE
                view.homeHeaderGreeting.setupMargin(top = 64.px.toInt())
                view.homeHeaderCheckInNew.run {
                    val params = this.layoutParams as ConstraintLayout.LayoutParams
                    params.height = 40.px.toInt()
                    params.width = 130.px.toInt()
                    this.layoutParams = params
                    this.setupMargin(bottom = 2.px.toInt())
                }

                if (Flavor.flavor == Flavor.onelifegoogle) {
                    view.homeUpdatedHeaderCard.setupMargin(top = 16.px.toInt(), bottom = 10.px.toInt())
                } else {
                    view.homeUpdatedHeaderCard.setupMargin(top = 30.px.toInt(), bottom = 10.px.toInt())
                }
                view.homeUpdatedHeaderTodaysHours.run {
                    setPadding(8.px.toInt(), 0, 0, 0)
                }
                view.homeHeaderClubHours.run {
                    setPadding(8.px.toInt(), 0, 8.px.toInt(), 8.px.toInt())
                }
                view.homeUpdatedHeaderCardLocationTitle.run {
                    setPadding(8.px.toInt(), 0, 8.px.toInt(), 0)
                }
                view.homeUpdatedHeaderHomeClubIcon.run {
                    setPadding(16.px.toInt(), 0, 0, 0)
                }

                if (Flavor.flavor == Flavor.mgic || Flavor.flavor == Flavor.nasastarport) {
                    view.homeHeaderFindMoreBranchesButton.run {
                        visibility = View.GONE
                    }
                }
            }

            // bradley aligns the branch button's bottom with currentCapacity, whose text and
            // visibility are set near the end of this method.
            Flavor.bradley -> {
                view.homeUpdatedHeaderLocationCard.run {
                    visibility = View.GONE
                }
                view.homeHeaderFindMoreBranchesButton.run {
                    val params = this.layoutParams as RelativeLayout.LayoutParams
                    params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.currentCapacity)
                    this.layoutParams = params
                    visibility = View.VISIBLE
                }
            }

            Flavor.pdx -> {
                // pdx pulls the background image up with a negative top margin of 20 and hides the
                // solid color background. The greeting margin is set twice in this branch, and the
                // later value of 8 is the one that stays.
                view.homeHeaderImageBackground.setupMargin(top = -20.px.toInt())
                view.homeHeaderSolidColorBackground.visibility = View.GONE
                view.homeUpdatedHeaderLocationCard.run {
                    visibility = View.GONE
                }
                view.homeUpdatedHeaderCardLocationTitle.run {
                    setTextColor(this.context.getColor(R.color.white))
                    setupMargin(0.px.toInt(), 16.px.toInt())
                }
                view.homeUpdatedHeaderCardLocationMoreInfoImage.run {
                    visibility = View.VISIBLE
                }
                view.homeUpdatedHeaderHomeClubIcon.run {
                    visibility = View.GONE
                }
                view.homeHeaderFindMoreBranchesButton.run {
                    visibility = View.GONE
                }
                view.homeUpdatedHeaderCardLocationMoreInfo.run {
                    visibility = View.GONE
                }
                view.homeHeaderGreeting.setupMargin(top = 54.px.toInt())
                view.homeHeaderCheckInNew.run {
                    val params = this.layoutParams as ConstraintLayout.LayoutParams
                    params.height = 40.px.toInt()
                    params.width = 125.px.toInt()
                    this.layoutParams = params
                    this.setupMargin(bottom = 2.px.toInt())
                    this.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#000000"))
                }
                view.homeUpdatedHeaderCard.setupMargin(top = 16.px.toInt(), bottom = 10.px.toInt())
                view.homeUpdatedHeaderTodaysHours.run {
                    setPadding(8.px.toInt(), 0, 0, 0)
                }
                view.homeHeaderClubHours.run {
                    setPadding(8.px.toInt(), 0, 8.px.toInt(), 8.px.toInt())
                }
                view.homeUpdatedHeaderCardLocationTitle.run {
                    setPadding(8.px.toInt(), 0, 8.px.toInt(), 0)
                }
                view.homeUpdatedHeaderHomeClubIcon.run {
                    setPadding(16.px.toInt(), 0, 0, 0)
                }
                view.homeHeaderGreeting.setupMargin(top = 8.px.toInt())
                view.subNavRecyclerViewOverlay.visibility = View.GONE
            }
            // gp follows the pdx layout but keeps the home club icon and branch button visible and
            // uses its own check-in tint.
            Flavor.gp -> {
                view.homeUpdatedHeaderLocationCard.run {
                    visibility = View.GONE
                }
                view.homeUpdatedHeaderCardLocationTitle.run {
                    setTextColor(this.context.getColor(R.color.merritGreen))
                    setupMargin(0.px.toInt(), 16.px.toInt())
                }
                view.homeUpdatedHeaderCardLocationMoreInfoImage.run {
                    visibility = View.VISIBLE
                }
                view.homeUpdatedHeaderHomeClubIcon.run {
                    visibility = View.VISIBLE
                }
                view.homeUpdatedHeaderCardLocationMoreInfo.run {
                    visibility = View.GONE
                }
                view.homeHeaderFindMoreBranchesButton.run {
                    visibility = View.VISIBLE
                }
                view.homeHeaderCheckInNew.run {
                    this.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#00AEC7"))
                    val params = this.layoutParams as ConstraintLayout.LayoutParams
                    params.height = 40.px.toInt()
                    params.width = 125.px.toInt()
                    this.layoutParams = params
                    this.setupMargin(bottom = 2.px.toInt())
                }
                view.homeUpdatedHeaderCard.setupMargin(top = 16.px.toInt(), bottom = 10.px.toInt())
                view.homeUpdatedHeaderTodaysHours.run {
                    setPadding(8.px.toInt(), 0, 0, 0)
                }
                view.homeHeaderClubHours.run {
                    setPadding(8.px.toInt(), 0, 8.px.toInt(), 8.px.toInt())
                }
                view.homeHeaderGreeting.setupMargin(top = 8.px.toInt())
                view.subNavRecyclerViewOverlay.visibility = View.GONE
            }
            Flavor.certain -> {
                view.homeHeaderCheckInNew.run {
                    // certain changes only height and width, which every ViewGroup.LayoutParams
                    // has, so no cast is needed here.
                    val params = this.layoutParams
                    params.height = 40.px.toInt()
                    params.width = 115.px.toInt()
                    this.layoutParams = params
                }
                view.homeUpdatedHeaderCard.setupMargin(top = 30.px.toInt(), bottom = 5.px.toInt())
                view.homeUpdatedHeaderTodaysHours.run {
                    setPadding(8.px.toInt(), 0, 0, 0)
                }
                view.homeHeaderClubHours.run {
                    setPadding(8.px.toInt(), 0, 8.px.toInt(), 8.px.toInt())
                }
                view.homeHeaderCheckInNew.setupMargin(bottom = 2.px.toInt())
                view.homeUpdatedHeaderCardLocationTitle.run {
                    setPadding(8.px.toInt(), 8.px.toInt(), 8.px.toInt(), 0)
                }
                view.homeUpdatedHeaderHomeClubIcon.run {
                    val params = this.layoutParams as RelativeLayout.LayoutParams
                    params.addRule(RelativeLayout.ALIGN_PARENT_START)
                    params.removeRule(RelativeLayout.ALIGN_PARENT_END)
                    this.layoutParams = params
                    background = null
                    setPadding(16.px.toInt(), 0, 0, 0)
                }
                view.homeUpdatedHeaderCardLocationMoreInfoImage.run {
                    val params = this.layoutParams as RelativeLayout.LayoutParams
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    this.layoutParams = params
                    setupMargin(top = 8.px.toInt(), right = 8.px.toInt())
                    visibility = View.VISIBLE
                    // The listener set here is replaced after the when by one that calls the same
                    // callback.
                    setOnClickListener { onClubMoreInfoCLicked() }
                }
                view.homeHeaderFindMoreBranchesButton.run {
                    visibility = View.GONE
                }
                view.homeUpdatedHeaderLocationCard.run {
                    visibility = View.GONE
                }
                view.homeUpdatedHeaderCardLocationMoreInfo.run {
                    visibility = View.GONE
                }
            }

            Flavor.copperunion -> {
                // copperunion hides both check-in buttons, uses the plain rectangle card, and
                // restyles the branch button with the copperunion drawable, yellow tint and a new
                // label.
                view.homeUpdatedHeaderTodaysHours.text =
                        view.root.context.getString(R.string.home_redesign_openToday)
                view.homeHeaderCheckInNew.run {
                    visibility = View.GONE
                }
                view.homeHeaderCheckIn.run {
                    visibility = View.GONE
                }
                view.homeUpdatedHeaderCard.run {
                    background = ContextCompat.getDrawable(
                        this.context,
                        R.drawable.shape_rectangle
                    )
                    // Clearing backgroundTintList lets the new shape_rectangle drawable show in
                    // its own colors.
                    backgroundTintList = null
                    this.setupMargin(top = 30.px.toInt(), bottom = 30.px.toInt())
                }

                view.homeUpdatedHeaderTodaysHours.run {
                    setPadding(8.px.toInt(), 0, 0, 0)
                }
                view.homeHeaderClubHours.run {
                    setPadding(8.px.toInt(), 0, 8.px.toInt(), 8.px.toInt())
                }

                view.homeUpdatedHeaderCardLocationTitle.run {
                    setTextColor(this.context.getColor(R.color.copperunionYellow))
                    setPadding(8.px.toInt(), 0, 8.px.toInt(), 0)
                }

                view.homeUpdatedHeaderLocationCard.run {
                    visibility = View.GONE
                }
                view.homeUpdatedHeaderHomeClubIcon.run {
                    text =
                            this.context.getString(R.string.account_homeLocation)
                    val layoutParams = this.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
                    this.layoutParams = layoutParams
                    background = null
                    setPadding(16.px.toInt(), 0, 0, 0)
                }
                view.homeHeaderFindMoreBranchesButton.run {
                    text = "BOOK A COURT"
                    this.background = ContextCompat.getDrawable(
                        this.context,
                        R.drawable.button_copperunion_yellow
                    )
                    // setTint acts on the background drawable that was assigned just above.
                    this.background.setTint(this.context.getColor(R.color.copperunionYellow))
                    setTextColor(this.context.getColor(R.color.black))
                    visibility = View.VISIBLE
                    setOnClickListener {
                        onLinkClicked("Book an Open Court",
                                      "",
                                      1,
                                      null,
                                      null,
                                      false)
                    }
                }
                view.homeUpdatedHeaderCardLocationMoreInfoImage.run {
                    val params = this.layoutParams as RelativeLayout.LayoutParams
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    this.layoutParams = params
                    setupMargin(top = 8.px.toInt(), right = 8.px.toInt())
                    imageTintList = ColorStateList.valueOf(
                        context.getColor(R.color.copperunionBlue)
                    )
                    visibility = View.VISIBLE
                    setOnClickListener { onClubMoreInfoCLicked() }
                }
                view.homeUpdatedHeaderCardLocationMoreInfo.visibility = View.GONE
                view.homeHeaderLogo.run {
                    val params = this.layoutParams as ConstraintLayout.LayoutParams
                    // The logo height is set to 300 without going through px. The logo is then
                    // re-anchored to the parent's top, bottom and end, with its start constraint
                    // cleared.
                    params.height = 300
                    params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    params.startToStart = ConstraintLayout.LayoutParams.UNSET
                    layoutParams = params
                }
                view.homeHeaderGreeting.run {
                    val params = this.layoutParams as ConstraintLayout.LayoutParams
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    this.layoutParams = params
                }
                view.subNavRecyclerViewDividerTop.run {
                    visibility = View.VISIBLE
                }
                view.subNavRecyclerViewDividerBottom.run {
                    visibility = View.VISIBLE
                }
            }

            Flavor.ymcaaustin -> {
                // ymcaaustin shows the branch button instead of the location card and makes the
                // location title white.
                view.homeHeaderFindMoreBranchesButton.run {
                    visibility = View.VISIBLE
                }
                view.homeUpdatedHeaderCardLocationTitle.run {
                    setTextColor(Color.WHITE)
                }
                view.homeUpdatedHeaderLocationCard.visibility = View.GONE
            }

            Flavor.villasport, Flavor.nmpafbcdarts, Flavor.southernvirginia -> {
                val checkInBackground = if (Flavor.flavor == Flavor.marylandathleticclub) {
                    R.color.colorCheckinButton
                } else {
                    R.color.newMexicoColor
                }
                // The villasport group gives the card a dark tint and hides both sub navigation
                // tabs and the indicator. It restyles the check-in button with a rounded dark-grey
                // background tinted with checkInBackground, and colors the location title in that
                // same color.
                view.homeUpdatedHeaderCard.run {
                    backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this.context,
                            R.color.black50
                        )
                    )
                }
                view.homeUpdatedHeaderCard.run {
                    setupMargin(bottom = 10.px.toInt())
                }
                view.homeUpdatedHeaderCardLocationMoreInfoImage.run {
                    val params = this.layoutParams as RelativeLayout.LayoutParams
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    this.layoutParams = params
                    setupMargin(top = 8.px.toInt(), right = 8.px.toInt())
                    visibility = View.VISIBLE
                    setOnClickListener { onClubMoreInfoCLicked() }
                }
                view.homeUpdatedHeaderLocationCard.run {
                    visibility = View.GONE
                }
                view.homeHeaderFindMoreBranchesButton.run {
                    visibility =
                            if (Flavor.flavor == Flavor.marylandathleticclub)
                                View.GONE
                            else
                                View.VISIBLE
                    this.setupMargin(bottom = 8.px.toInt(), right = 8.px.toInt())
                }
                view.homeUpdatedHeaderCardLocationMoreInfo.visibility = View.GONE
                // The card tint set here, black80, replaces the black50 tint set at the start of
                // this branch.
                view.homeUpdatedHeaderCard.run {
                    setPadding(8.px.toInt(), 8.px.toInt(), 8.px.toInt(), 8.px.toInt())
                    backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this.context,
                            R.color.black80
                        )
                    )
                }
                view.subNavClubMenu.run {
                    visibility = View.GONE
                }
                view.subNavVibe.run {
                    visibility = View.GONE
                }
                view.subNavIndicator.run {
                    visibility = View.GONE
                }
                view.homeUpdatedHeaderLocationsImage.visibility = View.GONE

                view.homeHeaderCheckInNew.let {
                    it.background = ContextCompat.getDrawable(
                        it.context,
                        R.drawable.button_rounded_dark_grey
                    )
                    it.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            it.context,
                            checkInBackground
                        )
                    )
                }

                // The title drops its top and end alignment and sits below the home club icon,
                // with a bottom margin of 16.
                view.homeUpdatedHeaderCardLocationTitle.run {
                    val params = this.layoutParams as RelativeLayout.LayoutParams
                    params.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                    params.removeRule(RelativeLayout.ALIGN_END)
                    params.addRule(RelativeLayout.BELOW, R.id.homeUpdatedHeaderHomeClubIcon)
                    this.layoutParams = params
                    setPadding(0, 4.px.toInt(), 0, 0)
                    this.setupMargin(bottom = 16.px.toInt())
                    setTextColor(
                        this.context.getColor(
                            checkInBackground
                        )
                    )
                }

                view.homeHeaderTop.run {
                    this.setupMargin(bottom = 16.px.toInt())
                }

                view.homeUpdatedHeaderTodaysHours.run {
                    text = view.root.context.getString(R.string.home_redesign_openToday)
                }

                view.homeUpdatedHeaderHomeClubIcon.run {
                    background = null
                    val layoutParams = this.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
                    layoutParams.removeRule(RelativeLayout.ALIGN_END)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                    this.layoutParams = layoutParams
                    setPadding(8.px.toInt(), 0, 0, 0)
                    this.setupMargin(left = 16.px.toInt())

                }
                view.homeUpdatedHeaderCardLocationMoreInfo.run {
                    val params = this.layoutParams as RelativeLayout.LayoutParams
                    params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    this.layoutParams = params
                }
            }

            // newmexico keeps the base layout unchanged.
            Flavor.newmexico -> {

            }

            Flavor.aspire -> {
                view.homeUpdatedHeaderLocationCard.run {
                    visibility = View.GONE
                }
                view.homeUpdatedHeaderCardLocationTitle.run {
                    setupMargin(0.px.toInt(), 8.px.toInt())
                }
                view.homeUpdatedHeaderCardLocationMoreInfoImage.run {
                    visibility = View.VISIBLE
                }
                view.homeUpdatedHeaderHomeClubIcon.run {
                    visibility = View.VISIBLE
                }
                view.homeUpdatedHeaderCardLocationMoreInfo.run {
                    visibility = View.GONE
                }
                view.homeHeaderFindMoreBranchesButton.run {
                    visibility = View.VISIBLE
                }
                view.homeUpdatedHeaderCard.setupMargin(top = 16.px.toInt(), bottom = 10.px.toInt())
                view.homeUpdatedHeaderTodaysHours.run {
                    setPadding(8.px.toInt(), 0, 0, 0)
                }
                view.homeHeaderClubHours.run {
                    setPadding(8.px.toInt(), 0, 8.px.toInt(), 8.px.toInt())
                }
                view.homeHeaderGreeting.setupMargin(top = 8.px.toInt())
                view.subNavRecyclerViewOverlay.visibility = View.GONE
            }

            Flavor.simplyworkoutmindbody -> {
                // simplyworkoutmindbody tints the check-in background, uses the hyphenated
                // check-in text at 125 by 40, and removes the bottom margin of homeHeaderTop.
                DrawableCompat.setTint(
                    DrawableCompat.wrap(view.homeHeaderCheckInNew.background),
                    ContextCompat.getColor(view.root.context, R.color.villaSportPurple)
                )
                view.homeHeaderCheckInNew.text =
                        view.homeHeaderCheckInNew.context.getString(R.string.home_header_checkInHyphen)

                view.homeHeaderCheckInNew.run {
                    val params = this.layoutParams as ConstraintLayout.LayoutParams
                    params.height = 40.px.toInt()
                    params.width = 125.px.toInt()
                    this.layoutParams = params
                    this.setupMargin(bottom = 2.px.toInt())
                }

                view.homeHeaderTop.setupMargin(bottom = 0)

                view.homeUpdatedHeaderCard.run {
                    setupMargin(top = 16.px.toInt(), bottom = 30.px.toInt())
                    // Alpha 70 out of 255 leaves the card background at roughly 27 percent
                    // opacity.
                    background.alpha = 70
                }

                view.homeUpdatedHeaderTodaysHours.run {
                    setPadding(8.px.toInt(), 0, 0, 0)
                }
                view.homeHeaderClubHours.run {
                    setPadding(8.px.toInt(), 0, 8.px.toInt(), 8.px.toInt())
                }

                view.homeUpdatedHeaderCardLocationTitle.run {
                    val params = this.layoutParams as RelativeLayout.LayoutParams
                    params.addRule(RelativeLayout.BELOW, R.id.homeUpdatedHeaderHomeClubIcon)
                    this.layoutParams = params
                    setPadding(8.px.toInt(), 0, 8.px.toInt(), 0)
                    setTextColor(this.context.getColor(R.color.white))
                }

                view.homeUpdatedHeaderLocationCard.run {
                    visibility = View.GONE
                }

                view.homeUpdatedHeaderTodaysHours.run {
                    text = view.root.context.getString(R.string.home_redesign_openToday)
                }

                view.homeUpdatedHeaderHomeClubIcon.run {
                    val params = this.layoutParams as RelativeLayout.LayoutParams
                    params.addRule(RelativeLayout.ALIGN_PARENT_START)
                    params.removeRule(RelativeLayout.ALIGN_PARENT_END)
                    this.layoutParams = params
                    background = null
                    setPadding(16.px.toInt(), 0, 0, 0)
                }

                view.homeHeaderFindMoreBranchesButton.run {
                    visibility = View.VISIBLE
                }
            }

            Flavor.ymcaprovidence, Flavor.ymcacolumbus, Flavor.ymcasanitonio, Flavor.ymcafargoative -> {
                // This group relabels the home club icon, the locations title and the club menu
                // tab with branch wording.
                view.homeUpdatedHeaderCard.run {
                    this.setupMargin(bottom = 10.px.toInt())
                }

                view.homeUpdatedHeaderCardLocationMoreInfoImage.run {
                    this.setupMargin(top = 8.px.toInt(), right = 8.px.toInt())
                }
                view.homeUpdatedHeaderHomeClubIcon.run {
                    text =
                            view.root.context.getString(R.string.home_branch)
                }
                view.homeUpdatedHeaderLocationsTitle.run {
                    text =
                            view.root.context.getString(R.string.home_link_findMoreBranches_title)
                }
                view.subNavClubMenu.run {
                    text =
                            view.root.context.getString(R.string.home_subnav_branchMenu)
                }
                if (Flavor.flavor == Flavor.ymcatulsa) {
                    view.homeHeaderFindMoreBranchesButton.run {
                        visibility = View.VISIBLE
                        text = this.context.getString(R.string.home_link_findMoreBranches_title)
                    }
                    view.homeUpdatedHeaderLocationCard.run {
                        visibility = View.GONE
                    }
                }
                if (Flavor.flavor == Flavor.ymcacentralny) {
                    view.homeUpdatedHeaderLocationCard.run {
                        visibility = View.GONE
                    }
                    view.homeUpdatedHeaderCard.run {
                        setupMargin(bottom = 5.px.toInt(), top = 10)
                    }
                    view.homeHeaderFindMoreBranchesButton.run {
                        text =
                                this.context.getString(R.string.home_link_findMoreBranches_title)
                        visibility = View.VISIBLE
                    }
                    view.homeUpdatedHeaderHomeClubIcon.run {
                        text =
                                this.context.getString(R.string.home_branch)
                    }

                    view.homeHeaderCheckInNew.run {
                        this.backgroundTintList =
                                ColorStateList.valueOf(Color.parseColor("#1F9DCB"))
                    }
                }
                if (Flavor.flavor == Flavor.fitnessedge) {
                    view.homeUpdatedHeaderLocationCard.visibility = View.GONE
                    view.homeHeaderFindMoreBranchesButton.visibility = View.VISIBLE
                }
                // These three lines run for every flavor that reaches this branch, after the
                // nested checks above. The location card ends up visible, the branch button hidden
                // and the more-info text hidden.
                view.homeUpdatedHeaderLocationCard.visibility = View.VISIBLE
                view.homeHeaderFindMoreBranchesButton.visibility = View.GONE
                view.homeUpdatedHeaderCardLocationMoreInfo.visibility = View.GONE
            }

            Flavor.delaware -> {
                // delaware uses its own check-in and title colors and shows the branch button in
                // place of the location card.
                view.homeUpdatedHeaderCard.run {
                    setupMargin(bottom = 10.px.toInt(), top = 10.px.toInt())
                }

                view.homeHeaderCheckInNew.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#0089d0"))
                view.homeUpdatedHeaderCardLocationTitle.run {
                    setTextColor(ColorStateList.valueOf(Color.parseColor("#92278f")))
                }
                view.homeUpdatedHeaderCardLocationMoreInfoImage.setupMargin(top = 8.px.toInt(), right = 8.px.toInt())
                view.homeUpdatedHeaderLocationCard.visibility = View.GONE
                view.homeHeaderFindMoreBranchesButton.visibility = View.VISIBLE
                view.homeUpdatedHeaderCardLocationMoreInfo.visibility = View.GONE
            }

            Flavor.sandperhot -> {
                // sandperhot hides the title, the location card and the home club icon, so the
                // card shows only the hours and the more-info image.
                view.homeHeaderCheckInNew.run {
                    val params = this.layoutParams as ConstraintLayout.LayoutParams
                    params.height = 40.px.toInt()
                    this.layoutParams = params
                    this.setupMargin(bottom = 2.px.toInt())
                }
                view.homeUpdatedHeaderCard.run {
                    setupMargin(top = 30.px.toInt(), bottom = 30.px.toInt())
                }

                view.homeUpdatedHeaderTodaysHours.run {
                    setPadding(8.px.toInt(), 0, 0, 0)
                }
                view.homeHeaderClubHours.run {
                    setPadding(8.px.toInt(), 0, 8.px.toInt(), 8.px.toInt())
                }

                view.homeUpdatedHeaderCardLocationTitle.run {
                    visibility = View.GONE
                }

                view.homeUpdatedHeaderLocationCard.run {
                    visibility = View.GONE
                }

                view.homeUpdatedHeaderHomeClubIcon.run {
                    visibility = View.GONE
                }
                view.homeUpdatedHeaderCardLocationMoreInfoImage.run {
                    visibility = View.VISIBLE
                }
                view.homeUpdatedHeaderCardLocationMoreInfo.run {
                    visibility = View.GONE
                }
            }
            else -> {}
        }

        // These listeners are set after the flavor branches for every flavor. Both more-info views
        // call onClubMoreInfoCLicked, and both location views call onFindMoreLocationClicked,
        // replacing any listener a branch set on the same views.
        view.homeUpdatedHeaderCardLocationMoreInfoImage.setOnClickListener {
            onClubMoreInfoCLicked()
        }
        view.homeUpdatedHeaderCardLocationMoreInfo.setOnClickListener {
            onClubMoreInfoCLicked()
        }

        view.homeUpdatedHeaderLocationCard.setOnClickListener {
            onFindMoreLocationClicked()
        }

        view.homeHeaderFindMoreBranchesButton.setOnClickListener {
            onFindMoreLocationClicked()
        }

        // Club hours are filled after the layout work, so their visibility rule of hiding when the
        // list is empty wins over anything a branch set.
        setupClubHours(clubHours = clubHours, view = view)

        when (Flavor.flavor) {
            // Re-applies a white tint to both cards for these three flavors, after the branches
            // above have run.
            Flavor.bswc,
            Flavor.txwomenscollege,
            Flavor.radfitness -> {
                view.homeUpdatedHeaderCard.run {
                    backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                }
                view.homeUpdatedHeaderLocationCard.run {
                    backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                }
            }
            null -> {

            }
            else -> {

            }
        }

        when (Flavor.flavor) {
            Flavor.ymcasandiego -> {
                // ymcasandiego hides the whole header button row that bind made visible.
                view.homeHeaderButtonLayout?.visibility = View.GONE
            }
            Flavor.bradley -> {
                // bradley shows currentCapacity only when the favorite organization has a
                // checkinCount. With 42, the text reads "Current Capacity: 42%"; with null, the
                // text is still built but the view is hidden.
                view.currentCapacity?.run {
                    this.visibility =
                            if (favoriteOrganization?.checkinCount == null) View.GONE else View.VISIBLE
                    this.text = "Current Capacity: ${favoriteOrganization?.checkinCount}%"
                }
            }
            else -> {

            }
        }

    }

    // Shows today's hours from the first ClubHours entry only. Null or empty input hides both the
    // label and the list. Otherwise each call sets a new DelegateAdapter and LinearLayoutManager
    // holding one ClubHoursDisplayableItem, so a list of seven entries still shows just
    // clubHours[0].
    private fun setupClubHours(clubHours: List<ClubHours>?, view: ItemHomeHeaderBinding) {
        if (clubHours.isNullOrEmpty()) {
            view.homeUpdatedHeaderTodaysHours?.visibility = View.GONE
            view.homeHeaderClubHours?.visibility = View.GONE
        } else {
            val localAdapter = DelegateAdapter()
            var localList: List<DiffUtilDisplayableItem> = emptyList()
            view.homeHeaderClubHours?.apply {
                adapter = localAdapter
                layoutManager = LinearLayoutManager(context)
                when (Flavor.flavor) {
                    // These flavors shrink the hours list to wrap its content; the cast expects
                    // the list's layoutParams to be RelativeLayout.LayoutParams.
                    Flavor.chmd, Flavor.chmdVibe, Flavor.ncjcc, Flavor.nybg, Flavor.nybgVibe -> {
                        (layoutParams as RelativeLayout.LayoutParams).width = RelativeLayout.LayoutParams.WRAP_CONTENT
                    }
                    else -> {}
                }
            }
            localList = listOf(
                ClubHoursDisplayableItem(
                    clubHours[0],
                    when (Flavor.flavor) {
                        // Color resource passed to the hours item for each flavor; unlisted
                        // flavors get white.
                        Flavor.chmd -> R.color.ymcaAustinBlue
                        Flavor.chmdVibe -> R.color.ymcaAustinBlue
                        Flavor.ncjcc -> R.color.ymcaAustinBlue
                        Flavor.copperunion -> R.color.copperunionBlue
                        Flavor.nybg -> R.color.ymcaAustinBlue
                        Flavor.nybgVibe -> R.color.ymcaAustinBlue
                        else -> R.color.white
                    }
                ),
            )
            localAdapter.updateItems(localList)
            view.homeUpdatedHeaderTodaysHours?.visibility = View.VISIBLE
            view.homeHeaderClubHours?.visibility = View.VISIBLE
        }
    }

    // Moves the indicator under the selected tab button, waiting for layout if needed
    private fun syncTab(itemView: ItemHomeHeaderBinding) {
        // The indicator is placed at the button's center minus margin_default. For example, left
        // 200 px, width 120 px and margin_default 42 px give 200 + 60 - 42 = 218 px of
        // translationX.
        when (currentlyShownTab) {
            SubNavTab.CLUB_MENU -> {
                val button = itemView.subNavClubMenu
                // left and width can be relied on only after a layout pass with no pending
                // request. Otherwise the work moves to a layout change listener on the button, so
                // it runs once the geometry is final.
                if (ViewCompat.isLaidOut(button) && !button.isLayoutRequested) {
                    itemView.subNavIndicator.translationX = (button.left + (button.width / 2.0f) - itemView.root.context.resources.getDimension(
                        R.dimen.margin_default,
                    ))
                } else {
                    button.addOnLayoutChangeListener(
                        HomeHeaderDisplayableItemSyncTabInlinedDoOnLayoutClosure(itemView),
                    )
                }
                // The tab content switches right away, even when moving the indicator has been
                // deferred.
                showClubMenu(itemView)
            }
            SubNavTab.VIBE -> {
                val button = itemView.subNavVibe
                if (ViewCompat.isLaidOut(button) && !button.isLayoutRequested) {
                    itemView.subNavIndicator.translationX = (button.left + (button.width / 2.0f) - itemView.root.context.resources.getDimension(
                        R.dimen.margin_default,
                    ))
                } else {
                    button.addOnLayoutChangeListener(
                        HomeHeaderDisplayableItemSyncTabInlinedDoOnLayoutClosure2(itemView),
                    )
                }
                // Switching to the vibe tab shows the web view through showVibe.
                showVibe(itemView)
            }
            else -> {}
        }
    }

    // Each switch to the vibe tab loads Links.vibe() into the web view again and hides the grid.
    private fun showVibe(itemView: ItemHomeHeaderBinding) {
        itemView.subNavRecyclerView.visibility = View.GONE
        itemView.subNavWebView.visibility = View.VISIBLE
        itemView.subNavWebView.loadUrl(Links.vibe())
    }

    // Shows the department grid and fills it from subNavItems after filtering by flavor and member
    // type. When subNavItems is null, the grid keeps the items it already has.
    private fun showClubMenu(itemView: ItemHomeHeaderBinding) {
        itemView.subNavRecyclerView.isVisible = true
        itemView.subNavWebView.isVisible = false
        subNavItems?.let {
            // Filtered copy; the stored sub navigation items stay unchanged
            var list = it
            // The if-else chain is checked in order, and only the first match filters. For
            // example, a fitnessformula user with memberType "VirtualOnly" keeps only department
            // 100 here and never reaches the fitnessformula rules further down.
            if ((Flavor.flavor == Flavor.merritgoogle || Flavor.flavor == Flavor.mayfair || Flavor.flavor == Flavor.ymcamankatofamily || Flavor.flavor == Flavor.fitnessformula) && user.memberType == "VirtualOnly") {
                list = it.filter { findIt -> findIt.departmentID == 100 }
            } else if ((Flavor.flavor == Flavor.ymcaoldcolony || Flavor.flavor == Flavor.ymcatulsa || Flavor.flavor == Flavor.ymcacentralny) && user.memberType == "VirtualOnly") {
                list = it.filter { findIt -> findIt.departmentID == 98 || findIt.departmentID == 100 }
            } else if (Flavor.flavor == Flavor.mayfair && user.memberType == "SocialOnly") {
                list = it.filter { findIt -> findIt.departmentID == 6 }
            } else if (Flavor.flavor == Flavor.ymcaacrc && user.memberType == "TeenCenter") {
                list = it.filter { findIt -> findIt.departmentID == 6 }
            } else if (Flavor.flavor == Flavor.headwaters) {
                // headwaters reads the user through User.get with the view's context, not the
                // constructor's user. Nothing is filtered when that returns null, when memberType
                // is null, or when the type contains "ultimate" in any letter case.
                User.get(itemView.root.context)?.also { user ->
                    user.memberType?.let {
                        if (!it.contains("ultimate", true)) {
                            // The checks run in order using case-insensitive contains, so the
                            // first keyword found wins. For example, "Basic Fitness" matches
                            // "basic" and keeps departments 6 and 10, never reaching the "fitness"
                            // branch.
                            if (user.memberType.contains("prospect", true)) {
                                list = list.filter {
                                    it.departmentID == 1
                                }
                            } else if (user.memberType.contains("basic", true)) {
                                list = list.filter {
                                    it.departmentID == 6 || it.departmentID == 10
                                }
                            } else if (user.memberType.contains("fitness", true)) {
                                list = list.filter {
                                    it.departmentID == 1 ||
                                            it.departmentID == 6 ||
                                            it.departmentID == 10
                                }
                            } else if (user.memberType.contains("racquet", true) && !user.memberType.contains("RacquetNonPrime", true) && !user.memberType.contains("S\\u0026C", true)) {
                                list = list.filter {
                                    it.departmentID == 1 ||
                                            it.departmentID == 3 ||
                                            it.departmentID == 4 ||
                                            it.departmentID == 5 ||
                                            it.departmentID == 6 ||
                                            it.departmentID == 10
                                }
                            } else if (user.memberType.contains("unlimiteds&c", true)) {
                                list = list.filter {
                                    it.departmentID == 1 ||
                                            it.departmentID == 2 ||
                                            it.departmentID == 6 ||
                                            it.departmentID == 10
                                }
                            } else if (user.memberType.contains("S\\u0026C", true) && !user.memberType.contains("S\\u0026C\\u0026Racquets", true)) {
                                list = list.filter {
                                    it.departmentID == 2 ||
                                            it.departmentID == 6 ||
                                            it.departmentID == 10
                                }
                            } else if (user.memberType.contains("S\\u0026C\\u0026Racquets", true)) {
                                list = list.filter {
                                    it.departmentID != 7
                                }
                            } else if (user.memberType.contains("Youth", true)) {
                                list = list.filter {
                                    it.departmentID != 7
                                }
                            } else if (user.memberType.contains("RacquetNonPrime", true)) {
                                list = list.filter {
                                    it.departmentID == 3 ||
                                            it.departmentID == 4 ||
                                            it.departmentID == 5 ||
                                            it.departmentID == 6 ||
                                            it.departmentID == 10
                                }
                            } else if (user.memberType.contains("Tennis", true)) {
                                list = list.filter {
                                    it.departmentID == 4 ||
                                            it.departmentID == 6 ||
                                            it.departmentID == 10
                                }
                            } else if (user.memberType.contains("unlimiteds&c", true)) {
                                list = list.filter {
                                    it.departmentID != 7
                                }
                            } else if (user.memberType.contains("Pickleball", true)) {
                                list = list.filter {
                                    it.departmentID == 3 ||
                                            it.departmentID == 6 ||
                                            it.departmentID == 10
                                }
                            }
                        }
                    }
                }
            } else if (Flavor.flavor == Flavor.ymcaacrc && user.memberType == "Adult") {
                // Copies to a mutable list, removes every entry matched by the predicate object,
                // then copies back to a read-only list.
                list = it.toMutableList().apply {
                    removeAll(HomeHeaderDisplayableItemShowClubMenuListClosure1x17x1)
                }.toList()
            } else {
                when (Flavor.flavor) {
                    Flavor.fitnessformula -> {
                        // fitnessformula filters by exact memberType. Any other value, including
                        // null, removes departments 97 and 3.
                        when (user.memberType) {
                            "Employee" -> {
                                list = list.filter { it.departmentID != 97 }
                            }
                            "NewJoin" -> {
                                list = list.filter { it.departmentID != 3 }
                            }
                            "Spa" -> {
                                list = list.filter { it.departmentID != 97 && it.departmentID != 3}
                            }
                            "ServicesOnly" -> {
                                list = list.filter { (it.departmentID == 99 || it.departmentID == 1) && it.departmentID != 3 && it.departmentID != 97 }
                            }
                            else -> list = list.filter { it.departmentID != 97 && it.departmentID != 3}
                        }
                    }
                    Flavor.goldsmd -> {
                        when {
                            // The safe call plus == true lets a null memberType skip the filter.
                            user.memberType?.contains("DoWork", true) == true -> {
                                list = list.filter { it.departmentID == 2 }
                            }
                        }
                    }
                    Flavor.copperminefitness -> {
                        // Filters by favoriteOrganizationID; IDs not listed keep the full list.
                        when (user.favoriteOrganizationID) {
                            2272 -> {
                                list = list.filter { it.departmentID != 11 }
                            }
                            2273 -> {
                                list = list.filter { it.departmentID != 2 && it.departmentID != 5 && it.departmentID != 11 }
                            }
                            2404 -> {
                                list = list.filter { it.departmentID == 1 || it.departmentID == 3 || it.departmentID == 11 }
                            }
                        }
                    }

                    Flavor.onelifegoogle -> {
                        when (user.favoriteOrganizationID) {
                            // These organization IDs keep department 15, and every other ID drops
                            // it. Both cases remove any item whose departmentName is exactly
                            // "Virtual Fitness".
                            100, 160, 169, 829, 846, 2416, 2432, 2488, 2492, 2501, 2283, 2284 -> {
                                list = list.filter { it.departmentName != "Virtual Fitness" }
                            }
                            else -> {
                                list = list.filter { it.departmentID != 15 &&  it.departmentName != "Virtual Fitness"}
                            }
                        }
                    }

                    Flavor.p2pfitness -> {
                        when (user.memberType) {
                            "P2P LIVE Virtual" -> {
                                list = list.filter { it.departmentID == 100 }
                            }
                        }
                    }
                    Flavor.healthtrax -> {
                        when (user.favoriteOrganizationID) {
                            2418 -> {
                                list = list.filter { it.departmentID == 100 || it.departmentID == 20 || it.departmentID == 1 || it.departmentID == 2 }
                            }
                        }
                    }
                    Flavor.coloradoathleticclub -> {
                        // IDs 156 and 157 keep everything; unlisted IDs drop only department 99.
                        when (user.favoriteOrganizationID) {
                            154 -> {
                                list = list.filter { it.departmentID != 6 && it.departmentID != 3 && it.departmentID != 4 && it.departmentID != 99 }
                            }
                            156, 157 -> {}
                            158 -> {
                                list = list.filter { it.departmentID != 6 && it.departmentID != 4 && it.departmentID != 99 }
                            }
                            209 -> {
                                list = list.filter { it.departmentID != 6 && it.departmentID != 3 && it.departmentID != 5 && it.departmentID != 4 && it.departmentID != 99 }
                            }
                            else -> {
                                list = list.filter { it.departmentID != 99 }
                            }
                        }
                    }
                    else -> {}
                }
            }
            // Each kept item becomes a SubNavItemDisplayableItem carrying its position in the
            // filtered list. The fourth argument is true for every item in three flavors and false
            // for ygcbuffalo. For other flavors it is true only for the last item of an odd-length
            // list: with 5 items index 4 gets true, with 4 items none do. The last argument marks
            // the final item.
            adapter.updateItems(list.mapIndexed { index, item ->
                SubNavItemDisplayableItem(
                    item,
                    favoriteOrganizationID,
                    index,
                    when (Flavor.flavor) {
                        Flavor.fitnessbridge,
                        Flavor.motionfitness,
                        Flavor.fitnessformula -> {
                            true
                        }
                        Flavor.ygcbuffalo -> {
                            false
                        }
                        else -> ((list.size % 2 == 1) && (index == list.size - 1))
                    },
                    appUserId,
                    onLinkClicked,
                    index == list.size - 1
                )
            })
        }
    }

    // Scales the background so its width fills the screen, anchored at the top-left so any extra
    // height falls off the bottom. For example, a drawable 540 px wide on a 1080 px screen gets a
    // scale of 2.0. The ImageView must already have a drawable, and an intrinsic width of zero
    // gives an infinite scale.
    private fun cropTopBackgroundImage(image: ImageView, resources: Resources) {
        // Without the MATRIX scale type, the view ignores imageMatrix and applies its own scaling.
        image.scaleType = ImageView.ScaleType.MATRIX //required
        val matrix: Matrix = image.imageMatrix
        val scale = resources.displayMetrics.widthPixels / image.drawable.intrinsicWidth.toFloat()
        // postScale scales about the origin, so the image grows right and down from its top-left
        // corner.
        matrix.postScale(scale, scale)
        image.imageMatrix = matrix
    }

    // Formats the check-in count into home_profile_checkInCount, treating null as 0, and bolds the
    // number at its first occurrence in the text.
    private fun setCheckInText(view: ItemHomeHeaderBinding) {
        val checkinCountText = view.root.context.getString(R.string.home_profile_checkInCount, checkInCount ?: 0)
        val checkInCountSpannable = SpannableString(checkinCountText)

        // indexOf finds the first occurrence of the digits anywhere in the formatted string. For
        // example, with a count of 12, the span runs from the index of "12" to that index plus 3,
        // one character past the digits.
        val checkInCountStart = checkinCountText.indexOf((checkInCount ?: 0).toString(), 0, ignoreCase = false)
        // A result of -1 means the digits aren't in the text, and then no span is set.
        if (checkInCountStart != -1) {
            checkInCountSpannable.setSpan(
                StyleSpan(Typeface.BOLD),
                checkInCountStart,
                checkInCountStart + (checkInCount ?: 0).toString().length + 1,
                0
            )
        }
        view.homeHeaderBurn.text = checkInCountSpannable
    }

    // Picks the challenge badge to show for each flavor. Each branch acts only when canShowBadge
    // is true, and otherwise leaves the containers as they were.
    private fun bindTotalCheckinCount(view: ItemHomeHeaderBinding) {
        when (Flavor.flavor) {
            Flavor.ffc,
            Flavor.ffcgoogle,
            Flavor.ffchuawei,
            -> {
                // The ffc flavors also need totalCheckinCount to be non-null, so
                // setup100ClubChallenge, called only from here, prints a number rather than null.
                if (canShowBadge && totalCheckinCount != null) {
                    val isBadgeShown = canShowBadge
                    view.homeHeader100ClubContainer.visibility = if (isBadgeShown) View.VISIBLE else View.GONE
                    view.setup100ClubChallenge()
                }
            }

            Flavor.onelife -> {
                if (canShowBadge) {
                    view.club100OnelifeContainer.visibility = View.VISIBLE
                    setup100ClubOnelife(view)
                }
            }

            Flavor.onelifegoogle -> {
                if (canShowBadge) {
                    view.club100MerritContainer.visibility = View.VISIBLE
                    setup100ClubMerrit(view)
                }
            }

            Flavor.queensland -> {
                // queensland also requires today's date to fall inside a fixed window, checked by
                // isCurrentDateInBetween.
                if (canShowBadge && isCurrentDateInBetween("02/26/2024", "04/01/2024")) {
                    view.FFCChallengeContainer.visibility = View.VISIBLE
                    setupFFCChallenge(view)
                }
            }

            Flavor.motionvibe, Flavor.threeHomes,
            -> {
                if (canShowBadge) {
                    view.homeHeader150ClubContainer.visibility = View.VISIBLE
                    // motionvibe and threeHomes reuse the 150 club views with the 100 threshold
                    // and image; premier keeps the 150 threshold.
                    setupUpHomeHeader150Club(view, is100 = true)
                }
            }

            Flavor.premier,
            -> {
                if (canShowBadge) {
                    view.homeHeader150ClubContainer.visibility = View.VISIBLE
                    setupUpHomeHeader150Club(view)
                }
            }

            else -> {}
        }
    }
    // Onelife 100 badge. Progress is count * 100 / 100, which is the count itself, so 37 check-ins
    // animate the bar to 37.
    private fun setup100ClubOnelife(view: ItemHomeHeaderBinding) {
        val checkInsThreshold = 100

        val progress = ((totalCheckinCount ?: 0) * 100) / checkInsThreshold

        // Reset to 0, because the animator below reads the current progress as its start value.
        view.homeHeader100ClubOnelife?.progress = 0

        view.homeHeader100ClubTitleOnelife.text =
            view.root.context.getString(
                R.string.workouts_in_onelife,
                Calendar.getInstance().get(Calendar.YEAR).toString()
            )
        view.homeHeader100ClubOnelifeProgress.text = "${totalCheckinCount?.toString() ?: "0"}"

        // At 100 or more, the description becomes a fixed English message; below 100 it keeps the
        // layout's text.
        if((totalCheckinCount ?: 0) >= 100) {
            view.homeHeader100ClubDescriptionOnelife.text = "Keep it up!"
        }

        if (!isAnimationRunning) {
            val animator = ObjectAnimator.ofInt(
                view.homeHeader100ClubOnelife,
                "progress",
                view.homeHeader100ClubOnelife?.progress ?: 0,
                progress,
            )
            // The animation waits 2 seconds, then runs for 2 seconds, once.
            animator.duration = 2000
            animator.repeatCount = 0
            animator.startDelay = 2000
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    super.onAnimationEnd(animation)

                    // The preference is set before the callback, so the Onelife100 popup is not
                    // requested again while hasSeen100Popup stays true. Any count of 100 or more
                    // qualifies here.
                    if ((totalCheckinCount ?: 0) >= 100 && !observedPreferences.hasSeen100Popup) {
                        observedPreferences.hasSeen100Popup = true
                        onAnimationFinished.invoke(HomeHeaderPopupType.Onelife100)
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    isAnimationRunning = true
                }
            })
            animator.start()
        }
    }

    // 100 badge for onelifegoogle. Progress equals the count, but the popup fires only when the
    // count is exactly 100: 101 check-ins fill the bar with no popup.
    private fun setup100ClubMerrit(view: ItemHomeHeaderBinding) {
        val checkInsThreshold = 100

        val progress = ((totalCheckinCount ?: 0) * 100) / checkInsThreshold

        view.homeHeader100ClubPbMerrit?.progress = 0
        view.homeHeader100ClubTitleMerrit?.text =
            view.root.context.getString(
                R.string.home_150club_title,
                totalCheckinCount ?: 0,
                Calendar.getInstance().get(Calendar.YEAR).toString(),
            )
        // onelifegoogle gets a fixed description; the else branch formats the percentage into
        // home_100club_description.
        if (Flavor.flavor === Flavor.onelifegoogle) {
            view.homeHeader100ClubDescriptionMerrit.text = view.root.context.getString(
                R.string.home_100club_description_onelife,
            )
        } else {
            view.homeHeader100ClubDescriptionMerrit?.text =
                view.root.context.getString(R.string.home_100club_description, progress.toString())
        }

        val animator =
            ObjectAnimator.ofInt(
                view.homeHeader100ClubPbMerrit,
                "progress",
                view.homeHeader100ClubPbMerrit?.progress ?: 0,
                progress,
            )
        animator.duration = 2000
        animator.repeatCount = 0
        animator.startDelay = 2000
        animator.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(
                    animation: Animator,
                    isReverse: Boolean,
                ) {
                    super.onAnimationEnd(animation)

                    if (totalCheckinCount == 100 && !wasPopupShown) {
                        wasPopupShown = true
                        onAnimationFinished.invoke(HomeHeaderPopupType.Club100)
                    }
                }
            },
        )
        animator.start()
    }

    // Shows the completed count. At 20 or more, it swaps in a congratulation text and hides the
    // count line. Tapping the details view opens a link through onLinkClicked with no IDs.
    private fun setupFFCChallenge(itemView: ItemHomeHeaderBinding) {
        itemView.homeHeaderHolidayHustleProgressText.text =
            itemView.root.context.getString(R.string.home_FFCChallenge_completed, totalCheckinCount ?: 0)

        if((totalCheckinCount ?: 0) >= 20) {
            itemView.homeHeaderHolidayHustleDescription.text = "Congratulations! You've completed the Pot o' Gold challenge. We'll be in touch regarding your prize!"
            itemView.homeHeaderHolidayHustleProgressText.visibility = View.GONE
        }

        itemView.homeHeaderHolidayHustleTapForDetails.setOnClickListener {
            onLinkClicked("Pot o' Gold Usage Challenge: Mar 1 - Mar 31", "http://club.example/pot-o-gold", null,
                null,
                null,
                false
                )
        }
    }

    // Drives the 150 club views in two modes. By default the threshold is 150: 75 check-ins give
    // 75 * 100 / 150 = 50, and integer division turns 100 into 66. With is100 the threshold is
    // 100, the image becomes ic_100club at 60 by 60, and the description uses the 100 club string.
    // In both modes the popup fires only when the count equals the threshold exactly.
    private fun setupUpHomeHeader150Club(
        itemView: ItemHomeHeaderBinding,
        is100: Boolean = false
    ) {
        if (!is100) {
            val checkInsThreshold = 150

            val progress = ((totalCheckinCount ?: 0) * 100) / checkInsThreshold

            // Reset to 0 so the animator starts from 0, since it reads the current progress as its
            // start value.
            itemView.homeHeader150ClubPb?.progress = 0

            val animator =
                ObjectAnimator.ofInt(
                    itemView.homeHeader150ClubPb,
                    "progress",
                    itemView.homeHeader150ClubPb?.progress ?: 0,
                    progress,
                )
            animator.duration = 2000
            animator.repeatCount = 0
            animator.startDelay = 2000
            animator.addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(
                        animation: Animator,
                        isReverse: Boolean,
                    ) {
                        super.onAnimationEnd(animation)

                        if (totalCheckinCount == 150 && !wasPopupShown) {
                            wasPopupShown = true
                            onAnimationFinished.invoke(HomeHeaderPopupType.Club150)
                        }
                    }
                },
            )
            animator.start()

            // The title shows the raw count and the current year; the description shows the
            // computed percentage.
            itemView.homeHeader150ClubTitle?.text =
                itemView.root.context.getString(
                    R.string.home_150club_title,
                    totalCheckinCount ?: 0,
                    Calendar.getInstance().get(Calendar.YEAR).toString(),
                )
            itemView.homeHeader150ClubDescription?.text =
                itemView.root.context.getString(R.string.home_150club_description, progress.toString())
        } else {
            val checkInsThreshold = 100

            val progress = ((totalCheckinCount ?: 0) * 100) / checkInsThreshold

            itemView.homeHeader150ClubPb?.progress = 0

            itemView.homeHeader150ClubImage.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.homeHeader150ClubImage.context,
                    R.drawable.ic_100club,
                ),
            )
            // The image size is set to 60 by 60 through px, replacing the size given in the
            // layout.
            itemView.homeHeader150ClubImage.setLayoutParams(
                (itemView.homeHeader150ClubImage.getLayoutParams() as ConstraintLayout.LayoutParams).also { params ->
                    params.height = 60.px.toInt()
                    params.width = 60.px.toInt()
                },
            )

            val animator =
                ObjectAnimator.ofInt(
                    itemView.homeHeader150ClubPb,
                    "progress",
                    itemView.homeHeader150ClubPb?.progress ?: 0,
                    progress,
                )
            animator.duration = 2000
            animator.repeatCount = 0
            animator.startDelay = 2000
            animator.addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(
                        animation: Animator,
                        isReverse: Boolean,
                    ) {
                        super.onAnimationEnd(animation)

                        if (totalCheckinCount == 100 && !wasPopupShown) {
                            wasPopupShown = true
                            onAnimationFinished.invoke(HomeHeaderPopupType.Club100)
                        }
                    }
                },
            )
            animator.start()

            itemView.homeHeader150ClubTitle?.text =
                itemView.root.context.getString(
                    R.string.home_150club_title,
                    totalCheckinCount ?: 0,
                    Calendar.getInstance().get(Calendar.YEAR).toString(),
                )
            itemView.homeHeader150ClubDescription?.text =
                itemView.root.context.getString(R.string.home_100club_description, progress.toString())
        }
    }

    // Starts the promotion auto-scroll. Removing every pending callback first cancels a runnable
    // left by an earlier bind before a new one is posted 4 seconds later.
    private fun ItemHomeHeaderBinding.setupPromotions() {
        promotionsHandler.removeCallbacksAndMessages(null)
        val manager = recyclerPromotions?.layoutManager as? LinearLayoutManager
        // The runnable receives the layout manager as read at this point, plus the binding, this
        // item and the delay.
        val runnable = HomeHeaderDisplayableItemSetupPromotionsScrollingRunnableClosure1x1(
            manager,
            this,
            this@HomeHeaderDisplayableItem,
            promotionAutoScrollTime
        )
        recyclerPromotions?.apply {
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            // Each call creates a new adapter holding the current promotions.
            val mAdapter = DelegateAdapter()
            mAdapter.updateItems(promotions)
            adapter = mAdapter
            // PagerSnapHelper.attachToRecyclerView throws IllegalStateException when an
            // OnFlingListener is already set. A non-null listener here means a snap helper is
            // already attached from an earlier bind.
            if (recyclerPromotions.onFlingListener == null) {
                PagerSnapHelper().attachToRecyclerView(recyclerPromotions)
            }
            // The scroll listener gets the same runnable instance that is posted below.
            addOnScrollListener(
                HomeHeaderDisplayableItemSetupPromotionsClosure1x1x2(
                    manager,
                    this@HomeHeaderDisplayableItem,
                    runnable
                )
            )
        }
        promotionsHandler.postDelayed(runnable, promotionAutoScrollTime)
        recyclerPromotionsIndicator.attachToRecyclerView(
            recyclerPromotions,
            PagerSnapHelper()
        )
        recyclerPromotionsIndicator?.visibility = View.VISIBLE
        recyclerPromotions?.visibility = View.VISIBLE
        // Only the header hides when promotions is empty; the carousel and its indicator are still
        // made visible.
        promotionsHeader.visibility = if (promotions.isEmpty()) View.GONE else View.VISIBLE
    }

    // 100 club bar for the ffc flavors. Percent = count * 100 / challengeNumber, so 45 check-ins
    // give 45 against 100, or 30 against 150.
    private fun ItemHomeHeaderBinding.setup100ClubChallenge() {
        // this flavor runs a 150 check-in challenge with its own progress drawable instead of 100
        val isLargeChallenge = Flavor.flavor == Flavor.ymcainlandnw
        val challengeNumber = if (isLargeChallenge) 150 else 100
        if (isLargeChallenge) {
            homeHeader100ClubImage.setImageDrawable(
                ContextCompat.getDrawable(homeHeader100ClubImage.context, R.drawable.ic_150_club_progress)
            )
            homeHeader100ClubImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                height = 75.px.toInt()
                width = 75.px.toInt()
            }
            homeHeader100ClubImage.setPadding(2.px.toInt(), 2.px.toInt(), 0, 0)
        }
        val calculatedPercentage = ((totalCheckinCount
            ?: 0) * 100) / challengeNumber
        homeHeader100ClubPb?.progress = 0
        ObjectAnimator
            .ofInt(
                homeHeader100ClubPb,
                "progress",
                homeHeader100ClubPb?.progress
                    ?: 0, calculatedPercentage
            ).apply {
                duration = 2000
                repeatCount = 0
                startDelay = 2000
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(
                        animation: Animator,
                        isReverse: Boolean
                    ) {
                        super.onAnimationEnd(animation)
                        // The popup needs the count to equal challengeNumber exactly, with neither
                        // the per-instance flag nor the constructor's wasChallengePopupShown set.
                        if (totalCheckinCount == challengeNumber && !wasPopupShown && !wasChallengePopupShown) {
                            wasPopupShown = true
                            onAnimationFinished(HomeHeaderPopupType.Club100)
                        }
                    }
                })
                start()
            }

        homeHeader100ClubTitle?.text = root.context.getString(
            R.string.home_150club_title,
            totalCheckinCount.toString(),
            Calendar.getInstance()[Calendar.YEAR].toString()
        )
        // The description string follows the same challenge choice as the image and the divisor
        // above.
        val descriptionResId = if (isLargeChallenge) {
            R.string.home_150club_description
        } else {
            R.string.home_100club_description
        }
        homeHeader100ClubDescription?.text = root.context.getString(
            descriptionResId,
            calculatedPercentage.toString()
        )
    }

    // Fills the monthly challenge with the current month name in the default locale, the year, and
    // the month's last day from getActualMaximum, for example 30 for April or 29 for February in a
    // leap year.
    private fun ItemHomeHeaderBinding.setupJanuaryChallenge() {
        val calendar = Calendar.getInstance()
        val monthString = calendar.let {
            SimpleDateFormat("MMMM").format(it.time)
        }
        val yearString = calendar.let {
            SimpleDateFormat("yyyy").format(it.time)
        }
        val endDayNumber =
            calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        januaryTitle.text = root.context.getString(R.string.oldColony_monthly_challenge, monthString)
        januaryEndDate.text = root.context.getString(
            R.string.oldColony_monthly_challenge_details,
            monthString,
            endDayNumber.toString(),
            yearString
        )
        oldColonyJanuaryChallengeContainer.visibility = View.VISIBLE
        // Points show as 0 when januaryPoints is null.
        januaryMainNumber.text = (januaryPoints ?: 0).toString()
    }

    // Builds the app banner carousel. The when acts only when appBanners is empty or the first
    // banner has a subject; if the first banner's subject is null, nothing here runs. banners[0]
    // is read only after isEmpty() has returned false, so an empty list can't throw.
    private fun setupAppBanners(banners: List<AppBanner>, view: ItemHomeHeaderBinding) {
        view.apply {
            when {
                (appBanners.isEmpty() || banners[0].bannerSubject != null) -> {
                    if (!appBanners.isEmpty()) {
                        appBannersRecycler.apply {
                            visibility = View.VISIBLE
                            // A new horizontal LinearLayoutManager replaces any existing one on
                            // each bind.
                            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            adapter = bannerAdapter
                            if (onFlingListener == null) {
                                PagerSnapHelper().attachToRecyclerView(appBannersRecycler)
                            }
                        }

                        // onelifegoogle's top padding scales with half of the recycler's current
                        // height, which is 0 if the recycler hasn't been laid out yet.
                        if (Flavor.flavor == Flavor.onelifegoogle) {
                            //Set Layout dynamic padding
                            homeHeaderLayout.setPadding(
                                16.px.toInt(),
                                (appBannersRecycler.height / 2).px.toInt(),
                                16.px.toInt(), 0
                            )
                            homeHeaderGreeting.setPadding(0, 32.px.toInt(), 0, 0)
                            homeHeaderTop.setPadding(0, 110.px.toInt(), 0, 0)
                        }

                        // appBannersDispItems lives across binds, so banners are matched by
                        // subject. A banner whose subject already has an item is skipped, and a
                        // banner with a null or empty subject or text is never added. For example,
                        // banners A, B, A on the first bind, then A, B on a later bind, still
                        // leave two items.
                        banners.forEach { banner ->

                            if (banner.bannerSubject?.isNotEmpty() == true && banner.bannerText?.isNotEmpty() == true) {
                                val existingItem =
                                    appBannersDispItems.filter { it.title == banner.bannerSubject }
                                if (existingItem.isEmpty()) {
                                    val appBannerItem = AppBannerDisplayableItem(
                                        title = banner.bannerSubject,
                                        text = banner.bannerText,
                                        buttonText = banner.bannerLink,
                                        onClose = {
                                            when {
                                                (appBannersDispItems.size == 1) -> {
                                                    // Closing the last remaining banner hides the
                                                    // carousel and the indicator, but leaves the item in
                                                    // appBannersDispItems.
                                                    appBannersRecycler.visibility = View.GONE
                                                    appBannerIndicator.visibility = View.GONE
                                                }

                                                else -> {
                                                    // When more than one item remains, the closed one is
                                                    // found by title, removed, and its index reported to
                                                    // the adapter. The indicator is then reattached so
                                                    // its page count follows the shorter list.
                                                    val closedItem = appBannersDispItems.find { it.title == banner.bannerSubject }
                                                    val closedIndex = appBannersDispItems.indexOf(closedItem)
                                                    appBannersDispItems.remove(closedItem)
                                                    bannerAdapter.notifyItemRemoved(closedIndex)
                                                    appBannerIndicator.attachToRecyclerView(
                                                        appBannersRecycler,
                                                        PagerSnapHelper()
                                                    )
                                                }
                                            }
                                            onAppBannerClose(banner)
                                            appBannerIndicator.visibility = when (appBannersDispItems.size >= 2) {
                                                true -> View.VISIBLE
                                                false -> View.GONE
                                            }
                                        },
                                        onClick = { link ->
                                            onLinkClicked(banner.bannerText, link, null, null, null, false)
                                        }
                                    )
                                    appBannersDispItems.add(appBannerItem)
                                }
                            }
                        }
                        // updateItems receives the shared list, and the indicator shows only when
                        // there are two or more banners.
                        bannerAdapter.updateItems(appBannersDispItems)
                        appBannerIndicator.attachToRecyclerView(appBannersRecycler, PagerSnapHelper())
                        appBannerIndicator.visibility = when (appBannersDispItems.size >= 2) {
                            true -> View.VISIBLE
                            false -> View.GONE
                        }
                    } else if (Flavor.flavor == Flavor.onelifegoogle) {
                        //Set Layout dynamic padding
                        homeHeaderLayout.setPadding(16.px.toInt(), 24.px.toInt(), 16.px.toInt(), 0)

                        // With no banners, onelifegoogle gets fixed padding instead: 24 on the
                        // layout's top, 16 on the greeting's top, and none on homeHeaderTop.
                        homeHeaderGreeting.setPadding(0, 16.px.toInt(), 0, 0)
                        homeHeaderTop.setPadding(0, 0, 0, 0)
                    }
                }
            }
        }
    }
}
