/*
 * Serializable route passing a URL and a title that is held as an Int.
 */
package com.selsalix.motionvibe.utils.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
data class WebViewRoute(val url: String, val title: Int)
