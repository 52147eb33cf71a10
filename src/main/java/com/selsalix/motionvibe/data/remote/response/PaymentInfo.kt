/*
 * Payment and balance data that Gson reads from the JSON keys named in @SerializedName. Only the
 * card's last four digits are held. Every balance, whether current, 30, 60 or 90 days, or total,
 * stays a String and must be parsed before any arithmetic.
 */
package com.selsalix.motionvibe.data.remote.response

import com.google.gson.annotations.SerializedName

data class PaymentInfo(

    @SerializedName("Last4Digits")
    val last4Digits: String,

    @SerializedName("Address")
    val address: String,

    @SerializedName("Zipcode")
    val zipcode: String,

    @SerializedName("Balance30Days")
    val balance30Days: String,

    @SerializedName("Balance60Days")
    val balance60Days: String,

    @SerializedName("Balance90Days")
    val balance90Days: String,

    @SerializedName("BalanceCurrent")
    val balanceCurrent: String,

    @SerializedName("TotalBalance")
    val totalBalance: String
)
