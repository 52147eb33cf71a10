/*
 * Binds each calendar cell for the reservations calendar, styling and wiring it through the owning
 * UserReservationsFragment.
 */
package com.selsalix.motionvibe.ui.fragment.account

import android.view.View
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.databinding.FragmentReservationsBinding
import com.selsalix.motionvibe.views.DayViewContainer
import java.time.LocalDate

class UserReservationsFragmentSetupCalendarClosure1x1x1(
    private val calendarView: CalendarView,
    private val fragment: UserReservationsFragment,
    private val today: LocalDate,
    private val reservationBinding: FragmentReservationsBinding
) : DayBinder<DayViewContainer> {
	override fun create(view: View): DayViewContainer {
		return DayViewContainer(view)
	}

	/**
	 * Days of neighbouring months are dimmed and get no click listener, while current-month days
	 * are styled by the fragment. The click handler is replayed for mDateFrom when
	 * fromContainerDate is true and for mDateTo otherwise, so that date is handled again every
	 * time its cell is bound.
	 */
	override fun bind(container: DayViewContainer, day: CalendarDay) {
		container.day = day

		when (day.owner) {
			DayOwner.NEXT_MONTH, DayOwner.PREVIOUS_MONTH -> {
				container.binding.calendarDayText.setTextColor(
					calendarView.context.getColor(R.color.white20)
				)
			}
			DayOwner.THIS_MONTH -> fragment.handleCalendarDays(container, today)
		}

		if (fragment.fromContainerDate) {
			if (day.date == fragment.mDateFrom)
				fragment.handleOnCalendarDayClick(container, today)
		} else if (day.date == fragment.mDateTo)
			fragment.handleOnCalendarDayClick(container, today)

		val dayBinding = container.binding

		dayBinding.calendarDayText.text = day.date.dayOfMonth.toString()

		if (DayOwner.THIS_MONTH == day.owner) {
			// After the fragment handles the click, notifyDayChanged makes the popup calendar bind
			// this day again.
			dayBinding.root.setOnClickListener {
				fragment.handleOnCalendarDayClick(container, today)
				reservationBinding.reservationPopupCalendar.notifyDayChanged(day)
			}
		}
	}
}
