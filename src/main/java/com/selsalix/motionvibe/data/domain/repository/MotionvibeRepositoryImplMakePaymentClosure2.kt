/*
 * Passes a list of value responses through a suspend function unchanged.
 */
package com.selsalix.motionvibe.data.domain.repository

import com.selsalix.motionvibe.data.remote.response.ValueResponse

internal class MotionvibeRepositoryImplMakePaymentClosure2 : suspend (List<ValueResponse>) -> List<ValueResponse> {
    override suspend operator fun invoke(result: List<ValueResponse>): List<ValueResponse> {
        // The same instance comes back, not a copy.
        return result
    }
}
