/*
 * Pairs a numeric ID with a string Value, both read from JSON.
 */
package com.selsalix.motionvibe.data.remote.response

import com.google.gson.annotations.SerializedName

data class ValueResponse(
    @SerializedName("ID")
    val id: Int,
    @SerializedName("Value")
    val value: String
)
