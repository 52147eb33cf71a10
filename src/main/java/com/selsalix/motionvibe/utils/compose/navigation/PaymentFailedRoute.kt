/*
 * Serializable navigation route whose single argument is the amount, stored as text rather than a
 * number.
 */
package com.selsalix.motionvibe.utils.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
data class PaymentFailedRoute(
    val amount: String,
)
