/*
 * ScheduleItem is a Gson-mapped record of one scheduled session, with its JSON keys bound through
 * SerializedName. Its three methods change nothing on the item. Each one passes the item's
 * scheduleID, together with a caller-supplied user id, to the matching AppService call and returns
 * that call's Observable unchanged.
 */
package com.selsalix.motionvibe.api.model

import com.google.gson.annotations.SerializedName
import com.selsalix.motionvibe.api.AppService
import io.reactivex.Observable

/**
 * Gson fills these properties by reflection, so Kotlin's non-null types are not checked during
 * parsing. A key missing from the JSON can leave a property such as eventName null. The two Any?
 * properties take whatever JSON type arrives, for example a String, a number or a map.
 */
data class ScheduleItem(
    @SerializedName("EventName")
    val eventName: String,
    @SerializedName("EventTypeName")
    val eventTypeName: String?,
    @SerializedName("OrganizationName")
    val organizationName: String?,
    @SerializedName("EventImageFileLargeLive")
    val eventImageFileLargeLive: String,
    @SerializedName("EventDescription")
    val eventDescription: String?,
    @SerializedName("StudioName")
    val studioName: String?,
    @SerializedName("InstructorName")
    val instructorName: String,
    @SerializedName("IsRegistered")
    val isRegistered: Boolean,
    @SerializedName("ScheduleID")
    val scheduleID: String,
    @SerializedName("CheckInOpen")
    val checkInOpen: Boolean,
    @SerializedName("RegistrationOpen")
    val registrationOpen: Boolean?,
    @SerializedName("IsRecommended")
    val isRecommended: Boolean?,
    @SerializedName("Priority")
    val priority: Int?,
    @SerializedName("IsCheckedIn")
    val isCheckedIn: Boolean,
    @SerializedName("Calories")
    val calories: Int,
    @SerializedName("OrganizationID")
    val organizationID: Int,
    @SerializedName("EventID")
    val eventID: Int,
    @SerializedName("WaitingListID")
    val waitingListID: Int?,
    @SerializedName("ScheduleWaitListCount")
    val scheduleWaitListCount: Int?,
    @SerializedName("ScheduleRegisterCount")
    val scheduleRegisterCount: Int?,
    @SerializedName("DepartmentID")
    val departmentID: Int?,
    @SerializedName("IsFavorite")
    val isFavorite: Boolean?,
    @SerializedName("ScheduleDate")
    val scheduleDate: String?,
    @SerializedName("ScheduleDateShort")
    val scheduleDateShort: String?,
    @SerializedName("ScheduleDateLocal")
    val scheduleDateLocal: String?,
    @SerializedName("ScheduleDateLocalShort")
    val scheduleDateLocalShort: Any?,
    @SerializedName("LocalTime")
    val localTime: String,
    @SerializedName("LocalEndTime")
    val localEndTime: String,
    @SerializedName("RosterCreated")
    val rosterCreated: String?,
    @SerializedName("ScheduleName")
    val scheduleName: Any?,
    @SerializedName("ScheduleType")
    val scheduleType: String?,
    @SerializedName("CheckInCount")
    val checkInCount: Int?,
    @SerializedName("MaximumSignUp")
    val maximumSignUp: Int?,
    @SerializedName("RegistrationDate")
    val registrationDate: String?,
    @SerializedName("CheckInDate")
    val checkInDate: String?,
    @SerializedName("Duration")
    val duration: String?,
    @SerializedName("MovedOffWaitlist")
    val movedOffWaitlist: Boolean,
    @SerializedName("CycleName")
    val cycleName: String?
) {
    // The item contributes only scheduleID, and the caller supplies the service. That keeps the
    // data class free of any stored service reference.
    fun unregister(appUserId: Int, appService: AppService): Observable<List<UnregisterScheduleResponse>>
        = appService.unregisterSchedule(scheduleID, appUserId)

    // Neither checkInOpen nor isCheckedIn is consulted here, so any gating on those flags has to
    // happen before this is called.
    fun checkIn(appUserId: Int, appService: AppService): Observable<List<IdValueResponse>>
            = appService.checkIn(scheduleID, appUserId)


    // starCount and comment go to reviewActivity as given, with no range or emptiness check on
    // either one at this level.
    fun review(appUserId: Int, appService: AppService, starCount: Int, comment: String): Observable<List<IdValueResponse>> {
        return appService.reviewActivity(scheduleID, appUserId, starCount, comment)
    }
}
