/*
 * Holds shared app-wide settings: a high-accuracy location request and default start and end date
 * strings computed in the New York time zone.
 */
package com.selsalix.motionvibe

import com.google.android.gms.location.LocationRequest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

object Config {
    /**
     * Built once on first use and then reused, with a 15000 ms update interval.
     */
    val locationRequest: LocationRequest by lazy {
        LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(15000)
    }

    val timezone: TimeZone = TimeZone.getTimeZone("America/New_York")
    val dateFormat = SimpleDateFormat("MM/dd/yyyy hh:mm'pm'").apply {
        timeZone = timezone
    }

    val dateFormatEnd = SimpleDateFormat("MM/dd/yyyy").apply {
        timeZone = timezone
    }

    /**
     * Each read returns a new Calendar set to 23:59 today, so the add calls below never build on
     * each other.
     */
    private val today1159Calendar: Calendar
        get() = Calendar.getInstance(timezone).apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
        }

    /**
     * Gives yesterday at 23:59, shown in twelve-hour form followed by the literal text pm, for
     * example 11:59pm.
     */
    val defaultStart: String
        get() = today1159Calendar
            .apply { add(Calendar.DATE, -1) }
            .let { dateFormat.format(it.time) }

    /**
     * Gives tomorrow's date only; if today is day 10, this is day 11 while defaultStart falls on
     * day 9.
     */
    val defaultEnd: String
        get() = today1159Calendar
            .apply { add(Calendar.DAY_OF_YEAR, 1) }
            .let { dateFormatEnd.format(it.time) }
}
