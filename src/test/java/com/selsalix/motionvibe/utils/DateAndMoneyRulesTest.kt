/*
 * Checks the app's date helpers against the real clock: the unpadded month/day/year string,
 * comparisons with today in both string forms, the hours at which the greeting changes, and dollar
 * formatting of floats. Several helpers are called both as an extension and as a plain function,
 * so both forms must keep compiling.
 */
package com.selsalix.motionvibe.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/** The date rules the screens rest on (API date strings, today's bounds, time of day) and the money format */
class DateAndMoneyRulesTest {
    /**
     * Read once when the test instance is made, so every expectation in a test is measured from
     * the same day.
     */
    private val today = LocalDate.now()
    /**
     * Zero-padded form, e.g. 03/05/2024, so the tests also show that the comparison helpers accept
     * padded dates.
     */
    private fun mmddyyyy(date: LocalDate) = date.format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))

    @Test
    fun apiDatesAreMonthDayYearWithoutPadding() {
        // The month and day lose their leading zero, so the result is 3/5/2024 rather than
        // 03/05/2024.
        assertEquals("3/5/2024", LocalDate.of(2024, 3, 5).motionvibeDateString())
        assertEquals("12/25/2023", motionvibeDateString(LocalDate.of(2023, 12, 25)))
    }

    @Test
    fun todayIsNeitherBeforeNorAfterItselfAndBoundsAreInclusive() {
        assertTrue(mmddyyyy(today.minusDays(1)).isDateBeforeToday())
        assertFalse(isDateBeforeToday(mmddyyyy(today)))
        assertFalse(isDateBeforeToday(today.plusDays(1).motionvibeDateString()))

        // a service expiring today is still active; the day after, it is history
        assertFalse(isCurrentDateAfter(today.motionvibeDateString()))
        // A string with a time part is accepted too, and yesterday at midnight counts as past.
        assertTrue(isCurrentDateAfter("${today.minusDays(1).motionvibeDateString()} 12:00:00 AM"))

        assertTrue(isDateAfterTodayLocalDate(today.plusDays(1)))
        assertFalse(today.isDateAfterTodayLocalDate())

        // A one-day range on today passes, so both ends are inclusive; a range starting tomorrow
        // and a past range both fail.
        assertTrue(isCurrentDateInBetween(mmddyyyy(today), mmddyyyy(today)))
        assertFalse(isCurrentDateInBetween(mmddyyyy(today.plusDays(1)), mmddyyyy(today.plusDays(9))))
        assertFalse(isCurrentDateInBetween("06/01/2023", "06/15/2023"))
    }

    @Test
    fun greetingsChangeAtNoonAndAtFive() {
        // Boundaries: 11:59 is Morning, 12:00 and 16:59 are Afternoon, and 17:00 is Evening.
        assertEquals(TimeOfDay.Morning, getTimeOfDay(LocalTime.of(11, 59)))
        assertEquals(TimeOfDay.Afternoon, getTimeOfDay(LocalTime.NOON))
        assertEquals(TimeOfDay.Afternoon, getTimeOfDay(LocalTime.of(16, 59)))
        assertEquals(TimeOfDay.Evening, getTimeOfDay(LocalTime.of(17, 0)))
        // daysOfWeek must hold seven distinct values.
        assertEquals(7, daysOfWeek.toSet().size)
    }

    @Test
    fun amountsShowAsDollarsWithCents() {
        // Expected form is a dollar sign, a thousands comma and always two decimals, so 12.5 gives
        // $12.50 and 0 gives $0.00.
        assertEquals("$12.50", 12.5f.asCurrency())
        assertEquals("$1,234.00", asCurrency(1234f))
        assertEquals("$0.00", 0f.asCurrency())
    }
}
