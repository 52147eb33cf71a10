/*
 * Passes a list of id/value responses through a suspend function unchanged.
 */
package com.selsalix.motionvibe.data.domain.repository

import com.selsalix.motionvibe.api.model.IdValueResponse

internal class MotionvibeRepositoryImplPurchasePremierMembershipClosure2 : suspend (List<IdValueResponse>) -> List<IdValueResponse> {
    override suspend operator fun invoke(result: List<IdValueResponse>): List<IdValueResponse> {
        // The same list instance is returned, with no filtering or copy.
        return result
    }
}
