/*
 * Binds one card to an edit callback: invoking it calls onEdit with that card's cardType, not the
 * whole card.
 */
package com.selsalix.motionvibe.ui.presentation.billing

import com.selsalix.motionvibe.data.remote.response.CardInfo
import com.selsalix.motionvibe.data.remote.response.CardType

internal class BillingScreenPaymentMethodsContainerClosure1x1x3x2x1(
    private val onEdit: (CardType) -> Unit,
    private val card: CardInfo
) : () -> Unit {
    override fun invoke() {
        onEdit(card.cardType)
    }
}
