/*
 * Parses status text into a PaidProgramStatus; valueOf is exact and case-sensitive, so "purchased"
 * falls back to Inactive.
 */
@file:JvmName("PaidProgramStatusKt")

package com.selsalix.motionvibe.data.remote.response

fun getStatusFromString(statusString: String): PaidProgramStatus {
    return try {
        PaidProgramStatus.valueOf(statusString)
    } catch (e: IllegalArgumentException) {
        PaidProgramStatus.Inactive
    }
}
