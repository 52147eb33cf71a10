package com.selsalix.motionvibe.ui.adapter

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsalix.motionvibe.Flavor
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
import com.selsalix.motionvibe.utils.getTimeOfDay
import com.selsalix.motionvibe.utils.isPremier
import com.selsalix.motionvibe.utils.setup

/*
 * Adapter item that renders the home header.
 */
class HomeHeaderDisplayableItem(
    private val observedPreferences: ObservedPreferences,
    private val user: User,
    private var scheduleList: List<ScheduleItem>? = null,
    private var favoriteOrganization: Organization? = null,
    private var favoriteOrganizationID: Int,
    private var subNavItems: List<DepartmentImage>? = null,
    private val checkInCount: Int?,
    private val appUserId: Int,
    private val onProfileClicked: () -> Unit,
    private val onCheckInClicked: () -> Unit,
    private var currentlyShownTab: SubNavTab = SubNavTab.CLUB_MENU,
    private val onLinkClicked: (link: String, title: String, icon: Int, lightColor: Int, darkColor: Int, showInternal: Boolean) -> Unit,
    private val onClubMoreInfoCLicked: () -> Unit,
    private val onFindMoreLocationClicked: () -> Unit,
    private var clubHours: List<ClubHours>? = null,
    private val onAnimationFinished: (HomeHeaderPopupType) -> Unit = {},
    private var canShowBadge: Boolean = false,
    private var totalCheckinCount: Int?,
    private var promotions: List<PromotionDisplayableItem> = emptyList(),
    private var appBanners: List<AppBanner> = emptyList(),
    private var appBannersDispItems: MutableList<AppBannerDisplayableItem> = mutableListOf(),
    private val onAppBannerClose: (AppBanner) -> Unit,
    private var januaryPoints: Int? = null,
    private val canShowChallengePopup: Boolean = false,
    private val onPremierClicked: (
        showPopup: Boolean
    ) -> Unit,
    private var premierClubs: List<Int> = emptyList()
) : DiffUtilDisplayableItem {

    override val viewType: ViewType get() = ViewType.HOME_HEADER
    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean = other is HomeHeaderDisplayableItem
    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean = other is HomeHeaderDisplayableItem && other.user == user

    private var isAnimationRunning = false
    private var wasPopupShown = false
    private val adapter = DelegateAdapter()
    private val bannerAdapter = DelegateAdapter()
    val promotionsHandler = Handler(Looper.getMainLooper())

    override fun bindPartially(view: View, payload: List<Any>) {
        super.bindPartially(view, payload)
        val v = ItemHomeHeaderBinding.bind(view)
        payload.forEach {
            it as HomeHeaderPayload
            when (it) {
                HomeHeaderPayload.TotalCheckins -> bindTotalCheckinCount(v)
                HomeHeaderPayload.RewardPoints -> if (Flavor.flavor == Flavor.ymcaoldcolony) {
                    setupJanuaryChallenge(v)
                }
                HomeHeaderPayload.PremierClubs -> setupPremiereCheck(v)
                else -> {}
            }
        }
    }

    override fun bind(view: View) {
        val v = ItemHomeHeaderBinding.bind(view)
        v.homeHeaderButtonLayout.visibility = View.VISIBLE
        v.subNavIndicator.visibility = View.VISIBLE
        bindVibeButton(v)
        v.subNavClubMenu.setOnClickListener {
            currentlyShownTab = SubNavTab.CLUB_MENU
            syncTab(v)
        }

        bindCheckinButton(v)
        setupClubInformationContainer(v)
        if (!Flavor.isMainFlavours() && user.about == "SH") {
            setCheckInText(v)
            v.homeHeaderBurn.visibility = View.VISIBLE
        } else {
            v.homeHeaderBurn.visibility = View.GONE
        }
        v.subNavWebView.setup()
        bindRecyclerView(v)
        syncTab(v)

        v.homeHeaderCheckIn.setOnClickListener {
            onCheckInClicked()
        }
        v.homeHeaderCheckInNew.setOnClickListener {
            onCheckInClicked()
        }
        v.homeHeaderCheckIn.visibility = View.GONE
        v.homeHeaderCheckInNew.visibility = if(Flavor.flavor == Flavor.copperunion) View.GONE else View.VISIBLE
        v.homeHeaderUsername.text = user.firstName
        v.homeHeaderProfile.visibility = View.GONE
        v.homeHeaderProfile.setOnClickListener {
            onProfileClicked()
        }
        // adjust greeting per flavour
        when (Flavor.flavor) {
            Flavor.shgoogle -> {
                v.homeHeaderGreeting.visibility = View.GONE
            }

            Flavor.knox, Flavor.cumberland, Flavor.worthington -> {
                v.homeHeaderGreeting.text = v.root.context.getString(R.string.greeting_y)
                v.homeHeaderGreeting.visibility = View.VISIBLE
            }
            else -> {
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
            v.homeHeaderLogo.setImageDrawable(
                v.root.context.getDrawable(R.drawable.ic_logo_splash)
            )
        }
        if (Flavor.flavor == Flavor.mayfair) {
            val parentWidth = v.homeHeaderLogo.width
        }
        bindTotalCheckinCount(v)
        if (Flavor.flavor == Flavor.ymcaoldcolony) {
            setupJanuaryChallenge(v)
        }


        setupPromotions(v)
        setupAppBanners(appBanners, v)
        setupPremiereCheck(v)
    }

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
        if (v.subNavRecyclerView.layoutManager == null) {
            v.subNavRecyclerView.layoutManager = when (Flavor.flavor) {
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
                    cropTopBackgroundImage(v.homeHeaderImageBackground, v.root.resources)
                    v.homeHeaderLogo.visibility = View.GONE
                    GridLayoutManager(v.root.context, 1)
                }
                Flavor.cumberland,
                Flavor.worthington,
                Flavor.bethelrd,
                Flavor.knoxbh -> GridLayoutManager(v.root.context, 1)
                else -> GridLayoutManager(v.root.context, 2)
            }
        }
        v.subNavRecyclerView.adapter = adapter
    }
}
