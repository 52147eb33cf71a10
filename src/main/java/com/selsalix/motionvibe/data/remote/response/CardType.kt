/*
 * Kinds of card; Gson matches JSON text against these constant names exactly, including case.
 */
package com.selsalix.motionvibe.data.remote.response

enum class CardType {
    VISA,
    Mastercard,
    Bank
}
