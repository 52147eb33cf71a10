/*
 * Retrofit calls for the two member logins: a form-encoded POST of user name and password, or a
 * GET carrying a barcode. Both send BuildConfig.NETWORK_ID unless given another id, and both emit
 * the answer as a User.
 */
package com.selsalix.motionvibe.api

import com.selsalix.motionvibe.BuildConfig
import com.selsalix.motionvibe.api.model.User
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginService {

    @FormUrlEncoded
    @POST("appuserservice.asmx/AppUserLogin")
    fun login(@Field("UserName") username: String,
              @Field("Password") password: String,
              @Field("NetworkID") networkId: Int = BuildConfig.NETWORK_ID
    ): Observable<User>

    @GET("appuserservice.asmx/AppUserLoginBarcode")
    fun loginBarcode(@Query("Barcode") barcode: String,
                     @Query("NetworkID") networkId: Int = BuildConfig.NETWORK_ID
    ): Observable<User>
}
