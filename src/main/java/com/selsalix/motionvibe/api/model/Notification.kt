/*
 * Carries one notification as Gson parses it, with each property bound to its capitalized JSON
 * key; instructor names and pictures arrive as three fixed numbered slots rather than a list, so a
 * fourth would need new fields.
 */
package com.selsalix.motionvibe.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-nullable; every other property may be null when the JSON omits or nulls its key,
 * so readers must handle null text, times and pictures.
 */
data class Notification(
    @SerializedName("NotificationID")
    val id: Int,
    @SerializedName("MessageType")
    val messageType: String?,
    @SerializedName("MessageHeader")
    val messageHeader: String?,
    @SerializedName("MessageLabel")
    val messageLabel: String?,
    @SerializedName("MessageSubject")
    val messageSubject: String?,
    @SerializedName("MessageText")
    val messageText: String?,
    @SerializedName("MessageTime")
    val messageTime: String?,
    @SerializedName("ProfileFileName")
    val profileFileName: String?,
    @SerializedName("ScheduleID")
    val scheduleID: Int?,
    @SerializedName("ReviewDateHeader")
    val reviewDateHeader: String?,
    @SerializedName("InstructorName1")
    val instructorName1: String?,
    @SerializedName("InstructorName2")
    val instructorName2: String?,
    @SerializedName("InstructorName3")
    val instructorName3: String?,
    @SerializedName("InstructorPic1")
    val instructorPic1: String?,
    @SerializedName("InstructorPic2")
    val instructorPic2: String?,
    @SerializedName("InstructorPic3")
    val instructorPic3: String?,
    @SerializedName("ActivityName")
    val activityName: String?,
    @SerializedName("EventName")
    val eventName: String?
)
