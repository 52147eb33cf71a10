/*
 * Holds one user transaction decoded by Gson from JSON with capitalized keys.
 */
package com.selsalix.motionvibe.api.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class UserTransactionItem(
    @SerializedName("Description")
    val description: String,
    @SerializedName("InvoiceNumber") val id: Int,
    @SerializedName("TransactionDate")
    val transactionDate: String,
    @SerializedName("Amount")
    val amount: Float
)
