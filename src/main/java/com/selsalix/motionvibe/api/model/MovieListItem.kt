/*
 * Gson binds a movie's name, image and plot to nullable properties by JSON key.
 */
package com.selsalix.motionvibe.api.model

import com.google.gson.annotations.SerializedName

data class MovieListItem(
    @SerializedName("MovieName")
    val movieName: String?,
    @SerializedName("MovieImage")
    val movieImage: String?,
    @SerializedName("MoviePlot")
    val moviePlot: String?
)
