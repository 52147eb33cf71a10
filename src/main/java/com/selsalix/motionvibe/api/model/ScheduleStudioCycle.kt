/*
 * Gson-mapped studio cycle spot whose pixel coordinates become grid row and column, and whose
 * colour string and availability become a display type.
 */
package com.selsalix.motionvibe.api.model

import com.google.gson.annotations.SerializedName

data class ScheduleStudioCycle(
    @SerializedName("AppUserID")
    val appUserID: Int?,
    @SerializedName("CycleName")
    val cycleName: String?,
    @SerializedName("CycleType")
    val cycleType: String?,
    @SerializedName("IsAvailable")
    val isAvailable: Boolean,
    @SerializedName("_StudioCycleID")
    val _studioCycleID: Int? = null,
    @SerializedName("StudioCycleID")
    val studioCycleID: Int,
    @SerializedName("StudioMapName")
    val studioMapName: String? = null,
    @SerializedName("XCoord")
    val xCoord: Int,
    @SerializedName("YCoord")
    val yCoord: Int
) {
    /**
     * Rounds the pixel position to the nearest 50-unit cell: yCoord 74 gives (74+25)/50 = 1,
     * yCoord 75 gives 2; column works the same on xCoord.
     */
    val row: Int
        get() = (yCoord + 25) / 50
    val column: Int
    get() = (xCoord + 25) / 50

    /**
     * Matches the colour without regard to case; gray, unknown or null colours and available black
     * spots yield null, and Unavailable is never returned here.
     */
    val cycleTypeEnum: CycleType? get() = when (cycleType?.lowercase()) {
        "green" -> if (isAvailable) CycleType.Available else CycleType.Taken
        "blue" -> CycleType.Fan
        "gray" -> null
        "purple" -> CycleType.TV
        "black" -> if (isAvailable) null else CycleType.Taken
        "red" -> CycleType.Instructor
        else -> null
    }

    enum class CycleType {
        Taken,
        Unavailable,
        Fan,
        Available,
        TV,
        Instructor
    }

}
