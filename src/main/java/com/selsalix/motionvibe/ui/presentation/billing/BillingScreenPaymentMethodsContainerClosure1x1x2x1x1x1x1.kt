/*
 * Forwards each CardInfo it receives, unchanged, to the onChange callback given when it was built.
 */
package com.selsalix.motionvibe.ui.presentation.billing

import com.selsalix.motionvibe.data.remote.response.CardInfo

internal class BillingScreenPaymentMethodsContainerClosure1x1x2x1x1x1x1(private val onChange: (CardInfo) -> Unit) : (CardInfo) -> Unit {
    override fun invoke(card: CardInfo) {
        onChange(card)
    }
}
