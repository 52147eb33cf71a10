/*
 * Maps an id-value response list to a PaidProgramStatus: an empty list gives Inactive, otherwise
 * only the first element's value is parsed.
 */
package com.selsalix.motionvibe.data.domain.repository

import com.selsalix.motionvibe.api.model.IdValueResponse
import com.selsalix.motionvibe.data.remote.response.PaidProgramStatus
import com.selsalix.motionvibe.data.remote.response.getStatusFromString

fun List<IdValueResponse>.toPaidProgramStatus(): PaidProgramStatus = if (this.isEmpty()) {
    PaidProgramStatus.Inactive
} else {
    getStatusFromString(this[0].value)
}
