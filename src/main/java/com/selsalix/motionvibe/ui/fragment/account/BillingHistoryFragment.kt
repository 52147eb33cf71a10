/*
 * Shows the signed-in user's transactions for a date range and lets them change either end of that
 * range through a popup month calendar. onCreate sets the default range to one month ago through
 * today. onViewCreated loads that range and wires the controls, and fetchHistory reloads the list
 * whenever a range is applied. Tapping the from or to field sets fromContainerDate and opens the
 * popup, whose day binder calls back into handleCalendarDays and handleOnCalendarDayClick as days
 * are drawn or tapped. Picks change only the pending dateFrom, dateTo and mDateFrom; Apply copies
 * them into the applied fields and refetches, while Cancel or a tap on the overlay restores them.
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
import com.selsalix.motionvibe.BaseFragment
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.api.model.UserTransactionItem
import com.selsalix.motionvibe.databinding.FragmentBillingHistoryBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.adapter.BillingHistoryDisplayableItem
import com.selsalix.motionvibe.ui.adapter.diffUtil.DelegateAdapter
import com.selsalix.motionvibe.utils.NavigationSettings
import com.selsalix.motionvibe.utils.daysOfWeek as timeOfDayDaysOfWeek
import com.selsalix.motionvibe.utils.isDateAfterTodayLocalDate
import com.selsalix.motionvibe.utils.logError
import com.selsalix.motionvibe.utils.motionvibeDateString
import com.selsalix.motionvibe.utils.setStatusBar
import com.selsalix.motionvibe.utils.showDayAfterToday
import com.selsalix.motionvibe.utils.showSelectableDate
import com.selsalix.motionvibe.utils.showSelectedDate
import com.selsalix.motionvibe.utils.showToday
import com.selsalix.motionvibe.views.DayViewContainer
import com.selsalix.motionvibe.views.MonthYearPickerDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BillingHistoryFragment : BaseFragment<FragmentBillingHistoryBinding>() {

    companion object {
        fun getInstance() = BillingHistoryFragment()
    }

    override val navigationSettings: NavigationSettings? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBillingHistoryBinding {
        return FragmentBillingHistoryBinding.inflate(inflater, container, false)
    }

    override fun trackAnalytics() {
        analytics.trackEvent(
            Analytics.mAnalyticsEvent(
                Analytics.ScreenName.BILLING_AND_PURCHASES_HISTORY,
                Analytics.ScreenClass.MA
            )
        )
    }

    /**
     * Shows the bottom navigation again whenever the fragment is destroyed, however the user left;
     * the cast assumes the host is MainActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as MainActivity).showBottomNavigation(true)
    }

    private val delegateAdapter = DelegateAdapter()
    private var user: User? = null
    /**
     * Mirrors whether the popup and overlay are shown. onCalendarBtnClick flips it, so Apply,
     * Cancel and the overlay close the popup by calling that method once while it is open.
     */
    private var isBigCalendarVisible = false
    /**
     * A shared, mutable Calendar: created at construction, moved back one month in onCreate, then
     * repointed by the from and to fields only to format the popup header.
     */
    private val calendar = Calendar.getInstance()
    private val historyItems: MutableList<BillingHistoryDisplayableItem> = mutableListOf()

    private lateinit var dateFromInstance: Date
    /**
     * Captured from calendar at construction, before onCreate subtracts a month, so it holds the
     * current time.
     */
    private var dateToInstance: Date = calendar.time

    /**
     * dateFrom and dateTo are the pending M/d/yyyy strings edited in the popup. The applied pair
     * holds what the list was last loaded with, and Cancel restores from it.
     */
    private var dateFrom = ""
    private var dateTo = ""
    private var appliedDateFrom = ""
    private var appliedDateTo = ""

    private val daysOfWeek = timeOfDayDaysOfWeek
    /**
     * True while the popup edits the start of the range and false for the end; the field tapped
     * sets it before the popup opens.
     */
    private var fromContainerDate: Boolean = false
    private val mToday = LocalDate.now()
    private var mDateTo = LocalDate.now()
    /**
     * mDateFrom is the pending start day, and mDateFromActual is the start day last applied, used
     * to undo a cancelled pick.
     */
    private var mDateFrom = LocalDate.now().minusMonths(1)
    private var mDateFromActual = LocalDate.now().minusMonths(1)
    /**
     * Formatted once at construction, so it does not advance if the screen stays open past
     * midnight; Apply also compares dateTo against it to decide when to show Today.
     */
    private val todayFormatted = SimpleDateFormat("M/d/yyyy").format(calendar.time)

    /**
     * Holds at most one container, the day most recently picked in the open popup; Apply, Cancel
     * and an overlay tap all clear it.
     */
    private var selectedDay = mutableListOf<DayViewContainer>()
    /**
     * Record the month of the last day picked for the end bound and the start bound respectively.
     */
    private var currentMonth: YearMonth = YearMonth.now()
    private var startMonth: YearMonth = YearMonth.now().minusMonths(1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        user = User.get(requireContext())
        requireActivity().window.setStatusBar(requireContext(), R.color.nativeBlack)
        // Example: if the fragment was constructed on 3/15/2024, todayFormatted is already
        // 3/15/2024, and this step makes dateFrom 2/15/2024 and dateFromInstance one month back.
        calendar.add(Calendar.MONTH, -1)
        dateFromInstance = calendar.time
        dateFrom = SimpleDateFormat("M/d/yyyy").format(calendar.time)
        dateTo = todayFormatted
        // Because the applied values start equal to the pending ones, an immediate Cancel changes
        // nothing.
        appliedDateFrom = dateFrom
        appliedDateTo = dateTo
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loads the default range at once; the to bound passes todayFormatted, which equals dateTo
        // at this point.
        fetchHistory(fromDate = dateFrom, toDate = todayFormatted)
        val month = YearMonth.now()

        binding.apply {

            historyRV.layoutManager = LinearLayoutManager(
                historyRV.context,
                RecyclerView.VERTICAL,
                false
            )
            historyRV.adapter = delegateAdapter

            buttonBack.setOnClickListener {
                (activity as MainActivity).onBackPressed()
                (activity as MainActivity).showBottomNavigation(true)

            }
            fromDateText.text = dateFrom

            // The end field starts with the Today label rather than a date string because dateTo
            // begins as today.
            toDateText.text = context?.getString(R.string.billing_history_today)

            // The flag must be set before onCalendarBtnClick, which reads it to choose the month
            // and day to show. The header uses dateFromInstance, which is set only in onCreate.
            fromContainer.setOnClickListener {
                fromContainerDate = true
                calendar.time = dateFromInstance
                binding.monthYear.text =
                    SimpleDateFormat("YYYY MMM").format(calendar.time)
                onCalendarBtnClick(view)
            }
            toContainer.setOnClickListener {
                calendar.time = dateToInstance
                fromContainerDate = false
                binding.monthYear.text =
                    SimpleDateFormat("YYYY MMM").format(calendar.time)
                onCalendarBtnClick(view)
            }
            // Commits the pending range. Only the field being edited gets new text, with the
            // literal Today when the end equals todayFormatted. Both applied strings are then
            // overwritten, the popup is toggled closed and the list is refetched.
            billingCalendarPopupApplyBtn.setOnClickListener {
                selectedDay.firstOrNull()?.let { Log.d("BILLING_DEBUG", it.day.date.toString()) }
                selectedDay.clear()
                if (fromContainerDate) {
                    mDateFromActual = mDateFrom
                    fromDateText.text = dateFrom
                } else toDateText.text = if (dateTo == todayFormatted) "Today" else dateTo
                appliedDateFrom = dateFrom
                appliedDateTo = dateTo
                onCalendarBtnClick(view)
                fetchHistory(fromDate = dateFrom, toDate = dateTo)
            }
            // Restores the pending values from the applied ones. mDateFrom is reset only when the
            // start was being edited, because an end pick changes no LocalDate field.
            billingCalendarPopupCancelBtn.setOnClickListener {
                dateFrom = appliedDateFrom
                dateTo = appliedDateTo
                if (fromContainerDate) {
                    mDateFrom = mDateFromActual
                }
                selectedDay.clear()
                onCalendarBtnClick(view)
            }

            // Sets the edited bound to today's string, redraws the calendar on the current month
            // with the day binder already installed, and enables Apply; mDateFrom is left
            // unchanged.
            billingTodayCalendarBtn.setOnClickListener {
                if (fromContainerDate) dateFrom = todayFormatted
                else dateTo = todayFormatted
                binding.billingPopupCalendar.setup(month, month, daysOfWeek.first())
                binding.billingCalendarPopupApplyBtn.isEnabled = true
                binding.monthYear.text = month.year.toString() + " " +
                        month.month.getDisplayName(TextStyle.SHORT, Locale.US)
            }

            // Labels each legend TextView by position with the matching entry of daysOfWeek. The
            // legend may therefore hold only TextViews, and no more children than daysOfWeek has
            // entries.
            calendarLegend.children.forEachIndexed { index, view ->
                (view as TextView).apply {
                    text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.US)
                    isAllCaps = true
                }
            }

            binding.monthYear.setOnClickListener {
                openDatePicker(view)
            }
            // Tapping outside the popup behaves like Cancel.
            binding.billingOverlay.setOnClickListener {
                dateFrom = appliedDateFrom
                dateTo = appliedDateTo
                if (fromContainerDate) {
                    mDateFrom = mDateFromActual
                }
                selectedDay.clear()
                onCalendarBtnClick(view)
            }
            // Swallows clicks so they don't reach the overlay behind the popup
            binding.popupCalendarContainer.setOnClickListener {}

        }


    }

    /**
     * Jumps the open popup to the chosen month, and the day binder gets mToday rather than the
     * date the popup was opened with. YearMonth.of requires monthOfYear in 1..12 and throws
     * otherwise.
     */
    private fun openDatePicker(view: View) {
        val dialog = MonthYearPickerDialog(Date())
        dialog.setListener { _, year, monthOfYear, _ ->
            val month = YearMonth.of(year, monthOfYear)
            setupCalendar(view, month, mToday, daysOfWeek)
            binding.monthYear.text = month.year.toString() + " " +
                    month.month.getDisplayName(TextStyle.SHORT, Locale.US)
        }
        analytics.trackEvent(
            Analytics.mAnalyticsEvent(
                Analytics.ScreenName.CALENDAR_POPUP_YEAR_MONTH,
                Analytics.ScreenClass.MA
            )
        )
        dialog.show(parentFragmentManager, "MonthYearPickerDialog")
    }

    val dummy = listOf(
        Triple("Annual Maintenance Fee - Bethesda", "6/17/2023", "$ 44.44"),
        Triple("Annual Maintenance Fee - Bethesda", "6/17/2022", "$ 44.44"),
        Triple("Annual Maintenance Fee - Bethesda", "6/17/2024", "$ 44.44"),
        Triple("Annual Maintenance Fee - Bethesda", "6/17/2021", "$ 44.44"),
        Triple("Annual Maintenance Fee - Bethesda", "6/17/2025", "$ 44.44"),
    )

    /**
     * Rebuilds the displayed list from scratch for each response. The last flag compares lastIndex
     * with indexOf, which returns the first element equal to the item; for three distinct
     * transactions only the third gets true.
     */
    private fun setupData(transactions: List<UserTransactionItem>) {
        historyItems.clear()
        historyItems.addAll(transactions.map {
            BillingHistoryDisplayableItem(
                it.description,
                it.transactionDate,
                it.amount,
                transactions.lastIndex == transactions.indexOf(it)
            )
        })
        delegateAdapter.updateItems(historyItems)
    }

    /**
     * Toggles the popup. On opening for the start bound, it shows the month of mDateFrom and uses
     * mDateFrom as the reference day. For the end bound, it shows the month of mDateTo and uses
     * mToday. A start of 2024-02-15 shows February 2024. bringToFront keeps the popup above the
     * overlay that catches outside taps.
     */
    private fun onCalendarBtnClick(view: View) {
        isBigCalendarVisible = !isBigCalendarVisible
        if (isBigCalendarVisible) {
            val date = if (fromContainerDate) mDateFrom else mToday
            val monthDate = if (fromContainerDate) YearMonth.of(mDateFrom.year, mDateFrom.month)
            else YearMonth.of(mDateTo.year, mDateTo.month)
            setupCalendar(view, monthDate, date, daysOfWeek)
            binding.billingOverlay.visibility = View.VISIBLE
            binding.popupCalendarContainer.visibility = View.VISIBLE
            binding.popupCalendarContainer.bringToFront()
        } else {
            binding.billingOverlay.visibility = View.GONE
            binding.popupCalendarContainer.visibility = View.GONE
        }

    }

    /**
     * Each call logs a popup analytics event and installs a new day binder that holds today. It
     * then shows exactly one month by passing it as both start and end. The lambda parameter named
     * calendar shadows the Calendar field.
     */
    private fun setupCalendar(
        view: View,
        currentMonth: YearMonth,
        today: LocalDate,
        daysOfWeek: Array<DayOfWeek>
    ) {
        binding.billingPopupCalendar.also { calendar ->

            // Analytics
            analytics.trackEvent(
                Analytics.mAnalyticsEvent(
                    Analytics.ScreenName.CALENDAR_POPUP_HISTORY,
                    Analytics.ScreenClass.MA
                )
            )
            calendar.dayBinder = BillingHistoryFragmentSetupCalendarClosure1x1x1(calendar, this, today)
            calendar.setup(
                currentMonth, currentMonth, daysOfWeek.first()
            )

        }

    }

    /**
     * Start date selection and pass to the Day handler
     */
    fun handleOnCalendarDayClick(container: DayViewContainer, today: LocalDate) {
        // A start pick updates both the LocalDate and the string, while an end pick updates only
        // dateTo and currentMonth.
        if (fromContainerDate) {
            mDateFrom = container.day.date
            this.dateFrom = motionvibeDateString(container.day.date)
            this.startMonth = YearMonth.of(container.day.date.year, container.day.date.month)
        } else {
            this.dateTo = motionvibeDateString(container.day.date)
            this.currentMonth = YearMonth.of(container.day.date.year, container.day.date.month)
        }
        // Swaps the new day in as the only selection and redraws only the previous one. That cell
        // falls back to the unselected styling unless it matches mDateFrom or mDateTo. On the
        // first pick, the new day itself is drawn.
        if (selectedDay.isNotEmpty()) {
            val prevDay = selectedDay[0]
            selectedDay.removeAt(0)
            selectedDay.add(container)
            handleCalendarDays(prevDay, today)
        } else {
            selectedDay.add(container)
            handleCalendarDays(container, today)
        }
    }

    /**
     * Styles one day cell. A day counts as selected if it is the current pick or equals mDateFrom
     * or mDateTo. Selected days enable Apply, and the Today button is dimmed when the day equals
     * the reference day passed in.
     */
    fun handleCalendarDays(container: DayViewContainer, today: LocalDate) {
        if (selectedDay.contains(container) ||
            container.day.date == mDateFrom || container.day.date == mDateTo
        ) {
            binding.billingCalendarPopupApplyBtn.isEnabled = true
            container.binding.apply {
                if (container.day.date == mToday) {
                    showToday(container.binding, requireContext())
                } else {
                    showSelectedDate(container.binding, requireContext())
                }
                if (container.day.date == today) {
                    // After onCreate both strings are non-empty, so this stays enabled and only
                    // its colour marks the reference day.
                    binding.billingTodayCalendarBtn.isEnabled = dateFrom.isNotEmpty() || dateTo.isNotEmpty()
                    binding.billingTodayCalendarBtn.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.white20
                        )
                    );
                } else {
                    binding.billingTodayCalendarBtn.isEnabled = true
                    binding.billingTodayCalendarBtn.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.white
                        )
                    );
                }
                // Seeds the selection when the stored start day is drawn with nothing selected.
                // handleOnCalendarDayClick adds it to selectedDay and calls back here, and that
                // second call sees a non-empty list, so the recursion stops after one level.
                if (fromContainerDate && container.day.date == mDateFrom && selectedDay.isEmpty()) {
                    handleOnCalendarDayClick(container, today)
                }
            }
        } else {
            // Gray out and disable 'apply' if user changed selected date
            if (!isDateAfterTodayLocalDate(container.day.date)) binding.billingCalendarPopupApplyBtn.isEnabled = false
            // Unselected cells are styled as today, as a future day or as a selectable past day,
            // checked in that order.
            container.binding.apply {
                if (mToday == container.day.date) {
                    showToday(container.binding, requireContext())
                } else if (isDateAfterTodayLocalDate(container.day.date)) {
                    showDayAfterToday(container.binding, requireContext())
                } else {
                    showSelectableDate(container.binding, requireContext())
                }
            }
        }
    }

    /**
     * The request runs on the io scheduler, results arrive on the main thread, and a missing user
     * sends id 0. The loader shows on subscribe and hides on success or error. On error the
     * current list is kept and the error is only logged. The subscription is added to the base
     * class's disposable.
     */
    private fun fetchHistory(fromDate: String, toDate: String) {
        appService.getUserTransactions(user?.appUserId ?: 0, fromDate, toDate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { binding.historyLoader.visibility = View.VISIBLE }
            .subscribe(
                {
                    binding.historyLoader.visibility = View.GONE
                    setupData(it)
                },
                {
                    binding.historyLoader.visibility = View.GONE
                    logError(it)
                }
            ).addTo(disposable)
    }

}
