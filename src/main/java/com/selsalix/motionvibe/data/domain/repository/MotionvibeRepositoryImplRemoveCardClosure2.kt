/*
 * Implements a suspend function from a ValueResponse list to the same type; invoke returns the
 * very list reference it receives, without copying.
 */
package com.selsalix.motionvibe.data.domain.repository

import com.selsalix.motionvibe.data.remote.response.ValueResponse

// Hands the response list back unchanged.
internal class MotionvibeRepositoryImplRemoveCardClosure2 :
    suspend (List<ValueResponse>) -> List<ValueResponse> {
    override suspend fun invoke(list: List<ValueResponse>): List<ValueResponse> = list
}
