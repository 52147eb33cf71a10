/*
 * Serializable route whose single argument is the payment amount, held as a String.
 */
package com.selsalix.motionvibe.utils.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
data class PaymentSuccessRoute(val amount: String)
