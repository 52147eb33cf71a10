/*
 * A suspend function that takes Unit and returns it, doing nothing else.
 */
package com.selsalix.motionvibe.data.domain.repository

internal class MotionvibeRepositoryImplPurchaseProgramClosure2 : suspend (Unit) -> Unit {
    override suspend operator fun invoke(result: Unit) {
        return result
    }
}
