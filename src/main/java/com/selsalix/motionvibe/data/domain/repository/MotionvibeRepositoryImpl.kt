/*
 * Adapts the remote MotionvibeAPI to the MotionvibeRepository interface for transactions,
 * payments, cards, organizations, schedules, programs, memberships and movie lists. Each method
 * forwards its arguments to one API call and passes that call's result to toOperationResult
 * together with an object built for that method. The class keeps no state besides the api
 * reference, so its methods need no particular call order.
 */
package com.selsalix.motionvibe.data.domain.repository

import com.selsalix.motionvibe.api.model.IdValueResponse
import com.selsalix.motionvibe.api.model.MovieListItem
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.api.model.RemoteScheduleList
import com.selsalix.motionvibe.api.model.ScheduleBanner
import com.selsalix.motionvibe.api.model.ScheduleInsert
import com.selsalix.motionvibe.api.model.UserTransactionItem
import com.selsalix.motionvibe.data.remote.MotionvibeAPI
import com.selsalix.motionvibe.data.remote.response.CardInfo
import com.selsalix.motionvibe.data.remote.response.PaidProgramStatus
import com.selsalix.motionvibe.data.remote.response.PaymentInfo
import com.selsalix.motionvibe.data.remote.response.ValueResponse
import com.selsalix.motionvibe.utils.OperationResult
import com.selsalix.motionvibe.utils.toOperationResult

/**
 * No method here adds try/catch, so anything the api call throws is not caught in this class.
 */
class MotionvibeRepositoryImpl(
    private val api: MotionvibeAPI
) : MotionvibeRepository {

    override suspend fun getUserTransactions(
        appUserId: Int, startDate: String, endDate: String
    ): OperationResult<List<UserTransactionItem>> {
        // The repository's appUserId is handed on under the API's appUserID name; the dates are
        // strings passed through untouched, with no parsing or range check.
        return api.getUserTransactions(
            appUserID = appUserId, startDate = startDate, endDate = endDate
        ).toOperationResult(MotionvibeRepositoryImplGetUserTransactionsClosure2())
    }

    override suspend fun getUserPaymentInfo(
        appUserId: Int
    ): OperationResult<List<PaymentInfo>> {
        // Only the user id is sent; the list element type PaymentInfo comes straight from the API
        // response.
        return api.getUserPaymentInfo(appUserID = appUserId).toOperationResult(
            MotionvibeRepositoryImplGetUserPaymentInfoClosure2()
        )
    }

    override suspend fun getUserCardList(
        appUserId: Int
    ): OperationResult<List<CardInfo>> {
        return api.getUserCardList(appUserID = appUserId).toOperationResult(
            MotionvibeRepositoryImplGetUserCardListClosure2()
        )
    }

    override suspend fun makePayment(
        appUserId: Int, amount: String
    ): OperationResult<List<ValueResponse>> {
        // The amount stays a String all the way to the API, so no number formatting or validation
        // happens here.
        return api.makePayment(
            appUserID = appUserId, amount = amount
        ).toOperationResult(MotionvibeRepositoryImplMakePaymentClosure2())
    }

    override suspend fun removeCard(
        appUserId: Int
    ): OperationResult<List<ValueResponse>> {
        // Only the user id is sent, so no card id is chosen at this layer.
        return api.removeCard(appUserID = appUserId).toOperationResult(MotionvibeRepositoryImplRemoveCardClosure2())
    }

    override suspend fun getOrganizations(): OperationResult<List<Organization>> {
        return api.getOrganizations().toOperationResult(MotionvibeRepositoryImplGetOrganizationsClosure2())
    }

    override suspend fun getSchedules(
        organizationID: Int,
        appUserID: Int,
        startDate: String,
        endDate: String,
        departmentID: Int,
        departmentNCID: Int
    ): OperationResult<RemoteScheduleList> {
        // The repository name getSchedules maps to getDepartmentScheduleList, and departmentNCID
        // is sent as ncID. All arguments are named, so reordering API parameters would not mix
        // them up.
        return api.getDepartmentScheduleList(
            organizationId = organizationID,
            appUserID = appUserID,
            startDate = startDate,
            endDate = endDate,
            departmentId = departmentID,
            ncID = departmentNCID
        ).toOperationResult(MotionvibeRepositoryImplGetSchedulesClosure2())
    }

    override suspend fun unregisterFromSchedule(
        appUserId: Int, scheduleId: Int
    ): OperationResult<List<ScheduleInsert>> {
        // Unregistering sends no date, unlike registerForSchedule below.
        return api.unregisterFromSchedule(
            scheduleID = scheduleId, appUserID = appUserId
        ).toOperationResult(MotionvibeRepositoryImplUnregisterFromScheduleClosure2())
    }

    override suspend fun registerForSchedule(
        appUserId: Int, scheduleId: Int, date: String
    ): OperationResult<List<ScheduleInsert>> {
        // The date argument becomes scheduleDate; with a String date and two Int ids, named
        // arguments keep scheduleId and appUserId from being swapped.
        return api.registerForSchedule(
            scheduleID = scheduleId, appUserID = appUserId, scheduleDate = date
        ).toOperationResult(MotionvibeRepositoryImplRegisterForScheduleClosure2())
    }

    override suspend fun setUserFavoriteSchedule(
        appUserID: Int, eventID: Int, isFavorite: Boolean
    ): OperationResult<List<IdValueResponse>> {
        // The repository's schedule favorite maps to the API's setUserFavoriteActivity, and
        // eventID is forwarded as the item id.
        return api.setUserFavoriteActivity(
            appUserID = appUserID, eventID = eventID, isFavorite = isFavorite
        ).toOperationResult(MotionvibeRepositoryImplSetUserFavoriteScheduleClosure2())
    }

    override suspend fun getPaidProgramStatus(
        appUserID: Int
    ): OperationResult<PaidProgramStatus> {
        return api.getPaidProgramStatus(appUserID = appUserID).toOperationResult(
            MotionvibeRepositoryImplGetPaidProgramStatusClosure2()
        )
    }

    override suspend fun getScheduleBanner(
        organizationId: Int, departmentId: Int
    ): OperationResult<ScheduleBanner> {
        // Arguments are positional here; both are Int, so if the API's parameter order ever
        // differed, organizationId and departmentId would be silently exchanged without a compile
        // error.
        return api.getScheduleBanner(organizationId, departmentId).toOperationResult(
            MotionvibeRepositoryImplGetScheduleBannerClosure2()
        )
    }

    override suspend fun purchaseProgram(
        appUserId: Int, organizationId: Int, program: String
    ): OperationResult<Unit> {
        // The result type is OperationResult<Unit>, so callers receive no response body from a
        // purchase.
        return api.purchasePaidProgram(
            appUserID = appUserId, organizationId = organizationId, program = program
        ).toOperationResult(
            MotionvibeRepositoryImplPurchaseProgramClosure2()
        )
    }

    override suspend fun purchasePremierMembership(
        appUserId: Int
    ): OperationResult<List<IdValueResponse>> {
        // Only the user id is sent; no organization is named for a premier membership.
        return api.purchasePremierMembership(appUserID = appUserId).toOperationResult(
            MotionvibeRepositoryImplPurchasePremierMembershipClosure2()
        )
    }

    override suspend fun getOnelifePremierOrganizations(): OperationResult<List<Organization>> {
        // Takes no arguments and returns the same Organization type as getOrganizations, but from
        // a separate API call.
        return api.getOnelifePremierOrganizations().toOperationResult(
            MotionvibeRepositoryImplGetOnelifePremierOrganizationsClosure2()
        )
    }

    override suspend fun getOrganizationMovieList(
        organizationId: Int, startDate: String
    ): OperationResult<List<MovieListItem>> {
        // Positional arguments again, but with Int and String types a swapped order would fail to
        // compile.
        return api.getOrganizationMovieList(
            organizationId, startDate
        ).toOperationResult(
            MotionvibeRepositoryImplGetOrganizationMovieListClosure2()
        )
    }
}
