/*
 * Card details that Gson fills from JSON, with each field bound to the key in its @SerializedName;
 * CreditCardType must equal a CardType constant name exactly.
 */
package com.selsalix.motionvibe.data.remote.response

import com.google.gson.annotations.SerializedName

data class CardInfo(
    @SerializedName("CreditCardName")
    val cardName: String,

    @SerializedName("CreditCardNumber")
    val creditCardNumber: String,

    @SerializedName("CreditCardExpirationMMYY")
    val cardExpiration: String,

    @SerializedName("CreditCardAddress")
    val creditCardAddress: String,

    @SerializedName("CreditCardZip")
    val cardZip: String,

    @SerializedName("CreditCardType")
    val cardType: CardType
)
