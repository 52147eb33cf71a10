/*
 * Shows the signed-in user's reservations between a from date and a to date, loaded from
 * appService into a RecyclerView, and lets the user change either date in a popup month calendar
 * and cancel single reservations. Each date is kept in three forms at once: an "M/d/yyyy" string
 * sent to the API and shown, a java.util.Date, and a LocalDate used to pick the calendar month and
 * the highlighted day. The fromContainerDate flag decides which date the popup edits. Tapping a
 * day writes that date, Apply closes the popup and fetches again, and Cancel or an overlay tap
 * restores only the from date from a snapshot taken when the popup opened. onCreate must set up
 * the starting window before onViewCreated makes the first fetch.
 */
package com.selsalix.motionvibe.ui.fragment.account

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.kizitonwose.calendarview.utils.yearMonth
import com.selsalix.motionvibe.BaseFragment
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.api.model.UserReservationItem
import com.selsalix.motionvibe.databinding.FragmentReservationsBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.adapter.ReservationDisplayableItem
import com.selsalix.motionvibe.ui.adapter.diffUtil.DelegateAdapter
import com.selsalix.motionvibe.utils.NavigationSettings
import com.selsalix.motionvibe.utils.getDaysOfWeek
import com.selsalix.motionvibe.utils.motionvibeDateString
import com.selsalix.motionvibe.utils.setStatusBar
import com.selsalix.motionvibe.utils.showDayAfterToday
import com.selsalix.motionvibe.utils.showSelectableDate
import com.selsalix.motionvibe.utils.showSelectedDate
import com.selsalix.motionvibe.utils.showToday
import com.selsalix.motionvibe.utils.toDate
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
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint(BaseFragment::class)
class UserReservationsFragment : Hilt_UserReservationsFragment<FragmentReservationsBinding>() {

    override var navigationSettings: NavigationSettings? = null
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentReservationsBinding {
        return FragmentReservationsBinding.inflate(inflater, container, false)
    }

    /**
     * Logs the screen view under the reservations screen name each time the base class calls this
     * hook.
     */
    override fun trackAnalytics() {
        analytics.trackEvent(
                Analytics.mAnalyticsEvent(
                        Analytics.ScreenName.ACCOUNT_CLUB_RESERVATIONS, Analytics.ScreenClass.MA
                )
        )
    }

    /**
     * Loaded in onCreate; while it is null, both API calls send user id 0.
     */
    private var user: User? = null
    private val delegateAdapter = DelegateAdapter()
    /**
     * Shared, mutable Calendar: onCreate moves it back 7 days and then forward 14, and the from/to
     * click handlers later overwrite its time only to format the month header. Example: created on
     * the 10th, it yields dateFrom for the 3rd and dateTo for the 17th.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Mirrors what the adapter shows; it is emptied when each fetch starts and changed in place
     * when a cancellation succeeds.
     */
    private val reservationItems = mutableListOf<ReservationDisplayableItem>()  // list of reservations
    /**
     * Assigned in onCreate; reading it earlier throws because it is lateinit.
     */
    private lateinit var dateFromInstance: Date
    private var dateToInstance = calendar.time
    private var dateFrom = ""
    private var dateTo = ""
    private val daysOfWeek = getDaysOfWeek()

    private val mToday: LocalDate = LocalDate.now()
    /**
     * Starts 7 days either side of today, matching the strings that onCreate builds, and decides
     * which month the popup opens on.
     */
    var mDateTo: LocalDate = LocalDate.now().plusDays(7)
    var mDateFrom: LocalDate = LocalDate.now().minusDays(7)
    /**
     * These three fields are a snapshot of the from date, taken when the from picker opens and
     * restored by revertDateFrom.
     */
    private var mDateFromActual = LocalDate.now().minusDays(7)
    private var dateFromActual = ""
    private var dateFromInstanceActual = calendar.time
    /**
     * Formatted at construction, before onCreate moves the calendar, so it holds today in the same
     * pattern as dateFrom and dateTo and lets plain string equality detect "today".
     */
    private val todayFormatted = SimpleDateFormat("M/d/yyyy").format(
            calendar.time
    )

    /**
     * handleOnCalendarDayClick clears it before adding, so it holds at most one day container;
     * Apply, Cancel and the overlay all empty it.
     */
    private var selectedDay = mutableListOf<DayViewContainer>()

    private var currentMonth = YearMonth.now()

    /**
     * True while the popup edits the from date and false while it edits the to date; every handler
     * below branches on it.
     */
    var fromContainerDate = false

    /**
     * mDateTo minus 7 days, so it starts as the current month; it changes only when a from day is
     * tapped.
     */
    private var startMonth = mDateTo.minusDays(7).yearMonth


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        user = User.get(requireContext())
        requireActivity().window.setStatusBar(requireContext(), R.color.nativeBlack)
        // The order matters: the first call gives today-7 for the from date, and the +14 is
        // counted from that, giving today+7 for the to date.
        calendar.add(Calendar.DAY_OF_MONTH, -7)
        dateFrom = SimpleDateFormat("M/d/yyyy").format(calendar.time)
        dateFromInstance = calendar.time
        calendar.add(Calendar.DAY_OF_MONTH, 14)
        dateToInstance = calendar.time
        dateTo = SimpleDateFormat("M/d/yyyy").format(calendar.time)

    }


    /**
     * The bottom navigation is hidden while the fragment is started and shown again only in
     * onDestroy, not onStop.
     */
    override fun onStart() {
        super.onStart()
        (activity as MainActivity).showBottomNavigation(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as MainActivity).showBottomNavigation(true)
    }

    /**
     * Flipped by onCalendarBtnClick; every open and close path goes through that toggle, so a path
     * that shows or hides the popup directly would put it out of step.
     */
    private var isBigCalendarVisible = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first load uses the ±7-day window built in onCreate.
        fetchReservationItems(dateFrom, dateTo)


        with(binding) {

            back.setOnClickListener {
                (activity as MainActivity).onBackPressed()
            }

            // This local hides the field of the same name, so the Today button always shows the
            // month in which the view was created.
            val currentMonth = YearMonth.now()

            reservationsRv.layoutManager = LinearLayoutManager(reservationsRv.context, RecyclerView.VERTICAL, false)
            reservationsRv.adapter = this@UserReservationsFragment.delegateAdapter

            fromDateText.text = dateFrom
            toDateText.text = dateTo


            // Saves the current from date before editing so that Cancel or an overlay tap can
            // restore it.
            fromContainer.setOnClickListener {
                fromContainerDate = true
                mDateFromActual = mDateFrom
                dateFromActual = dateFrom
                dateFromInstanceActual = dateFromInstance

                Log.d("ALEXIScal0", calendar.time.toString())
                calendar.time = dateFromInstance
                Log.d("ALEXIScal", calendar.time.toString())

                // Points the header at the month of the date being edited.
                monthYear.text = SimpleDateFormat("YYYY MMM").format(calendar.time)


                onCalendarBtnClick(view)
            }

            // No snapshot is taken here, so a cancelled edit of the to date keeps the tapped day
            // in dateTo.
            toContainer.setOnClickListener {
                calendar.time = dateToInstance
                fromContainerDate = false

                Log.d("ALEXIScal", calendar.time.toString())

                monthYear.text = SimpleDateFormat("YYYY MMM").format(calendar.time)
                onCalendarBtnClick(view)
            }

            // Shows the edited date in its field, with the to date shown as "Today" when it equals
            // todayFormatted, then closes the popup and fetches again with both dates.
            reservationCalendarPopupApplyBtn.setOnClickListener {

                Log.d("ALEXIS", selectedDay.firstOrNull()?.day?.date.toString())

                selectedDay.clear()
                if (fromContainerDate) {
                    fromDateText.text = dateFrom
                } else {
                    toDateText.text = if (dateTo == todayFormatted) "Today" else dateTo
                }

                onCalendarBtnClick(view)
                fetchReservationItems(dateFrom, dateTo)
            }

            monthYear.setOnClickListener {
                openDatePicker(view)
            }

            // Closes the popup without fetching; only a from edit is rolled back.
            reservationCalendarPopupCancelBtn.setOnClickListener {
                if (fromContainerDate) revertDateFrom()
                selectedDay.clear()
                onCalendarBtnClick(view)
            }

            // Sets the edited date to today and redraws the calendar on the month kept at view
            // creation; the popup stays open until Apply.
            reservationTodayCalendarBtn.setOnClickListener {

                if (fromContainerDate) {
                    dateFrom = todayFormatted
                    mDateFrom = mToday
                } else {
                    dateTo = todayFormatted
                    mDateTo = mToday
                }

                reservationPopupCalendar.setup(currentMonth, currentMonth, daysOfWeek.first())
                reservationCalendarPopupApplyBtn.isEnabled = true
                monthYear.text = "${currentMonth.year} ${currentMonth.month.getDisplayName(TextStyle.SHORT, Locale.US)}"
            }


            // Assumes the legend has exactly one TextView child for each entry in daysOfWeek; any
            // more children would index past the array.
            calendarLegend.children.forEachIndexed { index, view ->
                (view as TextView).apply {
                    isAllCaps = true
                    text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.US)
                }
            }

            // A tap outside the popup does the same as Cancel.
            calendarOverlay.setOnClickListener {
                if (fromContainerDate) revertDateFrom()
                selectedDay.clear()
                onCalendarBtnClick(view)
            }
            popupCalendarContainer.setOnClickListener { /* Takes all touch events from the view attached to it */ }

        }
    }

    /**
     * Replaces the list with the reservations between the two "M/d/yyyy" dates. The doOnSubscribe
     * block runs on the calling thread before the request: it empties the adapter, signals removal
     * using the old size, and only then clears reservationItems, so the count is still correct. On
     * error, the loader is hidden, the exception goes to Crashlytics and a toast appears; the
     * subscription is added to the shared disposable.
     */
    private fun fetchReservationItems(fromDate: String, toDate: String) {
        appService.getUserReservations(user?.appUserId ?: 0, fromDate, toDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    delegateAdapter.updateItems(listOf())
                    delegateAdapter.notifyItemRangeRemoved(0, reservationItems.size)
                    reservationItems.clear()
                    binding.accountClubLoader.visibility = View.VISIBLE
                }
                .subscribe({
                    binding.accountClubLoader.visibility = View.GONE
                    setupData(it)
                }) {
                    binding.accountClubLoader.visibility = View.GONE
                    FirebaseCrashlytics.getInstance().recordException(it)
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
                }
                .addTo(disposable)
    }

    /**
     * Maps API items to display items: null strings become empty, the instructor is blanked when
     * it equals the time, and canBeCanceled is true only for "Yes" in any letter case. The
     * trailing lambda is the cancel callback, which captures the schedule GUID and the site id (0
     * if null).
     */
    private fun setupData(list: List<UserReservationItem>) {
        reservationItems.clear()
        reservationItems.addAll(
                list.map { item ->
                    ReservationDisplayableItem(
                            item.CSIScheduleGuid ?: "",
                            item.date ?: "",
                            item.time ?: "",
                            item.resources ?: "",
                            item.site ?: "",
                            item.schedule ?: "",
                            if (item.instructor == item.time) "" else item.instructor
                                    ?: "",
                            item.canBeCanceled.equals("Yes", ignoreCase = true)
                    ) {
                        cancelReservation(item.CSIScheduleGuid ?: "", item.siteId ?: 0)
                    }
                }
        )
        delegateAdapter.updateItems(reservationItems)
    }


    /**
     * Opens or closes the popup by flipping isBigCalendarVisible. When opening, it passes the
     * LocalDate of the date being edited as the highlighted day and its month as the only month to
     * show. For example, editing a to date in March shows March alone.
     */
    private fun onCalendarBtnClick(view: View) {

        isBigCalendarVisible = !isBigCalendarVisible

        if (isBigCalendarVisible) {

            val mCurrentSelectedDay = if (fromContainerDate) mDateFrom else mDateTo
            val month =
                    if (fromContainerDate) {
                        YearMonth.of(mDateFrom.year, mDateFrom.month)
                    } else {
                        YearMonth.of(mDateTo.year, mDateTo.month)
                    }

            setupCalendar(view, month, mCurrentSelectedDay, daysOfWeek)

            binding.calendarOverlay.visibility = View.VISIBLE
            binding.popupCalendarContainer.apply {
                visibility = View.VISIBLE
                bringToFront()
            }
        } else {
            binding.calendarOverlay.visibility = View.GONE
            binding.popupCalendarContainer.visibility = View.GONE
        }
    }

    /**
     * Tracks a popup event on every call, installs a new day binder that gets the fragment and the
     * given day, and sets the same month as both start and end, so the calendar cannot scroll. The
     * day passed as today is the edited date when called from onCalendarBtnClick, and mToday when
     * called from the month picker.
     */
    private fun setupCalendar(view: View, currentMonth: YearMonth, today: LocalDate, daysOfWeek: Array<DayOfWeek>) {
        with(binding) {

            reservationPopupCalendar.apply {
                analytics.trackEvent(Analytics.mAnalyticsEvent(Analytics.ScreenName.CALENDAR_POPUP_HISTORY, Analytics.ScreenClass.MA))
                dayBinder = UserReservationsFragmentSetupCalendarClosure1x1x1(reservationPopupCalendar, this@UserReservationsFragment, today, binding)
                setup(currentMonth, currentMonth, daysOfWeek.first())
            }
        }
    }

    /**
     * Copies back the snapshot taken when the from picker opened.
     */
    private fun revertDateFrom() {
        mDateFrom = mDateFromActual
        dateFrom = dateFromActual
        dateFromInstance = dateFromInstanceActual
    }

    /**
     * Writes the tapped day into all three forms of the edited date; a from edit also moves
     * startMonth and a to edit moves currentMonth. If a day was already selected, the new
     * container replaces it, and the old container is passed to handleCalendarDays, which now
     * finds it unselected and redraws it as unselected. On a first pick, the new container is
     * added and drawn as selected.
     */
    fun handleOnCalendarDayClick(container: DayViewContainer, today: LocalDate) {

        if (fromContainerDate) {
            mDateFrom = container.day.date
            dateFromInstance = container.day.date.toDate()
            dateFrom = container.day.date.motionvibeDateString()
            startMonth = YearMonth.of(container.day.date.year, container.day.date.month)
        } else {
            dateTo = container.day.date.motionvibeDateString()
            mDateTo = container.day.date // setup mDateTo
            dateToInstance = mDateTo.toDate()
            currentMonth = YearMonth.of(container.day.date.year, container.day.date.month)
        }

        if (selectedDay.isNotEmpty()) { // Check if dates were selected and update calendar.
            val selectedFirstDay = selectedDay[0]
            selectedDay.clear()
            selectedDay.add(container)

            handleCalendarDays(selectedFirstDay, today)
        } else {
            selectedDay.add(container)
            handleCalendarDays(container, today)
        }
    }

    /**
     * Styles one day cell. A selected cell enables Apply and gets the today style or the selected
     * style. The Today button is dimmed when the cell is the day passed as today and fully lit
     * otherwise. A cell that is not selected disables Apply, unless the edited date string is
     * today, and gets the today style or the after-today style.
     */
    fun handleCalendarDays(container: DayViewContainer, today: LocalDate) {

        if (selectedDay.contains(container)) { // handle calendar for correct dates range

            binding.apply {

                reservationCalendarPopupApplyBtn.isEnabled = true

                container.binding.apply {

                    if (container.day.date == mToday) {
                        showToday(container.binding, requireContext())
                    } else {
                        showSelectedDate(container.binding, requireContext())
                    }

                    if (container.day.date == today) {
                        binding.reservationTodayCalendarBtn.apply {
                            // Enabled while either date string is non-empty, but drawn in the
                            // dimmed color.
                            isEnabled = dateFrom.isNotEmpty() || dateTo.isNotEmpty()
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.white20))
                        }
                    } else {
                        binding.reservationTodayCalendarBtn.apply {
                            isEnabled = true
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        }
                    }

                    if ((container.day.date == mDateFrom && selectedDay.isEmpty()) ||
                            (container.day.date == mDateTo && selectedDay.isEmpty())) {
                        handleOnCalendarDayClick(container, today)
                    }
                }
            }

        } else if (!selectedDay.contains(container)) {
            if ((if (fromContainerDate) dateFrom else dateTo) != todayFormatted) binding.reservationCalendarPopupApplyBtn.isEnabled = false
            when {
                (mToday == container.day.date) -> {
                    showToday(container.binding, requireContext())
                }
                (mToday != container.day.date) -> {
                    showDayAfterToday(container.binding, requireContext())
                }
                else -> {
                    showSelectableDate(container.binding, requireContext())
                }
            }
        }
    }

    /**
     * Opens a month/year dialog seeded with the current time. The chosen year and month redraw the
     * calendar on that month with mToday as the highlighted day, and the header is updated; the
     * day of month is ignored, and the edited date does not change until a day is tapped.
     */
    private fun openDatePicker(view2: View) {

        var date = Date()

        val dialog = MonthYearPickerDialog(date).apply {
            setListener { view, year, month, dayOfMonth ->
                val month = YearMonth.of(year, month)
                setupCalendar(view2, month, mToday, daysOfWeek)
                binding.monthYear.text = "${month.year} ${month.month.getDisplayName(TextStyle.SHORT, Locale.US)}"
            }
        }

        analytics.trackEvent(
                Analytics.mAnalyticsEvent(Analytics.ScreenName.CALENDAR_POPUP_YEAR_MONTH, Analytics.ScreenClass.MA)
        )
        dialog.show(parentFragmentManager, "MonthYearPickerDialog")
    }

    // Cancel the user class reservation
    private fun cancelReservation(reservation: String, siteId: Int) {
        appService.cancelUserService(user?.appUserId ?: 0, reservation, siteId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    binding.accountClubLoader.visibility = View.VISIBLE
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    reservationItems.indexOf(reservationItems.firstOrNull { it.scheduleGuide == reservation })
                            .apply {
                                reservationItems.removeAt(this)
                            }
                    delegateAdapter.updateItems(reservationItems)
                    binding.accountClubLoader.visibility = View.GONE
                    Toast.makeText(context, it[0].value, Toast.LENGTH_SHORT).show()
                }) {
                    binding.accountClubLoader.visibility = View.GONE
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
                .addTo(disposable)
    }

    companion object {
        /**
         * Builds an instance with no arguments; all state comes from the defaults above and from
         * User.get in onCreate.
         */
        fun getInstance(): UserReservationsFragment = UserReservationsFragment()

    }
}
