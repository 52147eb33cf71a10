/*
 * Gson reads ID by field name and value from the Value key.
 */
package com.selsalix.motionvibe.api.model

class IdValueResponse(val ID: String, @com.google.gson.annotations.SerializedName("Value") val value: String)
