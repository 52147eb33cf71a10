/*
 * Describes one club-hours record as Gson reads it from JSON, with each property bound to its
 * SerializedName key. Every weekday has two nullable strings, one under the plain key and one
 * under the key ending in 1. Both are kept exactly as received, with no parsing of times.
 */
package com.selsalix.motionvibe.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. When Gson uses it
 * and a key is missing from the JSON, hoursName and dayName stay empty strings and the other
 * properties stay null.
 */
data class ClubHoursAll (
		@SerializedName("HoursName")
		val hoursName: String = "",
		@SerializedName("DayName")
		val dayName: String = "",
		@SerializedName("Hours1")
		val hoursSecondary: String? = null,
		@SerializedName("MondayHours")
		val mondayHours: String? = null,
		@SerializedName("MondayHours1")
		val mondayHours1: String? = null,
		@SerializedName("TuesdayHours")
		val tuesdayHours: String? = null,
		@SerializedName("TuesdayHours1")
		val tuesdayHours1: String? = null,
		@SerializedName("WednesdayHours")
		val wednesdayHours: String? = null,
		@SerializedName("WednesdayHours1")
		val wednesdayHours1: String? = null,
		@SerializedName("ThursdayHours")
		val thursdayHours: String? = null,
		@SerializedName("ThursdayHours1")
		val thursdayHours1: String? = null,
		@SerializedName("FridayHours")
		val fridayHours: String? = null,
		@SerializedName("FridayHours1")
		val fridayHours1: String? = null,
		@SerializedName("SaturdayHours")
		val saturdayHours: String? = null,
		@SerializedName("SaturdayHours1")
		val saturdayHours1: String? = null,
		@SerializedName("SundayHours")
		val sundayHours: String? = null,
		@SerializedName("SundayHours1")
		val sundayHours1: String? = null
)
