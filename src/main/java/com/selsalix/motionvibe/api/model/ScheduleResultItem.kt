/*
 * Holds one schedule entry that Gson fills from JSON, using the keys named in each
 * @SerializedName. It is Serializable so a whole entry can be passed along as one object. Almost
 * every field is nullable, so readers must handle absent values. Two derived getters are
 * recomputed on every read. One pairs instructor pictures with names, and the other reduces
 * registrationDateLocal to a number for numeric comparison or sorting.
 */
package com.selsalix.motionvibe.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Four fields use non-null types: maximumSignUp, scheduleID, scheduleRegisterCount and
 * allowWaitlist. Gson fills fields directly, so a missing key leaves these at 0 or false rather
 * than failing. The tagLine default of null only applies when the class is built from Kotlin code.
 * When Gson creates the object without the key, the field is simply left null.
 */
data class ScheduleResultItem(
    @SerializedName("Calories")
    val calories: Int?,
    @SerializedName("CategoryName")
    val categoryName: Any?,
    @SerializedName("CheckInDate")
    val checkInDate: String?,
    @SerializedName("CheckInDateLocal")
    val checkInDateLocal: Any?,
    @SerializedName("CheckInOpen")
    val checkInOpen: Boolean?,
    @SerializedName("DepartmentID")
    val departmentID: Int?,
    @SerializedName("Duration")
    val duration: String?,
    @SerializedName("EventDescription")
    val eventDescription: String?,
    @SerializedName("EventID")
    val eventID: Int?,
    @SerializedName("EventImageFileLargeLive")
    val eventImageFileLargeLive: String?,
    @SerializedName("EventName")
    val eventName: String?,
    @SerializedName("EventStatus")
    val eventStatus: String?,
    @SerializedName("EventTypeName")
    val eventTypeName: String?,
    @SerializedName("HighDemand")
    val highDemand: Boolean?,
    @SerializedName("InstructorAboutMe")
    val instructorAboutMe: Any?,
    @SerializedName("InstructorName")
    val instructorName: String?,
    @SerializedName("InstructorNameArray")
    val instructorNameArray: List<String>?,
    @SerializedName("InstructorPics")
    val instructorPics: List<String>?,
    @SerializedName("InstructorPicsLiveArray")
    val instructorPicsLiveArray: List<String>?,
    @SerializedName("IsCheckedIn")
    val isCheckedIn: Boolean?,
    @SerializedName("IsCycle")
    val isCycle: Boolean?,
    @SerializedName("IsFavorite")
    val isFavorite: Boolean?,
    @SerializedName("IsRegistered")
    val isRegistered: Boolean?,
    @SerializedName("LocalEndTime")
    val localEndTime: String?,
    @SerializedName("LocalTime")
    val localTime: String?,
    @SerializedName("MaximumSignUp")
    val maximumSignUp: Int,
    @SerializedName("OrganizationID")
    val organizationID: Int?,
    @SerializedName("OrganizationName")
    val organizationName: String?,
    @SerializedName("Priority")
    val priority: Int?,
    @SerializedName("RecurEndTime")
    val recurEndTime: String?,
    @SerializedName("RecurTime")
    val recurTime: String?,
    @SerializedName("RegistrationDate")
    val registrationDate: String?,
    @SerializedName("RegistrationDateLocal")
    val registrationDateLocal: String?,
    @SerializedName("RegistrationOpen")
    val registrationOpen: Boolean?,
    @SerializedName("RosterCreated")
    val rosterCreated: String?,
    @SerializedName("ScheduleDate")
    val scheduleDate: String?,
    @SerializedName("ScheduleDateLocal")
    val scheduleDateLocal: String?,
    @SerializedName("ScheduleDateLocalShort")
    val scheduleDateLocalShort: String?,
    @SerializedName("ScheduleDateShort")
    val scheduleDateShort: String?,
    @SerializedName("ScheduleID")
    val scheduleID: Int,
    @SerializedName("ScheduleName")
    val scheduleName: Any?,
    @SerializedName("ScheduleRegisterCount")
    val scheduleRegisterCount: Int,
    @SerializedName("ScheduleType")
    val scheduleType: String?,
    @SerializedName("ScheduleWaitListCount")
    val scheduleWaitListCount: Int?,
    @SerializedName("StudioID")
    val studioID: Int?,
    @SerializedName("StudioName")
    val studioName: String?,
    @SerializedName("TotalCheckIns")
    val totalCheckIns: Int?,
    @SerializedName("WaitingListID")
    val waitingListID: Int?,
    @SerializedName("IntensityLevel")
    val intensityLevel: String?,
    @SerializedName("Experience")
    val experience: String?,
    @SerializedName("EventGroupID")
    val eventGroupId: Int?,
    @SerializedName("StudioMapName")
    val studioMapName: String?,
    @SerializedName("AllowWaitlist")
    val allowWaitlist: Boolean,
    @SerializedName("TagTitle")
    val tagLine: String? = null
) : Serializable {
    // Instructor picture URL mapped to the instructor name at the same position
    val instructors: Map<String, String>?
        get() {
            // zip stops at the shorter list. For example, three pictures and two names give two
            // pairs, and the third picture is dropped. If the picture list is null, the result is
            // null. If only the name list is null, it becomes empty, so the zip yields no pairs
            // and the map is empty.
            val nameMap = instructorPicsLiveArray?.zip(instructorNameArray.orEmpty())
            // Pictures become the keys. If the same picture string appears twice, toMap keeps the
            // name from the later pair. With pictures [a, a] and names [X, Y], the result is
            // {a=Y}.
            return nameMap?.toMap()
        }

    // Only the digit characters of registrationDateLocal, read as a number
    val registrationDateLocalDigits: Long
        get() = registrationDateLocal?.filter { it.isDigit() }?.toLongOrNull() ?: 0
}
