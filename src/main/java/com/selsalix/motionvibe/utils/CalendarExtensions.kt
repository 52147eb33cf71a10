/*
 * Calendar helpers for the device calendar. One hands a new event to the calendar app through an
 * insert intent, taking its end from the gap between two clock-time strings. Another scans event
 * instances in a one-day window and deletes each visible one whose decorated title contains a
 * given text, going through the single-event delete helper. Two extensions compute the gap between
 * two "hh:mm a" times and test whether a timestamp lies within the next 48 hours.
 */
package com.selsalix.motionvibe.utils

import android.content.ContentResolver
import android.content.Context
import android.content.ContentUris
import android.content.Intent
import android.provider.CalendarContract
import android.util.Log
import android.widget.Toast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

val TAG = "DEVcalendar"

fun createCalendarEvent(context: Context, eventName: String, actualStartTime: Long, location: String, startTime: String, endTime: String) {
    // The local endTime shadows the parameter and is absolute: actualStartTime plus the clock gap,
    // e.g. "09:00 AM" to "10:30 AM" adds 5,400,000 ms.
    val endTime = actualStartTime + startTime.timeDifferenceInMillis(endTime)
    val intent = Intent(Intent.ACTION_INSERT).apply {
        type = "vnd.android.cursor.item/event"
        putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, actualStartTime)
        putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
        putExtra(CalendarContract.Events.TITLE, eventName)
        putExtra(CalendarContract.Events.EVENT_LOCATION, location)
    }
    context.startActivity(intent)
}

fun viewCreatedCalendarEvent(context: Context, startMillis: Long, activityTitle: String) {
    val contentResolver: ContentResolver = context.contentResolver
    val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
    // This Int equals 86,400,000 and is widened to Long when added to startMillis below.
    val oneDayInMillis = 24 * 60 * 60 * 1000
    // The Instances URI takes the begin and end millis as two appended path segments, so the query
    // covers startMillis up to one day later.
    ContentUris.appendId(builder, startMillis)
    ContentUris.appendId(builder, startMillis + oneDayInMillis)
    val cursor = contentResolver.query(
        builder.build(),
        arrayOf(
            CalendarContract.Instances.EVENT_ID,
            CalendarContract.Instances.TITLE,
            CalendarContract.Instances.DESCRIPTION,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END,
            CalendarContract.Instances.VISIBLE,
            CalendarContract.Instances.ALL_DAY,
            CalendarContract.Instances.EVENT_COLOR
        ),
        null,
        null,
        null
    )
    cursor?.use {
        Log.i(TAG, "readDeviceEvents use cursor: ")
        // Each pull advances the cursor, and the sequence is lazy, so filter and map run only
        // because toList consumes it; take(2000) caps how many visible rows are handled.
        generateSequence { if (it.moveToNext()) it else null }
            .filter {
                Log.i(TAG, "readDeviceEvents filter cursor: ")
                // Index 5 is VISIBLE in the projection order above, so hidden instances are
                // skipped.
                it.getString(5) == "1"
            }
            .map {
                Log.i(TAG, "readDeviceEvents map cursor: ")
                val id = it.getInt(0)
                val startDatelong = it.getLong(3)
                val endDatelong = it.getLong(4)
                val eventEnd = Date(endDatelong)
                val eventStart = Date(startDatelong)
                val description =  it.getString(2)
                val allDay = it.getString(6) == "1"
                // One of two prefixes is chosen by the all-day flag, and timed events also get a
                // trailing space; the contains check below still matches the raw title inside it.
                val title = (if (allDay)
                                "\uD83D\uDCC5"
                            else
                                "\uD83D\uDD53"
                            ) + " ${it.getString(1) ?: ""}" + (if (allDay) "" else " ")

                Log.i(TAG, "readDeviceEvents id: $id")
                Log.i(TAG, "readDeviceEvents startDate: $eventStart")
                Log.i(TAG, "readDeviceEvents endDate: $eventEnd")
                Log.i(TAG, "readDeviceEvents startCalendar: $eventStart")
                Log.i(TAG, "readDeviceEvents endCalendar: $eventEnd")
                Log.i(TAG, "readDeviceEvents description: $description")
                Log.i(TAG, "readDeviceEvents title: $title")

                if (title.contains(activityTitle)){
                    Log.d("DEV", "${id} ${title}")
                    // A recurring event returns several instances with the same EVENT_ID, so this
                    // delete can run more than once for one id.
                    removeActivityFromCalendar(context, id.toLong())
                }
            }
            .take(2000)
            .toList()
    }
}

/**
 * Deletes the Events row with this id; the toast is shown whatever rowsDeleted is, including 0.
 */
fun removeActivityFromCalendar(context: Context, id: Long) {

    val contentResolver = context.contentResolver
    val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id)
    val rowsDeleted = contentResolver.delete(uri, null, null)


    Log.i(TAG, "Rows deleted: $rowsDeleted");
    Toast.makeText(context, "Event was deleted from your calendar.", Toast.LENGTH_SHORT).show();
}
/**
 * Both strings are parsed with the default locale; the result is negative when otherTime is
 * earlier, e.g. "11:00 PM" to "01:00 AM" gives -79,200,000.
 */
fun String.timeDifferenceInMillis(otherTime: String): Long {
    val format = SimpleDateFormat("hh:mm a", Locale.getDefault())
    val date1 = format.parse(this)
    val date2 = format.parse(otherTime)
    return date2.time - date1.time
}

fun Long.isBefore48Hours(): Boolean {
    val currentTime = System.currentTimeMillis()
    val timeDifference = this - currentTime
    val hoursInMillis = TimeUnit.HOURS.toMillis(48)
    // True only for a timestamp strictly in the future and at most 172,800,000 ms ahead; now or
    // the past gives false.
    return timeDifference <= hoursInMillis && timeDifference > 0
}
