/*
 * Success handler for payment info: swaps in a billingContent copy holding the new paymentInfo
 * list, then clears isLoading.
 */
package com.selsalix.motionvibe.ui.presentation.billing

import com.selsalix.motionvibe.data.remote.response.PaymentInfo

internal class BillingScreenViewModelGetUserPaymentInfoClosure1x1(private val viewModel: BillingScreenViewModel) : suspend (List<PaymentInfo>) -> Unit {
    override suspend fun invoke(paymentInfos: List<PaymentInfo>) {
        viewModel.billingContent = viewModel.billingContent.copy(paymentInfo = paymentInfos)
        viewModel.isLoading = false
    }
}
