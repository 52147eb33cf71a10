/*
 * Hosts the main screen: a bottom navigation bar swaps a fixed set of fragments (home, an activity
 * web page, notifications, account or dashboard) into one container, while other screens are
 * pushed onto the back stack above them. onCreate builds those fragments in setupNewNavigation
 * before it wires the back handler and the bar, because both read them. A shared error bus shows
 * one blocking alert at a time, guarded by alertBeingShown. Check-in starts from the location
 * permission, reads the last known location, picks the nearest stored organization and opens a
 * bottom sheet with the result. Each start and resume refreshes the push token, the user profile,
 * the notification badge and any link passed in the intent.
 */
package com.selsalix.motionvibe

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.AnimRes
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.messaging.FirebaseMessaging
import com.selsalix.motionvibe.api.AppService
import com.selsalix.motionvibe.api.GlobalErrorEvent
import com.selsalix.motionvibe.api.model.FFCBucksData
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.data.domain.persistent.AppDataStore
import com.selsalix.motionvibe.databinding.ActivityMainBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.fragment.AboutUsFragment
import com.selsalix.motionvibe.ui.fragment.AccountFragment
import com.selsalix.motionvibe.ui.fragment.CheckInBottomSheetDialog
import com.selsalix.motionvibe.ui.fragment.HomeFragment
import com.selsalix.motionvibe.ui.fragment.MoreLocationsFragment
import com.selsalix.motionvibe.ui.fragment.MyDashFragment
import com.selsalix.motionvibe.ui.fragment.NotificationsFragment
import com.selsalix.motionvibe.ui.fragment.NotificationsFragmentNew
import com.selsalix.motionvibe.ui.fragment.WebViewFragment
import com.selsalix.motionvibe.utils.logError
import com.selsalix.motionvibe.utils.ObservedPreferences
import com.selsalix.motionvibe.utils.UserPreferences
import com.selsalix.motionvibe.utils.setStatusBar
import com.tbruyelle.rxpermissions3.RxPermissions
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity(), NavigationCallback {

    /**
     * The preferences object is created on first read, which happens in openCheckinAutomatically
     * during onResume, once the activity is a usable Context.
     */
    private val userPrefs by lazy { UserPreferences(this) }

    @Inject
    lateinit var appService: AppService
    @Inject
    lateinit var appDataStore: AppDataStore
    @Inject
    lateinit var analytics: Analytics
    /**
     * Other parts of the app emit errors on this shared subject. A PublishSubject delivers only
     * events emitted while subscribed, so errors sent before onCreate subscribes or after
     * onDestroy disposes are not shown here.
     */
    @Inject
    lateinit var errorBus: PublishSubject<GlobalErrorEvent>

    private lateinit var binding: ActivityMainBinding
    /**
     * Each tab fragment is created once per activity instance in setupNewNavigation and reused on
     * every tab switch. The back handler and switchBottomNavItem compare the container's fragment
     * against these exact references.
     */
    private lateinit var homeFragment2: Fragment
    private lateinit var notificationsPage: Fragment
    /**
     * Assigned only when User.get returns a user, so the back handler and resetStatusBarColor
     * check isInitialized before comparing against it.
     */
    private lateinit var activityPage: WebViewFragment
    private lateinit var accountFragment: AccountFragment
    private lateinit var myDashFragment: MyDashFragment
    private var fromHomeFragment = false
    /**
     * Built from the stored user's id and favourite organization id, and passed to the activity
     * web page.
     */
    private lateinit var activityLink: String
    /**
     * Set by openCheckIn. The delayed auto-open reads it so that it does not open a second sheet
     * over one this activity already opened.
     */
    var isCheckInOpen = false

    var newHomeCallback: (() -> Unit)? = null

    /**
     * clubFound and currentOrganization are set only when the nearest organization lies within the
     * flavor's distance limit in checkinLocationGranted.
     */
    var clubFound: Boolean = false
    internal var currentOrganization: Organization? = null
    /**
     * While an error dialog is open, further error events are dropped, not queued.
     */
    var alertBeingShown: Boolean = false

    /**
     * Assigned at the end of onCreate; check-in reads it, so it must not run before then.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Holds the menu item id of the tab last chosen; after recreation it is read back from the
     * saved bundle under SELECTED_TAB_ID.
     */
    private var selectedTab: Int? = null

    private var errorSubscription: Disposable? = null

    companion object {
        /**
         * onRequestPermissionsResult matches this code to tell location results from any other
         * permission result.
         */
        const val LOCATION_PERMISSION_REQUEST_CODE = 1001

        // the code used as key to get tab id from bundle
        private const val SELECTED_TAB_ID = "SELECTED_TAB_ID"
    }

    /**
     * Only the fine location permission counts, so a user who granted only approximate location is
     * treated as not granted.
     */
    private fun isLocationPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The answer arrives asynchronously in onRequestPermissionsResult. If the user earlier chose
     * not to be asked again, the system reports a denial there without showing a dialog.
     */
    private fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            LOCATION_PERMISSION_REQUEST_CODE
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme has to be applied before the layout is inflated at the next step, or the
        // inflated views keep the old theme.
        if (Flavor.flavor == Flavor.cambridgegroup) {
            (application as BaseApp).observedPreferences.homeClub?.let { changeTheme(it) }
        }
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // new navigation structure introduction
        setupNewNavigation()

        // hide fragment container and show new navigation container
        binding.mainActivityFragment.visibility = View.GONE
        binding.mainActivityNewContent.visibility = View.VISIBLE

        // Only one flavor paints the root layout with the primary color.
        if (Flavor.flavor == Flavor.villasport) {
            binding.mainContent.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        }

        // Registered with this activity as lifecycle owner, so the callback is removed on destroy.
        // The order is: first pop any pushed screen; if nothing is pushed, a non-home tab returns
        // to home and reselects the home item; on home, the activity finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    resetStatusBarColor()
                    supportFragmentManager.popBackStack()
                } else {
                    val curr = supportFragmentManager.findFragmentById(R.id.mainContainer)
                    // Tab switches use replace without a back stack entry, so with an empty back
                    // stack any tab other than home lands here. Back then goes home instead of
                    // leaving the app.
                    if ((::activityPage.isInitialized && curr == activityPage) || curr == accountFragment || curr == notificationsPage || curr == myDashFragment) {
                        switchBetweenFragments(homeFragment2)
                        switchBottomNavItem(homeFragment2)
                    } else if (curr == homeFragment2) {
                        finish()
                    } else {
                        supportFragmentManager.popBackStack()
                    }
                }
            }
        })

        // Must run after setupNewNavigation, because the fresh-start path and the listener read
        // homeFragment2 and the other tab fragments.
        setupBottomNav(savedInstanceState)
        // observeOn moves delivery to the main thread, so the dialog is built on the UI thread
        // whatever thread emitted the error.
        val errors = errorBus
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        errorSubscription = errors.subscribe { errorEvent: GlobalErrorEvent ->
            if (!alertBeingShown) {
                alertBeingShown = true
                AlertDialog.Builder(this)
                    .setMessage(errorEvent.message)
                    .setCancelable(false)
                    .setPositiveButton("Ok") { _, _ ->
                    }
                    .setOnDismissListener {
                        // The flag is cleared when the dialog closes by any means, which lets the
                        // next error event show a new dialog.
                        lifecycleScope.launch {
                            alertBeingShown = false
                        }
                    }
                    .create()
                    .show()
            }
        }

        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33); on older
        // versions notifications need no prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            askForNotificationPermission()
        }

        // Uses the application context, so the location client does not hold a reference to this
        // activity.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(applicationContext)
    }

    /**
     * Replaces the main container with a back stack entry, like navigateToFragment, and then hides
     * the bottom bar.
     */
    fun navigateToOld(
        fragment: Fragment,
        @AnimRes animIn: Int = R.anim.fade_in,
        @AnimRes animOut: Int = R.anim.fade_out) {
        navigateToFragment(fragment)
        showBottomNavigation(false)
    }

     /**
      * Adds the web page on top of the older fragment container instead of replacing, so the
      * fragment below stays attached. The same pair of animations serves enter, exit, pop-enter
      * and pop-exit.
      */
     fun navigateToWebViewOld(
        title: String,
        link: String,
        @AnimRes animIn: Int = R.anim.fade_in,
        @AnimRes animOut: Int = R.anim.fade_out
     ) {
        val fragment = WebViewFragment.getInstance(link, title)
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(animIn, animOut, animIn, animOut)
            addToBackStack(fragment.javaClass.name)
            add(R.id.mainActivityFragment, fragment)
        }.also {
            it.commit()
        }
    }

    /**
     * Replaces the current tab fragment and records the transaction, so a back press pops it and
     * restores the previous fragment. The entry name is the class name, and repeated pushes of the
     * same class each add their own entry.
     */
    fun navigateToFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            addToBackStack(fragment.javaClass.name)
            replace(R.id.mainContainer, fragment)
        }.also {
            it.commit()
        }
    }

    /**
     * Same replace-and-push pattern as navigateToFragment, with a new AboutUsFragment each call.
     */
    fun navigateToAboutUs(){
        val fragment = AboutUsFragment()
        supportFragmentManager.beginTransaction().apply {
            addToBackStack(fragment.javaClass.name)
            replace(R.id.mainContainer, fragment)
        }.also {
            it.commit()
        }
    }

    /**
     * Same replace-and-push pattern, with a new MoreLocationsFragment each call.
     */
    fun navigateToFindMoreLocations() {
        val fragment = MoreLocationsFragment()
        supportFragmentManager.beginTransaction().apply {
            addToBackStack(fragment.javaClass.name)
            replace(R.id.mainContainer, fragment)
        }.also {
            it.commit()
        }
    }

    /**
     * handleIntent also uses this for links from intents, passing an empty title.
     */
    fun navigateToWebView(title: String, link: String) {
        val fragment = WebViewFragment.getInstance(link, title)
        supportFragmentManager.beginTransaction().apply {
            addToBackStack(fragment.javaClass.name)
            replace(R.id.mainContainer, fragment)
        }.also {
            it.commit()
        }
    }

    /**
     * GONE rather than INVISIBLE, so the bar's space is released to the content.
     */
    fun showBottomNavigation(isVisible: Boolean) {
        binding.mainBottomNav.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Applies per-flavor styling, then selects the initial tab, then installs the listener.
     * Because the listener is attached last, the initial or restored selection does not trigger
     * it.
     */
    private fun setupBottomNav(savedState: Bundle?) {
        when (Flavor.flavor) {
            Flavor.crossroadfitness, Flavor.americanfamilyfitness, Flavor.p2pfitness -> {
                binding.mainBottomNav.labelVisibilityMode =
                    NavigationBarView.LABEL_VISIBILITY_LABELED
            }
            // This group finds items by id. Other groups use getItem positions, which depend on
            // the menu's item order.
            Flavor.ymcafoothills, Flavor.ymcaaustin,
            Flavor.ymcamerrimackvalley, Flavor.ymcainlandnw -> {
                binding.mainBottomNav.let { nav ->
                    nav.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
                    nav.setBackgroundColor(nav.resources.getColor(R.color.ymcaAustinBlue))
                    nav.menu.findItem(R.id.mainBottomNavAccount)
                        .setTitle(getString(R.string.home_bottomNav_myAccount))
                    nav.menu.findItem(R.id.mainBottomNavActivity)
                        .setTitle(getString(R.string.home_bottomNav_myActivity))
                }
            }
            Flavor.ymcatulsa, Flavor.ymcacentralny, Flavor.fitnessedge,
            Flavor.healthsport, Flavor.nasastarport, Flavor.onelifegoogle,
            Flavor.merritgoogle, Flavor.ironboundgym -> {
                binding.mainBottomNav.let { nav ->
                    nav.setBackgroundColor(getColor(R.color.mainBottomNavColor))
                    nav.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
                    // getItem takes a menu position, not an id, so these titles land on whichever
                    // items sit at positions 1 and 3.
                    nav.menu.getItem(1)
                        .setTitle(getString(R.string.home_bottomNav_myActivity))
                    nav.menu.getItem(3)
                        .setTitle(getString(R.string.home_bottomNav_myAccount))
                }
            }
            Flavor.villasport -> {
                binding.mainBottomNav.let { nav ->
                    nav.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
                    nav.setBackgroundColor(getColor(R.color.villaSportPurple))
                    nav.menu.getItem(1)
                        .setTitle(getString(R.string.home_bottomNav_myActivity))
                }
            }
            Flavor.newmexicosportswellness -> {
                binding.mainBottomNav.let { nav ->
                    nav.setBackgroundColor(getColor(R.color.newMexicoColor))
                    nav.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
                    nav.menu.getItem(1)
                        .setTitle(getString(R.string.home_bottomNav_myActivity))
                    nav.menu.getItem(3)
                        .setTitle(getString(R.string.home_bottomNav_myAccount))
                }
            }
            Flavor.ymcaboston -> {
                // Tints the existing background drawable instead of replacing it with a flat
                // color.
                binding.mainBottomNav.let { nav ->
                    nav.background.setTint(ContextCompat
                        .getColor(application.applicationContext, R.color.bostonDarkBlue))
                    nav.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
                    nav.menu.getItem(1)
                        .setTitle(getString(R.string.home_bottomNav_myActivity))
                    nav.menu.getItem(3)
                        .setTitle(getString(R.string.home_bottomNav_myAccount))
                }
            }
            Flavor.fitnessformula -> {
                binding.mainBottomNav.let { nav ->
                    nav.setBackgroundColor(getColor(R.color.mainBottomNavColor))
                    nav.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
                    nav.menu.getItem(1)
                            .setTitle(getString(R.string.home_bottomNav_myActivity))
                    // Position 3 gets the dashboard title for this flavor, matching the listener
                    // branch that shows myDashFragment for the account item.
                    nav.menu.getItem(3)
                            .setTitle(getString(R.string.home_bottomNav_myDash))
                }
            }
            Flavor.copperunion -> {
                binding.mainBottomNav.let { nav ->
                    nav.background.setTint(ContextCompat
                        .getColor(application.applicationContext, R.color.copperunionBlue))
                    nav.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
                    nav.menu.getItem(1)
                        .let {
                            // The title and icon for position 1 are set in code here. The same
                            // title is used for the activity web page in setupNewNavigation.
                            it.setTitle("Reservations")
                            it.setIcon(ContextCompat.getDrawable(application.applicationContext, R.drawable.ic_racket))
                        }
                }
            }
            Flavor.marylandathleticclub -> {
                binding.mainBottomNav.let { nav ->
                    nav.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
                    nav.setBackgroundColor(nav.resources.getColor(R.color.colorCheckinButton))
                }
            }
            Flavor.cambridgegroup -> {
                binding.mainBottomNav.let { nav ->
                    nav.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
                    nav.setBackgroundColor(nav.resources.getColor(R.color.cambridgeBlue))
                    nav.menu.findItem(R.id.mainBottomNavActivity)
                        .setTitle(getString(R.string.home_bottomNav_myActivity))
                }
            }
            else -> {}
        }

        // After recreation the FragmentManager restores the container's fragment itself, so only
        // the bar's selection is reapplied.
        if (savedState != null) {
            // restore the tab id after screen rotation
            selectedTab = savedState.getInt(SELECTED_TAB_ID)
            binding.mainBottomNav.selectedItemId = selectedTab!!
        } else {
            // On a fresh start, home is committed into the main container and the home item is
            // selected.
            switchBetweenFragments(homeFragment2)
            binding.mainBottomNav.selectedItemId = R.id.mainBottomNavHome
            // If the home fragment held by the layout's own container is not attached, a separate
            // HomeFragment is also committed into the main container. That commit is queued after
            // the one above, so it replaces homeFragment2 there.
            if (!(binding.homeFragment.getFragment() as HomeFragment).isAdded) {
                supportFragmentManager.beginTransaction().replace(
                    R.id.mainContainer,
                    HomeFragment()
                ).commit()
            }
        }

        // Each branch checks the FragmentManager's primary navigation fragment before replacing,
        // to avoid swapping in a fragment of the same kind.
        binding.mainBottomNav.setOnNavigationItemSelectedListener { menuItem: MenuItem ->
            selectedTab = menuItem.itemId
            when (selectedTab) {
                R.id.mainBottomNavHome -> {
                    val curr = supportFragmentManager.primaryNavigationFragment
                    if (curr !is HomeFragment) {
                        switchBetweenFragments(homeFragment2)
                    }
                }
                R.id.mainBottomNavActivity -> {
                    val curr = supportFragmentManager.primaryNavigationFragment
                    if (curr !is WebViewFragment) {
                        switchBetweenFragments(activityPage)
                    }
                }
                R.id.mainBottomNavNotifications -> {
                    val curr = supportFragmentManager.primaryNavigationFragment
                    if (curr !is NotificationsFragment) {
                        switchBetweenFragments(notificationsPage)
                    }
                }
                R.id.mainBottomNavAccount -> {
                    val curr = supportFragmentManager.primaryNavigationFragment
                    // For one flavor the account item shows the dashboard, matching its title set
                    // at position 3 above.
                    if (Flavor.flavor == Flavor.fitnessformula) {
                        if (curr != myDashFragment) {
                            switchBetweenFragments(myDashFragment)
                        }
                    } else {
                        if (curr != accountFragment) {
                            switchBetweenFragments(accountFragment)
                        }
                    }
                }
            }
            // Returning true tells the bar to mark the tapped item as selected.
            true
        }
    }

    /**
     * Maps a tab fragment back to its menu item; any other fragment leaves the selection
     * unchanged. Setting selectedItemId also invokes the item-selected listener installed in
     * setupBottomNav.
     */
    private fun switchBottomNavItem(f: Fragment) {
        val id = when(f) {
            homeFragment2 -> R.id.mainBottomNavHome
            activityPage -> R.id.mainBottomNavActivity
            notificationsPage -> R.id.mainBottomNavNotifications
            accountFragment -> R.id.mainBottomNavAccount
            else -> return
        }
        binding.mainBottomNav.selectedItemId = id
    }

    /**
     * No back stack entry is recorded, so tab switches never pile up entries. Back from a tab goes
     * through the home branch of the back handler instead.
     */
    private fun switchBetweenFragments(f: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.mainContainer, f)
        }.commit()
    }

    /**
     * Home gets the default status bar (null color), while the activity and account pages get the
     * bottom bar color. Any other fragment leaves the status bar as it is.
     */
    private fun resetStatusBarColor() {
        val currentF = supportFragmentManager.findFragmentById(R.id.mainContainer)
        if (currentF == homeFragment2) {
            window.setStatusBar(this, null)
        } else if ((::activityPage.isInitialized && currentF == activityPage) || currentF == accountFragment) {
            window.setStatusBar(this, R.color.mainBottomNavColor)
        }
    }

    /**
     * Entry point for check-in. With permission it goes straight to locating. Without it, it asks,
     * and the flow resumes in onRequestPermissionsResult.
     */
    fun showCheckInDialog(isFromHome: Boolean) {
        fromHomeFragment = isFromHome

        if (isLocationPermissionGranted()) {
            // Location permission is already granted, we can find nearest location
            this.checkinLocationGranted()

        } else {
            showPermissionRationale()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Denial does not block check-in: the sheet still opens, with no user id and no club
        // found.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // An empty result array means the request was interrupted, and it is treated the same
            // as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                checkinLocationGranted()
            } else {
                // Permission denied
                openCheckIn(null, false)
            }
        }
    }

    private fun showPermissionRationale() {
        // The rationale is true after an earlier denial that did not block further prompts.
        // Dismissing the dialog without pressing OK makes no request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            // Show an explanation to the user asynchronously
            AlertDialog.Builder(this)
                .setTitle("Location Permission Required")
                .setMessage("This app needs access to your location to show relevant data.")
                .setPositiveButton("OK") { _, _ -> requestLocationPermission() }
                .create().show()
        } else {
            // No explanation needed, request the permission
            requestLocationPermission()
        }
    }

    /**
     * The currentOrganization parameter shadows the field of the same name; only the argument's
     * name and id reach the sheet, and both are null when it is omitted.
     */
    internal fun openCheckIn(appUserId: Int?, foundClub: Boolean, currentOrganization: Organization? = null) {
        isCheckInOpen = true
        CheckInBottomSheetDialog.getInstance(appUserId, foundClub, currentOrganization?.organizationName, currentOrganization?.organizationID)
            .show(supportFragmentManager, "BottomSheetDialog")
    }

    /**
     * Location.distanceTo returns meters, so the limit is 402 m for one flavor and 1600 m
     * otherwise. Example: a user 500 m from the nearest club counts as at the club only under the
     * 1600 m limit; at 350 m both limits match.
     */
    private fun checkinLocationGranted() {
        val maxDistance = when (Flavor.flavor) {
            Flavor.cambridgegroup -> {
                402
            }
            else -> {
                1600
            }
        }
        val me = User.get(applicationContext)
        val appUserId = me?.appUserId

        // lastLocation can be null when the device has no recent fix. Work runs in lifecycleScope,
        // which is cancelled when the activity is destroyed, so no sheet opens after that.
        fusedLocationClient.lastLocation.addOnSuccessListener { lastLocation: Location? ->
            lifecycleScope.launch {
                if (lastLocation != null) {
                    val organizations = appDataStore.getOrganizations()
                    val nearest = findNearest(organizations, lastLocation)
                    val nearestLocation = nearest?.location
                    if (nearest != null && nearestLocation != null) {
                        if (lastLocation.distanceTo(nearestLocation) <= maxDistance) {
                            clubFound = true
                            currentOrganization = nearest
                            // The organization passed is the first one in the list with the
                            // nearest's id. With duplicate ids, list order decides which object is
                            // sent.
                            openCheckIn(appUserId, true, organizations.firstOrNull { it.organizationID == nearest.organizationID })
                        } else {
                            // Out of range, the nearest organization is still passed, but
                            // foundClub is false.
                            openCheckIn(appUserId, false, nearest)
                        }
                    } else {
                        openCheckIn(appUserId, false)
                    }
                } else {
                    openCheckIn(appUserId, false)
                }
            }
        }
    }

    /**
     * Organizations without a location sort last, using Float.MAX_VALUE. An empty list gives null.
     * If none has a location, the first one is returned with a null location, which the caller's
     * null check turns into a not-found check-in. The sort is stable, so ties keep list order.
     */
    internal fun findNearest(organizations: List<Organization>, location: Location): Organization? {
        return organizations.sortedBy { org ->
            org.location?.let { location.distanceTo(it) } ?: Float.MAX_VALUE
        }.firstOrNull()
    }

    /**
     * Waits 1000 ms, then opens only if no sheet is open, position 0 of the menu is checked, the
     * activity is resumed and its state is not saved. Showing a DialogFragment after state is
     * saved throws IllegalStateException.
     */
    private fun openCheckinAutomatically() {
        if (userPrefs.autoCheckinDisplay) {
            lifecycleScope.launch {
                delay(1000)
                if (!isCheckInOpen) {
                    if (binding.mainBottomNav.menu.getItem(0).isChecked
                            && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                            && !supportFragmentManager.isStateSaved) {
                        openCheckIn(null, false)
                    }
                }
            }
        }
    }

    /**
     * Runs on every start, so each return to the foreground repeats the token upload and the
     * profile fetch.
     */
    override fun onStart() {
        super.onStart()
        tryGetToken()
        getUserInfoByAppUserId()
    }

    override fun onResume() {
        super.onResume()
        // onNewIntent runs before onResume, so a new link is handled in the first of the two
        // calls. Because the extra is removed, the second call finds nothing.
        handleIntent()
        openCheckinAutomatically()
    }

    override fun onDestroy() {
        errorSubscription?.dispose()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the activity's intent, so handleIntent reads the new extras rather than those
        // of the launching intent.
        this.intent = intent
        handleIntent()
    }

    private fun handleIntent() {
        val link = intent.getStringExtra("link")
        // The extra is removed before navigating, so a later resume does not open the same page
        // again.
        intent.removeExtra("link")
        link?.let {
            navigateToWebView("", it)
            showBottomNavigation(false)
        }
    }

    private fun setupNewNavigation() {
        homeFragment2 = HomeFragment()
        accountFragment = AccountFragment()
        val me = User.get(this)
        if (me != null) {
            activityLink = Links.timeline(me.appUserId, me.favoriteOrganizationID)
            val title = if (Flavor.flavor == Flavor.copperunion) {
                "Reservations"
            } else {
                getString(R.string.activity_myActivity)
            }
            activityPage = WebViewFragment.getInstance(
                activityLink, title, true
            )
        }
        // The notifications item is forced visible, whatever visibility the menu declares.
        binding.mainBottomNav.menu.findItem(R.id.mainBottomNavNotifications).isVisible = true
        notificationsPage = NotificationsFragmentNew()
        myDashFragment = MyDashFragment()
    }

    /**
     * The token is fetched asynchronously. A failed task, a null token or no stored user sends
     * nothing; otherwise the token is uploaded and onTokenUpdated runs on the main thread.
     */
    private fun tryGetToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) return@addOnCompleteListener
            task.result?.let { token ->
                logError("Firebase token received")
                val me = User.get(this)
                me?.appUserId?.let { myUserId ->
                    appService.updateDeviceToken(myUserId, deviceToken = token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            lifecycleScope.launch {
                                onTokenUpdated(this@MainActivity, it)
                            }
                        }, {
                            it.logError("TRACE")
                        }).addTo(disposable2)
                }
            }
        }
    }

    /**
     * On success: save the user, send member ids to analytics, copy check-in and reward values
     * into the app's observed preferences, refresh the notification badge, send the favourite club
     * to analytics, and finally call onUserLoaded. Nothing happens when no user is stored.
     */
    private fun getUserInfoByAppUserId() {
        val me = User.get(this)
        val appUserId = me?.appUserId
        if (appUserId != null) {
            appService.getUserInfoByAppUserId(appUserId)
                .subscribe({
                    it.save(this)
                    analytics.trackUserMemberId(it.memberId ?: "", it.appUserId.toString())

                    (application as BaseApp).observedPreferences.run {
                        totalCheckIns = it.totalCheckIns
                        ffcBucksData = FFCBucksData(it.rewardPoints, it.rewardExpirationDate)
                        rewardPoints = it.rewardPoints
                    }
                    getNotifications(appUserId)
                    saveFavoriteClubToAnalytics(it)
                    lifecycleScope.launch {
                        onUserLoaded(this@MainActivity, it)
                    }
                }, {
                    it.logError("USERINFO")})
                .addTo(disposable2)
        }
    }

    /**
     * When either the user or the favourite-organization call is null, nothing is subscribed; a
     * null club in the result is skipped.
     */
    private fun saveFavoriteClubToAnalytics(user: User?) {
        user?.getFavoriteOrganization(appService)?.subscribe({
            it?.let { club -> analytics.trackUserProperty(club.organizationName) }
        }, {
            it.logError("FAVORITE_ORGANIZATION")
        })?.addTo(disposable2)
    }

    /**
     * Applies only to one flavor. Organization ids outside the three listed return without
     * changing the theme. The theme only takes effect for views inflated afterwards, which is why
     * onCreate calls this before setContentView.
     */
    fun changeTheme(organization: Organization) {
        if (Flavor.flavor == Flavor.cambridgegroup) {
            val themeId = when(organization.organizationID) {
                1161 -> R.style.AppTheme_Toronto
                1162 -> R.style.AppTheme
                1163 -> R.style.AppTheme_Adelaide
                else -> return
            }
            setTheme(themeId)
        }
    }

    /**
     * RxPermissions shows the system prompt. The grant result is not acted on, and errors are only
     * logged.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun askForNotificationPermission() {
        RxPermissions(this)
            .request(
            Manifest.permission.POST_NOTIFICATIONS)
            .subscribe(
                { granted -> if (granted) {
                // You can post a notification.
            } },
                {
                    it.logError("ERROR")
                }
        ).addTo(disposable)
    }

    /**
     * Counts the notifications whose id is not in the seen-id list. Example: seen ids [1, 2] and
     * received ids 1, 3, 4 give an unseen count of 2.
     */
    private fun getNotifications(appUserId: Int) {
        appService.getUserNotifications(userId = appUserId)
            .subscribe({
                val notificationsSeenID = ObservedPreferences(this).notificationsID
                var unseen = 0
                val notificationList: MutableList<Int> = mutableListOf()
                notificationsSeenID.toMutableList().let {
                    notificationList.addAll(it)
                }
                it.forEach { notification -> if (!notificationList.contains(notification.id)) unseen++ }
                displayNotificationBadge(unseen)
            }, {
                it.logError("NOTIFICATIONS")
            }).addTo(disposable2)
    }

    /**
     * The badge is hidden at zero, and otherwise shows the unseen count.
     */
    private fun displayNotificationBadge(unRead: Int) {
        val badge = binding.mainBottomNav.getOrCreateBadge(R.id.mainBottomNavNotifications)
        badge.isVisible = unRead != 0
        badge.number = unRead
    }

    /**
     * Only hides the badge. The next getNotifications result shows it again if it finds unseen
     * items.
     */
    fun hideNotificationBadge() {
        binding.mainBottomNav.getOrCreateBadge(R.id.mainBottomNavNotifications).isVisible = false
    }

}
