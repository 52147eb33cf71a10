/*
 * Success handler for a transactions load that either replaces the list or updates it, then clears
 * isLoadingTransactions.
 */
package com.selsalix.motionvibe.ui.presentation.billing

import com.selsalix.motionvibe.api.model.UserTransactionItem

internal class BillingScreenViewModelGetUserTransactionsClosure1x1(
    private val isInitial: Boolean,
    private val viewModel: BillingScreenViewModel
) : suspend (List<UserTransactionItem>) -> Unit {
    override suspend fun invoke(transactions: List<UserTransactionItem>) {
        // An initial load assigns a new billingContent copy; later loads call
        // updateTransactionList on the existing object instead.
        if (isInitial) {
            viewModel.billingContent = viewModel.billingContent.copy(transactionList = transactions)
        } else {
            viewModel.billingContent.updateTransactionList(transactions)
        }
        viewModel.isLoadingTransactions = false
    }
}
