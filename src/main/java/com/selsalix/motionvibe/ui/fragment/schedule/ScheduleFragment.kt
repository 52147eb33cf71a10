/*
 * Shows a department's classes at a chosen club for one day of the coming week. The view model
 * loads the clubs, the banner, the classes and, in one build flavor, whether the club is Premier.
 * The fragment collects its flows while the view exists and rebuilds a single list of a Premier
 * tile, movie tiles and class rows when classes, movies or the Premier state change. A tap on
 * register is routed by Boxing status, waitlist and bike map, and every answer to register,
 * unregister or check-in ends in a fresh load of the classes. Calendar entries pass through a
 * permission request that keeps the pending class.
 */
package com.selsalix.motionvibe.ui.fragment.schedule

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsalix.motionvibe.BaseFragment
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.MovieListItem
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.api.model.ScheduleInsert
import com.selsalix.motionvibe.api.model.ScheduleResultItem
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.data.remote.response.PaidProgramStatus
import com.selsalix.motionvibe.databinding.BottomSheetScheduleRegisteredBinding
import com.selsalix.motionvibe.databinding.BottomSheetScheduleUnregisteredBinding
import com.selsalix.motionvibe.databinding.BottomSheetScheduleWishlistBinding
import com.selsalix.motionvibe.databinding.FragmentScheduleBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.ProgressInterface
import com.selsalix.motionvibe.ui.adapter.MovieTileItem
import com.selsalix.motionvibe.ui.adapter.PremierTileItem
import com.selsalix.motionvibe.ui.adapter.ScheduleDisplayableItem
import com.selsalix.motionvibe.ui.adapter.diffUtil.DelegateAdapter
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.ui.fragment.schedule.compose.BoxingInactiveBottomSheet
import com.selsalix.motionvibe.ui.fragment.schedule.compose.BoxingPurchasedBottomSheet
import com.selsalix.motionvibe.utils.NavigationSettings
import com.selsalix.motionvibe.utils.attachProgressInterface
import com.selsalix.motionvibe.utils.createCalendarEvent
import com.selsalix.motionvibe.utils.isPremier
import com.selsalix.motionvibe.utils.showAsBottomSheet
import com.selsalix.motionvibe.utils.viewCreatedCalendarEvent
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxkotlin.addTo
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * A department's classes at the member's club, by day (opened from a home tile): the day's classes with register,
 * unregister, waitlist, favourite and check-in, a class's details, a cycle class's bike map, the department's banner,
 * and the Boxing program (free trial, purchase) and Premier upgrade.
 */
@AndroidEntryPoint(BaseFragment::class)
class ScheduleFragment : Hilt_ScheduleFragment<FragmentScheduleBinding>() {

    override val navigationSettings: NavigationSettings? = null

    /**
     * Keeps the department, club, selected date and Boxing status that every request reads;
     * onViewCreated writes the department ids into it before the first load.
     */
    val viewModel: ScheduleViewModel by viewModels(
        ownerProducer = ScheduleFragmentSpecialInlinedViewModelsDefaultClosure2(
            ScheduleFragmentSpecialInlinedViewModelsDefaultClosure(this)
        )
    )

    /**
     * indexOf on this adapter gives a row's position for favourite updates.
     */
    val delegateAdapter = DelegateAdapter()

    /**
     * The title from the arguments, also passed on to the class details sheet.
     */
    private var departmentName = ""
    /**
     * Null when the club isn't Premier or the check isn't run, which leaves the tile out of the
     * list.
     */
    private var premierTile: PremierTileItem? = null
    /**
     * Emptied on each new class list and filled again only when moviesFlow emits, so movies from
     * an earlier load don't stay on screen.
     */
    private var movies: List<MovieListItem> = emptyList()
    private var schedules: List<ScheduleResultItem> = emptyList()
    private var organizations: List<Organization> = emptyList()
    private val items = mutableListOf<DiffUtilDisplayableItem>()
    /**
     * The class waiting for a calendar entry while the permission request is open, with its start
     * time in millis.
     */
    private var calendarSchedule: Pair<ScheduleResultItem, Long>? = null
    /** The Boxing status at the last tap on register (a status read since may already count the trial as used) */
    private var statusAtRegistration = PaidProgramStatus.Inactive

    private val calendarPermissions = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

    /**
     * Registered while the fragment is constructed, since result launchers must be registered
     * before the fragment starts. The entry is added only when every returned permission is
     * granted and a class is pending.
     */
    private val calendarPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            val pending = calendarSchedule
            if (pending != null && results.values.all { it }) {
                addToCalendar(pending.first, pending.second)
            } else {
                Toast.makeText(context, "Allow calendar access to add the class.", Toast.LENGTH_SHORT).show()
            }
        }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentScheduleBinding =
        FragmentScheduleBinding.inflate(inflater, container, false)

    override fun trackAnalytics() {
        analytics.trackEvent(Analytics.mAnalyticsEvent(Analytics.ScreenName.SCHEDULE, Analytics.ScreenClass.MA))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments give an empty title and department ids of 0.
        departmentName = arguments?.getString(TITLE) ?: ""
        viewModel.departmentId = arguments?.getInt(DEPARTMENT_ID) ?: 0
        viewModel.departmentNCID = arguments?.getInt(NC_ID) ?: 0

        binding.scheduleTitle.text = departmentName
        binding.back.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.scheduleRV.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.scheduleRV.adapter = delegateAdapter
        // Pull to refresh reloads the classes for the current club and date.
        binding.scheduleSwipeToRefresh.setOnRefreshListener { viewModel.getSchedules() }
        // The Boxing card opens the same inactive-program sheet as a Boxing class tapped without
        // the program.
        binding.boxingInvalidCard.setOnClickListener { showInActiveDialog() }
        // The visible dropdown row forwards taps to the spinner so that the spinner opens its
        // list.
        binding.dropdownLayout.setOnClickListener { binding.scheduleDropdown.performClick() }

        // A child fragment that posts this result key makes the class list load again; the
        // listener is bound to the view's lifecycle.
        childFragmentManager.setFragmentResultListener(UPDATE_AFTER_REGISTRATION, viewLifecycleOwner) { _, _ ->
            viewModel.getSchedules()
        }

        // The collectors are started before the first requests below are sent.
        setupListeners()
        setupCalendar()

        viewModel.getOrganizations()
        viewModel.getScheduleBanner()
        viewModel.getSchedules()
        // Only this flavor asks whether the club is Premier; in other flavors premierTile stays
        // null.
        if (Flavor.flavor == Flavor.onelifegoogle) {
            viewModel.getPremierClub()
        }
    }

    private fun <T> collect(flow: Flow<T>, collector: FlowCollector<T>) {
        // Launches one coroutine per flow in the view's lifecycle scope. It is cancelled when the
        // view is destroyed, but it keeps collecting while the fragment is only stopped.
        viewLifecycleOwner.lifecycleScope.launch { flow.collect(collector) }
    }

    private fun setupListeners() {
        collect(viewModel.isLoading) { binding.scheduleSwipeToRefresh.isRefreshing = it }
        collect(viewModel.schedulesFlow) {
            schedules = it
            movies = emptyList()
            // The Boxing status is fetched only when the day has a Boxing class, and
            // onRegisterClick reads it to route Boxing taps.
            if (it.any { schedule -> schedule.isBoxing() }) {
                viewModel.getPaidProgramStatus()
            }
            showItems()
        }
        collect(viewModel.moviesFlow) {
            movies = it
            showItems()
        }
        collect(viewModel.premierClubFlow) { isPremierClub ->
            premierTile = if (isPremierClub) {
                // isPremier is read once and captured in the tile's tap handler, so the purchase
                // dialog gets the value from when the tile was built.
                val isPremier = User.get(requireContext())?.appUserType.isPremier()
                PremierTileItem(isPremier) { showPremierePurchaseDialog(isPremier) }
            } else {
                null
            }
            showItems()
        }
        collect(viewModel.organizationsFlow) { setupDropdown(it) }
        collect(viewModel.registerFlow) { onRegistered(it.first, it.second) }
        collect(viewModel.unregisterFlow) { onUnregistered(it.first, it.second) }
        collect(viewModel.programPurchasedFlow) {
            binding.boxingInvalidCard.visibility = View.GONE
            // remember(close) keeps one onClose lambda across recompositions and creates a new one
            // only when close changes.
            showAsBottomSheet { close -> BoxingPurchasedBottomSheet(onClose = remember(close) { { close() } }) }
        }
        collect(viewModel.favoriteFlow, ScheduleFragmentSetupListenersClosure6x1(this))
        collect(viewModel.paidProgramStatusFlow, ScheduleFragmentSetupListenersClosure7x1(this))
        collect(viewModel.scheduleBannerFlow, ScheduleFragmentSetupListenersClosure8x1(this))
        collect(viewModel.errorFlow, ScheduleFragmentSetupListenersClosure9x1(this))
    }

    /** The week from today, one day selected at a time */
    private fun setupCalendar() {
        val today = LocalDate.now()
        // Today plus 0 to 6 days, with the view model's selected date marked. Picking a day
        // updates the month label, stores the day and reloads the classes.
        binding.horizontalCalendar.setDates((0L until CALENDAR_DAYS).map { today.plusDays(it) }, viewModel.selectedDate)
        binding.calendarMonthYear.text = viewModel.selectedDate.format(monthYearFormat)
        binding.horizontalCalendar.onDateSelected = { date ->
            binding.calendarMonthYear.text = date.format(monthYearFormat)
            viewModel.selectedDate = date
            viewModel.getSchedules()
        }
    }

    private fun setupDropdown(clubs: List<Organization>) {
        // Stored before the empty check, so the listener looks clubs up by position in the list
        // the spinner shows. With no clubs the spinner gets neither an adapter nor a listener.
        organizations = clubs
        if (clubs.isEmpty()) return
        binding.scheduleDropdown.adapter = ArrayAdapter(
            requireContext(), R.layout.item_spinner_mv, R.id.spinnerTitle, clubs.map { it.organizationName }
        )
        // -1 when the current club isn't in the list; the selection and the label are then left as
        // they are.
        val current = clubs.indexOfFirst { it.organizationID == viewModel.organizationId }
        if (current >= 0) {
            binding.scheduleDropdown.setSelection(current)
            binding.dropdownSelectedText.text = clubs[current].organizationName
        }
        // The spinner also calls onItemSelected for its current selection, and the id check below
        // turns such a call into a label update only.
        binding.scheduleDropdown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val club = organizations.getOrNull(position) ?: return
                binding.dropdownSelectedText.text = club.organizationName
                if (club.organizationID != viewModel.organizationId) {
                    viewModel.organizationId = club.organizationID
                    // The old banner stays hidden until the new club's banner arrives.
                    binding.scheduleBannerContainer.visibility = View.GONE
                    viewModel.getScheduleBanner()
                    viewModel.getSchedules()
                    if (Flavor.flavor == Flavor.onelifegoogle) {
                        viewModel.getPremierClub()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun showItems() {
        // Rows take the club's Premier state from whether a tile exists, and the member's own
        // state from the stored user type.
        val premierClub = premierTile != null
        val isPremier = User.get(requireContext())?.appUserType.isPremier()
        // One list edited in place: the adapter shows it again whole (a class keeps its eventID from day to day)
        items.clear()
        // The Premier tile comes first, then the movies, then the classes in the order they
        // arrived.
        premierTile?.let { items.add(it) }
        movies.forEach { items.add(MovieTileItem(it)) }
        schedules.forEach { items.add(scheduleItem(it, isPremier, premierClub)) }
        delegateAdapter.updateItems(items)
    }

    private fun scheduleItem(schedule: ScheduleResultItem, isPremier: Boolean, isPremierClub: Boolean): ScheduleDisplayableItem {
        // With maximumSignUp 20, 20 registered counts as full. With 22 registered, emptySpots is
        // still 0 because of coerceAtLeast.
        val isFull = schedule.scheduleRegisterCount >= schedule.maximumSignUp
        // lateinit lets the favourite lambda refer to this same row; the lambda runs only on a
        // tap, after the assignment below.
        lateinit var item: ScheduleDisplayableItem
        // A null eventID becomes 0 and null flags count as false. A member who isn't registered,
        // on a full class that allows a waitlist with 3 waiting, sees notRegisteredWaitlistPlace
        // 4. A registered member sees their waitingListID instead.
        item = ScheduleDisplayableItem(
            eventID = schedule.eventID ?: 0,
            scheduleID = schedule.scheduleID,
            scheduleDate = schedule.scheduleDate.millis(),
            startTime = schedule.localTime ?: "",
            duration = schedule.duration ?: "",
            isFavorite = schedule.isFavorite == true,
            activityName = schedule.eventName ?: "",
            activityLocation = schedule.studioName ?: schedule.organizationName ?: "",
            instructorsNames = schedule.instructorNameArray.orEmpty().toMutableList(),
            instructorsPics = schedule.instructorPicsLiveArray.orEmpty().toMutableList(),
            registrationOpens = schedule.registrationDateLocalDigits,
            isRegistrationOpen = schedule.registrationOpen == true,
            isRegistered = schedule.isRegistered == true,
            isCheckinOpen = schedule.checkInOpen == true,
            hasCheckedIn = schedule.isCheckedIn == true,
            isHighDemand = schedule.highDemand == true,
            onRegisterClick = { onRegisterClick(schedule) },
            emptySpots = (schedule.maximumSignUp - schedule.scheduleRegisterCount).coerceAtLeast(0),
            waitlistPlace = if (schedule.isRegistered == true) schedule.waitingListID ?: 0 else 0,
            notRegisteredWaitlistPlace =
                if (schedule.isRegistered != true && isFull && schedule.allowWaitlist) (schedule.scheduleWaitListCount ?: 0) + 1 else 0,
            tagLine = schedule.tagLine,
            isPremier = isPremier,
            isPremierClub = isPremierClub,
            eventType = schedule.eventTypeName,
            onUnregisterClick = { showUnregisterDialog(schedule) },
            onCheckInClick = { checkIn(schedule) },
            onFavoriteClick = { eventID, isFavorite ->
                viewModel.setFavorite(delegateAdapter.indexOf(item), eventID, !isFavorite)
            },
            onRootClick = {
                ScheduleInfoFragment.getInstance(schedule, departmentName)
                    .show(childFragmentManager, ScheduleInfoFragment::class.java.name)
            }
        )
        return item
    }

    /** Boxing classes follow the member's program: the free trial, else the purchase. Cycle classes pick a bike. */
    private fun onRegisterClick(schedule: ScheduleResultItem) {
        // The cases are checked in order. Boxing status comes first, so a full Boxing class
        // without the program still opens the program sheet. A full class without a waitlist skips
        // the bike map and registers directly.
        val isFull = schedule.scheduleRegisterCount >= schedule.maximumSignUp
        // Recorded on every tap, including taps that open a dialog instead of registering.
        statusAtRegistration = viewModel.boxingProgramStatus
        when {
            schedule.isBoxing() && viewModel.boxingProgramStatus == PaidProgramStatus.Inactive -> showInActiveDialog()
            schedule.isBoxing() && viewModel.boxingProgramStatus == PaidProgramStatus.TrialNotAvailable -> showUpgradeDialog(schedule)
            isFull && schedule.allowWaitlist -> showWaitlistDialog(schedule)
            // The bike map opens only for cycle classes that have a studio map name and free
            // spots.
            schedule.isCycle == true && !schedule.studioMapName.isNullOrEmpty() && !isFull ->
                ScheduleCycleMapFragment.getInstance(schedule)
                    .show(childFragmentManager, ScheduleCycleMapFragment::class.java.name)
            else -> viewModel.register(schedule)
        }
    }

    private fun onRegistered(schedule: ScheduleResultItem, result: ScheduleInsert) {
        // A null waitlist number counts as 0, which skips the waitlist toast.
        val waitlistNumber = result.waitlistNumber ?: 0
        when {
            // A Boxing registration made while the trial was available shows the trial sheet
            // instead of the usual confirmation and reloads the Boxing status.
            result.message == "Registered" && schedule.isBoxing() && statusAtRegistration == PaidProgramStatus.TrialAvailable -> {
                showTrialDialog(schedule)
                viewModel.getPaidProgramStatus()
            }
            result.message == "Registered" -> showRegisteredDialog(schedule)
            waitlistNumber > 0 -> Toast.makeText(
                context, getString(R.string.schedule_waitlist_place, waitlistNumber.toString()), Toast.LENGTH_SHORT
            ).show()
            else -> Toast.makeText(context, result.message ?: "There was a problem. Try again.", Toast.LENGTH_SHORT).show()
        }
        // Every answer, success or not, ends in a reload so that the row's buttons match the
        // server.
        viewModel.getSchedules()
    }

    private fun onUnregistered(schedule: ScheduleResultItem, result: ScheduleInsert) {
        if (result.message == "Unregistered") {
            // viewCreatedCalendarEvent is called with the class's start and name only when
            // calendar access is granted.
            if (hasCalendarPermissions()) {
                viewCreatedCalendarEvent(requireContext(), schedule.scheduleDate.millis(), schedule.eventName ?: "")
            }
        } else {
            Toast.makeText(context, result.message ?: "There was a problem. Try again.", Toast.LENGTH_SHORT).show()
        }
        viewModel.getSchedules()
    }

    private fun checkIn(schedule: ScheduleResultItem) {
        val user = User.get(requireContext()) ?: return
        // Sends the schedule id as text with the member's app user id; no stored user means no
        // request.
        appService.checkIn(schedule.scheduleID.toString(), user.appUserId)
            .attachProgressInterface(activity as ProgressInterface)
            .subscribe({
                // An answer whose first item has ID "0" shows that item's value as a toast. The
                // list reloads either way, and failures are only recorded.
                if (it.firstOrNull()?.ID == "0") {
                    Toast.makeText(context, it[0].value, Toast.LENGTH_SHORT).show()
                }
                viewModel.getSchedules()
            }, { FirebaseCrashlytics.getInstance().recordException(it) })
            .addTo(disposable)
    }

    /**
     * The confirmation after a normal registration; adding the class to the calendar goes through
     * the permission request.
     */
    private fun showRegisteredDialog(schedule: ScheduleResultItem) {
        val dialog = BottomSheetDialog(requireContext())
        val sheet = BottomSheetScheduleRegisteredBinding.inflate(layoutInflater)
        sheet.registeredActivityTitle.text = schedule.eventName
        sheet.registeredActivityDate.text = schedule.dateText()
        sheet.registeredActivityLocation.text = getString(R.string.schedule_atLocation, schedule.organizationName)
        sheet.addtoCalendar.setOnClickListener {
            requestCalendarPermissions(schedule, schedule.scheduleDate.millis())
        }
        sheet.gotItBtn.setOnClickListener { dialog.dismiss() }
        sheet.registerPopupClose.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(sheet.root)
        dialog.show()
    }

    private fun showWaitlistDialog(schedule: ScheduleResultItem) {
        val dialog = BottomSheetDialog(requireContext())
        val sheet = BottomSheetScheduleWishlistBinding.inflate(layoutInflater)
        sheet.registeredActivityTitle.text = schedule.eventName
        sheet.registeredActivityDate.text = schedule.dateText()
        sheet.registeredActivityLocation.text = getString(R.string.schedule_atLocation, schedule.organizationName)
        // The place the member would take: the current waitlist count plus one.
        sheet.waitlistNumber.text = ((schedule.scheduleWaitListCount ?: 0) + 1).toString()
        sheet.addToWishlistBtn.setOnClickListener {
            // Joining the waitlist uses the same register call as a normal registration.
            viewModel.register(schedule)
            dialog.dismiss()
        }
        sheet.close.setOnClickListener { dialog.dismiss() }
        sheet.registerPopupClose.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(sheet.root)
        dialog.show()
    }

    private fun showUnregisterDialog(schedule: ScheduleResultItem) {
        val dialog = BottomSheetDialog(requireContext())
        val sheet = BottomSheetScheduleUnregisteredBinding.inflate(layoutInflater)
        sheet.unregisteredActivityTitle.text = schedule.eventName
        sheet.unregisteredActivityDate.text = schedule.dateText()
        sheet.unregisteredActivityLocation.text = getString(R.string.schedule_atLocation, schedule.organizationName)
        // Only the unregister button sends a request; the keep and close buttons just dismiss the
        // sheet.
        sheet.unregisterBtn.setOnClickListener {
            viewModel.unregister(schedule)
            dialog.dismiss()
        }
        sheet.keepMeBtn.setOnClickListener { dialog.dismiss() }
        sheet.unregisterPopupClose.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(sheet.root)
        dialog.show()
    }

    fun showInActiveDialog() {
        showAsBottomSheet { close ->
            BoxingInactiveBottomSheet(
                onUpgrade = ScheduleFragmentShowInActiveDialogClosure1x1(close, this),
                onCancel = remember(close) { ScheduleFragmentShowInActiveDialogClosure1x2x1(close) }
            )
        }
    }

    fun showPremierePurchaseDialog(isPremier: Boolean) {
        showAsBottomSheet { close -> ScheduleFragmentShowPremierePurchaseDialogClosure(isPremier, this).invoke(close) }
    }

    fun showTrialDialog(schedule: ScheduleResultItem) {
        showAsBottomSheet { close -> ScheduleFragmentShowTrialDialogClosure(schedule, this).invoke(close) }
    }

    fun showUpgradeDialog(schedule: ScheduleResultItem) {
        showAsBottomSheet { close -> ScheduleFragmentShowUpgradeDialogClosure(schedule, this).invoke(close) }
    }

    /**
     * True only when both read and write calendar access are granted.
     */
    private fun hasCalendarPermissions(): Boolean = calendarPermissions.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    /** Adds the class to the device's calendar, asking for calendar access first */
    fun requestCalendarPermissions(schedule: ScheduleResultItem, scheduleTime: Long) {
        // Stored first, so the permission callback can add this class once access is granted.
        calendarSchedule = schedule to scheduleTime
        if (hasCalendarPermissions()) {
            addToCalendar(schedule, scheduleTime)
        } else {
            calendarPermissionLauncher.launch(calendarPermissions)
        }
    }

    private fun addToCalendar(schedule: ScheduleResultItem, scheduleTime: Long) {
        // Null names and times are passed as empty strings.
        createCalendarEvent(
            requireContext(),
            schedule.eventName ?: "",
            scheduleTime,
            schedule.organizationName ?: "",
            schedule.localTime ?: "",
            schedule.localEndTime ?: ""
        )
    }

    fun vibrate() {
        // Without a vibrator service the method returns and nothing vibrates.
        val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        // VibrationEffect needs API 26; older devices use the deprecated duration call with the
        // same 50 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(VIBRATION_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(VIBRATION_MILLIS)
        }
    }

    /**
     * Matches the event type name against the enum's name, ignoring case; a null type never
     * matches.
     */
    private fun ScheduleResultItem.isBoxing() = eventTypeName.equals(PaidProgram.Boxing.name, ignoreCase = true)

    /**
     * The local start time, then the weekday, "|", the short month and the two-digit day in US
     * English, taken from the class's millis.
     */
    private fun ScheduleResultItem.dateText(): String =
        "${localTime ?: ""} ${SimpleDateFormat("EEEE | MMM dd", Locale.US).format(Date(scheduleDate.millis()))}"

    /** The backend's dates ("/Date(millis)/") as millis */
    private fun String?.millis(): Long = this?.filter { it.isDigit() }?.toLongOrNull() ?: 0L

    companion object {
        /**
         * Argument keys: getInstance writes them and onViewCreated reads them.
         */
        private const val DEPARTMENT_ID = "departmentId"
        private const val NC_ID = "ncID"
        private const val TITLE = "title"
        /**
         * The result key child fragments send to make this screen reload its classes.
         */
        private const val UPDATE_AFTER_REGISTRATION = "updateStateAfterRegistration"
        private const val VIBRATION_MILLIS = 50L
        /**
         * Days shown in the calendar strip, today included.
         */
        private const val CALENDAR_DAYS = 7L
        private val monthYearFormat = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)

        /**
         * All three values go into the arguments, so they are read back after the fragment is
         * re-created.
         */
        fun getInstance(departmentId: Int, ncID: Int, title: String): ScheduleFragment {
            return ScheduleFragment().apply {
                arguments = Bundle().apply {
                    putInt(DEPARTMENT_ID, departmentId)
                    putInt(NC_ID, ncID)
                    putString(TITLE, title)
                }
            }
        }
    }
}
