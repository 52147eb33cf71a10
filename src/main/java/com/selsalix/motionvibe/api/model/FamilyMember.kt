/*
 * Holds one family member as Gson maps it from JSON keys such as AppUserID and MemberID. memberId
 * is a string, separate from the numeric appUserId, and appUserType is the only nullable property.
 */
package com.selsalix.motionvibe.api.model

import com.google.gson.annotations.SerializedName

data class FamilyMember(@SerializedName("AppUserID")
                        val appUserId: Int,
                        @SerializedName("FirstName")
                        val firstName: String,
                        @SerializedName("LastName")
                        val lastName: String,
                        @SerializedName("MemberID")
                        val memberId: String,
                        @SerializedName("AppUserType")
                        val appUserType: String?
)
