/*
 * Passes a list of user transaction items through a suspend function unchanged.
 */
package com.selsalix.motionvibe.data.domain.repository

import com.selsalix.motionvibe.api.model.UserTransactionItem

internal class MotionvibeRepositoryImplGetUserTransactionsClosure2 : suspend (List<UserTransactionItem>) -> List<UserTransactionItem> {
    override suspend operator fun invoke(result: List<UserTransactionItem>): List<UserTransactionItem> {
        // The same instance is returned, with no copy.
        return result
    }
}
