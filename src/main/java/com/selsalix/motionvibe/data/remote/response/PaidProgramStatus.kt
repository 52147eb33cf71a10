/*
 * The states a paid program can be in, which getStatusFromString parses from text.
 */
package com.selsalix.motionvibe.data.remote.response

enum class PaidProgramStatus {
    Purchased,
    TrialAvailable,
    TrialNotAvailable,
    Inactive
}
