/*
 * Gson maps the JSON key BannerText into a nullable banner message.
 */
package com.selsalix.motionvibe.api.model

import com.google.gson.annotations.SerializedName

data class ScheduleBanner(
    @SerializedName("BannerText")
    val message: String?
)
