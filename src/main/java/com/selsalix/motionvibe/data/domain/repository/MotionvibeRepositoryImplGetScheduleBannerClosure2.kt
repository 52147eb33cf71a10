/*
 * Returns the given schedule banner unchanged from a suspend function.
 */
package com.selsalix.motionvibe.data.domain.repository

import com.selsalix.motionvibe.api.model.ScheduleBanner

internal class MotionvibeRepositoryImplGetScheduleBannerClosure2 : suspend (ScheduleBanner) -> ScheduleBanner {
    override suspend operator fun invoke(result: ScheduleBanner): ScheduleBanner {
        // The same object comes back, not a copy.
        return result
    }
}
