/*
 * Base home screen that attaches a vertical list to a shared DelegateAdapter and, on each start,
 * loads the stored user and passes data to abstract setup hooks that subclasses implement. onStart
 * picks department tiles by flavor, and for one flavor also by favorite organization id. It then
 * fetches the favorite organization, stores it as the home club, and refreshes promotions, club
 * hours and banners, all of which read that stored club. The schedule is fetched alongside. A
 * preference subscription delivers home club, hours, check-in and reward updates to the hooks, and
 * click handlers route links to fragments, external apps, the store or onLinkClicked.
 */
package com.selsalix.motionvibe.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.Images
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
import com.selsalix.motionvibe.ui.adapter.diffUtil.DelegateAdapter
import com.selsalix.motionvibe.ui.fragment.moreLocations.FindMoreLocationsFragment
import com.selsalix.motionvibe.ui.fragment.schedule.ScheduleFragment
import com.selsalix.motionvibe.utils.NavigationSettings
import com.selsalix.motionvibe.utils.ObservedPreferences
import com.selsalix.motionvibe.utils.onLinkClicked
import com.selsalix.motionvibe.utils.showDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxkotlin.addTo

/**
 * Hilt generates Hilt_BaseHomeFragment as a subclass of BaseBindFragment that injects fields; the
 * lambda tells the base how to inflate FragmentHomeBinding.
 */
@AndroidEntryPoint(BaseBindFragment::class)
abstract class BaseHomeFragment :
    Hilt_BaseHomeFragment<FragmentHomeBinding>({ FragmentHomeBinding.inflate(it) }) {

    override val navigationSettings: NavigationSettings? = null

    // Attached to homeRecyclerView in onViewCreated and exposed to subclasses.
    protected val adapter = DelegateAdapter()

    // Called once per onStart with the stored user, before any fetched data arrives; it is skipped
    // when no user is stored.
    abstract fun setupItems(user: User)

    abstract fun setupImages(images: List<DepartmentImage>)

    abstract fun setupScheduleList(scheduleList: List<ScheduleItem>)

    abstract fun setupFavoriteOrganization(organization: Organization)

    abstract fun setupHomeClubPromotions(promotions: List<Promotion>)

    // Fed from RewardPoints preference events, so the value may be null.
    abstract fun setupJanuaryChallenge(rewardPoints: Int?)

    abstract fun setupTotalCheckIns(totalCheckIns: Int?)

    // Reached from two paths: the cached branch of refreshClubHours and HomeClubHours preference
    // events.
    abstract fun setupHomeClubHours(clubHours: List<ClubHours>)

    // Called only for HomeClub preference events that carry a non-null organization.
    abstract fun favoriteOrganizationChanged(organization: Organization)

    // Receives the fetched banners minus any equal to ones already held in
    // observedPreferences.appBanners.
    abstract fun setupAppBanners(banners: List<AppBanner>)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.homeRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.homeRecyclerView.adapter = adapter
        // Tells the RecyclerView that adapter changes do not change its own size, so it skips
        // re-measuring itself.
        binding.homeRecyclerView.setHasFixedSize(true)
    }

    // The safe cast means nothing happens if the host is not MainActivity.
    fun onViewMyAccountClicked() {
        (requireActivity() as? MainActivity)?.navigateToOld(ProfileFragment.getInstance(true))
    }

    fun onMoreLocationsClicked() {
        (requireActivity() as? MainActivity)?.navigateToOld(FindMoreLocationsFragment())
    }

    // The home club is set only after the favorite organization fetch in onStart succeeds; until
    // then a toast is shown instead of the sheet.
    fun onMoreInfoClicked() {
        (requireActivity() as? MainActivity)?.let { activity ->
            observedPreferences.homeClub?.let { club ->
                LocationInfoRedesignFragment.getInstance(club)
                    .show(activity.supportFragmentManager, "BottomSheetDialog")
            } ?: run {
                Toast.makeText(context, "Please try again", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Routing order: sub-navigation first, then department 20, then the usfitness package on the
    // onelifegoogle flavor, then the in-app Fitness and VillaKids screens, and otherwise
    // onLinkClicked.
    fun onLinkClickedBase(
        title: String,
        link: String,
        departmentId: Int? = null,
        ncID: Int? = null,
        nsID: Int? = null,
        isSubNav: Boolean = false
    ) {
        Log.d("ARVO", "$link $title $departmentId")
        val newLink = if (userPrefs.isUsingToken) "$link&token=1" else link

        // Missing ids default to 0; this branch and the Fitness/VillaKids branch hard-cast the
        // host to MainActivity and throw if it is anything else.
        if (isSubNav) {
            (activity as MainActivity).navigateToOld(
                ScheduleFragment.getInstance(
                    departmentId ?: 0,
                    ncID ?: 0,
                    title
                )
            )
        } else if (departmentId == 20) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(newLink)))
        } else {
            // On this flavor, any link mentioning the package opens that app or its store page,
            // and failures are recorded as non-fatal instead of crashing.
            if (Flavor.flavor == Flavor.onelifegoogle && link.contains("com.usfitness")) {
                try {
                    openApp("", "com.usfitness", null)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } else {
                when {
                    // "Fitness" opens the trainer screen in every flavor, while "VillaKids" goes
                    // in-app only on villasport and otherwise falls through to onLinkClicked.
                    title == "Fitness" || (title == "VillaKids" && Flavor.flavor == Flavor.villasport) -> {
                        (activity as MainActivity).apply {
                            when (title) {
                                "Fitness" -> navigateToOld(FindATrainerFragment.getInstance())
                                "VillaKids" -> navigateToOld(VillaKidsFragment.getInstance())
                            }
                        }
                    }
                    else -> {
                        onLinkClicked(title, newLink, departmentId)
                    }
                }
            }
        }
    }

    fun openApp(title: String, link: String, departmentId: Int?) {
        val intent: Intent? = activity?.packageManager?.getLaunchIntentForPackage(link)
        if (intent != null) {
            startActivity(intent)
        } else {
            // App is not installed, open its store page
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$link")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$link")
                    )
                )
            }
        }
    }

    fun onProfileClicked() {
        showDialogFragment(AccountInfoFragment.getInstance())
    }


    // Runs on every start, so all fetches repeat each time the screen returns, and each
    // subscription is added to disposable.
    override fun onStart() {
        super.onStart()

        val user = User.get(requireContext())
        if (user == null) {
            try {
                // Throwing and catching gives Crashlytics a non-fatal exception with a stack
                // trace; execution continues, and without a user only observePreferences below
                // runs.
                throw NullPointerException("user is null")
            } catch (e: NullPointerException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        binding.homeFragmentItemHomeHeader.homeHeaderProfile.visibility = View.GONE


        user?.also {
            setupItems(user)

            when (Flavor.flavor) {
                Flavor.onelifegoogle -> {
                    when (user.favoriteOrganizationID) {
                        // For these favorite organization ids, a Strike Studio tile is inserted at
                        // index 4 of a copy of the shared list; for example, in an eight-tile list
                        // it becomes the fifth tile and later tiles shift down. The list needs at
                        // least four entries.
                        100, 169, 846, 160, 2283, 2284, 2432, 2492, 2501, 2416, 2488, 829 -> {
                            val oneLifeImages =
                                Images.oneLifeFakeImages.toMutableList().apply {
                                    add(
                                        4, DepartmentImage(
                                            "Strike Studio",
                                            R.drawable.onelife_boxing_tile,
                                            link = "https://motionvibe.com/MobileClassesnew.aspx?n=[NetworkID]&c=[FavoriteOrganizationID]&a=[AppUserID]&d=15",
                                            departmentId = 15
                                        )
                                    )
                                }
                            setupImages(oneLifeImages)
                        }
                        // Any existing "Zone 4" entries are filtered out first, so exactly one
                        // Zone 4 tile sits at index 4 of the filtered copy.
                        102, 107, 797, 2454, 2456, 2460 -> {
                            val oneLifeImages =
                                Images.oneLifeFakeImages.filter {
                                    it.departmentName != "Zone 4"
                                }.toMutableList().apply {
                                    add(
                                        4, DepartmentImage(
                                            "Zone 4",
                                            R.drawable.zone4_tile,
                                            link = "https://motionvibe.com/MobileClassesnew.aspx?n=[NetworkID]&c=[FavoriteOrganizationID]&a=[AppUserID]&d=0",
                                            departmentId = 0,
                                            networkID = 168
                                        )
                                    )
                                }
                            setupImages(oneLifeImages)
                        }
                        else -> {
                            setupImages(Images.oneLifeFakeImages)
                        }
                    }
                }
                Flavor.shgoogle -> {
                    setupImages(Images.sportsHealthFakeImages)
                }
                Flavor.ymcaaustin -> {
                    setupImages(Images.ymcaAustinImages)
                }
                Flavor.ymcalosalamos -> {
                    setupImages(Images.ymcaLosAlamosImages)
                }
                Flavor.healthtrax -> {
                    setupImages(Images.healthtraxImages)
                }
                else -> {
                    // Flavors without a local image set load tiles from the server, and
                    // cambridgegroup appends its local ourFitnessPros tiles after them.
                    DepartmentImage.getAll(appService)
                        .subscribe({ departmentImages ->
                            when (Flavor.flavor) {
                                Flavor.cambridgegroup -> {
                                    setupImages(departmentImages + Images.ourFitnessPros)
                                }
                                else -> {
                                    setupImages(departmentImages)
                                }
                            }
                        }, BaseHomeFragmentOnStartClosure1x4).addTo(disposable)
                }
            }

            // homeClub must be stored before the three refresh calls because each of them reads
            // it.
            user.getFavoriteOrganization(appService)
                .subscribe({ organization ->
                    (requireActivity() as MainActivity).changeTheme(organization)
                    observedPreferences.homeClub = organization
                    refreshPromotions()
                    refreshClubHours()
                    refreshAppBanners()
                }, BaseHomeFragmentOnStartClosure1x6).addTo(disposable)

            // Independent of the organization fetch, so the schedule may arrive before or after
            // it.
            user.getScheduleList(appService)
                .subscribe({ scheduleList ->
                    setupScheduleList(scheduleList)
                }, BaseHomeFragmentOnStartClosure1x8)
                .addTo(disposable)
        }
        // Called even when no user is stored, and again on every start, adding a new subscription
        // each time.
        observePreferences()
    }

    private fun onStartProfileClick(view: View) {
        onProfileClicked()
    }

    // Id of the club whose hours were fetched last, so they are fetched once per club
    private var hoursFetchedClub = 0

    // The first call for a club fetches and stores hours without calling setupHomeClubHours,
    // leaving delivery to the HomeClubHours event. For example, club 5 seen first sets the marker
    // from 0 to 5 and fetches; a second call for club 5 passes the cached hours; switching to club
    // 7 fetches again. The marker is set before the request, so a failed request is not retried
    // for that club.
    private fun refreshClubHours() {
        observedPreferences.homeClub?.let { club ->
            if (hoursFetchedClub != club.organizationID) {
                hoursFetchedClub = club.organizationID
                appService.getOrganizationHours(organizationID = club.organizationID)
                    .subscribe({ hours ->
                        observedPreferences.homeClubHours = hours
                    }, BaseHomeFragmentRefreshClubHoursClosure2).addTo(disposable)
            } else {
                setupHomeClubHours(observedPreferences.homeClubHours)
            }
        }
    }

    // Fetches every time it is called, without caching, and does nothing while no home club is
    // stored.
    private fun refreshPromotions() {
        observedPreferences.homeClub?.let { club ->
            appService.getOrganizationPromotions(
                organizationId = club.organizationID
            ).subscribe({ promotions ->
                setupHomeClubPromotions(promotions)
            }, BaseHomeFragmentRefreshPromotionsClosure1x2).addTo(disposable)
        }
    }

    // Routes each preference change to its hook; other event types are ignored.
    private fun observePreferences() {
        observedPreferences.observable.subscribe(
            { data ->
                when (data) {
                    is ObservedPreferences.ObservedDataType.HomeClub -> {
                        data.organization?.let { organization ->
                            favoriteOrganizationChanged(organization)
                            (requireActivity() as MainActivity).changeTheme(organization)
                        }
                        // Runs even when the event carries no organization, because
                        // refreshClubHours reads the stored home club rather than the event.
                        refreshClubHours()
                    }
                    is ObservedPreferences.ObservedDataType.HomeClubHours -> {
                        setupHomeClubHours(data.hours)
                    }
                    is ObservedPreferences.ObservedDataType.TotalCheckIns -> {
                        setupTotalCheckIns(data.totalCheckIns)
                    }
                    is ObservedPreferences.ObservedDataType.RewardPoints -> {
                        setupJanuaryChallenge(data.rewardPoints)
                    }
                    else -> {}
                }
            },
            BaseHomeFragmentObservePreferencesClosure2
        ).addTo(disposable)
    }

    // The fitnessformula flavor looks up banners by the stored user's favorite organization and
    // app user id, while other flavors use the stored home club's id.
    private fun refreshAppBanners() {
        if (Flavor.flavor == Flavor.fitnessformula) {
            User.get(requireContext())?.let { user ->
                appService.getAppBannerByUserId(user.favoriteOrganizationID, user.appUserId).subscribe({ banners ->
                    val savedBanners = observedPreferences.appBanners
                    // Banners equal to saved ones are removed; for example, received [A, B, C]
                    // with saved [B, D] leaves [A, C].
                    val newBanners = banners.toMutableList()

                    // Banners that were already saved are removed
                    banners.intersect(savedBanners).forEach { banner ->
                        newBanners.remove(banner)
                    }

                    // distinct drops repeated entries before the list reaches the hook.
                    setupAppBanners(newBanners.distinct().toList())
                }, BaseHomeFragmentRefreshAppBannersClosure1x2).addTo(disposable)
            }
        } else {
            observedPreferences.homeClub?.let { club ->
                appService.getAppBanner(organizationId = club.organizationID).subscribe({ banners ->
                    val savedBanners = observedPreferences.appBanners
                    // Same filtering as the fitnessformula branch, applied to the home club's
                    // banners.
                    val newBanners = banners.toMutableList()

                    // Banners that were already saved are removed
                    banners.intersect(savedBanners).forEach { banner ->
                        newBanners.remove(banner)
                    }

                    setupAppBanners(newBanners.distinct().toList())
                }, BaseHomeFragmentRefreshAppBannersClosure2x2).addTo(disposable)
            }
        }
    }
}
