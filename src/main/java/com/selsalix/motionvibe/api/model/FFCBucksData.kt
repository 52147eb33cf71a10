/*
 * Pairs an optional bucks balance with its expiry date, which is kept as an unparsed string.
 */
package com.selsalix.motionvibe.api.model

data class FFCBucksData (
        val ffcBucks: Int?,
        val ffcBucksExpireDate: String?
)
