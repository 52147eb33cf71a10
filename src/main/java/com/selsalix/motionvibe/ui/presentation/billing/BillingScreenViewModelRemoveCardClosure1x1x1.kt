/*
 * Result handler for removing a card: clears isLoadingCards in every case and reports replies that
 * are not a success.
 */
package com.selsalix.motionvibe.ui.presentation.billing

import com.selsalix.motionvibe.data.remote.response.ValueResponse

internal class BillingScreenViewModelRemoveCardClosure1x1x1(private val viewModel: BillingScreenViewModel) : suspend (List<ValueResponse>) -> Unit {
    override suspend fun invoke(valueResponse: List<ValueResponse>) {
        // Success means the first value contains "Success"; otherwise that value is shown as the
        // error, and an empty list shows nothing.
        if (valueResponse.isNotEmpty() && valueResponse[0].value.contains("Success")) {
            viewModel.isLoadingCards = false
        } else {
            viewModel.isLoadingCards = false
            if (valueResponse.isNotEmpty()) {
                viewModel.showError(valueResponse[0].value)
            }
        }
    }
}
