/*
 * Defines two retry steps, First then Second, with ordinals 0 and 1.
 */
package com.selsalix.motionvibe.ui.presentation.billing.PaymentFailed

enum class RetrySteps() {
	First, Second
}
