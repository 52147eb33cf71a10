/*
 * Serializable navigation route whose only argument is the amount, kept as a string.
 */
package com.selsalix.motionvibe.utils.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
data class PaymentConfirmationRoute(
    val amount: String,
)
