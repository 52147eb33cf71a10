/*
 * Holds one named block of club hours plus an optional second hours string, read by Gson.
 */
package com.selsalix.motionvibe.api.model

import com.google.gson.annotations.SerializedName

data class ClubHours(
        @SerializedName("HoursName")
        val hoursName: String? = "",
        @SerializedName("Hours")
        val hours: String? = "",
        @SerializedName("Hours1")
        val hoursSecondary: String? = null
)
