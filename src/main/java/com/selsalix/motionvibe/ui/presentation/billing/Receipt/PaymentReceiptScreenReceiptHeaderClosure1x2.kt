package com.selsalix.motionvibe.ui.presentation.billing.Receipt

// No-op action used by the receipt header.
internal object PaymentReceiptScreenReceiptHeaderClosure1x2 : () -> Unit {
	/**
	 * Being an object, every reference is the same instance, and calling it changes nothing.
	 */
	override fun invoke() {
	}
}
