/*
 * Holds one promotion's image, title, about text and link as parsed JSON; each field may be null
 * or default to empty.
 */
package com.selsalix.motionvibe.api.model

import com.google.gson.annotations.SerializedName

data class Promotion(
    @SerializedName("PromotionImage") val promotionImage: String? = "",
    @SerializedName("PromotionTitle") val promotionTitle: String? = "",
    @SerializedName("PromotionAbout") val promotionAbout: String? = "",
    @SerializedName("PromotionLink") val promotionLink: String? = ""
)
