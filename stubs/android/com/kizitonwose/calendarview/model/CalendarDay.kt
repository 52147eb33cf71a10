// Stand-in for calendarview 1.x (com.kizitonwose.calendarview), which no registry here serves: only the members the app calls.
package com.kizitonwose.calendarview.model

import java.io.Serializable
import java.time.LocalDate

/** Which month a day cell belongs to: the shown month, or the in/out days that pad its first and last week. */
enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

data class CalendarDay(val date: LocalDate, val owner: DayOwner) : Serializable
