/*
 * Passes a list of payment info entries through a suspend function unchanged.
 */
package com.selsalix.motionvibe.data.domain.repository

import com.selsalix.motionvibe.data.remote.response.PaymentInfo

internal class MotionvibeRepositoryImplGetUserPaymentInfoClosure2 : suspend (List<PaymentInfo>) -> List<PaymentInfo> {
    override suspend operator fun invoke(result: List<PaymentInfo>): List<PaymentInfo> {
        // No copy is made.
        return result
    }
}
