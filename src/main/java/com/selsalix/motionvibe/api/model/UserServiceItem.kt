/*
 * Describes one purchased service parsed by Gson and implements Serializable.
 */
package com.selsalix.motionvibe.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization also writes whatever object Gson places in sSGuid, so that value must itself
 * be serializable.
 */
data class UserServiceItem(

    @field:SerializedName("ServiceName")
    val serviceName: String?,

    @field:SerializedName("ServiceID")
    val serviceID: Int?,

    @field:SerializedName("SessionsRemaining")
    val sessionsRemaining: String?,

    @field:SerializedName("PurchaseDate")
    val purchaseDate: String?,

    @field:SerializedName("ExpireDate")
    val expireDate: String?,

    @field:SerializedName("Price")
    val price: Int?,

    @field:SerializedName("SSGuid")
    val sSGuid: Any?
) : Serializable
