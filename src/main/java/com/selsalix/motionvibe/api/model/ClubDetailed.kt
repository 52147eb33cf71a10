/*
 * Describes one club's address, phone, hours and map position, which Gson reads from capitalized
 * JSON keys.
 */
package com.selsalix.motionvibe.api.model

import com.google.gson.annotations.SerializedName

/**
 * Latitude and longitude are kept as strings, so map code must parse them; organizationID and
 * organizationName are the only fields declared non-null.
 */
data class ClubDetailed(@SerializedName("Address1") val address1: String?, @SerializedName("Address2") val address2: String?, @SerializedName("City") val city: String?,
                        @SerializedName("Hours") val hours: String?, @SerializedName("Latitude") val latitude: String?, @SerializedName("Longitude") val longitude: String?,
                        @SerializedName("OrganizationID") val organizationID: Int, @SerializedName("OrganizationName") val organizationName: String, @SerializedName("Phone") val phone: String?,
                        @SerializedName("State") val state: String?, @SerializedName("Zipcode") val zipcode: String?)
