/*
 * Implements a suspend function from an IdValueResponse list to the same type; invoke returns the
 * very list reference it receives, without copying.
 */
package com.selsalix.motionvibe.data.domain.repository

import com.selsalix.motionvibe.api.model.IdValueResponse

// Hands the response list back unchanged.
internal class MotionvibeRepositoryImplSetUserFavoriteScheduleClosure2 :
    suspend (List<IdValueResponse>) -> List<IdValueResponse> {
    override suspend fun invoke(list: List<IdValueResponse>): List<IdValueResponse> = list
}
