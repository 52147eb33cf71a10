/*
 * Passes a list of card info entries through a suspend function unchanged.
 */
package com.selsalix.motionvibe.data.domain.repository

import com.selsalix.motionvibe.data.remote.response.CardInfo

internal class MotionvibeRepositoryImplGetUserCardListClosure2 : suspend (List<CardInfo>) -> List<CardInfo> {
    override suspend operator fun invoke(result: List<CardInfo>): List<CardInfo> {
        // The same list instance comes back.
        return result
    }
}
