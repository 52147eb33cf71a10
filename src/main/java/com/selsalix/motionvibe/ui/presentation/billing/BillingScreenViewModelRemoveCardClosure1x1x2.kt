/*
 * Failure handler for removing a card: clears isLoadingCards first, then shows the message through
 * showError.
 */
package com.selsalix.motionvibe.ui.presentation.billing

internal class BillingScreenViewModelRemoveCardClosure1x1x2(private val viewModel: BillingScreenViewModel) : (String) -> Unit {
    override fun invoke(message: String) {
        viewModel.apply {
            isLoadingCards = false
            showError(message)
        }
    }
}
