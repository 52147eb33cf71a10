// Stand-in for calendarview 1.x (com.kizitonwose.calendarview), which no registry here serves: only the members the app calls.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

/** Holds one day cell's view; made once per cell by [DayBinder.create]. */
open class ViewContainer(val view: View)

interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}
