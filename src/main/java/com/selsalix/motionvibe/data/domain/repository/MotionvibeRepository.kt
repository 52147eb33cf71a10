/*
 * Declares the suspend operations for organizations, movie lists, class schedules, sign-ups,
 * favorites, banners and the user's payments, cards, transactions and purchases. Every method
 * wraps its result in OperationResult, so callers get a success or failure value through one type.
 * Identifiers are plain Ints and dates are passed as Strings.
 */
package com.selsalix.motionvibe.data.domain.repository

import com.selsalix.motionvibe.api.model.IdValueResponse
import com.selsalix.motionvibe.api.model.MovieListItem
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.api.model.RemoteScheduleList
import com.selsalix.motionvibe.api.model.ScheduleBanner
import com.selsalix.motionvibe.api.model.ScheduleInsert
import com.selsalix.motionvibe.api.model.UserTransactionItem
import com.selsalix.motionvibe.data.remote.response.CardInfo
import com.selsalix.motionvibe.data.remote.response.PaidProgramStatus
import com.selsalix.motionvibe.data.remote.response.PaymentInfo
import com.selsalix.motionvibe.data.remote.response.ValueResponse
import com.selsalix.motionvibe.utils.OperationResult

interface MotionvibeRepository {
    suspend fun getOrganizations(): OperationResult<List<Organization>>
    suspend fun getOrganizationMovieList(organizationId: Int,startDate: String): OperationResult<List<MovieListItem>>
    suspend fun getOnelifePremierOrganizations(): OperationResult<List<Organization>>
    /**
     * Takes both a department id and a department NC id, alongside the date range bounded by
     * startDate and endDate.
     */
    suspend fun getSchedules(organizationID: Int, appUserID: Int, startDate: String, endDate: String, departmentID: Int, departmentNCID: Int): OperationResult<RemoteScheduleList>
    /**
     * Registering needs a date, while unregistering below identifies the booking by user and
     * schedule alone.
     */
    suspend fun registerForSchedule(appUserId: Int, scheduleId: Int, date: String): OperationResult<List<ScheduleInsert>>
    suspend fun unregisterFromSchedule(appUserId: Int, scheduleId: Int): OperationResult<List<ScheduleInsert>>
    /**
     * The Boolean picks whether the event is marked or unmarked as a favorite, so one call covers
     * both directions.
     */
    suspend fun setUserFavoriteSchedule(appUserID: Int, eventID: Int, isFavorite: Boolean): OperationResult<List<IdValueResponse>>
    suspend fun getScheduleBanner(organizationId: Int, departmentId: Int): OperationResult<ScheduleBanner>
    /**
     * The mapper in this package turns an id-value list into this type, with an empty list
     * becoming Inactive.
     */
    suspend fun getPaidProgramStatus(appUserID: Int): OperationResult<PaidProgramStatus>
    suspend fun getUserPaymentInfo(appUserId: Int): OperationResult<List<PaymentInfo>>
    suspend fun getUserCardList(appUserId: Int): OperationResult<List<CardInfo>>

    suspend fun getUserTransactions(
        appUserId: Int,
        startDate: String,
        endDate: String
    ): OperationResult<List<UserTransactionItem>>

    /**
     * Takes only the user id, with no card identifier.
     */
    suspend fun removeCard(appUserId: Int): OperationResult<List<ValueResponse>>

    /**
     * The amount is passed as a String rather than a number.
     */
    suspend fun makePayment(
        appUserId: Int, amount:String
    ): OperationResult<List<ValueResponse>>

    suspend fun purchasePremierMembership(
        appUserId : Int
    ) : OperationResult<List<IdValueResponse>>

    /**
     * Success carries Unit, so callers learn only whether the purchase went through.
     */
    suspend fun purchaseProgram(appUserId : Int, organizationId: Int, program: String) : OperationResult<Unit>
}
