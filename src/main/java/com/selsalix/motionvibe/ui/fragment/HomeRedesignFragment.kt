/*
 * Builds the home screen as one Groupie adapter and keeps it current: a club header row, a tiles
 * section, a featured-links section and, when schedule items exist, a today's-activities section.
 * onViewCreated inserts the first rows and starts the permission, location, club, tile and
 * schedule requests. Their results go into observedPreferences or into fields, and
 * observePreferences, subscribed in onStart, turns preference events back into row updates. Each
 * setup method first searches the adapter for its own item type, so a repeated call updates that
 * row in place instead of adding a second one. The nearest organization found from location
 * updates gates the first activities load, and check-in later compares distance against the stored
 * location.
 */
package com.selsalix.motionvibe.ui.fragment

import android.Manifest
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsalix.motionvibe.BaseRedesignFragment
import com.selsalix.motionvibe.Config
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.Images
import com.selsalix.motionvibe.Links
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.AppService
import com.selsalix.motionvibe.api.model.DepartmentImage
import com.selsalix.motionvibe.api.model.FamilyMember
import com.selsalix.motionvibe.api.model.MemberSchedule
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.api.model.ScheduleItem
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.FragmentHomeRedesignBinding
import com.selsalix.motionvibe.ui.groupie.ActivitiesRecyclerItem
import com.selsalix.motionvibe.ui.groupie.FeaturedLinkItem
import com.selsalix.motionvibe.ui.groupie.HomeClubItem
import com.selsalix.motionvibe.ui.groupie.HomeHeaderClubItem
import com.selsalix.motionvibe.ui.groupie.HomeHeaderItem
import com.selsalix.motionvibe.ui.groupie.TextHeaderItem
import com.selsalix.motionvibe.ui.groupie.TilesRecyclerItem
import com.selsalix.motionvibe.utils.ObservedPreferences
import com.selsalix.motionvibe.utils.findNearestClub
import com.selsalix.motionvibe.utils.onLinkClicked
import com.selsalix.motionvibe.utils.setStatusBar
import com.patloew.rxlocation.RxLocation
import com.tbruyelle.rxpermissions3.RxPermissions
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxjava3.kotlin.addTo as addToRx3
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt fills the lateinit fields below when the fragment attaches, so they are ready by the time
 * any lifecycle method here reads them.
 */
@AndroidEntryPoint(BaseRedesignFragment::class)
class HomeRedesignFragment : Hilt_HomeRedesignFragment<FragmentHomeRedesignBinding>(HomeRedesignFragmentClosure) {

    @Inject
    lateinit var appService: AppService

    @Inject
    lateinit var rxLocation: RxLocation

    @Inject
    lateinit var observedPreferences: ObservedPreferences

    ///////////////////////////////////// Adapter and Sections /////////////////////////////////////

    internal val adapter = GroupieAdapter()

    /**
     * Set only while an activities section is attached to the adapter. setupActivities assigns it
     * on insert and clears it on removal. The check-in and unregister callbacks read its group 0
     * as the header and group 1 as the activities item.
     */
    internal var activitySection: Section? = null

    /////////////////////////////////////// Services Objects ///////////////////////////////////////

    private lateinit var currentLocation: Location
    /**
     * Cleared and refilled on every location or organization emission. clickedCheckIn matches a
     * class to its organization here by organizationID, so check-in fails with a toast until the
     * first emission arrives.
     */
    private val allOrganizations: MutableList<Organization> = mutableListOf()

    // Used to tell if activities have been loaded or not
    private var gotActivites = false

    ///////////////////////////////////////// Fragment API /////////////////////////////////////////

    override fun onStart() {
        super.onStart()

        // A new subscription is made on every start and joins disposable2 with the other RxJava2
        // subscriptions.
        observePreferences()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().window.setStatusBar(requireContext(), null)

        setupRecycler()

        // Listen for updates from MainActivity
        (requireActivity() as MainActivity).newHomeCallback = {
            if (currentOrganization != null && this::currentLocation.isInitialized) {
                // Activities reload only once both a nearest organization and a location exist,
                // because check-in later reads currentLocation.
                getActivies()
            }
        }

        // Without a stored user, no rows are added and no requests start.
        val user = User.get(requireContext())
        if (user != null) {
            setupHomeClubHeader(user)
            // For the first 1750 ms after view creation, canUpdateHomeHeader stays false, and
            // observePreferences hands header updates to a coroutine instead of applying them at
            // once.
            lifecycleScope.launch {
                delay(1750)
                canUpdateHomeHeader = true
            }
            // Tiles first come from whatever observedPreferences already holds, and getTileImages
            // below may replace them later.
            setupTiles(observedPreferences.homeTiles, user)
            setupFeatured(user)

            // The permission grant leads to getLocation, and the first nearest organization found
            // there leads to getActivies.
            getLocationPermissions()
            updateHomeClub()
            getTileImages()

            // Rows inserted at position 0 could otherwise leave the list scrolled past the header.
            binding.homeRecyclerView.scrollToPosition(0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Reset so the first location result after the next view creation loads activities again.
        gotActivites = false
        (requireActivity() as MainActivity).newHomeCallback = null
    }

    /////////////////////////////////////////// RecyclerView ///////////////////////////////////////////

    private fun setupRecycler() {
        binding.homeRecyclerView.apply {
            // Inside apply, adapter and layoutManager refer to the RecyclerView's own properties,
            // and the fragment's adapter is reached through this@HomeRedesignFragment. Each is set
            // only when absent, so an already attached one is kept.
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(requireContext())
            }
            if (adapter == null) {
                adapter = this@HomeRedesignFragment.adapter
            }
        }
    }

    internal fun setupHomeClubHeader(user: User?) {
        // Three cases follow. With no header item and a user, a new one goes to position 0. If the
        // item's club and hours both equal the preferences, nothing happens. Otherwise the
        // existing item is updated and redrawn. With no item and no user, the null-safe apply does
        // nothing.
        val headerClubItem = (0 until adapter.itemCount)
            .firstNotNullOfOrNull { position ->
                adapter.getItem(position) as? HomeHeaderClubItem
            }

        if (headerClubItem == null && user != null) {
            adapter.add(0, HomeHeaderClubItem(
                user,
                observedPreferences.homeClub,
                observedPreferences.homeClubHours,
                HomeRedesignFragmentSetupHomeClubHeaderClosure(this),
                HomeRedesignFragmentSetupHomeClubHeaderClosure2(this)
            ))
        } else if (headerClubItem?.club == observedPreferences.homeClub
            && headerClubItem?.hours == observedPreferences.homeClubHours) {
            // Do nothing
        } else headerClubItem?.apply {
            club = observedPreferences.homeClub
            hours = observedPreferences.homeClubHours
            notifyChanged()
        }
    }

    private fun setupHomeHeader(user: User) {
        val homeHeaderItem = (0 until adapter.itemCount)
            .firstNotNullOfOrNull { position ->
                adapter.getItem(position) as? HomeHeaderItem
            }
        if (homeHeaderItem !is HomeHeaderItem) {
            adapter.add(0, HomeHeaderItem(user, HomeRedesignFragmentSetupHomeHeaderClosure(this)))
        }
    }

    private fun setupHomeClub() {
        // Only position 1 is checked. A HomeClubItem anywhere else is not found, and a new one is
        // inserted at 1.
        val homeClubItem = (if (adapter.itemCount >= 2) adapter.getItem(1) else null)
        if (homeClubItem !is HomeClubItem) {
            adapter.add(
                1, HomeClubItem(
                    observedPreferences.homeClub,
                    observedPreferences.homeClubHours,
                    HomeRedesignFragmentSetupHomeClubClosure(this),
                )
            )
        } else {
            homeClubItem.apply {
                club = observedPreferences.homeClub
                hours = observedPreferences.homeClubHours
                notifyChanged()
            }
        }
    }

    private fun setupTiles(
        images: List<DepartmentImage>,
        user: User? = null
    ) {
        // An empty list returns at once and leaves any tiles already shown untouched.
        if (images.isNotEmpty()) {
            fun addTile(images: List<DepartmentImage>, user: User) {
                val findAClubSection = Section().apply {
                    setHeader(TextHeaderItem(getString(R.string.home_redesign_findActivity)))
                    add(TilesRecyclerItem(
                        images,
                        observedPreferences.homeClub?.organizationID,
                        user.appUserId,
                        this@HomeRedesignFragment::onLinkClicked
                    ))
                }

                // The featured section's header sits directly above its first FeaturedLinkItem.
                // Inserting at that item's position minus one places the tiles section before that
                // header. For example, with the header at 2 and the link at 3, the tiles go in at
                // 2.
                val featuredLinkItem = (0 until adapter.itemCount)
                    .firstNotNullOfOrNull { position ->
                        adapter.getItem(position) as? FeaturedLinkItem
                    }

                if (featuredLinkItem != null) {
                    adapter.add(
                        adapter.getAdapterPosition(featuredLinkItem) - 1,
                        findAClubSection
                    )
                } else {
                    adapter.add(findAClubSection)
                }
            }

            val tileItem = (0 until adapter.itemCount)
                .firstNotNullOfOrNull { position ->
                    adapter.getItem(position) as? TilesRecyclerItem
                }
            if (tileItem == null) {
                // On the observer path no user is passed, so the stored user is read instead. If
                // none exists, no tiles are added.
                if (user == null) {
                    val currentUser = User.get(requireContext())
                    if (currentUser != null) {
                        addTile(images, currentUser)
                    }
                } else {
                    addTile(images, user)
                }
            } else {
                // The two containsAll checks compare the lists without regard to order. A
                // reordered list with the same tiles therefore returns early and does not refresh
                // the item.
                if (tileItem.tiles.containsAll(images)
                    && images.containsAll(tileItem.tiles)
                    || tileItem.tiles == images
                ) return

                tileItem.tiles = images
                tileItem.notifyChanged()
            }
        }
    }

    private fun setupActivities() {
        // Counts every schedule item across all members. For example, members with 2 and 3 items
        // give a header count of "5".
        var totalActivities = mutableListOf<ScheduleItem>()
        for (schedules in membersSchedule){
            totalActivities.addAll(schedules.scheduleItems)
        }

        // A new section is attached only when at least one item exists. With zero items nothing is
        // inserted, and activitySection stays null.
        if (activitySection == null) {
            Section().apply {
                setHeader(
                    TextHeaderItem(
                        getString(
                            R.string.home_redesign_todaysActivity,
                            totalActivities.size.toString()
                        )
                    )
                )
            }.also { section ->
                if (totalActivities.isNotEmpty()) {
                    section.add(
                        ActivitiesRecyclerItem(
                            membersSchedule,
                            HomeRedesignFragmentSetupActivitiesClosure2(this),
                            HomeRedesignFragmentSetupActivitiesClosure(this),
                            HomeRedesignFragmentSetupActivitiesClosure3
                        )
                    )
                    activitySection = section
                    // When rows already exist, the section goes to position 1, directly under the
                    // first row.
                    if (adapter.itemCount > 0) {
                        adapter.add(1, section)
                    } else {
                        adapter.add(section)
                    }
                }
            }
        } else activitySection?.apply {
            // The section is removed once the count reaches zero, so the next non-empty result
            // builds a fresh one.
            if (totalActivities.isEmpty()) {
                adapter.remove(this)
                activitySection = null
            } else {
                (getItem(1) as? ActivitiesRecyclerItem)?.apply {
                    membersSchedule = this@HomeRedesignFragment.membersSchedule
                    notifyChanged()
                }

                (getItem(0) as? TextHeaderItem)?.apply {
                    title = getString(
                        R.string.home_redesign_todaysActivity,
                        totalActivities.size.toString()
                    )
                    notifyChanged()
                }
            }
        }
    }

    private fun setupFeatured(user: User) {
        val featuredSection = (0 until adapter.itemCount)
            .firstNotNullOfOrNull { position ->
                adapter.getItem(position) as? FeaturedLinkItem
            }

        // The section is built only when no FeaturedLinkItem is in the adapter, so it is created
        // once per adapter.
        if (featuredSection == null) {
            Section().apply {
                setHeader(TextHeaderItem(getString(R.string.home_redesign_featured), 16f))
                // Featured items
                addAll(
                    listOf(
                        FeaturedLinkItem(
                            R.string.home_link_vibeWithPros_title,
                            Links.vibeWithPros(user.appUserId, user.favoriteOrganizationID),
                            HomeRedesignFragmentSetupFeaturedClosure(this@HomeRedesignFragment)
                        ),
                        FeaturedLinkItem(
                            R.string.home_link_whatsHot,
                            Links.whatsHotNike(),
                            HomeRedesignFragmentSetupFeaturedClosure2(this@HomeRedesignFragment)
                        )
                    )
                )
            }.also { section ->
                val recyclerItem = (0 until adapter.itemCount)
                    .firstNotNullOfOrNull { position ->
                        adapter.getItem(position) as? TilesRecyclerItem
                    }
                if (recyclerItem != null) {
                    // The section is inserted at the position the tiles item currently holds,
                    // which shifts that item and every row after it down by the section's size.
                    adapter.add(adapter.getAdapterPosition(recyclerItem), section)
                } else {
                    adapter.add(section)
                }
            }
        }
    }

    //////////////////////////////////////////// Services //////////////////////////////////////////

    private fun updateHomeClub() {
        val currentUser = User.get(requireContext())
        if (currentUser != null) {
            // The null-safe chain means no subscription is made when getFavoriteOrganization
            // returns null.
            currentUser.getFavoriteOrganization(appService)
                ?.subscribe({
                    // The header rows read homeClub, so they show this club once
                    // setupHomeClubHeader or setupHomeClub runs again.
                    observedPreferences.homeClub = it
                }, HomeRedesignFragmentUpdateHomeClubClosure2)
                ?.addTo(disposable2)
        }
    }

    private fun refreshClubHours() {
        // Hours are requested only when a home club is set, using that club's organizationID.
        observedPreferences.homeClub?.apply {
            appService.getOrganizationHours(organizationID = organizationID)
                .subscribe({
                    observedPreferences.homeClubHours = it
                }, HomeRedesignFragmentRefreshClubHoursClosure2)
                .addTo(disposable2)
        }
    }

    private fun getLocationPermissions() {
        // RxPermissions here is the RxJava3 variant, so its Disposable goes to disposable1 through
        // the rxjava3 addTo alias. The other subscriptions are RxJava2 and use disposable2.
        RxPermissions(requireActivity())
            .request(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe({
                // The location flow starts only when the permission is granted. On denial, nothing
                // further happens.
                if (it) {
                    getLocation()
                }
            }, HomeRedesignFragmentGetLocationPermissionsClosure2)
            .addToRx3(disposable1)
    }

    private fun getLocation() {
        // Updates are taken for one hour and then the stream completes. defaultIfEmpty guarantees
        // at least one value, so combineLatest can still emit when no real fix arrives. The
        // placeholder is recognized below by its provider string.
        val trackedLocation: Observable<Location> = rxLocation.location().updates(Config.locationRequest)
            .take(1, TimeUnit.HOURS)
            // Should never actually be used. Used for combineLatest
            .defaultIfEmpty(Location("fake_location"))

        val currentUser = User.get(requireContext())
        // One flavor loads organizations by network and member, which needs the user's appUserId.
        // Every other flavor loads them by network only.
        val orgLocations = when (Flavor.flavor) {
            Flavor.fitnessformula -> {
                currentUser?.appUserId?.let {
                    Organization.getAllByNetworkAndByMember(
                        appService,
                        it
                    )
                }
            }
            else -> {
                Organization.getAllByNetwork(appService)
            }
        }

        Observable.combineLatest(
            trackedLocation,
            orgLocations,
            { location, allLocations ->
                allOrganizations.clear()
                // The organization list is refreshed before the placeholder check, so it fills
                // even when no real location arrives.
                allOrganizations.addAll(allLocations)

                if (location.provider == "fake_location") return@combineLatest

                // When no nearest club is found, both currentLocation and currentOrganization keep
                // their previous values.
                val nearestOrg = location.findNearestClub(allLocations) ?: return@combineLatest

                currentLocation = location
                currentOrganization = nearestOrg

                // Used to only get this info once
                if (!gotActivites) {
                    // The flag is set before the call, so later location updates in the same view
                    // only refresh the location and organization.
                    gotActivites = true
                    getActivies()
                }
            }
        )
            .subscribe(HomeRedesignFragmentGetLocationClosure3, HomeRedesignFragmentGetLocationClosure4)
            .addTo(disposable2)
    }

    /////////////////////////////////////// Member Schedule ////////////////////////////////////////

    internal var membersSchedule: MutableList<MemberSchedule> = mutableListOf()
    private var currentOrganization: Organization? = null

    private fun getActivies() {
        // Without a stored user, no schedules are requested.
        val currentUser = User.get(requireContext()) ?: return

        // Null name, member id and user type fields become empty strings, because FamilyMember
        // takes non-null values.
        val currentFamilyMember = FamilyMember(
            currentUser.appUserId,
            currentUser.firstName.orEmpty(),
            currentUser.lastName.orEmpty(),
            currentUser.memberId.orEmpty(),
            currentUser.appUserType.orEmpty()
        )
        // The third callback runs on completion, and only then are the family members' schedules
        // requested.
        currentUser.getScheduleList(appService)
            .subscribe(
                HomeRedesignFragmentGetActiviesClosure1x1(currentFamilyMember, this),
                HomeRedesignFragmentGetActiviesClosure1x2,
                {
                    updateFamilyMembersSchedules(currentFamilyMember)
                })
            ?.addTo(disposable2)
    }

    private fun updateFamilyMembersSchedules(
        currentUser: FamilyMember
    ) {
        // Each family member gets its own schedule request, reported through its own callbacks.
        // setupActivities runs when the family-member list request completes.
        appService.getFamilyMembers(
            appUserId = currentUser.appUserId
        )
            .subscribe({ familyMembers ->
                for (member in familyMembers) {
                    appService.getScheduleList(appUserId = member.appUserId)
                        .subscribe(
                            HomeRedesignFragmentUpdateFamilyMembersSchedulesClosure1x1x1(member, this),
                            HomeRedesignFragmentUpdateFamilyMembersSchedulesClosure1x1x2
                        )
                        ?.addTo(disposable2)
                }
            }, HomeRedesignFragmentUpdateFamilyMembersSchedulesClosure2) {
                setupActivities()
            }
            ?.addTo(disposable2)
    }

    /////////////////////////////////// Activities Callbacks ////////////////////////////////////////

     internal fun clickedCheckIn(member: FamilyMember, currentClass: ScheduleItem) {
        // The class's organization must be in allOrganizations. If it is missing, a toast is shown
        // and no check-in is attempted.
        val organization = allOrganizations.firstOrNull { org ->
            org.organizationID == currentClass.organizationID
        }

         if (organization == null) {
             Toast.makeText(requireContext(), getString(R.string.error_checkinFailed), Toast.LENGTH_SHORT).show()
             return
         }

        // The cast assumes the activities section is attached with the activities item as group 1.
        val recyclerItem = activitySection?.getGroup(1) as ActivitiesRecyclerItem

        // If location is too far away from current location show warning
        if (organization.distanceTo(currentLocation) > 1606f) {
            // When organization.distanceTo(currentLocation) exceeds 1606, a notice with the
            // organization's name is shown and checkIn is not called.
            recyclerItem.showNotice(true, organization.organizationName)
        } else {
            // A failed check-in shows a toast and records the exception in Crashlytics.
            currentClass.checkIn(member.appUserId, appService)
                .subscribe(HomeRedesignFragmentClickedCheckInClosure(recyclerItem, currentClass), {
                    Toast.makeText(requireContext(), getString(R.string.error_checkinFailed), Toast.LENGTH_SHORT).show()
                    FirebaseCrashlytics.getInstance().recordException(it)
                })
                .addTo(disposable2)
        }
    }

    internal fun clickedUnregister(member: FamilyMember, currentClass: ScheduleItem) {
        val header = activitySection?.getGroup(0) as TextHeaderItem
        val activitiesRecyclerItem = activitySection?.getGroup(1) as ActivitiesRecyclerItem
        // The count passed on is one below the current one. For example, 4 activities give 3
        // before the unregister request is even sent.
        val new = activitiesRecyclerItem.activityCount - 1

        currentClass.unregister(member.appUserId, appService)
            .subscribe(
                HomeRedesignFragmentClickedUnregisterClosure(new, this, activitiesRecyclerItem, currentClass, header, member), {
                Toast.makeText(requireContext(), getString(R.string.error_unregisterFailed), Toast.LENGTH_SHORT).show()
                FirebaseCrashlytics.getInstance().recordException(it)
            })
            .addTo(disposable2)
    }

    //////////////////////////////////////// Home Tiles Logic //////////////////////////////////////////////

    private fun getTileImages() {
        // Two flavors set fixed tile lists from Images without a network call. Every other flavor
        // fetches department images from appService.
        when (Flavor.flavor) {
            Flavor.onelifegoogle -> {
                observedPreferences.homeTiles = Images.oneLifeFakeImages
            }
            Flavor.shgoogle -> {
                observedPreferences.homeTiles = Images.sportsHealthFakeImages
            }
            else -> {
                DepartmentImage.getAll(appService)
                    .subscribe({
                        if (Flavor.flavor == Flavor.cambridgegroup) {
                            // For this flavor, Images.ourFitnessPros is appended after the fetched
                            // tiles.
                            observedPreferences.homeTiles = (it + Images.ourFitnessPros)
                        } else {
                            observedPreferences.homeTiles = it
                        }
                    }, HomeRedesignFragmentGetTileImagesClosure2)
                    .addTo(disposable2)
            }
        }
    }

    internal fun openCheckIn() {
    }

    internal fun openFindMoreLocations() {
        // Navigation is delegated to MainActivity, which is also told to hide the bottom
        // navigation.
        val mainActivity = (requireActivity() as MainActivity)
        mainActivity.navigateToFindMoreLocations()
        mainActivity.showBottomNavigation(false)
    }

    /////////////////////////// Observed Preferences Helpers //////////////////////////////////

    private var canUpdateHomeHeader = false

    private fun observePreferences() {
        // Each event type maps to one row update. HomeClub and HomeClubHours events update the
        // club header, HomeTiles events update the tiles, and any other event is ignored.
        observedPreferences.observable.subscribe({
            when (it) {
                is ObservedPreferences.ObservedDataType.HomeClub -> {
                    // A HomeClub event with a null organization is ignored, so the header, theme
                    // and hours stay as they were.
                    it.organization.let { organization ->
                        if (organization != null) {
                            val currentUser = User.get(requireContext())
                            // Before the 1750 ms delay set in onViewCreated has passed, the update
                            // is launched on lifecycleScope instead of applied directly.
                            if (canUpdateHomeHeader) {
                                setupHomeClubHeader(currentUser)
                            } else {
                                lifecycleScope.launch(
                                    block = HomeRedesignFragmentObservePreferencesClosure1x1x1(this, currentUser)
                                )
                            }
                            (requireActivity() as MainActivity).changeTheme(organization)
                            // A new club triggers a fresh hours request for that club's
                            // organizationID.
                            refreshClubHours()
                        }
                    }
                }
                is ObservedPreferences.ObservedDataType.HomeClubHours -> {
                    val currentUser = User.get(requireContext())
                    if (canUpdateHomeHeader) {
                        setupHomeClubHeader(currentUser)
                    } else {
                        lifecycleScope.launch(
                            block = HomeRedesignFragmentObservePreferencesClosure1x2(this, currentUser)
                        )
                    }
                }
                is ObservedPreferences.ObservedDataType.HomeTiles -> {
                    // No user is passed here, so setupTiles reads the stored user itself.
                    setupTiles(it.tiles)
                }
                else -> {}
            }
        }, HomeRedesignFragmentObservePreferencesClosure2)
            .addTo(disposable2)
    }
}
