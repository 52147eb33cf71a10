/*
 * Shows the signed-in user's club check-ins between a from date and a to date, and lets the user
 * pick each end on a popup month calendar. onCreate seeds a range from two months ago to today,
 * onViewCreated loads that range and wires the controls, and fetchCheckInItems swaps the list for
 * the server's result through setupData. Picking changes pending values (dateFrom, dateTo,
 * mDateFrom), which are kept apart from committed ones (appliedDateFrom, appliedDateTo,
 * mDateFromActual). Apply copies pending values to committed ones and refetches, while Cancel or a
 * tap on the overlay copies the committed values back. fromContainerDate records which end is
 * being edited and steers every calendar handler.
 */
package com.selsalix.motionvibe.ui.fragment.account

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.api.model.UserCheckInItems
import com.selsalix.motionvibe.databinding.FragmentClubCheckinsBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.adapter.ClubCheckinDisplayableItem
import com.selsalix.motionvibe.ui.adapter.diffUtil.DelegateAdapter
import com.selsalix.motionvibe.utils.NavigationSettings
import com.selsalix.motionvibe.utils.daysOfWeek as timeOfDayDaysOfWeek
import com.selsalix.motionvibe.utils.isDateAfterTodayLocalDate
import com.selsalix.motionvibe.utils.motionvibeDateString
import com.selsalix.motionvibe.utils.setStatusBar
import com.selsalix.motionvibe.utils.showDayAfterToday
import com.selsalix.motionvibe.utils.showSelectableDate
import com.selsalix.motionvibe.utils.showSelectedDate
import com.selsalix.motionvibe.utils.showToday
import com.selsalix.motionvibe.views.DayViewContainer
import com.selsalix.motionvibe.views.MonthYearPickerDialog
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint(DataBindingFragment::class)
class ClubCheckInsFragment : Hilt_ClubCheckInsFragment<FragmentClubCheckinsBinding>() {

    override val navigationSettings: NavigationSettings? = null

    override fun inflateBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): FragmentClubCheckinsBinding {
        // Passing false leaves attaching the view to the fragment framework.
        return FragmentClubCheckinsBinding.inflate(inflater, container, false)
    }

    override fun trackAnalytics() {
        analytics.trackEvent(
                Analytics.mAnalyticsEvent(
                        Analytics.ScreenName.ACCOUNT_CLUB_CHECKINS,
                        Analytics.ScreenClass.MA
                )
        )
    }

    companion object {
        fun getInstance(): ClubCheckInsFragment {
            return ClubCheckInsFragment()
        }
    }

    /**
     * Null until onCreate; a null user makes fetches go out with appUserId 0.
     */
    private var user: User? = null
    /**
     * Shared by the RecyclerView and fetchCheckInItems, which clears and refills it on each load.
     */
    private val delegateAdapter = DelegateAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        user = User.get(requireContext())
        requireActivity().window.setStatusBar(requireContext(), R.color.nativeBlack)
        // Moves the shared calendar back two months. todayFormatted and dateToInstance were taken
        // from it during construction, so they still hold the current day.
        calendar.add(Calendar.MONTH, -2)
        dateFromInstance = calendar.time
        // Uses the unpadded M/d/yyyy pattern, the same as todayFormatted, so the string comparison
        // in the Apply handler can recognise today.
        dateFrom = SimpleDateFormat("M/d/yyyy").format(calendar.time)
        dateTo = todayFormatted
        // The seeded range counts as already applied, so a Cancel before any Apply restores it.
        appliedDateFrom = dateFrom
        appliedDateTo = dateTo
    }

    /**
     * Bottom navigation stays hidden while this screen is up and comes back in onDestroy. Both
     * casts throw ClassCastException if the host is not MainActivity.
     */
    override fun onStart() {
        super.onStart()
        (activity as MainActivity).showBottomNavigation(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as MainActivity).showBottomNavigation(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load uses the seeded from date and today, before any calendar choice.
        fetchCheckInItems(dateFrom, todayFormatted)
        binding.back.setOnClickListener {
            (activity as MainActivity).onBackPressed()
        }
        //CALENDAR

        val currentMonth = YearMonth.now()

        binding.accountClubCheckinRv.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = delegateAdapter
        }
        binding.fromDateText.text = dateFrom
        // The to label shows a string resource rather than the date, because the initial end is
        // today.
        binding.toDateText.text = context?.getString(R.string.billing_history_today)

        //CALENDAR
        binding.fromContainer.setOnClickListener {
            // Must be set before onCalendarBtnClick, which reads it to choose the highlighted day
            // and the month shown.
            fromContainerDate = true
            // The header shows the month of dateFromInstance, which onCreate set to two months
            // back.
            calendar.time = dateFromInstance
            binding.monthYear.text = SimpleDateFormat("yyyy MMM").format(calendar.time)
            onCalendarBtnClick(view)
        }
        binding.toContainer.setOnClickListener {
            // dateToInstance is the instant the fragment was constructed.
            calendar.time = dateToInstance
            fromContainerDate = false
            binding.monthYear.text = SimpleDateFormat("yyyy MMM").format(calendar.time)
            onCalendarBtnClick(view)
        }
        binding.checkinCalendarPopupApplyBtn.setOnClickListener {
            selectedDay.firstOrNull()?.let { Log.d("TESTER", it.day.date.toString()) }
            // Forgets the highlighted cell so the next popup starts with no previous selection to
            // repaint.
            selectedDay.clear()
            // Only the end being edited is committed and relabelled. The other pending string
            // still equals its applied value, because Cancel and the overlay reset both.
            if (fromContainerDate) {
                mDateFromActual = mDateFrom
                binding.fromDateText.text = dateFrom
            } else {
                // A to date equal to todayFormatted is shown as the word Today, matching the
                // initial label.
                binding.toDateText.text =
                        if (dateTo == todayFormatted) "Today" else dateTo
            }
            appliedDateFrom = dateFrom
            appliedDateTo = dateTo
            // The popup is open when Apply is tapped, so this toggle closes it; the refetch then
            // uses the range just committed.
            onCalendarBtnClick(view)
            fetchCheckInItems(dateFrom, dateTo)
        }

        binding.monthYear.setOnClickListener {
            openDatePicker(view)
        }
        binding.checkinCalendarPopupCancelBtn.setOnClickListener {
            // Cancel discards pending strings and, when editing the from end, the pending from
            // LocalDate as well.
            dateFrom = appliedDateFrom
            dateTo = appliedDateTo
            if (fromContainerDate) {
                mDateFrom = mDateFromActual
            }
            selectedDay.clear()
            onCalendarBtnClick(view)
        }
        binding.checkinTodayCalendarBtn.setOnClickListener {
            if (fromContainerDate) {
                // Only the pending string changes; Apply is still needed to commit it.
                dateFrom = todayFormatted
            } else {
                dateTo = todayFormatted
            }
            // Rebuilds the calendar as a single-month range for the month captured when the view
            // was created, and enables Apply.
            binding.checkinPopupCalendar.apply {
                setup(currentMonth, currentMonth, daysOfWeek.first())
                binding.checkinCalendarPopupApplyBtn.isEnabled = true
            }
            binding.monthYear.text = "${currentMonth.year} ${
                currentMonth.month.getDisplayName(
                        java.time.format.TextStyle.SHORT,
                        Locale.US
                )
            }"
        }
        // Assumes every legend child is a TextView and that there are no more children than
        // daysOfWeek entries; otherwise the cast or the index throws.
        binding.calendarLegend.children.forEachIndexed { index, view ->
            (view as TextView).apply {
                isAllCaps = true
                text = daysOfWeek[index].getDisplayName(java.time.format.TextStyle.SHORT, Locale.US)
            }
        }
        // Tapping outside the popup behaves exactly like Cancel.
        binding.calendarOverlay.setOnClickListener {
            dateFrom = appliedDateFrom
            dateTo = appliedDateTo
            if (fromContainerDate) {
                mDateFrom = mDateFromActual
            }
            selectedDay.clear()
            onCalendarBtnClick(view)
        }
        // An empty listener makes the container clickable, so taps inside the popup are consumed
        // instead of reaching the overlay and closing it.
        binding.popupCalendarContainer.setOnClickListener { }

        //CALENDAR
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread. The
     * subscription is added to the shared disposable container.
     */
    private fun fetchCheckInItems(fromDate: String, toDate: String) {
        appService.getUserClubCheckins(
                appUserId = user?.appUserId ?: 0,
                fromDate = fromDate,
                toDate = toDate
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Runs when subscribe is called. The removal is notified with the old size
                    // before checkInItems is cleared; clearing first would notify zero removals.
                    delegateAdapter.updateItems(listOf())
                    delegateAdapter.notifyItemRangeRemoved(0, checkInItems.size)
                    checkInItems.clear()
                    binding.run {
                        accountClubLoader.visibility = View.VISIBLE
                    }
                }
                .subscribe(
                        {
                            binding.run {
                                accountClubLoader.visibility = View.GONE
                            }
                            // The loader is hidden only on success; failures go to the separate
                            // error handler.
                            setupData(it)
                        },
                        ClubCheckInsFragmentFetchCheckInItemsClosure3
                ).addTo(disposable)
    }

    /**
     * Backing list handed to the adapter; setupData rebuilds it in place.
     */
    private val checkInItems: MutableList<ClubCheckinDisplayableItem> = ArrayList()

    val dummy = listOf(
        ClubCheckinDisplayableItem("06/01/2024", "Mon 8:05 AM", "Rockville"),
        ClubCheckinDisplayableItem("06/01/2024", "Mon 8:05 AM", "Rockville"),
    )

    /**
     * Null fields become empty strings. For location, site wins over location: an item with a null
     * site and location X shows X.
     */
    private fun setupData(list: List<UserCheckInItems>) {
        checkInItems.clear()
        checkInItems.addAll(list.map { item ->
            ClubCheckinDisplayableItem(
                    time = item.checkinTime ?: "",
                    location = item.site ?: item.location ?: "",
                    date = item.date ?: ""
            )
        })
        delegateAdapter.updateItems(checkInItems)
    }

    //CALENDAR
    private var currentMonth: YearMonth = YearMonth.now()
    private var startMonth: YearMonth = YearMonth.now().minusMonths(2)
    private val daysOfWeek: Array<DayOfWeek> = timeOfDayDaysOfWeek
    private var isBigCalendarVisible = false

    /**
     * Each call flips visibility, so opening and closing must alternate or the popup state
     * inverts.
     */
    private fun onCalendarBtnClick(view: View) {
        isBigCalendarVisible = !isBigCalendarVisible
        if (isBigCalendarVisible) {
            // When editing the from end, the pending from date is highlighted and its month is
            // shown; otherwise today is highlighted and the month of mDateTo is shown.
            val today = if (fromContainerDate) {
                mDateFrom
            } else {
                mToday
            }
            val currentMonth = if (fromContainerDate) {
                YearMonth.of(mDateFrom.year, mDateFrom.month)
            } else {
                YearMonth.of(mDateTo.year, mDateTo.month)
            }
            setupCalendar(view, currentMonth, today, daysOfWeek)
            binding.calendarOverlay.visibility = View.VISIBLE
            binding.popupCalendarContainer.visibility = View.VISIBLE
            // Raises the popup above sibling views, including the overlay.
            binding.popupCalendarContainer.bringToFront()
        } else {
            binding.calendarOverlay.visibility = View.GONE
            binding.popupCalendarContainer.visibility = View.GONE
        }
    }

    private fun setupCalendar(
            view: View,
            currentMonth: YearMonth,
            today: LocalDate,
            daysOfWeek: Array<DayOfWeek>
    ) {
        binding.checkinPopupCalendar.apply {
            // Logged on every calendar build, whether from opening the popup or from picking a
            // month.
            analytics.trackEvent(
                    Analytics.mAnalyticsEvent(
                            Analytics.ScreenName.CALENDAR_POPUP_HISTORY,
                            Analytics.ScreenClass.MA
                    )
            )
            // The day binder is replaced on each setup so it receives the current highlight date.
            dayBinder = ClubCheckInsFragmentSetupCalendarClosure1x1x1(this, this@ClubCheckInsFragment, today)
            // Start and end month are the same, so the calendar shows one month only.
            setup(currentMonth, currentMonth, daysOfWeek.first())
        }
    }

    /**
     * Shared, mutable calendar; click handlers overwrite its time before formatting the header.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Fixed at construction and not refreshed.
     */
    private val mToday: LocalDate = LocalDate.now()
    private var mDateFrom: LocalDate = LocalDate.now().minusMonths(2)
    /**
     * Committed copy of mDateFrom, restored on Cancel and updated on Apply.
     */
    private var mDateFromActual: LocalDate = LocalDate.now().minusMonths(2)
    private var mDateTo: LocalDate = LocalDate.now()

    /**
     * Evaluated at construction, before onCreate shifts the calendar, so it is the current day.
     */
    private val todayFormatted = SimpleDateFormat("M/d/yyyy").format(calendar.time)

    /**
     * Holds at most one cell, the currently chosen day.
     */
    private var selectedDay: MutableList<DayViewContainer> = ArrayList()

    /**
     * Writes the picked date into the pending fields for the end being edited.
     */
    fun handleOnCalendarDayClick(container: DayViewContainer, today: LocalDate) {

        if (fromContainerDate) {
            mDateFrom = container.day.date
            dateFrom = motionvibeDateString(container.day.date)
            startMonth = YearMonth.of(container.day.date.year, container.day.date.month)
        } else {
            dateTo = motionvibeDateString(container.day.date)
            currentMonth = YearMonth.of(container.day.date.year, container.day.date.month)
        }

        // Swaps in the new cell and repaints only the previous one, which no longer counts as
        // selected.
        if (selectedDay.isNotEmpty()) {
            val old = selectedDay[0]
            selectedDay.removeAt(0)
            selectedDay.add(container)
            handleCalendarDays(old, today)
        } else {
            selectedDay.add(container)
            // With no earlier selection, the new cell itself is painted as selected.
            handleCalendarDays(container, today)
        }
    }

    fun handleCalendarDays(container: DayViewContainer, today: LocalDate) {
        // A cell counts as unselected when it is neither in selectedDay nor equal to mDateFrom or
        // mDateTo.
        if (!selectedDay.contains(container) && container.day.date != mDateFrom && container.day.date != mDateTo) {
            if (!container.day.date.isDateAfterTodayLocalDate()) binding.checkinCalendarPopupApplyBtn.isEnabled = false
            if (mToday == container.day.date) {
                container.binding.showToday(requireContext())
            } else if (container.day.date.isDateAfterTodayLocalDate()) {
                container.binding.showDayAfterToday(requireContext())
            } else {
                container.binding.showSelectableDate(requireContext())
            }
        } else {
            // A selected cell enables Apply and gets the selected style, unless it is the current
            // day, which keeps the today style.
            binding.checkinCalendarPopupApplyBtn.isEnabled = true
            if (container.day.date == mToday) {
                container.binding.showToday(requireContext())
            } else {
                container.binding.showSelectedDate(requireContext())
            }

            if (container.day.date == today) {
                // When the cell is the highlight date, the Today button is greyed and enabled only
                // if a pending date string is non-empty.
                binding.checkinTodayCalendarBtn.apply {
                    isEnabled = dateFrom.isNotEmpty() || dateTo.isNotEmpty()
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.white20))
                }
            } else {
                binding.checkinTodayCalendarBtn.apply {
                    isEnabled = true
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
            }

            // On first painting of the pending from date with nothing selected, it becomes the
            // selection. The re-entry finds selectedDay non-empty, so the recursion stops after
            // one level.
            if (fromContainerDate && container.day.date == mDateFrom && selectedDay.isEmpty()) {
                handleOnCalendarDayClick(container, today)
            }
        }
    }

    /**
     * Pending M/d/yyyy strings edited while the popup is open; the applied pair holds the last
     * committed range.
     */
    private var dateFrom = ""
    private var dateTo = ""
    private var appliedDateFrom = ""
    private var appliedDateTo = ""

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var dateFromInstance: Date
    private var dateToInstance = calendar.time

    /**
     * True while the from end is being edited, false for the to end.
     */
    private var fromContainerDate = false

    /**
     * Builds the calendar for the chosen month and highlights the current day, whichever end is
     * being edited.
     */
    private fun openDatePicker(view2: View) {
        val dialog = MonthYearPickerDialog(Date())
        dialog.setListener { view, year, monthOfYear, dayOfMonth ->
            val currentMonth = YearMonth.of(year, monthOfYear)
            setupCalendar(view2, currentMonth, mToday, daysOfWeek)
            binding.monthYear.text = "${currentMonth.year} ${
                currentMonth.month.getDisplayName(
                        java.time.format.TextStyle.SHORT,
                        Locale.US
                )
            }"
        }
        analytics.trackEvent(
                Analytics.mAnalyticsEvent(
                        Analytics.ScreenName.CALENDAR_POPUP_YEAR_MONTH,
                        Analytics.ScreenClass.MA
                )
        )
        dialog.show(parentFragmentManager, "MonthYearPickerDialog")
    }
    //CALENDAR
}
