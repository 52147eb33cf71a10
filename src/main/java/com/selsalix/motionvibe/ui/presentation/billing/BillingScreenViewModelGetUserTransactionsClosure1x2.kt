/*
 * Error handler for the transactions load; it only forwards the message to showError.
 */
package com.selsalix.motionvibe.ui.presentation.billing

internal class BillingScreenViewModelGetUserTransactionsClosure1x2(private val viewModel: BillingScreenViewModel
) : (String) -> Unit {
    override fun invoke(message: String) {
        viewModel.showError(message)
    }
}
