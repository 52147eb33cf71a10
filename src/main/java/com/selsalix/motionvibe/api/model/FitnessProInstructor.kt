/*
 * Gson maps each capitalized JSON key onto a nullable property, so absent keys read as null;
 * Networks and Roles are typed Any?, so their shape is whatever Gson builds.
 */
package com.selsalix.motionvibe.api.model

import com.google.gson.annotations.SerializedName

data class FitnessProInstructor(
    @SerializedName("AppUserID")
    val appUserID: Int?,
    @SerializedName("Email")
    val email: String?,
    @SerializedName("FirstName")
    val firstName: String?,
    @SerializedName("LastName")
    val lastName: String?,
    @SerializedName("Networks")
    val networks: Any?,
    @SerializedName("ProfileFileNameMobile")
    val profileFileNameMobile: String?,
    @SerializedName("RoleID")
    val roleID: Int?,
    @SerializedName("Roles")
    val roles: Any?,
    @SerializedName("VibingWith")
    val vibingWith: Boolean?
)
