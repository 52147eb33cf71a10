// Stand-in for calendarview 1.x (com.kizitonwose.calendarview), which no registry here serves: only the members the app calls.
package com.kizitonwose.calendarview.utils

import java.time.LocalDate
import java.time.YearMonth

val LocalDate.yearMonth: YearMonth
    get() = YearMonth.of(year, month)
