/*
 * Holds one calendar day cell for the calendar library's day binder: its layout binding and the
 * CalendarDay currently bound to it.
 */
package com.selsalix.motionvibe.views

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.ui.ViewContainer
import com.selsalix.motionvibe.databinding.CalendarDayLayoutBinding

class DayViewContainer(view: View) : ViewContainer(view) {
    lateinit var day: CalendarDay
    val binding = CalendarDayLayoutBinding.bind(view)
}
