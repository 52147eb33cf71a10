/*
 * Invokes the onRemove callback given at construction and does nothing else.
 */
package com.selsalix.motionvibe.ui.presentation.billing

internal class BillingScreenPaymentMethodsContainerClosure1x1x3x1x1(private val onRemove: () -> Unit) : () -> Unit {
    override fun invoke() {
        onRemove()
    }
}
