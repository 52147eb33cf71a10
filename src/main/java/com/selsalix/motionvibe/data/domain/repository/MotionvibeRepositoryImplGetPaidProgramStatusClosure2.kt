/*
 * Turns id/value responses into a PaidProgramStatus inside a suspend function.
 */
package com.selsalix.motionvibe.data.domain.repository

import com.selsalix.motionvibe.api.model.IdValueResponse
import com.selsalix.motionvibe.data.remote.response.PaidProgramStatus

internal class MotionvibeRepositoryImplGetPaidProgramStatusClosure2 : suspend (List<IdValueResponse>) -> PaidProgramStatus {
    override suspend operator fun invoke(result: List<IdValueResponse>): PaidProgramStatus {
        // The conversion is left entirely to the list's toPaidProgramStatus extension.
        return result.toPaidProgramStatus()
    }
}
