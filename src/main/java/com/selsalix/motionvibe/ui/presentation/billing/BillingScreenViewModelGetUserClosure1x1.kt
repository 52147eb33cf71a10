/*
 * Collects the user flow for the view model: each non-null user is stored as mUser and starts
 * three loads keyed by its appUserId.
 */
package com.selsalix.motionvibe.ui.presentation.billing

import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.utils.motionvibeDateString
import kotlinx.coroutines.flow.FlowCollector

internal class BillingScreenViewModelGetUserClosure1x1(private val viewModel: BillingScreenViewModel) : FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        // A null emission is ignored, so mUser and any data already loaded stay as they were.
        value?.let { user ->
            viewModel.apply {
                mUser = user
                getUserTransactions(
                    user.appUserId,
                    startDate.motionvibeDateString(),
                    endDate.motionvibeDateString()
                )
                getUserPaymentInfo(user.appUserId)
                getUsersCards(user.appUserId)
            }
        }
    }
}
