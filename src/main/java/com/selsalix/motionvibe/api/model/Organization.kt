/*
 * Models one club as Gson reads it from JSON, with weekly hours stored as a main start and end per
 * weekday, an optional second range and a 24-hour flag per day. The hours getters read today's
 * weekday from the device's Calendar, pick that day's fields and turn them into display text. They
 * use Context for the localized fallback label and the open-all-day text. The location helpers
 * turn the stored coordinates into Android Location objects for distance checks. Equality rests on
 * the ID alone, and the companion functions pass the club-list requests to AppService.
 */
package com.selsalix.motionvibe.api.model

import android.content.Context
import android.location.Location
import com.google.gson.annotations.SerializedName
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.AppService
import io.reactivex.Observable
import java.util.Calendar
import java.util.Calendar.FRIDAY
import java.util.Calendar.MONDAY
import java.util.Calendar.SATURDAY
import java.util.Calendar.SUNDAY
import java.util.Calendar.THURSDAY
import java.util.Calendar.TUESDAY
import java.util.Calendar.WEDNESDAY

/**
 * Each weekday has a non-null main Start/End pair and a nullable second pair with the 1 suffix;
 * open24Hours covers the whole week, while the per-day 24-hour flags cover one day each.
 */
class Organization(
    @SerializedName("OrganizationID")
    val organizationID: Int,
    @SerializedName("OrganizationName")
    val organizationName: String,
    @SerializedName("OrganizationDescription")
    val organizationDescription: String,
    @SerializedName("Address1")
    val address1: String,
    @SerializedName("Address2")
    val address2: String?,
    @SerializedName("City")
    val city: String,
    @SerializedName("State")
    val state: String,
    @SerializedName("Zipcode")
    val zipcode: String,
    @SerializedName("Latitude")
    val latitude: Double,
    @SerializedName("Longitude")
    val longitude: Double,
    @SerializedName("Phone")
    val phone: String,
    @SerializedName("HoursName")
    val hoursName: String?,
    @SerializedName("Open24Hours")
    val open24Hours: Boolean,
    @SerializedName("MondayStart")
    val mondayStart: String,
    @SerializedName("MondayStart1")
    val mondayStart1: String?,
    @SerializedName("MondayEnd")
    val mondayEnd: String,
    @SerializedName("MondayEnd1")
    val mondayEnd1: String?,
    @SerializedName("TuesdayStart")
    val tuesdayStart: String,
    @SerializedName("TuesdayStart1")
    val tuesdayStart1: String?,
    @SerializedName("TuesdayEnd")
    val tuesdayEnd: String,
    @SerializedName("TuesdayEnd1")
    val tuesdayEnd1: String?,
    @SerializedName("WednesdayStart")
    val wednesdayStart: String,
    @SerializedName("WednesdayStart1")
    val wednesdayStart1: String?,
    @SerializedName("WednesdayEnd")
    val wednesdayEnd: String,
    @SerializedName("WednesdayEnd1")
    val wednesdayEnd1: String?,
    @SerializedName("ThursdayStart")
    val thursdayStart: String,
    @SerializedName("ThursdayStart1")
    val thursdayStart1: String?,
    @SerializedName("ThursdayEnd")
    val thursdayEnd: String,
    @SerializedName("ThursdayEnd1")
    val thursdayEnd1: String?,
    @SerializedName("FridayStart")
    val fridayStart: String,
    @SerializedName("FridayStart1")
    val fridayStart1: String?,
    @SerializedName("FridayEnd")
    val fridayEnd: String,
    @SerializedName("FridayEnd1")
    val fridayEnd1: String?,
    @SerializedName("SaturdayStart")
    val saturdayStart: String,
    @SerializedName("SaturdayStart1")
    val saturdayStart1: String?,
    @SerializedName("SaturdayEnd")
    val saturdayEnd: String,
    @SerializedName("SaturdayEnd1")
    val saturdayEnd1: String?,
    @SerializedName("SundayStart")
    val sundayStart: String,
    @SerializedName("SundayStart1")
    val sundayStart1: String?,
    @SerializedName("SundayEnd")
    val sundayEnd: String,
    @SerializedName("SundayEnd1")
    val sundayEnd1: String?,
    @SerializedName("Monday24Hours")
    val monday24Hours: Boolean,
    @SerializedName("Tuesday24Hours")
    val tuesday24Hours: Boolean,
    @SerializedName("Wednesday24Hours")
    val wednesday24Hours: Boolean,
    @SerializedName("Thursday24Hours")
    val thursday24Hours: Boolean,
    @SerializedName("Friday24Hours")
    val friday24Hours: Boolean,
    @SerializedName("Saturday24Hours")
    val saturday24Hours: Boolean,
    @SerializedName("Sunday24Hours")
    val sunday24Hours: Boolean,
    @SerializedName("CheckInCount")
    val checkinCount: Int
) {

    // Returns the server's hours label, or the localized default club-hours string when the JSON
    // had none.
    fun getHoursName(context: Context) = hoursName
        ?: context.getString(R.string.home_clubHours)

    // Builds today's second opening range as "start - end"; null means there is no complete second
    // range today.
    fun getTodaySecondHours(): String? {

        // These Monday values are only defaults; every weekday branch below overwrites both of
        // them.
        var start: String? = mondayStart1
        var end: String? = mondayEnd1

        // Each branch sets end as a side effect and yields start; the else branch cannot be
        // reached for real Calendar days but is needed because a when used as an expression must
        // cover every case.
        start = when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            SUNDAY  -> { start = sundayStart1; end = sundayEnd1; start }
            MONDAY -> { start = mondayStart1; end = mondayEnd1; start }
            TUESDAY  -> { start = tuesdayStart1; end = tuesdayEnd1; start }
            WEDNESDAY -> { start = wednesdayStart1; end = wednesdayEnd1; start }
            THURSDAY   -> { start = thursdayStart1; end = thursdayEnd1; start }
            FRIDAY  -> { start = fridayStart1; end = fridayEnd1; start }
            SATURDAY -> { start = saturdayStart1; end = saturdayEnd1; start }
            else       ->  { start = mondayStart1; end = mondayEnd1; start }
        }

        // Only null is tested here, so a tuesdayStart1 of "17:00" with a null tuesdayEnd1 gives
        // null, not "17:00".
        if (start != null && end != null) {
            return "$start - $end"
        }

        return null

    }

    // Checks the club-wide 24-hour flag first, then today's own flag, and only then builds text
    // from today's start and end strings.
    fun getTodayHours(context: Context):String {

        if (open24Hours) return context.getString(R.string.home_club_open24)

        // These are defaults only; the matching weekday branch replaces them before the result is
        // built.
        var start: String = mondayStart
        var end: String = mondayEnd
        // A branch returns the open-all-day text early when that weekday's 24-hour flag is set, so
        // its start and end are never read.
        when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            SUNDAY  -> {
                if (sunday24Hours) { return context.getString(R.string.home_club_open24) }
                start = sundayStart; end = sundayEnd; start
            }
            MONDAY -> {
                if (monday24Hours) { return context.getString(R.string.home_club_open24) }
                start = mondayStart; end = mondayEnd; start
            }
            TUESDAY  -> {
                if (tuesday24Hours) { return context.getString(R.string.home_club_open24) }
                start = tuesdayStart; end = tuesdayEnd; start
            }
            WEDNESDAY -> {
                if (wednesday24Hours) { return context.getString(R.string.home_club_open24) }
                start = wednesdayStart; end = wednesdayEnd; start
            }
            THURSDAY   -> {
                if (thursday24Hours) { return context.getString(R.string.home_club_open24) }
                start = thursdayStart; end = thursdayEnd; start
            }
            FRIDAY  -> {
                if (friday24Hours) { return context.getString(R.string.home_club_open24) }
                start = fridayStart; end = fridayEnd; start
            }
            SATURDAY -> {
                if (saturday24Hours) { return context.getString(R.string.home_club_open24) }
                start = saturdayStart; end = saturdayEnd; start
            }
            else       ->  { start = mondayStart; end = mondayEnd; }
        }

        // Null is tested as well as blank because Gson can leave a non-null Kotlin property null.
        // With start "06:00" and end "" the result is "06:00"; with a blank start it is ""
        // whatever end holds.
        return if (start.isNullOrBlank() || end.isNullOrBlank()) {
            if (start.isNullOrBlank()) ""
            else start
        } else {
            "$start - $end"
        }

    }

    /** Where the club is */
    val location: Location?
        get() = Location("api").also {
            // Each read builds a new Location with provider "api", so changes a caller makes to it
            // do not carry over to later reads.
            it.latitude = latitude
            it.longitude = longitude
        }

    // Returns the distance in meters from the given point to this club, using Android's
    // Location.distanceTo on a target built from the stored coordinates.
    fun distanceTo(location: Location): Float {
        val target = Location("api")
        target.latitude = latitude
        target.longitude = longitude
        return location.distanceTo(target)
    }

    // Two clubs are equal when their IDs match, even if their names, hours or coordinates differ.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Organization

        if (organizationID != other.organizationID) return false

        return true
    }

    // Returns the ID itself, so objects that are equal always share a hash, as equals requires.
    override fun hashCode(): Int {
        return organizationID
    }


    companion object {
        /**
         * Passes straight through to AppService, with no caching or mapping done here.
         */
        fun getAllByNetwork(appService: AppService): Observable<List<Organization>> {
            return appService.getOrganizations()
        }

        /**
         * Same as above, but passes the given app user ID so AppService returns that member's
         * clubs.
         */
        fun getAllByNetworkAndByMember(appService: AppService, appUserId: Int): Observable<List<Organization>> {
            return appService.getOrganizationsByMember(appUserId = appUserId)
        }
    }

}
