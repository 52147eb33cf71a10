/*
 * Returns the given remote schedule list unchanged from a suspend function.
 */
package com.selsalix.motionvibe.data.domain.repository

import com.selsalix.motionvibe.api.model.RemoteScheduleList

internal class MotionvibeRepositoryImplGetSchedulesClosure2 : suspend (RemoteScheduleList) -> RemoteScheduleList {
    override suspend operator fun invoke(result: RemoteScheduleList): RemoteScheduleList {
        // The same object is returned; nothing is copied.
        return result
    }
}
