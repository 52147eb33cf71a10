/*
 * Builds and refreshes the home screen list. setupItems assembles a header item, an optional
 * section header, flavor-specific featured links and an optional footer, then passes them to the
 * adapter in one updateItems call. The other setup* overrides and favoriteOrganizationChanged then
 * find an item already in the adapter, change its fields and notify only that row, sometimes with
 * a payload. Two collectors started from onViewCreated turn view-model errors into toasts and push
 * the first premier organization into the list. Header callbacks open badge dialogs, premier
 * bottom sheets and the membership purchase, and link taps end in onLinkClickedBase.
 */
package com.selsalix.motionvibe.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsalix.motionvibe.BuildConfig
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.Flavor.*
import com.selsalix.motionvibe.Links
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.AppBanner
import com.selsalix.motionvibe.api.model.ClubHours
import com.selsalix.motionvibe.api.model.DepartmentImage
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.api.model.Promotion
import com.selsalix.motionvibe.api.model.ScheduleItem
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.FragmentHomeBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.ProgressInterface
import com.selsalix.motionvibe.ui.adapter.FeaturedLinkDisplayableItem
import com.selsalix.motionvibe.ui.adapter.FeaturedLinkImageDisplayableItem
import com.selsalix.motionvibe.ui.adapter.FooterDisplayableItem
import com.selsalix.motionvibe.ui.adapter.HeaderDisplayableItem
import com.selsalix.motionvibe.ui.adapter.HomeClubDisplayableItem
import com.selsalix.motionvibe.ui.adapter.HomeHeaderDisplayableItem
import com.selsalix.motionvibe.ui.adapter.HomeHeaderPayload
import com.selsalix.motionvibe.ui.adapter.HomeHeaderPopupType
import com.selsalix.motionvibe.ui.adapter.PromotionDisplayableItem
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.ui.fragment.home.HomeViewModel
import com.selsalix.motionvibe.utils.NavigationSettings
import com.selsalix.motionvibe.utils.attachProgressInterface
import com.selsalix.motionvibe.utils.showAsBottomSheet
import com.selsalix.motionvibe.utils.showDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_HomeFragment as a subclass of BaseHomeFragment, which is why this class
 * extends the generated type; binding, adapter, analytics, userPrefs, observedPreferences,
 * appService and disposable are used here without being declared in this class.
 */
@AndroidEntryPoint(BaseHomeFragment::class)
class HomeFragment : Hilt_HomeFragment() {

    /**
     * The home screen hands the base class no navigation settings.
     */
    override val navigationSettings: NavigationSettings? = null

    /**
     * The view model is scoped to this fragment, so it is created on first access and survives
     * configuration changes while the fragment exists.
     */
    private val viewModel: HomeViewModel by viewModels()

    /**
     * attachToParent is false because the fragment returns the root view and the container
     * attaches it itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding =
        FragmentHomeBinding.inflate(inflater, container, false)

    override fun trackAnalytics() {
        analytics.trackEvent(Analytics.mAnalyticsEvent(Analytics.ScreenName.HOME, Analytics.ScreenClass.MA))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The static header view in the layout stays hidden; header content reaches the screen
        // through the HomeHeaderDisplayableItem that setupItems puts first in the list.
        binding.homeFragmentItemHomeHeader.root.visibility = View.GONE

        // Turning this off stops the root layout from being padded by system window insets.
        binding.homeRootLayout.fitsSystemWindows = false

        // Collectors are launched in viewLifecycleOwner's scope, so they are cancelled when the
        // view is destroyed and started again each time onViewCreated runs for a new view.
        setupListeners()

    }

    private fun setupListeners() {

        viewLifecycleOwner.lifecycleScope.launch {
            // Each error emitted by the view model produces one short toast, so errors arriving in
            // quick succession queue up as separate toasts.
            viewModel.errorFlow.collect {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.premierOrganizationFlow.collect {
                // Only the first organization in each emission is used; an empty list changes
                // nothing.
                it.firstOrNull()?.let { organization ->
                    setupFavoriteOrganization(organization)
                }
            }
        }

    }

    /**
     * Note that the constructor takes the state first and the text second, the reverse of this
     * method's parameter order.
     */
    internal fun openPremierStateBottomSheet(state: Boolean, bodyText: String) {
        showAsBottomSheet() {
            PremierStateBottomSheetContent(bodyText, state)
        }
    }

    private fun onAnimationFinished(badgeType: HomeHeaderPopupType) {

        // The flag is stored before any dialog is attempted, including for types that fall into
        // the empty else branch. The next setupItems call therefore builds the header with
        // wasChallengePopupShown set to true, even if showing the dialog failed.
        userPrefs.wasChallengePopupShown = true

        // Each branch catches any exception and reports it to Crashlytics instead of letting it
        // escape. Club100, TourDeForce and Onelife100 need a MainActivity host and show on its
        // supportFragmentManager under the tag "BottomSheetDialog", with a toast when the host is
        // something else. Club150 goes through the showDialogFragment helper.
        when(badgeType) {
            HomeHeaderPopupType.Club100 -> {

                try {
                    val activity = this.activity as? MainActivity
                    activity?.let {
                        Club100BadgeFragment.newInstance().show(it.supportFragmentManager, "BottomSheetDialog")
                    } ?: run {
                        Toast.makeText(context, "Please try again", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

            }
            HomeHeaderPopupType.Club150 -> {
                try {
                    showDialogFragment(Club150BadgeFragment())
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            HomeHeaderPopupType.TourDeForce -> {
                try {
                    val activity = this.activity as? MainActivity
                    activity?.let {
                        TourDeForceFragment.getInstance().show(it.supportFragmentManager, "BottomSheetDialog")
                    } ?: run {
                        Toast.makeText(context, "Please try again", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            HomeHeaderPopupType.Onelife100 -> {
                try {
                    val activity = this.activity as? MainActivity
                    activity?.let {
                        Club100OnelifeFragment.newInstance().show(it.supportFragmentManager, "BottomSheetDialog")
                    } ?: run {
                        Toast.makeText(context, "There was a problem", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            else -> {}
        }

    }

    /**
     * The sheet content gets this fragment as a reference, along with the premier state passed in
     * from the header callback.
     */
    private fun openPremierBottomSheet(state: Boolean) {
        showAsBottomSheet {
            PremierBottomSheetContent(state, this@HomeFragment)
        }
    }

    /**
     * With no stored user this returns at once and onFinish is never called. The host activity
     * must implement ProgressInterface, because the cast is unchecked. The request runs on the io
     * scheduler and its result is delivered on the main thread. onFinish runs only on success,
     * while a failure shows its localized message. The subscription is added to disposable, so it
     * ends when that container is cleared.
     */
    internal fun purchaseMembership(onFinish: () -> Unit){
        val user = User.get(requireContext()) ?: return

        appService.purchasePremierMembership(user.appUserId)
            .attachProgressInterface(this.activity as ProgressInterface).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onFinish()
            }, {
                Toast.makeText(context, it.localizedMessage, Toast.LENGTH_SHORT).show()
            }).addTo(disposable)
    }

    /**
     * The header is built from the current observedPreferences and userPrefs values. Later setup*
     * calls change this same object in place instead of rebuilding the list. Its callbacks capture
     * this user, so the invite link keeps the appUserId from this call.
     */
    override fun setupItems(user: User) {

        val items = mutableListOf<DiffUtilDisplayableItem>()

        val homeHeaderItem = HomeHeaderDisplayableItem(
            observedPreferences = observedPreferences,
            user = user,
            favoriteOrganization = observedPreferences.homeClub,
            favoriteOrganizationID = user.favoriteOrganizationID,
            checkInCount = observedPreferences.checkInsCount,
            appUserId = user.appUserId,
            onProfileClicked = { onProfileClicked() },
            onCheckInClicked = { (requireActivity() as MainActivity).showCheckInDialog(true) },
            onInviteFriendsClicked = { onLinkClicked(Links.inviteFriends(user.appUserId)) },
            onClubMoreInfoCLicked = { onMoreInfoClicked() },
            onFindMoreLocationClicked = { onMoreLocationsClicked() },
            clubHours = observedPreferences.homeClubHours,
            januaryPoints = observedPreferences.rewardPoints,
            canShowBadge = true,
            totalCheckinCount = observedPreferences.totalCheckIns,
            onAnimationFinished = { badgeType -> onAnimationFinished(badgeType) },
            onAppBannerClose = { appBanner -> appBannerClose(appBanner) },
            wasChallengePopupShown = userPrefs.wasChallengePopupShown,
            onPremierClicked = { isPremier -> openPremierBottomSheet(isPremier) },
            onLinkClicked = ::onLinkClickedBase,
            premierClubs = viewModel.premierOrgIdList
        )

        items.add(homeHeaderItem)

        // The flavors listed in the first branch get no "featured" section header; every other
        // flavor gets one right below the home header.
        when (Flavor.flavor) {
            mayfair, villasport, cambridgegroup, copperminefitness, ggorange, crossroadfitness, copperunion,
            merritgoogle, ymcacentralny, fitnessedge, ironboundgym, healthsport, nasastarport,
            marylandathleticclub, wac, mgic, coloradoathleticclub, healthtrax, newmexicosportswellness -> {}
            else -> {
                items.add(HeaderDisplayableItem(getString(R.string.home_featured)))
            }
        }

        // Featured links are skipped entirely for these four flavors, so after the header the list
        // holds at most the footer.
        if (Flavor.flavor != villasport
            && Flavor.flavor != cambridgegroup
            && Flavor.flavor != ggorange
            && Flavor.flavor != ymcacentralny
        ) {
            setupFeaturedLinks(items, user)
        }

        // For flavors that reach the else branch, the footer becomes the last list item and the
        // static homeFooter view is hidden. Excluded flavors keep whatever the layout gives
        // homeFooter. Both views receive the same LayoutParams object with weight 1, so in the
        // vertical parent the RecyclerView takes the remaining height while the gone footer takes
        // none.
        if (Flavor.flavor != villasport && Flavor.flavor != cambridgegroup && Flavor.flavor != healthsport) {
            when (Flavor.flavor) {
                newmexicosportswellness,
                merritgoogle, ymcacentralny, fitnessedge -> {
                }
                else -> {
                    items.add(FooterDisplayableItem())
                    binding.homeFooter.visibility = View.GONE
                    val layoutParam = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                    binding.homeRecyclerView.layoutParams = layoutParam
                    binding.homeFooter.layoutParams = layoutParam
                }
            }

        }

        // This is the only place the item list is replaced; every later update edits items found
        // in the adapter.
        adapter.updateItems(items)

    }

    /** Opens a home link (featured links, the header's invite): as [onLinkClickedBase] does */
    fun onLinkClicked(title: String, link: String, departmentId: Int? = null) {
        onLinkClickedBase(title, link, departmentId)
    }

    /** Opens a link that has no title of its own */
    fun onLinkClicked(link: String) = onLinkClicked("", link)

    /**
     * Links are matched by the title shown on the item, so only FeaturedLinkDisplayableItem
     * instances titled with exactly these two strings get new URLs built from the user's current
     * favoriteOrganizationID. notifyDataSetChanged then rebinds every row, not just the changed
     * ones.
     */
    private fun updateItemLinks(user: User) {
        adapter.filterIsInstance<FeaturedLinkDisplayableItem>()
            .filter { it.title == getString(R.string.home_link_vibeWithPros_title) }
            .forEach { it.link = Links.vibeWithPros(user.appUserId, user.favoriteOrganizationID) }

        adapter.filterIsInstance<FeaturedLinkDisplayableItem>()
            .filter { it.title == getString(R.string.home_link_viewChangeReservations) }
            .forEach { it.link = Links.account(user.appUserId, user.favoriteOrganizationID) }

        adapter.notifyDataSetChanged()
    }

    /**
     * Links are added in two stages that can both contribute. First, a shared set is added when
     * the user or network check passes. Then a per-flavor set is added by the when block.
     * Everything is appended to the caller's list in that order.
     */
    private fun setupFeaturedLinks(items: MutableList<DiffUtilDisplayableItem>, user: User) {

        // Both values are compared exactly as written here; either condition alone is enough to
        // add the shared links.
        if (user.about == "SH" || BuildConfig.NETWORK_ID == 89) {
            items.add(FeaturedLinkDisplayableItem(getString(R.string.home_link_inviteFriend), Links.inviteFriends(user.appUserId), ::onLinkClicked))

            // The four extra links are added only for flavors outside isMainFlavours.
            if (!Flavor.isMainFlavours()) {

                items.add(FeaturedLinkDisplayableItem(
                    getString(R.string.home_link_vibeWithPros_title),
                    Links.vibeWithPros(
                        user.appUserId,
                        user.favoriteOrganizationID
                    ), ::onLinkClicked
                ))

                items.add(FeaturedLinkDisplayableItem(getString(R.string.home_link_whatsHot), Links.whatsHot(), ::onLinkClicked))
                items.add(FeaturedLinkDisplayableItem(
                    getString(R.string.home_link_viewChangeReservations),
                    Links.account(user.appUserId, user.favoriteOrganizationID), ::onLinkClicked
                ))

                items.add(FeaturedLinkDisplayableItem(
                    getString(R.string.home_link_purchaseTennisLessons),
                    Links.purchaseTennisLessons(), ::onLinkClicked
                ))

            }

                // FAQ and contact links are added for every case that passes the outer check, main
                // flavor or not.
                items.add(FeaturedLinkDisplayableItem(getString(R.string.home_link_faq_title),
                    Links.faq(), ::onLinkClicked))

                items.add(FeaturedLinkDisplayableItem(
                    getString(R.string.home_link_contactMemberService),
                    Links.contactMemberService(), ::onLinkClicked
                ))

        }

        // Branches with empty bodies add no flavor-specific links. Flavors without a branch of
        // their own fall through to else.
        when (Flavor.flavor) {
            healthtrax -> {}
            tilton -> {
                items.addAll(
                    listOf(
                        FeaturedLinkDisplayableItem(getString(R.string.home_link_inviteFriend),
                            "https://club-rewards.example/referral/", ::onLinkClicked),
                        FeaturedLinkDisplayableItem(getString(R.string.home_link_vibeWithPros_title),
                            Links.vibeWithPros(user.appUserId, user.favoriteOrganizationID), ::onLinkClicked),
                        FeaturedLinkDisplayableItem(getString(R.string.home_link_tiltonRewards_title),
                            Links.viewTiltonRewards(
                                user.appUserId,
                                user.favoriteOrganizationID
                            ), ::onLinkClicked),
                        FeaturedLinkDisplayableItem(getString(R.string.home_link_appAudio_title),
                            "com.myeentertainment.appaudio", ::onLinkClicked)
                    )
                )
            }
            // The account item has an empty link and a lambda that ignores all three arguments, so
            // tapping it calls onViewMyAccountClicked instead of opening a URL.
            ontario -> {
                items.addAll(
                    listOf(
                        FeaturedLinkDisplayableItem(
                            getString(R.string.home_link_viewMyAccount_title),
                            "",
                            onLinkClicked = { _, _, _ -> onViewMyAccountClicked() }),
                        FeaturedLinkDisplayableItem(getString(R.string.home_link_campRegistration_title),
                            Links.campRegistration(), ::onLinkClicked),
                        FeaturedLinkDisplayableItem(getString(R.string.home_link_allCourtBookings_title),
                            Links.accountReservations(
                                user.appUserId,
                                user.favoriteOrganizationID
                            ), ::onLinkClicked)
                    )
                )
            }
            copperminefitness,
            crossroadfitness,
            copperunion,
            newmexicosportswellness,
            fitnessedge,
            merritgoogle,
            healthsport,
            nasastarport,
            marylandathleticclub,
            wac,
            mgic,
            coloradoathleticclub -> {}
            nikegoogle -> {
                items.add(FeaturedLinkDisplayableItem(getString(R.string.home_link_whatsHot), Links.whatsHotNike(), ::onLinkClicked))
                items.add(FeaturedLinkDisplayableItem(getString(R.string.home_link_missions_title), Links.missions(), ::onLinkClicked))
                items.add(FeaturedLinkDisplayableItem(
                    getString(R.string.home_link_nikeSleepPrograms_title),
                    Links.nikeSleep(), ::onLinkClicked
                ))
            }
            ymcaoldcolony -> {
                items.addAll(listOf(
                    FeaturedLinkDisplayableItem("Healthy Living",
                        "https://www.gym-one.example/health-wellness/disease-prevention", ::onLinkClicked),
                    FeaturedLinkDisplayableItem("Work at the Y",
                        "https://recruiting.adp.com/srccar/public/RTI.home?c=CLIENT_ID&d=WorkatY", ::onLinkClicked),
                    FeaturedLinkDisplayableItem(
                        getString(R.string.home_link_vibeWithPros_title),
                        Links.vibeWithPros(
                            user.appUserId,
                            user.favoriteOrganizationID
                        ), ::onLinkClicked
                    ),
                    FeaturedLinkDisplayableItem("Be a mentor",
                        "https://www.gym-one.example/mentoring", ::onLinkClicked),
                    FeaturedLinkDisplayableItem("Refer a friend, get a free month!",
                        "https://customervoice.microsoft.com/Pages/ResponsePage.aspx?id=FORM_ID", ::onLinkClicked)
                ))
            }
            ymcaboston -> {
                items.addAll(listOf(
                    FeaturedLinkDisplayableItem("About Us",
                        "https://gym-two.example/about-us/#OUR%20MISSION-a", ::onLinkClicked),
                    FeaturedLinkDisplayableItem("Donate",
                        "https://gym-two.example/donors-partners/", ::onLinkClicked),
                    FeaturedLinkDisplayableItem("Careers",
                        "https://gym-two.example/careers/", ::onLinkClicked)
                ))
            }
            // The vibe-with-pros entry here uses the image variant,
            // FeaturedLinkImageDisplayableItem, rather than the plain link item.
            townplacefitness -> {
                items.addAll(
                    listOf(
                        FeaturedLinkDisplayableItem(getString(R.string.home_link_whatsHot),
                            Links.whatsHotTownPlace(), ::onLinkClicked),
                        FeaturedLinkDisplayableItem(getString(R.string.home_link_inviteFriend),
                            Links.inviteFriends(user.appUserId), ::onLinkClicked),
                        FeaturedLinkImageDisplayableItem(getString(R.string.home_link_vibeWithPros_title),
                            Links.vibeWithPros(
                                user.appUserId,
                                user.favoriteOrganizationID
                            ), ::onLinkClicked)
                    )
                )
            }
            ymcainlandnw -> {
                items.add(FeaturedLinkDisplayableItem(
                    getString(R.string.home_link_registerForPrograms),
                    "https://gym-three.example/programs", ::onLinkClicked
                ))
                items.add(FeaturedLinkDisplayableItem(getString(R.string.home_link_visitYmcaInv),
                    "https://gym-three.example/", ::onLinkClicked))
            }
            ymcaaustin -> {
                items.addAll(listOf(
                    FeaturedLinkDisplayableItem(
                        getString(R.string.home_link_vibeWithPros_title),
                        Links.vibeWithPros(
                            user.appUserId,
                            user.favoriteOrganizationID
                        ), ::onLinkClicked
                    )
                ))
            }
            // As in the previous branch, vibe-with-pros is shown as an image item placed ahead of
            // the plain links.
            mossa -> {
                items.addAll(listOf(
                    FeaturedLinkImageDisplayableItem(getString(R.string.home_link_vibeWithPros_title), Links.vibeWithPros(user.appUserId, user.favoriteOrganizationID), ::onLinkClicked),
                    FeaturedLinkDisplayableItem("Les Mills On-Demand Upgrade",
                        "https://www.lesmillsondemand.com/en_us/us_affiliate_offer/", ::onLinkClicked),
                    FeaturedLinkDisplayableItem("Personal Training Interest Form",
                        "https://www.gym-four.example/programs/personal-training", ::onLinkClicked),
                    FeaturedLinkDisplayableItem("Refer A Friend",
                        "https://www.gym-four.example/refer-a-friend", ::onLinkClicked),
                    FeaturedLinkDisplayableItem("YMCA Events",
                        "https://www.gym-four.example/events", ::onLinkClicked)
                ))
            }
            californiafamilyfitness -> {
                items.add(
                    FeaturedLinkDisplayableItem(
                        getString(R.string.rewards),
                        Links.viewCaliforniaFamilyFitnessRewards(user.appUserId), ::onLinkClicked
                    )
                )
            }
            fitnessformula -> {
                items.addAll(listOf(
                    FeaturedLinkDisplayableItem(getString(R.string.home_link_whatsHot),
                        Links.whatsHot(user.appUserId), ::onLinkClicked),
                    FeaturedLinkDisplayableItem(getString(R.string.home_link_vibeWithPros_title),
                        Links.vibeWithPros(user.appUserId, user.favoriteOrganizationID), ::onLinkClicked),
                    FeaturedLinkDisplayableItem(
                        getString(R.string.home_link_viewReservations),
                        Links.account(user.appUserId, user.favoriteOrganizationID), ::onLinkClicked
                    ),
                    FeaturedLinkDisplayableItem(
                        getString(R.string.home_link_sendFeedback_title),
                        Links.sendFeedback(
                            user.appUserId,
                            user.favoriteOrganizationID
                        ), ::onLinkClicked
                    )
                ))
            }
            ymcamarshalltown -> {
                items.add(FeaturedLinkDisplayableItem(getString(R.string.home_link_whatsHot),
                    Links.whatsHotMerrit(user.appUserId, user.favoriteOrganizationID), ::onLinkClicked))
            }
            ymcaacrc -> {
                items.add(
                    FeaturedLinkDisplayableItem(
                        getString(R.string.home_link_vibeWithPros_title),
                        Links.vibeWithPros(
                            user.appUserId,
                            user.favoriteOrganizationID
                        ), ::onLinkClicked
                    )
                )
                items.add(FeaturedLinkDisplayableItem(getString(R.string.home_link_whatsHot),
                    Links.whatsHot(user.appUserId), ::onLinkClicked))

            }
            americanfamilyfitness -> {
                items.add(
                    FeaturedLinkDisplayableItem(
                        getString(R.string.home_link_vibeWithPros_title),
                        Links.vibeWithPros(
                            user.appUserId, user.favoriteOrganizationID
                        ), ::onLinkClicked
                    )
                )
                items.add(
                    FeaturedLinkDisplayableItem(
                        "Contact Us",
                        "https://form.jotform.com/examplegym/contact-us", ::onLinkClicked
                    )
                )
            }
            ymcatulsa -> {
                items.addAll(listOf(
                    FeaturedLinkDisplayableItem(
                        "Careers",
                        "https://gym-five.example/careers", ::onLinkClicked
                    ),
                    FeaturedLinkDisplayableItem(
                        "Youth Wellness Orientation",
                        "https://www.gym-five.example/yo", ::onLinkClicked
                    ),
                    FeaturedLinkDisplayableItem(
                        "Guidelines",
                        "https://www.gym-five.example/guidelines", ::onLinkClicked
                    ),
                    FeaturedLinkDisplayableItem(
                        "Evolt Calendar",
                        "http://gym-five.example/evolt", ::onLinkClicked
                    )
                ))
            }
            else -> {

                // Flavors reaching this branch get only the vibe-with-pros link. Main flavors and
                // the other flavors tested here get nothing from this block.
                if (Flavor.flavor != mayfair && !Flavor.isMainFlavours() && Flavor.flavor != mossa) {
                    items.add(FeaturedLinkDisplayableItem(
                        getString(R.string.home_link_vibeWithPros_title),
                        Links.vibeWithPros(
                            user.appUserId,
                            user.favoriteOrganizationID
                        ), ::onLinkClicked
                    ))
                }

            }
        }

    }

    /**
     * Only the first club item and the first header item are updated, and each is skipped when it
     * is not in the adapter, so a call before setupItems does nothing. Each change triggers a full
     * rebind of that row, with no payload.
     */
    override fun setupFavoriteOrganization(organization: Organization) {

        adapter.filterIsInstance<HomeClubDisplayableItem>().firstOrNull()?.let {
            it.homeClub = organization
            adapter.notifyItemChanged(adapter.indexOf(it))
        }

        adapter.filterIsInstance<HomeHeaderDisplayableItem>().firstOrNull()?.let {
            it.favoriteOrganization = organization
            adapter.notifyItemChanged(adapter.indexOf(it))
        }

    }

    /**
     * Same lookup as setupFavoriteOrganization: both the club item and the header get the same
     * hours list, and a missing item is skipped.
     */
    override fun setupHomeClubHours(clubHours: List<ClubHours>) {
        adapter.filterIsInstance<HomeClubDisplayableItem>().firstOrNull()?.let {
            it.clubHours = clubHours
            adapter.notifyItemChanged(adapter.indexOf(it))
        }

        adapter.filterIsInstance<HomeHeaderDisplayableItem>().firstOrNull()?.let {
            it.clubHours = clubHours
            adapter.notifyItemChanged(adapter.indexOf(it))
        }

    }

    /**
     * Null promotion fields become empty strings. For example, a promotion with no title or link
     * opens onLinkClickedBase("", ""). The new list replaces any earlier promotions on the header.
     */
    override fun setupHomeClubPromotions(promotions: List<Promotion>) {
        adapter.filterIsInstance<HomeHeaderDisplayableItem>().firstOrNull()?.let {
            it.promotions = promotions.map { promo -> PromotionDisplayableItem(promo.promotionImage ?: "", promo.promotionTitle ?: "", promo.promotionAbout ?: "", promo.promotionLink ?: "") {
                onLinkClickedBase(promo.promotionTitle ?: "", promo.promotionLink ?: "")
            }}
            adapter.notifyItemChanged(adapter.indexOf(it))
        }
    }

    /**
     * The home screen shows no schedule, so this override is deliberately empty.
     */
    override fun setupScheduleList(scheduleList: List<ScheduleItem>) {}

    /**
     * Unlike the firstOrNull()?.let lookups, this cast assumes setupItems has already put a header
     * item in the adapter. The TotalCheckins payload lets the adapter rebind the row partially
     * instead of redrawing the whole header.
     */
    override fun setupTotalCheckIns(totalCheckIns: Int?) {
        (adapter.firstOrNull { it is HomeHeaderDisplayableItem } as HomeHeaderDisplayableItem).also {
            it.totalCheckinCount = totalCheckIns
            it.canShowBadge = true
            adapter.notifyItemChanged(adapter.indexOf(it), HomeHeaderPayload.TotalCheckins)
        }
    }

    /**
     * A new list is built and assigned rather than mutated in place, so the preference setter
     * runs. There is no duplicate check, so closing the same banner twice stores it twice.
     */
    private fun appBannerClose(appBanner: AppBanner) {
        val closedBanners = observedPreferences.appBanners.toMutableList()
        closedBanners.add(appBanner)
        observedPreferences.appBanners = closedBanners
    }

    /**
     * The banner list is replaced as a whole; filtering out closed banners is not done here.
     */
    override fun setupAppBanners(banners: List<AppBanner>) {
        adapter.filterIsInstance<HomeHeaderDisplayableItem>().firstOrNull()?.let {
            it.appBanners = banners
            adapter.notifyItemChanged(adapter.indexOf(it))
        }
    }

    /**
     * The RewardPoints payload limits the rebind to the points part of the header; null is stored
     * as given.
     */
    override fun setupJanuaryChallenge(rewardPoints: Int?) {
        adapter.filterIsInstance<HomeHeaderDisplayableItem>().firstOrNull()?.let {
            it.januaryPoints = rewardPoints
            adapter.notifyItemChanged(adapter.indexOf(it), HomeHeaderPayload.RewardPoints)
        }
    }

    /**
     * Like setupTotalCheckIns, this needs a header item already in the adapter, but it notifies
     * without a payload, so the whole header rebinds.
     */
    override fun setupImages(images: List<DepartmentImage>) {
        (adapter.firstOrNull { it is HomeHeaderDisplayableItem } as HomeHeaderDisplayableItem).also {
            it.subNavItems = images
            adapter.notifyItemChanged(adapter.indexOf(it))
        }
    }

    /**
     * The order matters here. The organization is applied first, then the header's
     * favoriteOrganizationID is read from the stored user, and then the featured links are rebuilt
     * with that ID. If no user is stored, only the organization change is applied.
     */
    override fun favoriteOrganizationChanged(organization: Organization) {
        setupFavoriteOrganization(organization)

        User.get(requireContext())?.let { user ->
            (adapter.firstOrNull { it is HomeHeaderDisplayableItem } as HomeHeaderDisplayableItem).also {
                it.favoriteOrganizationID = user.favoriteOrganizationID
                adapter.notifyItemChanged(adapter.indexOf(it))
            }

            updateItemLinks(user)

        }
    }
}
