/*
 * Holds a banner's subject, text and link, which Gson reads from capitalized JSON keys; any may be
 * null.
 */
package com.selsalix.motionvibe.api.model

import com.google.gson.annotations.SerializedName

data class AppBanner(
        @SerializedName("BannerSubject")
        val bannerSubject: String?,
        @SerializedName("BannerText")
        val bannerText: String?,
        @SerializedName("BannerLink")
        val bannerLink: String?
)
