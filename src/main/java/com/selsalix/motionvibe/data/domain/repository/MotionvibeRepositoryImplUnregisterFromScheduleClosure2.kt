/*
 * Implements a suspend function from a ScheduleInsert list to the same type; invoke returns the
 * very list reference it receives, without copying.
 */
package com.selsalix.motionvibe.data.domain.repository

import com.selsalix.motionvibe.api.model.ScheduleInsert

// Hands the response list back unchanged.
internal class MotionvibeRepositoryImplUnregisterFromScheduleClosure2 :
    suspend (List<ScheduleInsert>) -> List<ScheduleInsert> {
    override suspend fun invoke(list: List<ScheduleInsert>): List<ScheduleInsert> = list
}
