package com.selsalix.motionvibe.utils

import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Date
import java.util.Locale

/** Dates as the API takes and gives them: "M/d/yyyy" (reads "MM/dd/yyyy" too) */
private val apiDateFormat = DateTimeFormatter.ofPattern("M/d/yyyy", Locale.US)

/** Parses an API date, ignoring a time part after it ("6/17/2023 12:00:00 AM") */
private fun parseApiDate(date: String): LocalDate = LocalDate.parse(date.trim().substringBefore(' '), apiDateFormat)

enum class TimeOfDay { Morning, Afternoon, Evening }

fun getTimeOfDay(time: LocalTime = LocalTime.now()): TimeOfDay = when (time.hour) {
    in 0..11 -> TimeOfDay.Morning
    in 12..16 -> TimeOfDay.Afternoon
    else -> TimeOfDay.Evening
}

val timeOfDay: TimeOfDay get() = getTimeOfDay()

val currentDateTime: Date get() = Date()

fun LocalDate.motionvibeDateString(): String = format(apiDateFormat)

@JvmName("motionvibeDateStringOf")
fun motionvibeDateString(date: LocalDate): String = date.motionvibeDateString()

/** The days of a week, starting on the locale's first day */
fun getDaysOfWeek(): Array<DayOfWeek> {
    val first = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    return Array(7) { first.plus(it.toLong()) }
}

val daysOfWeek: Array<DayOfWeek> @JvmName("daysOfWeek") get() = getDaysOfWeek()

fun LocalDate.isDateAfterTodayLocalDate(): Boolean = isAfter(LocalDate.now())

@JvmName("isDateAfterTodayLocalDateOf")
fun isDateAfterTodayLocalDate(date: LocalDate): Boolean = date.isDateAfterTodayLocalDate()

/** True when the date ("MM/dd/yyyy") is a day before today */
fun String.isDateBeforeToday(): Boolean = parseApiDate(this).isBefore(LocalDate.now())

@JvmName("isDateBeforeTodayOf")
fun isDateBeforeToday(date: String): Boolean = date.isDateBeforeToday()

/** True when today is a day after the date ("MM/dd/yyyy"); false on the date itself */
fun isCurrentDateAfter(date: String): Boolean = LocalDate.now().isAfter(parseApiDate(date))

/** True when today is between both dates ("MM/dd/yyyy"), both included */
fun isCurrentDateInBetween(start: String, end: String): Boolean =
    !isCurrentDateAfter(end) && !LocalDate.now().isBefore(parseApiDate(start))

fun LocalDate.toDate(): Date = Date.from(atStartOfDay(ZoneId.systemDefault()).toInstant())

/** "Monday, June 3" */
fun formatDateForScheduleInfo(millis: Long): String = SimpleDateFormat("EEEE, MMMM d", Locale.US).format(Date(millis))
