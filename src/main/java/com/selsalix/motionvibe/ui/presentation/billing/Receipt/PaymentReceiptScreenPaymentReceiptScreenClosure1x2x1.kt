package com.selsalix.motionvibe.ui.presentation.billing.Receipt

// No-op action used by the payment receipt screen.
internal object PaymentReceiptScreenPaymentReceiptScreenClosure1x2x1 : () -> Unit {
	/**
	 * This is a single shared instance, so it always equals itself wherever it is passed.
	 */
	override fun invoke() {
	}
}
