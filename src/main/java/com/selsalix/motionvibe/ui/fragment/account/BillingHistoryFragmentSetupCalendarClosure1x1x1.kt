/*
 * Binds each day cell of the billing history calendar. Days of the neighbouring months are dimmed,
 * and days of the shown month are passed to the fragment's handleCalendarDays. Days after today
 * are then dimmed and left without a click listener. A click on today or an earlier day calls the
 * fragment's handler, then asks the billing popup calendar to rebind that day.
 */
package com.selsalix.motionvibe.ui.fragment.account

import android.view.View
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.utils.isDateBeforeToday
import com.selsalix.motionvibe.views.DayViewContainer
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class BillingHistoryFragmentSetupCalendarClosure1x1x1 internal constructor(
    private val calendarView: CalendarView,
    private val fragment: BillingHistoryFragment,
    private val today: LocalDate
) : DayBinder<DayViewContainer> {
    override fun create(view: View): DayViewContainer {
        return DayViewContainer(view)
    }


    override fun bind(container: DayViewContainer, day: CalendarDay) {
        // Stored first so code that receives the container can read which day it shows.
        container.day = day
        when(day.owner) {
            DayOwner.NEXT_MONTH, DayOwner.PREVIOUS_MONTH -> container.binding.calendarDayText.setTextColor(
                calendarView.context.getColor(R.color.white20))
            DayOwner.THIS_MONTH -> fragment.handleCalendarDays(container, today)
            else -> {}
        }
        val binding = container.binding
        val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
        binding.calendarDayText.text = day.date.dayOfMonth.toString()
        // Day views can be rebound to other days, so a listener left from an earlier bind is
        // dropped before a new one may be set.
        binding.root.setOnClickListener(null)
        // Days of this month after today are dimmed; past days and today are clickable
        if (DayOwner.THIS_MONTH == day.owner) {
            if (!isDateBeforeToday(day.date.format(formatter)) && today != day.date) {
                container.binding.calendarDayText.setTextColor(calendarView.context.getColor(R.color.white20))
            } else {
                binding.root.setOnClickListener {
                    fragment.handleOnCalendarDayClick(container, today)
                    fragment.binding.billingPopupCalendar.notifyDayChanged(day)
                }
            }
        }
    }
}
