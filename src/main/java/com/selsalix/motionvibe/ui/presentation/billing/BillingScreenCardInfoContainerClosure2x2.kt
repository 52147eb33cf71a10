/*
 * A no-op callback: invoking it does nothing and returns Unit.
 */
package com.selsalix.motionvibe.ui.presentation.billing

internal object BillingScreenCardInfoContainerClosure2x2 : () -> Unit {
    override fun invoke() = Unit
}
