/*
 * Declares the backend's .asmx web-service endpoints as a Retrofit interface, where each method
 * describes one HTTP request and returns an RxJava Observable of the parsed reply. Retrofit builds
 * the implementation at runtime, so no request is made until something subscribes to the returned
 * Observable. Many methods default their network id to BuildConfig.NETWORK_ID, and the Kotlin
 * caller fills that in before Retrofit sees the call. GET methods put their arguments in the query
 * string, while @FormUrlEncoded POST methods send them as a form body. Many endpoints report their
 * outcome as a list of IdValueResponse rather than a dedicated model.
 */
package com.selsalix.motionvibe.api

import com.selsalix.motionvibe.BuildConfig
import com.selsalix.motionvibe.Config
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.api.model.AppBanner
import com.selsalix.motionvibe.api.model.ClubDetailed
import com.selsalix.motionvibe.api.model.ClubHours
import com.selsalix.motionvibe.api.model.ClubHoursAll
import com.selsalix.motionvibe.api.model.DepartmentImage
import com.selsalix.motionvibe.api.model.FamilyMember
import com.selsalix.motionvibe.api.model.FitnessProInstructor
import com.selsalix.motionvibe.api.model.IdValueResponse
import com.selsalix.motionvibe.api.model.Notification
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.api.model.Promotion
import com.selsalix.motionvibe.api.model.RemoteScheduleList
import com.selsalix.motionvibe.api.model.ScheduleBanner
import com.selsalix.motionvibe.api.model.ScheduleInsert
import com.selsalix.motionvibe.api.model.ScheduleItem
import com.selsalix.motionvibe.api.model.ScheduleStudioCycle
import com.selsalix.motionvibe.api.model.UnregisterScheduleResponse
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.api.model.UserCheckInItems
import com.selsalix.motionvibe.api.model.UserReservationItem
import com.selsalix.motionvibe.api.model.UserServiceItem
import com.selsalix.motionvibe.api.model.UserTransactionItem
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths are relative, so the Retrofit instance that creates this interface needs a base URL ending
 * in a slash, and it needs an RxJava 2 call adapter to return Observable. A required parameter
 * often follows defaulted ones, so Kotlin callers must pass it by name to keep the default, e.g.
 * appUserValidate(appUserId = 5, barcode = code).
 */
interface AppService {

    /**
     * Sends NetworkID, AppUserID and Barcode as query parameters, and getCheckinCount builds
     * exactly the same request.
     */
    @GET("appuserservice.asmx/AppUserValidate")
    fun appUserValidate(@Query("NetworkID") networkID: Int = BuildConfig.NETWORK_ID,
                        @Query("AppUserID") appUserId: Int,
                        @Query("Barcode") barcode: String
    ): Observable<List<IdValueResponse>>

    /**
     * Parses the reply as a single Organization object, not a list, unlike the other
     * organizationservice calls here.
     */
    @FormUrlEncoded
    @POST("organizationservice.asmx/OrganizationGet")
    fun getOrganization(@Field("NetworkID") networkID: Int = BuildConfig.NETWORK_ID,
                        @Field("organizationID") organizationId: Int
    ): Observable<Organization>

    /**
     * getOrganizationHoursAllDays posts the same two fields to a sibling path and parses
     * ClubHoursAll instead of ClubHours.
     */
    @FormUrlEncoded
    @POST("organizationservice.asmx/OrganizationHoursList")
    fun getOrganizationHours(@Field("NetworkID") networkID: Int = BuildConfig.NETWORK_ID,
                             @Field("organizationID") organizationID: Int
    ): Observable<List<ClubHours>>

    @FormUrlEncoded
    @POST("organizationservice.asmx/OrganizationHoursListAllDays")
    fun getOrganizationHoursAllDays(@Field("NetworkID") networkID: Int = BuildConfig.NETWORK_ID,
                                    @Field("organizationID") clubID: Int
    ): Observable<List<ClubHoursAll>>

    @FormUrlEncoded
    @POST("organizationservice.asmx/OrganizationPromotionsGet")
    fun getOrganizationPromotions(@Field("NetworkID")networkID: Int = BuildConfig.NETWORK_ID,
                                  @Field("organizationID") organizationId: Int
    ): Observable<List<Promotion>>

    /**
     * The argument goes out under the OrganizationID field, so calling with no argument sends the
     * build's network id as the organization.
     */
    @FormUrlEncoded
    @POST("organizationservice.asmx/OrganizationChildrenList")
    fun getOrganizations(@Field("OrganizationID")networkID: Int = BuildConfig.NETWORK_ID
    ): Observable<List<Organization>>

    /**
     * Sends the same single OrganizationID field as getOrganizations but to the ClubList path, and
     * parses ClubDetailed items.
     */
    @FormUrlEncoded
    @POST("organizationservice.asmx/ClubList")
    fun getOrganizationsAsClubs(@Field("OrganizationID")networkID: Int = BuildConfig.NETWORK_ID
    ): Observable<List<ClubDetailed>>

    /**
     * Adds an AppUserId field (lower-case d, unlike most methods here) to the OrganizationID field
     * used by getOrganizations.
     */
    @FormUrlEncoded
    @POST("organizationservice.asmx/OrganizationChildrenListByMember")
    fun getOrganizationsByMember(@Field("OrganizationID")networkID: Int = BuildConfig.NETWORK_ID,
                                 @Field("AppUserId")appUserId: Int
    ): Observable<List<Organization>>

    // Schedule list api
    @FormUrlEncoded
    @POST("appuserservice.asmx/ScheduleListAppUserNetwork")
    fun getScheduleList(@Field("NetworkID") networkID: Int = BuildConfig.NETWORK_ID,
                        @Field("StartDate") start: String = Config.defaultStart,
                        @Field("EndDate") end: String = Config.defaultEnd,
                        @Field("AppUserID") appUserId: Int
    ): Observable<List<ScheduleItem>>

    /**
     * Only the SessionID is sent, taken from the parameter named sessionI, and the Unit result
     * type gives subscribers no payload from the reply.
     */
    @FormUrlEncoded
    @POST("appuserservice.asmx/AppUserLogout")
    fun logout(
            @Field("SessionID") sessionI: String
    ): Observable<Unit>

    /**
     * Both user lookups put NetworkID after the key, so a positional call with one argument keeps
     * the default network id.
     */
    @GET("appuserservice.asmx/AppUserGetInfo")
    fun getUserInfo(
            @Query("SessionID") sessionID: String,
            @Query("NetworkID") networkID: Int = BuildConfig.NETWORK_ID
    ): Observable<User>

    @GET("appuserservice.asmx/AppUserGetInfoByAppUserID")
    fun getUserInfoByAppUserId(
            @Query("AppUserID") appUserId: Int,
            @Query("NetworkID") networkID: Int = BuildConfig.NETWORK_ID
    ): Observable<User>

    @GET("appuserservice.asmx/AppUserGetFamily")
    fun getFamilyMembers(@Query("NetworkID") networkId: Int = BuildConfig.NETWORK_ID,
                         @Query("AppUserID") appUserId: Int
    ): Observable<List<FamilyMember>>

    @FormUrlEncoded
    @POST("appuserservice.asmx/AppUserNotificationsList")
    fun getUserNotifications(@Field("NetworkID") networkId: Int = BuildConfig.NETWORK_ID,
                             @Field("AppUserID") userId: Int
    ): Observable<List<Notification>>

    /**
     * Needs both the notification id and the user id, and no NetworkID is sent.
     */
    @FormUrlEncoded
    @POST("appuserservice.asmx/NotificationDelete")
    fun deleteNotification(@Field("NotificationID") notificationID: Int,
                           @Field("AppUserID") appuserId: Int
    ): Observable<List<IdValueResponse>>


    /**
     * The scheduleId argument is sent under the NotificationID field, with no AppUserID or
     * NetworkID.
     */
    @FormUrlEncoded
    @POST("appuserservice.asmx/ClassReviewReminderDelete")
    fun deleteClassReviewReminder(@Field("NotificationID") scheduleId: Int
    ): Observable<List<IdValueResponse>>

    /**
     * The e-mail comes first, so remindPassword(email) works positionally and keeps the default
     * network id.
     */
    @FormUrlEncoded
    @POST("appuserservice.asmx/AppUserForgotPassword")
    fun remindPassword(@Field("EmailAddress") emailAddress: String,
                       @Field("NetworkID") networkID: Int = BuildConfig.NETWORK_ID

    ): Observable<List<IdValueResponse>>

    /**
     * Because the result wraps the raw Response, the RxJava adapter emits a non-2xx status as a
     * value rather than an error and leaves the body unconverted, so callers must check
     * isSuccessful themselves.
     */
    @FormUrlEncoded
    @POST("appuserservice.asmx/AppUserUpdateDeviceTokenAndroid")
    fun updateDeviceToken(@Field("AppUserID") AppUserID: Int,
                          @Field("NetworkID") networkID: Int = BuildConfig.NETWORK_ID,
                          @Field("DeviceToken") deviceToken: String): Observable<Response<ResponseBody>?>

    /**
     * Every field is required here, including NetworkID and HomeClubID with no defaults, and the
     * password travels in the form body with the other profile values.
     */
    @FormUrlEncoded
    @POST("appuserservice.asmx/AppUserUpdateNew")
    fun updateUser(@Field("AppUserId") appUserID: Int,
                   @Field("FirstName") firstName: String,
                   @Field("LastName") lastName: String,
                   @Field("Username") username: String,
                   @Field("Password") password: String,
                   @Field("Email") email: String,
                   @Field("NetworkID") networkId: Int,
                   @Field("HomeClubID") homeClubId: Int
    ): Observable<List<IdValueResponse>>

    /**
     * Adds DOB, Phone and MemberID to updateUser's fields and defaults only NetworkID; the date of
     * birth is passed as the caller's string with no formatting here.
     */
    @FormUrlEncoded
    @POST("appuserservice.asmx/AppUserUpdateInfo")
    fun updateUserDetails(@Field("AppUserID")AppUserID: Int,
                          @Field("FirstName") firstName: String,
                          @Field("LastName") lastName: String,
                          @Field("UserName")userName: String,
                          @Field("Password")password: String,
                          @Field("DOB") dob: String,
                          @Field("Email") email: String,
                          @Field("Phone")phone: String,
                          @Field("HomeClubID")clubID:Int,
                          @Field("MemberID")memberID: String,
                          @Field("NetworkID") networkID: Int = BuildConfig.NETWORK_ID
    ): Observable<List<IdValueResponse>>

    /**
     * Takes the same eleven fields in the same order as updateUserDetails, but posts them to a
     * separate insert path.
     */
    @FormUrlEncoded
    @POST("appuserservice.asmx/appUserCopperUnionInsert")
    fun appUserCopperUnionInsert(@Field("AppUserID") AppUserID: Int,
                                 @Field("FirstName") firstName: String,
                                 @Field("LastName") lastName: String,
                                 @Field("UserName") userName: String,
                                 @Field("Password") password: String,
                                 @Field("DOB") dob: String,
                                 @Field("Email") email: String,
                                 @Field("Phone") phone: String,
                                 @Field("HomeClubID") homeClubId: Int,
                                 @Field("MemberID") memberId: String,
                                 @Field("NetworkID") networkID: Int = BuildConfig.NETWORK_ID): Observable<List<IdValueResponse>>

    @FormUrlEncoded
    @POST("appuserservice.asmx/AppUserUpdateMemberID")
    fun updateMemberId(@Field("AppUserId") userId: Int,
                       @Field("memberId") memberID: String?,
                       @Field("NetworkID") networkId: Int = BuildConfig.NETWORK_ID
    ): Observable<List<IdValueResponse>>

    /**
     * The image is sent as a base64 string in a form field, which is about a third larger than the
     * raw bytes, e.g. 300 KB of image becomes roughly 400 KB before URL encoding.
     */
    @FormUrlEncoded
    @POST("appuserservice.asmx/AppUserUpdateMemberImageString")
    fun setUserImage(@Field("AppUserID") AppUserID: Int,
                     @Field("MemberImage") base64: String,
                     @Field("FileName") fileName: String
    ): Observable<List<IdValueResponse>>

    /**
     * Identical to appUserValidate: same path, same three query parameters and the same result
     * type.
     */
    @GET("appuserservice.asmx/AppUserValidate")
    fun getCheckinCount(@Query("NetworkID") networkId: Int = BuildConfig.NETWORK_ID,
                        @Query("AppUserID") userId: Int,
                        @Query("Barcode") barcode: String
    ): Observable<List<IdValueResponse>>

    /**
     * Identifies the booking by CSIScheduleGuid and SiteId rather than a numeric schedule id, and
     * sends no NetworkID.
     */
    @FormUrlEncoded
    @POST("appuserservice.asmx/AppUserCancelCSIReservation")
    fun cancelUserService(@Field("AppUserID") AppUserID: Int,
                          @Field("CSIScheduleGuid") csiScheduleGuid: String,
                          @Field("SiteId") siteId: Int
    ): Observable<List<IdValueResponse>>

    @FormUrlEncoded
    @POST("appuserservice.asmx/AppUserCSIServices")
    fun getUserServices(@Field("AppUserID") AppUserID: Int,
                        @Field("NetworkID") networkID: Int = BuildConfig.NETWORK_ID
    ): Observable<List<UserServiceItem>>

    /**
     * StartDate and EndDate are strings the caller has already formatted, because no date
     * conversion happens here; getUserReservations and getUserTransactions work the same way.
     */
    @FormUrlEncoded
    @POST("appuserservice.asmx/AppUserCSICheckins")
    fun getUserClubCheckins(@Field("AppUserID") appUserId: Int,
                            @Field("StartDate") fromDate: String,
                            @Field("EndDate") toDate: String,
                            @Field("NetworkID") networkID: Int = BuildConfig.NETWORK_ID
    ): Observable<List<UserCheckInItems>>

    @FormUrlEncoded
    @POST("appuserservice.asmx/AppUserCSIReservations")
    fun getUserReservations(@Field("AppUserID") AppUserID: Int,
                            @Field("StartDate") start: String,
                            @Field("EndDate") end: String,
                            @Field("NetworkID") networkID: Int = BuildConfig.NETWORK_ID
    ): Observable<List<UserReservationItem>>

    @FormUrlEncoded
    @POST("appuserservice.asmx/AppUserTransactions")
    fun getUserTransactions(@Field("AppUserID") AppUserID: Int,
                            @Field("StartDate") start: String,
                            @Field("EndDate") end: String,
                            @Field("NetworkID") networkID: Int = BuildConfig.NETWORK_ID
    ): Observable<List<UserTransactionItem>>

    /**
     * This is a GET, so the user id and network id travel in the query string.
     */
    @GET("appuserservice.asmx/AppUserDeleteAccount")
    fun deleteAppUser(@Query("AppUserID") AppUserID: Int,
                      @Query("NetworkID") networkID: Int = BuildConfig.NETWORK_ID
    ): Observable<List<IdValueResponse>>

    /**
     * Needs an organization and a user, while getAppBanner below fetches banners by organization
     * alone with a GET.
     */
    @FormUrlEncoded
    @POST("organizationservice.asmx/AppBannerGetByAppUser")
    fun getAppBannerByUserId(@Field("OrganizationID") organizationID: Int,
                             @Field("AppUserID") userId: Int,
                             @Field("NetworkID") networkID: Int = BuildConfig.NETWORK_ID
    ): Observable<List<AppBanner>>

    @GET("organizationservice.asmx/AppBannerGet")
    fun getAppBanner(@Query("NetworkID") networkID: Int = BuildConfig.NETWORK_ID,
                     @Query("OrganizationID") organizationId: Int
    ): Observable<List<AppBanner>>

    /**
     * Sends only AppUserID, with no NetworkID, and returns the usual id/value list.
     */
    @FormUrlEncoded
    @POST("appuserservice.asmx/OnelifeMemberUpgrade")
    fun purchasePremierMembership(@Field("AppUserID") appUserID: Int
    ): Observable<List<IdValueResponse>>

    /**
     * The Boolean is form-encoded through toString, so the server receives the text true or false.
     */
    @FormUrlEncoded
    @POST("appuserservice.asmx/AppUserUpdateFavorite")
    fun setUserFavoriteActivity(@Field("AppUserID") appUserID: Int,
                                @Field("EventID") eventID: Int,
                                @Field("Favorite") fav: Boolean
    ): Observable<List<IdValueResponse>>

    /**
     * Checks in at the club level with query parameters, whereas checkIn below posts a ScheduleID
     * for one schedule entry.
     */
    @GET("scheduleservice.asmx/ClubCheckIn")
    fun clubCheckIn(@Query("NetworkID") networkID: Int = BuildConfig.NETWORK_ID,
                    @Query("AppUserID") appUserId: Int
    ): Observable<List<IdValueResponse>>

    @FormUrlEncoded
    @POST("scheduleservice.asmx/ScheduleCheckIn")
    fun checkIn(@Field("ScheduleID") scheduleID: String,
                @Field("AppUserID") userId: Int
    ): Observable<List<IdValueResponse>>

    /**
     * Posts to the same EventReviewInsert path as getEventReviewInsert, but this one includes
     * AppUserID and takes the schedule id as a String.
     */
    @FormUrlEncoded
    @POST("appuserservice.asmx/EventReviewInsert")
    fun reviewActivity(@Field("ScheduleID") scheduleID: String,
                       @Field("AppUserID") AppUserID: Int,
                       @Field("StarCount") starCount: Int,
                       @Field("Comment") comment: String
    ): Observable<List<IdValueResponse>>


    /**
     * Parses one ScheduleBanner object for the organization and department pair, not a list.
     */
    @GET("organizationservice.asmx/ScheduleBannerGet")
    fun getScheduleBanner(@Query("OrganizationID") organizationId: Int,
                          @Query("DepartmentID") departmentID: Int
    ): Observable<ScheduleBanner>

    @GET("organizationservice.asmx/EventGroupInstructorList")
    fun getEventInstructorList(@Query("EventGroupID") eventID: Int,
                               @Query("OrganizationID") organizationID: Int
    ): Observable<List<FitnessProInstructor>>

    /**
     * NetworkCategoryID and NetworkScheduleID default to 0, and as non-null Ints they are always
     * sent (e.g. NetworkCategoryID=0) rather than omitted.
     */
    @GET("organizationservice.asmx/ClassScheduleList")
    fun getDepartmentScheduleList(@Query("OrganizationID") organizationID: Int,
                                  @Query("AppUserID") AppUserID: Int,
                                  @Query("StartDate") start: String,
                                  @Query("EndDate") end: String,
                                  @Query("DepartmentID") departmentID: Int,
                                  @Query("NetworkCategoryID") ncID: Int = 0,
                                  @Query("NetworkScheduleID") nsID: Int = 0
    ): Observable<RemoteScheduleList>

    /**
     * ScheduleDate is a string the caller has already formatted, and every id here is a query
     * parameter on a GET.
     */
    @GET("scheduleservice.asmx/ScheduleStudioCyclesGetAll")
    fun getCycleMapForStudio(@Query("StudioID") studioId: Int,
                             @Query("AppUserID") AppUserID: Int,
                             @Query("EventID") event: Int,
                             @Query("ScheduleDate") scheduleDate: String
    ): Observable<List<ScheduleStudioCycle>>

    /**
     * When no argument is given, the default NetworkID is chosen per build flavor on each call.
     * Flavors without a branch fall back to BuildConfig.NETWORK_ID, so a new flavor gets the
     * build's own id unless a branch is added.
     */
    @FormUrlEncoded
    @POST("organizationservice.asmx/DepartmentImageList")
    fun getDepartmentImages(@Field("NetworkID") networkId: Int = when(Flavor.flavor){
                               Flavor.onelifegoogle -> 89
                               Flavor.ymcaboston -> 9
                               Flavor.ymcaoldcolony -> 2
                               Flavor.villasport -> 6
                               Flavor.wac -> 3
                               Flavor.merritgoogle -> 7
                               Flavor.newmexicosportswellness -> 8
                               Flavor.ymcainlandnw -> 5
                               Flavor.marylandathleticclub -> 14
                               Flavor.coloradoathleticclub ->  10
                               else -> BuildConfig.NETWORK_ID
                          }
    ):Observable<List<DepartmentImage>>

    /**
     * Registers without choosing a cycle; registerCycle posts to a separate path with an extra
     * StudioCycleID and parses the same ScheduleInsert list.
     */
    @FormUrlEncoded
    @POST("scheduleservice.asmx/ScheduleInsert")
    fun registerForEvent(@Field("AppUserID") AppUserId: Int,
                         @Field("EventID") eventId: Int,
                         @Field("ScheduleDate") date: String
    ): Observable<List<ScheduleInsert>>

    @FormUrlEncoded
    @POST("scheduleservice.asmx/ScheduleInsertCycle")
    fun registerCycle(@Field("AppUserID") AppUserId: Int,
                      @Field("EventID") eventID: Int,
                      @Field("ScheduleDate") date: String,
                      @Field("StudioCycleID") cycleID: Int
    ): Observable<List<ScheduleInsert>>

    /**
     * Unlike reviewActivity, sends no AppUserID and takes ScheduleID as an Int. The empty default
     * Comment is still sent as a field, and Observable<Any> leaves the reply's shape to the
     * installed converter.
     */
    @FormUrlEncoded
    @POST("appuserservice.asmx/EventReviewInsert")
    fun getEventReviewInsert(@Field("ScheduleID") scheduleID: Int,
                             @Field("StarCount") starCount: Int,
                             @Field("Comment") comment: String=""
    ): Observable<Any>

    /**
     * Both unregister methods post to ScheduleDelete; this one takes an Int id and parses
     * ScheduleInsert items.
     */
    @FormUrlEncoded
    @POST("scheduleservice.asmx/ScheduleDelete")
    fun unregisterFromSchedule(@Field("ScheduleID") scheduleID: Int,
                               @Field("AppUserID") AppUserId: Int
    ): Observable<List<ScheduleInsert>>

    /**
     * Sends the same two fields as unregisterFromSchedule, but takes the id as a String and parses
     * UnregisterScheduleResponse instead.
     */
    @FormUrlEncoded
    @POST("scheduleservice.asmx/ScheduleDelete")
    fun unregisterSchedule(@Field("ScheduleID") scheduleID: String,
                           @Field("AppUserID") AppUserId: Int
    ): Observable<List<UnregisterScheduleResponse>>
}
