/*
 * Describes one reservation as parsed by Gson, with each property mapped to the JSON key named in
 * its annotation.
 */
package com.selsalix.motionvibe.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the JSON stays null; memberNumber and startTime
 * are typed Any? and keep whatever JSON type arrives, while canBeCanceled is a string rather than
 * a boolean.
 */
data class UserReservationItem(

    @field:SerializedName("ScheduleGuid")
    val scheduleGuid: String?,

    @field:SerializedName("CSIScheduleGuid")
    val CSIScheduleGuid: String?,

    @field:SerializedName("MemberNumber")
    val memberNumber: Any?,

    @field:SerializedName("Schedule")
    val schedule: String?,

    @field:SerializedName("Site")
    val site: String?,

    @field:SerializedName("SiteId")
    val siteId: Int?,

    @field:SerializedName("Date")
    val date: String?,

    @field:SerializedName("Time")
    val time: String?,

    @field:SerializedName("ScheduleDate")
    val scheduleDate: String?,

    @field:SerializedName("Instructor")
    val instructor: String?,

    @field:SerializedName("Resources")
    val resources: String?,

    @field:SerializedName("EventId")
    val eventId: Int?,

    @field:SerializedName("StartTime")
    val startTime: Any?,

    @field:SerializedName("CanBeCanceled")
    val canBeCanceled: String?
)
