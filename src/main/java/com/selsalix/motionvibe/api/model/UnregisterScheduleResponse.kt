/*
 * Gson-mapped reply to unregistering, holding schedule ID and waitlist number as strings plus a
 * message.
 */
package com.selsalix.motionvibe.api.model

import com.google.gson.annotations.SerializedName

class UnregisterScheduleResponse(
    @SerializedName("ScheduleID")
    val scheduleID: String,
    @SerializedName("WaitlistNumber")
    val waitlistNumber: String,
    @SerializedName("Message")
    val message: String
)
