/*
 * Holds a user account as Gson maps it from service JSON, and keeps one copy as JSON in the
 * default shared preferences under the key "user". The companion's get, clear and save on an
 * instance all use that key. Companion login and getAppUserInfo wrap service calls in
 * Observable.create, treat an appUserId of 0 as failure, and save the returned user before
 * emitting. Instance methods pass this user's fields to AppService; updateFavoriteClub runs an
 * update, a refetch-and-save and an organization lookup in that order.
 */
package com.selsalix.motionvibe.api.model

import android.content.Context
import androidx.preference.PreferenceManager
import com.google.gson.annotations.SerializedName
import com.selsalix.motionvibe.BuildConfig
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.AppService
import com.selsalix.motionvibe.api.LoginService
import com.selsalix.motionvibe.utils.GsonSharedPreference
import io.reactivex.CompletableSource
import io.reactivex.Observable

/**
 * Gson fills these fields by reflection, so a non-null type here is not checked when the JSON
 * omits the key. Fields marked "ok null" are the ones the code expects the server to leave out.
 */
class User(
    @SerializedName("SessionID") val sessionId: String?,
    @SerializedName("AppUserID") val appUserId: Int,
    @SerializedName("NetworkUserName") val networkUserName: String?,
    @SerializedName("Password") val password: String?,
    @SerializedName("FirstName") val firstName: String,
    @SerializedName("LastName") val lastName: String,
    @SerializedName("ProfileFileNameMobile") val profileFileName: String?,
    @SerializedName("Email") val email: String,
    @SerializedName("ScreenName") val screenName: String?,//ok null
    @SerializedName("MemberID") val memberId: String?,//ok null
    @SerializedName("FullName") val fullName: String?,//ok null
    @SerializedName("FavoriteOrganizationID") val favoriteOrganizationID: Int,
    @SerializedName("DeviceToken") val deviceToken: String?,//ok null
    @SerializedName("PrimaryClubID") val primaryClubID: Int,
    @SerializedName("About") val about: String?,//ok null
    @SerializedName("TotalCheckIns") val totalCheckIns: Int?,//ok null
    @SerializedName("MemberType") val memberType: String?,//ok null
    @SerializedName("UserName") val userName: String,
    @SerializedName("TotalVibing") val totalFollowing: Int,
    @SerializedName("TotalFavorites") val totalFavorites: Int,
    @SerializedName("AppUserType") val appUserType: String,
    @SerializedName("DOB") val dob: String,
    @SerializedName("Phone") val phone: String,
    @SerializedName("NetworkMemberID") val networkMemberId: Int,
    @SerializedName("RewardPoints") val rewardPoints: Int,
    @SerializedName("RewardExpirationDate") val rewardExpirationDate: String
    ) {

    // Inside apply, this is the SharedPreferences and this@User is the user written through
    // GsonSharedPreference, under the same "user" key that get reads and clear empties.
    fun save(context: Context) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context).apply {
            GsonSharedPreference(this, "user", User::class.java)
                .setValue(this@User)
        }
    }

    // The server looks up the organization by the stored favoriteOrganizationID, so this still
    // returns the old club after updateFavoriteClub, because that method changes only the saved
    // copy and not this instance.
    fun getFavoriteOrganization(appService: AppService): Observable<Organization> =
        appService.getOrganization(organizationId = favoriteOrganizationID)

    fun getOrganizations(appService: AppService) = appService.getOrganizations()


    fun getOrganizationsAsClubs(appService: AppService): Observable<List<ClubDetailed>> = appService.getOrganizationsAsClubs()

    // The schedule is requested for this instance's appUserId.
    fun getScheduleList(appService: AppService): Observable<List<ScheduleItem>> = appService.getScheduleList(appUserId = appUserId)


    // Each argument defaults to the current field, so callers pass only what changes. Null user
    // names or passwords go out as empty strings. The user name sent is networkUserName, not
    // userName. The default network id comes from BuildConfig.NETWORK_ID through toInt, which
    // throws NumberFormatException if that value is not numeric.
    fun updateInfo(
        appService: AppService,
        newAppUserId: Int = appUserId,
        newFirstName: String = firstName,
        newLastName: String = lastName,
        newUserName: String? = networkUserName,
        newPassword: String? = password,
        newEmail: String = email,
        newNetworkId: Int = BuildConfig.NETWORK_ID.toInt(),
        newHomeClubId: Int = favoriteOrganizationID) =
        appService.updateUser(
            newAppUserId,
            newFirstName,
            newLastName,
            newUserName ?: "",
            newPassword ?: "",
            newEmail,
            newNetworkId,
            newHomeClubId)

    // With newHomeClubId 42, updateUser sends home club 42 and every other field unchanged, and
    // its results are discarded. After it completes, getAppUserInfo refetches and saves the user,
    // and take(1) lets that step finish after its first emission. The stream then emits
    // organization 42. The appUserId parameter shadows the field.
    fun updateFavoriteClub(appService: AppService, newHomeClubId: Int, context: Context, appUserId: Int) =
        updateInfo(appService, newHomeClubId = newHomeClubId)
            .ignoreElements()
            .andThen(
                getAppUserInfo(appService, appUserId, context)
                .take(1)
                .ignoreElements() as CompletableSource)
            .andThen(appService.getOrganization(organizationId = newHomeClubId))


    // The appUserId argument shadows the field, so the caller chooses which account gets the
    // member id.
    fun updateMemberId(appService: AppService,
                       appUserId: Int,
                       memberId: String?,
                       networkId: Int) =
        appService.updateMemberId(appUserId, memberId, networkId)

    fun updateUserImage(appService: AppService,
                        appUserId: Int,
                        memberImage: String,
                        fileName: String) =
        appService.setUserImage(appUserId, memberImage, fileName)

    fun getUserInfoByAppUserId(appService: AppService,
                               appUserId: Int,
                               networkId: Int) =
        appService.getUserInfoByAppUserId(appUserId, networkId)

    fun getOrganizationsByMember(appService: AppService, appUserId: Int): Observable<List<Organization>> = appService.getOrganizationsByMember(appUserId = appUserId)


    companion object {

        // Any exception while reading or parsing the stored JSON gives null instead of a crash, so
        // callers treat an unreadable entry like a missing one.
        operator fun get(context: Context): User? {
            return try {
                val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                GsonSharedPreference(preferences, "user", User::class.java).value
            } catch (e: Exception) {
                null
            }
        }


        // The service reports bad credentials as a user with appUserId 0, not as an error. Unit is
        // emitted only after the user has been saved. onComplete is never called here. tryOnError
        // does not pass an error to the global RxJava handler once the subscriber has disposed.
        fun login(
            loginService: LoginService,
            context: Context,
            username: String,
            password: String
        ): Observable<Unit> =

            Observable.create { emitter ->
                loginService.login(username, password)
                    .subscribe(
                        { user ->
                            if (user.appUserId == 0) {
                                emitter.tryOnError(Exception("Wrong username or password"))
                            } else {
                                user.save(context)
                                emitter.onNext(Unit)
                            }
                        },
                        { error ->
                            emitter.tryOnError(error)
                        }
                    )
            }

        // A user is rejected when it has no id or no session. Last names are compared after
        // lowercase, so "SMITH" matches "Smith". Unlike login, an accepted user is emitted without
        // being saved, so storing it is left to the caller.
        fun signup(
            loginService: LoginService,
            context: Context,
            barcode: String,
            lastName: String
        ): Observable<User> =
            Observable.create { emitter ->
                loginService.loginBarcode(barcode)
                    .subscribe(
                        { user ->
                            if (user.appUserId == 0 || user.sessionId == null) {
                                emitter.tryOnError(Exception(context.getString(R.string.error_somethingWentWrong)))
                            } else if (user.lastName.lowercase() != lastName.lowercase()) {
                                emitter.tryOnError(Exception(context.getString(R.string.error_lastNameDoesNotMatch)))
                            } else {
                                emitter.onNext(user)
                            }
                        },
                        { error ->
                            emitter.tryOnError(error)
                        }
                    )
            }

        // Storing null under "user" makes a later get find no user.
        fun clear(context: Context) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            GsonSharedPreference(preferences, "user", User::class.java)
                .setValue(null)
        }

        // The user is saved before it is emitted, so code reacting to the emission, such as the
        // next step in updateFavoriteClub, sees the refreshed stored copy.
        fun getAppUserInfo(
            appService: AppService,
            appUserId: Int,
            context: Context
        ): Observable<User> =
            Observable.create { emitter ->
                appService.getUserInfoByAppUserId(appUserId)
                    .subscribe(
                        { user ->
                            if (user.appUserId == 0) {
                                emitter.tryOnError(Exception("Failed to update user info"))
                            } else {
                                user.save(context)
                                emitter.onNext(user)
                            }
                        },
                        { error ->
                            emitter.tryOnError(error)
                        }
                    )
            }
    }
}
