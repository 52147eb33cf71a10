/*
 * Shows a full-height bottom sheet where the signed-in user and their family members check in to
 * scheduled activities, with one ViewPager2 page and one header tab per member. Arguments from
 * getInstance are read in onViewCreated, which picks the header and the auto-display switch, then
 * builds the adapter. setupCheckinItems fills the shared membersSchedule list from appService and
 * notifies the adapter; check-in and unregister results go back through it with the acted-on
 * member. Every Rx subscription here joins one CompositeDisposable that is cleared in
 * onDestroyView, and binding is valid only between onCreateView and onDestroyView.
 */
package com.selsalix.motionvibe.ui.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsalix.motionvibe.BuildConfig
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.Flavor.fitnessformula
import com.selsalix.motionvibe.Flavor.mayfair
import com.selsalix.motionvibe.Flavor.onelifegoogle
import com.selsalix.motionvibe.Flavor.p2pfitness
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.AppService
import com.selsalix.motionvibe.api.model.FamilyMember
import com.selsalix.motionvibe.api.model.MemberSchedule
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.api.model.ScheduleItem
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.BottomSheetCheckinBinding
import com.selsalix.motionvibe.databinding.ItemTabCheckinBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.adapter.diffUtil.CheckInMemberAdapter
import com.selsalix.motionvibe.utils.ObservedPreferences
import com.selsalix.motionvibe.utils.UserPreferences
import com.selsalix.motionvibe.utils.animateAlpha
import com.selsalix.motionvibe.utils.getPx
import com.selsalix.motionvibe.utils.setupBarcode
import com.selsalix.motionvibe.utils.visible
import com.patloew.rxlocation.RxLocation
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class CheckInBottomSheetDialog : Hilt_CheckInBottomSheetDialog() {
    /**
     * Backing field for the view binding; the binding getter throws if it is used before
     * onCreateView or after onDestroyView sets this back to null.
     */
    private var _binding: BottomSheetCheckinBinding? = null
    internal val binding get() = _binding!!

    @Inject
    lateinit var rxLocation: RxLocation

    @Inject
    lateinit var observedPreferences: ObservedPreferences

    @Inject
    lateinit var userPrefs: UserPreferences

    /**
     * Each request in this class is added here, so clearing it in onDestroyView disposes any
     * request still pending when the view goes away.
     */
    private val disposable = CompositeDisposable()
    /**
     * Read from the FOUND_CLUB argument; it picks the header, the tab layout and the branch taken
     * in setupCheckinItems.
     */
    private var foundClub = false

    private lateinit var clubFoundView: View
    private lateinit var noClubFoundView: View

    /**
     * getInt gives 0 when the key is missing, so this is null only when arguments is null;
     * setupMainUserPage drops items whose organizationID differs from it.
     */
    internal var currentOrganizationId: Int? = null
    private var currentOrganizationTitle: String? = null

    private lateinit var currentOrganization: Organization

    @Inject
    lateinit var appService: AppService

    /**
     * Shared list behind the pager: index 0 is the signed-in user's page and family members
     * follow; it is changed in place and the adapter is notified after each change.
     */
    internal val membersSchedule: MutableList<MemberSchedule> = mutableListOf()
    /**
     * Last member acted on through check-in or unregister; it is handed to the adapter when
     * setupCheckinViewpager builds it.
     */
    private var currentFamilyMember: FamilyMember? = null
    internal lateinit var memberViewPagerAdapter: CheckInMemberAdapter

    /**
     * Makes the sheet full height and expanded when shown; skipCollapsed means a downward drag
     * dismisses it instead of stopping at the peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).run {
            setOnShowListener {
                // Material's own sheet container; if it is not found, the sheet keeps its default
                // size and state.
                findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheetInternal ->
                    bottomSheetInternal.layoutParams.run {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                        // Assigning the params back requests a new layout, so the MATCH_PARENT
                        // height takes effect.
                        bottomSheetInternal.layoutParams = this
                    }

                    val behavior = BottomSheetBehavior.from(bottomSheetInternal)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                }
            }
        }
        return dialog
    }

    /**
     * Inflates the binding and caches both header roots, which handleHeader needs before
     * onViewCreated runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetCheckinBinding.inflate(inflater, container, false)
        val view = binding.root

        clubFoundView = view.findViewById(R.id.header_club_found)
        noClubFoundView = view.findViewById(R.id.header_no_club_found)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val userId = arguments?.getInt(USER_ID).toString()
        foundClub = arguments?.getBoolean(FOUND_CLUB) ?: false
        currentOrganizationTitle = arguments?.getString(CURRENT_ORGANIZATION_TITLE)
        // Missing keys read as 0 here, the same value getInstance stores for a null id.
        currentOrganizationId = arguments?.getInt(CURRENT_ORGANIZATION_ID)

        // foundClub must be set above before this point, because the tab and item setup inside
        // setupCheckinViewpager read it.
        handleHeader(foundClub)
        showCheckinAutoDisplay()
        setupCheckinViewpager()

        if (!foundClub) {
            binding.headerNoClubFound.run {
                // p2pfitness gets a fixed title; every other flavor shows the app name in upper
                // case.
                noClubFoundTitle.text = if (Flavor.flavor == p2pfitness) "P2P Transformation" else "${getString(R.string.app_name).uppercase()}"
                root.visible()
            }
        } else {
            binding.headerClubFound.clubFoundTitle.text = currentOrganizationTitle
        }
    }

    /**
     * Shows the bottom bar and draws the given number as both a barcode image and text; only
     * setupMainUserPage calls it, for mayfair.
     */
    private fun setupBarcode(appUserId: Int) {
        binding.bottomBarContainer.visible()
        binding.bottomBarContainer.setupBarcode(appUserId.toString(), binding.bottomBardCodeImg, binding.bottomBardCode)
    }

    private fun handleHeader(foundClub: Boolean) {
        when (Flavor.flavor) {
            // Fitness formula always shows the no-club header
            fitnessformula -> noClubFoundView.visible()

            else -> {
                // Outside fitnessformula, the header follows foundClub; only visibility is set,
                // nothing is hidden here.
                if (foundClub)
                    clubFoundView.visible()
                else
                    noClubFoundView.visible()
            }
        }
    }

    /**
     * Logs a check-in screen event on each resume; the cast needs the host activity to be
     * MainActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).analytics.trackEvent(
            Analytics.mAnalyticsEvent(
                Analytics.ScreenName.CHECKIN,
                Analytics.ScreenClass.MA
            )
        )
    }

    /**
     * Resets the activity's isCheckInOpen flag whenever the sheet is dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as MainActivity).isCheckInOpen = false
    }

    /**
     * Requests are disposed before the binding is nulled, so a late result cannot reach a released
     * view.
     */
    override fun onDestroyView() {
        disposable.clear()
        _binding = null
        super.onDestroyView()
    }

    /**
     * The switch appears only for onelifegoogle and fitnessformula; toggling it writes straight to
     * userPrefs.autoCheckinDisplay.
     */
    private fun showCheckinAutoDisplay() {
        val autoDisplay = when (Flavor.flavor) {
            onelifegoogle, fitnessformula -> true
            else -> false
        }
        binding.checkinAutoDisplayLayout.visibility = if (autoDisplay) View.VISIBLE else View.GONE
        if (autoDisplay) {
            binding.checkinAutoDisplaySwitch.run {
                // The stored value is applied before the listener is attached, so setting it does
                // not write back to preferences.
                isChecked = userPrefs.autoCheckinDisplay
                setOnCheckedChangeListener { _, isChecked -> userPrefs.autoCheckinDisplay = isChecked }
            }
        }
    }

    /**
     * Builds the adapter over the shared membersSchedule list with four callback objects tied to
     * this dialog, then fills items and attaches tabs.
     */
    private fun setupCheckinViewpager(
        currentMember: FamilyMember? = null,
        currentCheckinCard: String? = null
    ) {
        memberViewPagerAdapter =
            CheckInMemberAdapter(
                membersSchedule,
                currentFamilyMember,
                currentCheckinCard,
                CheckInBottomSheetDialogSetupCheckinViewpagerClosure(this),
                CheckInBottomSheetDialogSetupCheckinViewpagerClosure2(this),
                CheckInBottomSheetDialogSetupCheckinViewpagerClosure3(this),
                CheckInBottomSheetDialogSetupCheckinViewpagerClosure4(this)
            )
        binding.checkinMemberViewpager.adapter = memberViewPagerAdapter
        binding.checkinMemberViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Swiping between members is allowed only while the shown member has zero or one
                // schedule item; with 3 items it is turned off and the tabs stay the way to switch
                // members.
                binding.checkinMemberViewpager.isUserInputEnabled = membersSchedule[position].scheduleItems.size <= 1

                super.onPageSelected(position)
            }
        })
        // Items load before the mediator attaches; the mediator rebuilds the tabs as the adapter
        // reports changes.
        setupCheckinItems()
        setupCheckinTabs()
    }


    /**
     * On success, only this member's schedule is reloaded through setupCheckinItems(member); on
     * failure, a toast shows, the error goes to Crashlytics and the pages stay as they were.
     */
    internal fun clickedUnregister(member: FamilyMember, item: ScheduleItem) {
        item.unregister(member.appUserId, appService)

            .subscribe({
                currentFamilyMember = member
                setupCheckinItems(member)
            }, {
                Toast.makeText(context, "${getString(R.string.error_unregisterFailed)}", Toast.LENGTH_SHORT).show()
                FirebaseCrashlytics.getInstance().recordException(it)
            }).addTo(disposable)
    }
    /**
     * Same flow as unregister, but the checked-in item's scheduleID is also passed on as the
     * adapter's currentCheckInCard.
     */
    internal fun clickedCheckIn(member: FamilyMember, item: ScheduleItem) {
        item.checkIn(member.appUserId, appService)
            .subscribe({
                currentFamilyMember = member
                setupCheckinItems(member, item.scheduleID)
            }, {
                Toast.makeText(context, "${getString(R.string.error_checkinFailed)}", Toast.LENGTH_SHORT).show()
                FirebaseCrashlytics.getInstance().recordException(it)
            }).addTo(disposable)
    }

    /**
     * Sends the member id to the server; onelifegoogle passes the fixed value 89, others
     * BuildConfig.NETWORK_ID.
     */
    internal fun updateMemberId(familyMember: FamilyMember, memberId: String) {
        val uniqueId = when (Flavor.flavor) {
            onelifegoogle -> 89
            else -> BuildConfig.NETWORK_ID
        }
        appService.updateMemberId(familyMember.appUserId, memberId, uniqueId)
            .subscribe({
                // A reply counts as success only when its first entry's value is exactly
                // "Success"; any other value shows the same toast as a failed request.
                if (it.first().value != "Success") Toast.makeText(context, "${getString(R.string.error_idNotSaved)}", Toast.LENGTH_SHORT).show()
            }, {
                // context can be null here
                Toast.makeText(context, "${getString(R.string.error_idNotSaved)}", Toast.LENGTH_SHORT).show()
                FirebaseCrashlytics.getInstance().recordException(it)
            }).addTo(disposable)
    }

    /**
     * Closes the sheet first, then opens the link in a web view above the activity content.
     */
    internal fun clickedPromo(link: String, title: String) {
        dialog?.dismiss()
        navigateToWebView(title, link)
    }

    /**
     * Adds the web view on top of the mainActivityFragment container and puts it on the back stack
     * under its class name, so Back pops it; the same enter and exit animations serve push and
     * pop.
     */
    fun navigateToWebView(title: String, link: String, animIn: Int = R.anim.fade_in, animOut: Int = R.anim.fade_out) {
        val fragment = WebViewFragment.getInstance(link, title)
        val transaction = requireActivity().supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(animIn, animOut, animIn, animOut)
            addToBackStack(fragment.javaClass.name)
            add(R.id.mainActivityFragment, fragment)
        }
        transaction.commit()
    }

    /**
     * Uses the tab layout inside whichever header foundClub made visible; the mediator gives it
     * one tab per adapter page.
     */
    private fun setupCheckinTabs() {
        val clubFoundTabLayout = if (foundClub)
            binding.headerClubFound.clubFoundTabLayout
        else
            binding.headerNoClubFound.clubNotFoundTabLayout

        TabLayoutMediator(
            clubFoundTabLayout,
            binding.checkinMemberViewpager
        ) { tab, position ->

            val tabBinding =
                ItemTabCheckinBinding.inflate(
                    LayoutInflater.from(context)
                )

            // Formatted with the member's first name; every tab except the first uses it.
            val selectedTabTitle: String = resources.getString(
                R.string.club_activity_checkin_tabtitle,
                membersSchedule[position].familyMember.firstName
            )
            val tabTitle: String =
                if (position == 0)
                    // Position 0 is the signed-in user, since setupMainUserPage keeps that user at
                    // index 0.
                    getString(R.string.club_activity_mycheckin)
                else
                    selectedTabTitle

            tabBinding.checkinTabTitle.text = tabTitle

            // for the first tab to be more to the right
            if (position == 0) {
                // Only the left padding changes: 32 converted by getPx; the other sides keep their
                // values.
                tabBinding.root.setPadding(
                    32.getPx().toInt(),
                    tabBinding.root.paddingTop,
                    tabBinding.root.paddingRight,
                    tabBinding.root.paddingBottom
                )
            }

            // onTabSelected later binds this same view again through ItemTabCheckinBinding.bind.
            tab.customView = tabBinding.root

        }.attach()

        // Bolds the selected tab and shows how many of its items are not checked in; with 4 items
        // and 1 checked in the badge reads 3, and with none left it fades out.
        binding.headerClubFound.clubFoundTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    val tabBinding = ItemTabCheckinBinding.bind(it)
                    tabBinding.checkinTabTitle.run {
                        setTypeface(null, Typeface.BOLD)
                    }

                    val activitiesCount =
                        membersSchedule[tab.position].scheduleItems.filter { !it.isCheckedIn }.count()

                    if (activitiesCount > 0) {
                        tabBinding.activitiesCountLayout.run {
                            // Alpha is set back to 1 directly, since an earlier animateAlpha(0f)
                            // may have left the badge invisible.
                            alpha = 1f
                            tabBinding.activityCount.text = activitiesCount.toString()
                        }
                    } else {
                        tabBinding.activitiesCountLayout.animateAlpha(0f)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    val tabBinding = ItemTabCheckinBinding.bind(it)

                    tabBinding.checkinTabTitle.run {
                        setTypeface(null, Typeface.NORMAL)
                    }
                    // The badge always fades out when a tab loses selection, whatever its count.
                    tabBinding.activitiesCountLayout.animateAlpha(0f)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }


    /**
     * Reloads one member's schedule; the result is handled by the success and error objects passed
     * to subscribe.
     */
    private fun updateFamilyMemberSchedule(currentUser: FamilyMember) {
        appService.getScheduleList(appUserId = currentUser.appUserId)
            .subscribe(
                CheckInBottomSheetDialogUpdateFamilyMemberScheduleClosure(currentUser, this),
                CheckInBottomSheetDialogUpdateFamilyMemberScheduleClosure2
            )
            .addTo(disposable)
    }

    /**
     * Builds the signed-in user's page from items that are registered and open for check-in;
     * outside fitnessformula, only items of currentOrganizationId stay, so with items at
     * organizations 5 and 7 and a current id of 5, only the 5 items remain.
     */
    private fun setupMainUserPage(
        familyMember: FamilyMember,
        scheduleList: List<ScheduleItem> = listOf()
    ) {
        val mainUserWithSchedule = MemberSchedule(
            familyMember,
            scheduleList.filter { scheduleItem ->
                // keep only registered items whose check-in is open
                scheduleItem.isRegistered && scheduleItem.checkInOpen
            }.toMutableList()
                .let { scheduledActivities ->
                    // keep only items of the current organization
                    if (Flavor.flavor != fitnessformula) {
                        scheduledActivities.removeAll { scheduleItem ->
                            scheduleItem.organizationID != currentOrganizationId
                        }
                    }
                    scheduledActivities
                }.toList()
        )
        // Keeps the main user at index 0: a matching appUserId there is replaced in place,
        // otherwise the page is inserted in front and shifts the others right.
        if (membersSchedule.size > 0) {
            if (membersSchedule[0].familyMember.appUserId == familyMember.appUserId) {
                membersSchedule[0] = mainUserWithSchedule
                memberViewPagerAdapter.notifyItemChanged(0)
            } else {
                membersSchedule.add(0, mainUserWithSchedule)
                memberViewPagerAdapter.notifyItemInserted(0)
            }
        } else {
            membersSchedule.add(0, mainUserWithSchedule)
            memberViewPagerAdapter.notifyItemInserted(0)
        }

        when (Flavor.flavor) {
            mayfair -> {
                // The barcode shows only when memberId parses as an Int; "A12" shows nothing.
                familyMember.memberId.toIntOrNull()?.let { setupBarcode(it) } // just show th memberId
            }
            else -> {}
        }
    }


    /**
     * Fetches the family list, then sends one schedule request per member; each completion calls
     * notifyDataSetChanged, so the pager refreshes once per member.
     */
    private fun updateFamilyMembersSchedules(currentUser: FamilyMember) {
        appService.getFamilyMembers(appUserId = currentUser.appUserId)
            .subscribe({ familyMembers ->
                familyMembers.forEach { familyMember ->
                    appService.getScheduleList(appUserId = familyMember.appUserId)
                        .subscribe(
                            CheckInBottomSheetDialogUpdateFamilyMembersSchedulesClosure1x1x1(familyMember, this),
                            CheckInBottomSheetDialogUpdateFamilyMembersSchedulesClosure1x1x2,
                            {
                                memberViewPagerAdapter.notifyDataSetChanged()
                            }).addTo(disposable)
                }
            }, CheckInBottomSheetDialogUpdateFamilyMembersSchedulesClosure2).addTo(disposable)
    }



    /**
     * No-op until setupCheckinViewpager has created the adapter; it then picks a branch from
     * foundClub and from whether a member was given.
     */
    fun setupCheckinItems(currentMember: FamilyMember? = null, currentCheckInCard: String? = null) {
        if (::memberViewPagerAdapter.isInitialized) {
            memberViewPagerAdapter.currentMember = currentMember
            memberViewPagerAdapter.currentCheckInCard = currentCheckInCard

            // Nothing loads when User.get returns null.
            User.get(requireContext())?.let { user ->
                val currentUser = FamilyMember(user.appUserId, user.firstName ?: "", user.lastName ?: "", user.memberId ?: "",user.appUserType)

                // The pair (false, true) has no branch, so without a club, a refresh for one
                // member changes nothing.
                when (foundClub to (currentMember != null)) {
                    (true to true) -> {
                        //  from moving from checkin positive response we have a current user and we only need to update him
                        updateFamilyMemberSchedule(currentMember!!)
                    }

                    (true to false) -> {
                        // we call when we setup the checkin page and we have a club, we get only the main user
                        val checkinItems = user.getScheduleList(appService)
                        // Family members are fetched only after the main user's page is in place,
                        // so index 0 stays the signed-in user.
                        checkinItems.subscribe({ scheduleList ->
                            setupMainUserPage(currentUser, scheduleList)

                            // then we get the other family members
                            updateFamilyMembersSchedules(currentUser)
                        }, CheckInBottomSheetDialogSetupCheckinItemsClosure2x2).addTo(disposable)
                    }

                    (false to false) -> {
                        // Without a club, the main user's page is built with an empty schedule.
                        setupMainUserPage(currentUser)

                        // Family members are appended only while the list holds at most the main
                        // user, so calling this again does not add them twice; each gets a
                        // MemberSchedule with only the member set.
                        if (membersSchedule.size <= 1) {
                            appService.getFamilyMembers(appUserId = user.appUserId)
                                .subscribe({
                                    it.forEach { familyMember ->
                                        val member = MemberSchedule(familyMember)
                                        membersSchedule.add(member)
                                    }
                                }, CheckInBottomSheetDialogSetupCheckinItemsClosure2x4x2, {
                                    // One full refresh after the whole family list has been
                                    // appended.
                                    memberViewPagerAdapter.notifyDataSetChanged()
                                }).addTo(disposable)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A null userId or organization id is stored as 0; the organization title may stay null.
         */
        fun getInstance(userId: Int?, foundClub: Boolean, currentOrganization: String?, currentOrganizationId: Int?): CheckInBottomSheetDialog {
            val args = Bundle().apply {
                putInt(USER_ID, userId ?: 0)
                putBoolean(FOUND_CLUB, foundClub)
                putString(CURRENT_ORGANIZATION_TITLE, currentOrganization)
                putInt(CURRENT_ORGANIZATION_ID, currentOrganizationId ?: 0)
            }
            return CheckInBottomSheetDialog().apply {
                arguments = args
            }
        }

        private const val USER_ID = "clubId"
        private const val FOUND_CLUB = "foundClub"
        private const val CURRENT_ORGANIZATION_TITLE = "CURRENT_ORGANIZATION"
        private const val CURRENT_ORGANIZATION_ID = "CURRENT_ORGANIZATION_ID"
    }
}
