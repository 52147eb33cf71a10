/*
 * Serializable data class carrying a receipt's description, id, transaction date and Float amount
 * as route arguments.
 */
package com.selsalix.motionvibe.utils.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
data class PaymentReceiptRoute(
    val description: String,
    val id: Int,
    val transactionDate: String,
    val amount: Float
)
