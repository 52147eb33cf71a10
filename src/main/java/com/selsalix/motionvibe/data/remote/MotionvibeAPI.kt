/*
 * Declares the remote service calls as Retrofit suspend functions. On each method, the annotations
 * set the HTTP verb and a path resolved against the client's base URL, and the parameters become
 * form fields or query parameters under the names shown. Every method returns Response<T>, so a
 * non-2xx status comes back as an unsuccessful Response instead of an exception, while transport
 * failures still throw. Many calls default NetworkID from BuildConfig, so callers usually pass
 * only user and target IDs.
 */
package com.selsalix.motionvibe.data.remote

import com.selsalix.motionvibe.BuildConfig
import com.selsalix.motionvibe.api.model.IdValueResponse
import com.selsalix.motionvibe.api.model.MovieListItem
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.api.model.RemoteScheduleList
import com.selsalix.motionvibe.api.model.ScheduleBanner
import com.selsalix.motionvibe.api.model.ScheduleInsert
import com.selsalix.motionvibe.api.model.UserTransactionItem
import com.selsalix.motionvibe.data.remote.response.CardInfo
import com.selsalix.motionvibe.data.remote.response.PaymentInfo
import com.selsalix.motionvibe.data.remote.response.ValueResponse

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MotionvibeAPI {

    /**
     * The parameter is named networkID but is sent under the form key OrganizationID, so by
     * default the network's own ID is queried for its child organizations.
     */
    @FormUrlEncoded
    @POST("organizationservice.asmx/OrganizationChildrenList")
    suspend fun getOrganizations(@Field("OrganizationID") networkID: Int = BuildConfig.NETWORK_ID): Response<List<Organization>>

    /**
     * With a Unit body type, callers can only tell success from the Response status; program is
     * sent as free text under ProgramName.
     */
    @FormUrlEncoded
    @POST("appuserservice.asmx/AppUserPurchasePaidProgram")
    suspend fun purchasePaidProgram(
        @Field("AppUserID") appUserID: Int,
        @Field("ClubID") organizationId: Int,
        @Field("ProgramName") program: String,
        @Field("NetworkID") networkID: Int = BuildConfig.NETWORK_ID
    ): Response<Unit>


    /**
     * Defaults are still sent: an empty date goes out as "StartDate=" and zero IDs as
     * "NetworkCategoryID=0", since Retrofit omits only null query values.
     */
    @GET("organizationservice.asmx/ClassScheduleList")
    suspend fun getDepartmentScheduleList(
        @Query("OrganizationID") organizationId: Int,
        @Query("AppUserID") appUserID: Int,
        @Query("StartDate") startDate: String = "",
        @Query("EndDate") endDate: String = "",
        @Query("DepartmentID") departmentId: Int,
        @Query("NetworkCategoryID") ncID: Int = 0,
        @Query("NetworkScheduleID") nsID: Int = 0
    ): Response<RemoteScheduleList>

    /**
     * Returns the user's paid-program status as a list of id/value pairs for the default network.
     */
    @FormUrlEncoded
    @POST("appuserservice.asmx/AppUserGetPaidProgramStatus")
    suspend fun getPaidProgramStatus(
        @Field("AppUserID") appUserID: Int,
        @Field("NetworkID") networkID: Int = BuildConfig.NETWORK_ID
    ): Response<List<IdValueResponse>>


    /**
     * The scheduleID argument is sent as EventID, and scheduleDate is passed through verbatim, so
     * the caller must supply the server's expected date format.
     */
    @FormUrlEncoded
    @POST("scheduleservice.asmx/ScheduleInsert")
    suspend fun registerForSchedule(
        @Field("EventID") scheduleID: Int,
        @Field("AppUserID") appUserID: Int,
        @Field("ScheduleDate") scheduleDate: String
    ): Response<List<ScheduleInsert>>

    /**
     * Unlike registration, this sends the ID under ScheduleID and carries no date; the response
     * uses the same ScheduleInsert list shape.
     */
    @FormUrlEncoded
    @POST("scheduleservice.asmx/ScheduleDelete")
    suspend fun unregisterFromSchedule(
        @Field("ScheduleID") scheduleID: Int,
        @Field("AppUserID") appUserID: Int
    ): Response<List<ScheduleInsert>>

    /**
     * A GET with both IDs required, returning a single ScheduleBanner object instead of a list.
     */
    @GET("organizationservice.asmx/ScheduleBannerGet")
    suspend fun getScheduleBanner(
        @Query("OrganizationID") organizationId: Int,
        @Query("DepartmentID") departmentId: Int
    ): Response<ScheduleBanner>


    /**
     * Like getOrganizations, this sends the network ID under OrganizationID but calls a different
     * endpoint.
     */
    @FormUrlEncoded
    @POST("organizationservice.asmx/OnelifePremierClubList")
    suspend fun getOnelifePremierOrganizations(@Field("OrganizationID") networkID: Int = BuildConfig.NETWORK_ID): Response<List<Organization>>


    /**
     * Both dates are required and are sent as given, with no formatting applied here.
     */
    @FormUrlEncoded
    @POST("appuserservice.asmx/AppUserTransactions")
    suspend fun getUserTransactions(
        @Field("AppUserID") appUserID: Int,
        @Field("StartDate") startDate: String,
        @Field("EndDate") endDate: String,
        @Field("NetworkID") networkID: Int = BuildConfig.NETWORK_ID
    ): Response<List<UserTransactionItem>>

    /**
     * Fetches the stored cards as a CardInfo list scoped to the user and network.
     */
    @FormUrlEncoded
    @POST("appuserservice.asmx/GetCreditCard")
    suspend fun getUserCardList(
        @Field("AppUserID") appUserID: Int,
        @Field("NetworkID") networkID: Int = BuildConfig.NETWORK_ID
    ): Response<List<CardInfo>>

    @FormUrlEncoded
    @POST("appuserservice.asmx/UpdateCreditCard")
    suspend fun removeCard(
        @Field("AppUserID") appUserID: Int,
        @Field("OrganizationID") organizationID: Int? = null,
        @Field("CreditCardNumber") creditCardNumber: String? = null,
        @Field("CreditCardName") creditCardName: String? = null,
        @Field("CreditCardExpirationMMYY") creditCardExpirationMMYY: String? = null,
        @Field("CreditCardBillingAddress") creditCardBillingAddress: String? = null,
        @Field("CreditCardBillingZip") creditCardBillingZip: String? = null,
        @Field("CreditCardCVV") creditCardCVV: String? = null,
        @Field("NetworkID") networkID: Int = BuildConfig.NETWORK_ID
    ): Response<List<ValueResponse>>


    /**
     * The Boolean is written as its text form, so the form carries Favorite=true or
     * Favorite=false.
     */
    @FormUrlEncoded
    @POST("appuserservice.asmx/AppUserUpdateFavorite")
    suspend fun setUserFavoriteActivity(
        @Field("AppUserID") appUserID: Int,
        @Field("EventID") eventID: Int,
        @Field("Favorite") isFavorite: Boolean
    ): Response<List<IdValueResponse>>

    /**
     * The amount is a String sent verbatim, so its decimal format and rounding are the caller's
     * responsibility.
     */
    @FormUrlEncoded
    @POST("appuserservice.asmx/MakePayment")
    suspend fun makePayment(
        @Field("AppUserID") appUserID: Int,
        @Field("PaymentAmount") amount: String,
        @Field("NetworkID") networkID: Int = BuildConfig.NETWORK_ID
    ): Response<List<ValueResponse>>

    /**
     * Unlike most user calls here, this sends no NetworkID, only AppUserID.
     */
    @FormUrlEncoded
    @POST("appuserservice.asmx/OnelifeMemberUpgrade")
    suspend fun purchasePremierMembership(
        @Field("AppUserID") appUserID: Int,
    ): Response<List<IdValueResponse>>

    /**
     * No NetworkID is sent; the organization ID and start date alone select the movie list.
     */
    @FormUrlEncoded
    @POST("organizationservice.asmx/OrganizationMovieList")
    suspend fun getOrganizationMovieList(
        @Field("OrganizationID") organizationId: Int,
        @Field("StartDate") startDate: String,
    ): Response<List<MovieListItem>>

    /**
     * Returns the user's payment details as a PaymentInfo list for the default network.
     */
    @FormUrlEncoded
    @POST("appuserservice.asmx/GetPaymentInfo")
    suspend fun getUserPaymentInfo(
        @Field("AppUserID") appUserID: Int,
        @Field("NetworkID") networkID: Int = BuildConfig.NETWORK_ID
    ): Response<List<PaymentInfo>>
}
