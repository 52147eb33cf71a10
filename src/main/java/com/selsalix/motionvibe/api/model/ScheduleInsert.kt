/*
 * Gson-mapped result of adding a schedule entry: schedule ID, waitlist number and message, each
 * nullable.
 */
package com.selsalix.motionvibe.api.model

import com.google.gson.annotations.SerializedName

data class ScheduleInsert(
    @SerializedName("ScheduleID")
    val scheduleID: Int?,
    @SerializedName("WaitlistNumber")
    val waitlistNumber: Int?,
    @SerializedName("Message")
    val message: String?
)
