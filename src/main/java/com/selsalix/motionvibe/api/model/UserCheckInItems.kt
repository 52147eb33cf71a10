/*
 * Holds one check-in record parsed by Gson, each property filled from the JSON key named in its
 * annotation.
 */
package com.selsalix.motionvibe.api.model

import com.google.gson.annotations.SerializedName

data class UserCheckInItems(

    @field:SerializedName("MemName")
    val memName: String?,

    @field:SerializedName("Date")
    val date: String?,

    @field:SerializedName("CheckinTime")
    val checkinTime: String?,

    @field:SerializedName("Site")
    val site: String?,

    @field:SerializedName("Location")
    val location: String?
)
