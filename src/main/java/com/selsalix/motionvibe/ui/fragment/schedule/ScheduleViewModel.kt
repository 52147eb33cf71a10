/*
 * Loads one department's classes at one club for a chosen day, and carries out the member's
 * actions on them: registering, unregistering, favouriting, buying the Boxing program and buying
 * the Premier upgrade. Each public method runs its work inside launch. It reads the signed-in user
 * from AppDataStore, calls MotionvibeRepository and publishes the answer on one of the
 * SharedFlows. Failures go through onError to errorFlow. The screen sets selectedDate,
 * organizationId, departmentId and departmentNCID before the loading methods run, and getSchedules
 * reads them again when its answer arrives. The flows keep no replay, so a value emitted while
 * nothing collects is lost.
 */
package com.selsalix.motionvibe.ui.fragment.schedule

import androidx.lifecycle.ViewModel
import com.selsalix.motionvibe.api.model.IdValueResponse
import com.selsalix.motionvibe.api.model.MovieListItem
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.api.model.ScheduleBanner
import com.selsalix.motionvibe.api.model.ScheduleInsert
import com.selsalix.motionvibe.api.model.ScheduleResultItem
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.data.domain.persistent.AppDataStore
import com.selsalix.motionvibe.data.domain.repository.MotionvibeRepository
import com.selsalix.motionvibe.data.remote.response.PaidProgramStatus
import com.selsalix.motionvibe.utils.ObservedPreferences
import com.selsalix.motionvibe.utils.launch
import com.selsalix.motionvibe.utils.motionvibeDateString
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first

/**
 * A department's classes at a club, by day: the list, the department's banner, registration and unregistration,
 * favourites, the Boxing program's status and its purchase, the Premier upgrade.
 */
@HiltViewModel
class ScheduleViewModel @Inject constructor(
    private val mvRepo: MotionvibeRepository,
    private val appDataStore: AppDataStore,
    private val observedPreferences: ObservedPreferences
) : ViewModel() {

    /** The position in the list of the class whose favourite is being changed */
    var itemId: Int = 0

    /** The member's Boxing program status, as last read */
    var boxingProgramStatus: PaidProgramStatus = PaidProgramStatus.Inactive

    /**
     * Sent with departmentNCID to getSchedules, and on its own to getScheduleBanner; it stays 0
     * until the screen sets it.
     */
    var departmentId: Int = 0
    var departmentNCID: Int = 0
    /**
     * Read once when a schedule request starts and again when it answers, so changing it during a
     * request drops the older answer.
     */
    var selectedDate: LocalDate = LocalDate.now()

    /** The club whose classes are shown: the home club until the member picks another */
    var organizationId: Int = observedPreferences.homeClub?.organizationID ?: 0

    private val _isLoading = MutableSharedFlow<Boolean>()
    val isLoading: SharedFlow<Boolean> = _isLoading.asSharedFlow()

    private val _schedulesFlow = MutableSharedFlow<List<ScheduleResultItem>>()
    val schedulesFlow: SharedFlow<List<ScheduleResultItem>> = _schedulesFlow.asSharedFlow()

    private val _organizationsFlow = MutableSharedFlow<List<Organization>>()
    val organizationsFlow: SharedFlow<List<Organization>> = _organizationsFlow.asSharedFlow()

    private val _registerFlow = MutableSharedFlow<Pair<ScheduleResultItem, ScheduleInsert>>()
    val registerFlow: SharedFlow<Pair<ScheduleResultItem, ScheduleInsert>> = _registerFlow.asSharedFlow()

    private val _unregisterFlow = MutableSharedFlow<Pair<ScheduleResultItem, ScheduleInsert>>()
    val unregisterFlow: SharedFlow<Pair<ScheduleResultItem, ScheduleInsert>> = _unregisterFlow.asSharedFlow()

    private val _favoriteFlow = MutableSharedFlow<List<IdValueResponse>>()
    val favoriteFlow: SharedFlow<List<IdValueResponse>> = _favoriteFlow.asSharedFlow()

    private val _paidProgramStatusFlow = MutableSharedFlow<PaidProgramStatus>()
    val paidProgramStatusFlow: SharedFlow<PaidProgramStatus> = _paidProgramStatusFlow.asSharedFlow()

    private val _programPurchasedFlow = MutableSharedFlow<PaidProgram>()
    val programPurchasedFlow: SharedFlow<PaidProgram> = _programPurchasedFlow.asSharedFlow()

    private val _scheduleBannerFlow = MutableSharedFlow<ScheduleBanner>()
    val scheduleBannerFlow: SharedFlow<ScheduleBanner> = _scheduleBannerFlow.asSharedFlow()

    private val _moviesFlow = MutableSharedFlow<List<MovieListItem>>()
    val moviesFlow: SharedFlow<List<MovieListItem>> = _moviesFlow.asSharedFlow()

    private val _premierClubFlow = MutableSharedFlow<Boolean>()
    val premierClubFlow: SharedFlow<Boolean> = _premierClubFlow.asSharedFlow()

    private val _errorFlow = MutableSharedFlow<String>()
    val errorFlow: SharedFlow<String> = _errorFlow.asSharedFlow()

    /**
     * The latest saved profile, or null when none is stored; every caller stops on null.
     */
    private suspend fun user(): User? = appDataStore.userProfile.first()

    /**
     * A nonzero organizationId wins; at 0 the user's favourite club is used and stored, so later
     * calls keep it. Example: with no home club the field starts at 0, the favourite is 12, and
     * the first call returns 12 and sets the field to 12.
     */
    private suspend fun organizationId(user: User): Int =
        organizationId.takeIf { it != 0 } ?: user.favoriteOrganizationID.also { organizationId = it }

    /** The department's classes on [selectedDate], with the banner and, for a cycle day, its movies */
    fun getSchedules() {
        launch {
            // The banner, Premier and status loaders stop silently on a missing user; this method
            // and the action methods report it instead.
            val user = user() ?: return@launch onError("Something went wrong.")
            val organizationId = organizationId(user)
            // The same string is sent as both ends of the range, so a single day is asked for.
            val date = selectedDate.motionvibeDateString()
            _isLoading.emit(true)
            mvRepo.getSchedules(organizationId, user.appUserId, date, date, departmentId, departmentNCID)
                .onSuccess {
                    val schedules = it.ScheduleResultList.orEmpty()
                    // Loading is cleared before the staleness check, so a dropped answer still
                    // ends the spinner.
                    _isLoading.emit(false)
                    // a day selected since has its own answer coming
                    if (date != selectedDate.motionvibeDateString() || organizationId != this@ScheduleViewModel.organizationId) return@onSuccess
                    _schedulesFlow.emit(schedules)
                    // Movies are fetched only when at least one class has isCycle true; a null
                    // isCycle counts as false.
                    if (schedules.any { schedule -> schedule.isCycle == true }) {
                        // Passes the captured club and date, not the fields, so the movies match
                        // the list just emitted.
                        getMovies(organizationId, date)
                    }
                }
                .onError { onError(it) }
        }
    }

    fun getScheduleBanner() {
        launch {
            val user = user() ?: return@launch
            mvRepo.getScheduleBanner(organizationId(user), departmentId)
                .onSuccess { _scheduleBannerFlow.emit(it) }
                .onError { onError(it) }
        }
    }

    /** The network's clubs, for the club dropdown */
    fun getOrganizations() {
        launch {
            mvRepo.getOrganizations()
                .onSuccess { _organizationsFlow.emit(it) }
                .onError { onError(it) }
        }
    }

    /** Whether the club is a Onelife Premier club (its classes show the Premier tile) */
    fun getPremierClub() {
        launch {
            val user = user() ?: return@launch
            // Resolved before the network call, so the comparison uses the club as it was when
            // asked.
            val organizationId = organizationId(user)
            mvRepo.getOnelifePremierOrganizations()
                .onSuccess { clubs -> _premierClubFlow.emit(clubs.any { it.organizationID == organizationId }) }
                .onError { onError(it) }
        }
    }

    private suspend fun getMovies(organizationId: Int, date: String) {
        mvRepo.getOrganizationMovieList(organizationId, date)
            .onSuccess { _moviesFlow.emit(it) }
            .onError { onError(it) }
    }

    fun getPaidProgramStatus() {
        launch {
            val user = user() ?: return@launch
            mvRepo.getPaidProgramStatus(user.appUserId)
                .onSuccess {
                    // Kept in a field so the screen can read the last status without collecting
                    // the flow.
                    boxingProgramStatus = it
                    _paidProgramStatusFlow.emit(it)
                }
                .onError { onError(it) }
        }
    }

    fun register(schedule: ScheduleResultItem) {
        launch {
            val user = user() ?: return@launch onError("Something went wrong.")
            _isLoading.emit(true)
            mvRepo.registerForSchedule(
                user.appUserId,
                schedule.eventID ?: 0,
                "${schedule.scheduleDateLocalShort} ${schedule.localTime}"
            )
                .onSuccess {
                    _isLoading.emit(false)
                    // Only the first result is used; an empty answer clears loading and emits
                    // nothing.
                    it.firstOrNull()?.let { result -> _registerFlow.emit(schedule to result) }
                }
                .onError { onError(it) }
        }
    }

    fun unregister(schedule: ScheduleResultItem) {
        launch {
            val user = user() ?: return@launch onError("Something went wrong.")
            _isLoading.emit(true)
            // Unregistration goes by scheduleID, while registration goes by eventID and time.
            mvRepo.unregisterFromSchedule(user.appUserId, schedule.scheduleID)
                .onSuccess {
                    _isLoading.emit(false)
                    it.firstOrNull()?.let { result -> _unregisterFlow.emit(schedule to result) }
                }
                .onError { onError(it) }
        }
    }

    /** Marks the class at [position] as a favourite, or not; the answer says what it is now */
    fun setFavorite(position: Int, eventID: Int, isFavorite: Boolean) {
        launch {
            val user = user() ?: return@launch onError("Something went wrong.")
            // Set before the request so the screen knows which row to update when favoriteFlow
            // answers; a second call before the first answers overwrites it.
            itemId = position
            // An empty answer, or a first item whose ID is the string "0", counts as failure and
            // goes to errorFlow instead of favoriteFlow.
            mvRepo.setUserFavoriteSchedule(user.appUserId, eventID, isFavorite)
                .onSuccess { if (it.isNotEmpty() && it[0].ID != "0") _favoriteFlow.emit(it) else onError("Something went wrong.") }
                .onError { onError(it) }
        }
    }

    /** Buys [program] at the club; the status is read again after a purchase */
    fun purchasePaidProgram(program: PaidProgram) {
        launch {
            val user = user() ?: return@launch onError("Something went wrong.")
            _isLoading.emit(true)
            // The program is sent as program.name. Any failure shows one fixed message; the
            // repository's own message is not passed on.
            mvRepo.purchaseProgram(user.appUserId, organizationId(user), program.name)
                .onSuccess {
                    _isLoading.emit(false)
                    _programPurchasedFlow.emit(program)
                    // Starts a fresh status request so that boxingProgramStatus and
                    // paidProgramStatusFlow reflect the purchase.
                    getPaidProgramStatus()
                }
                .onError { onError("The purchase did not go through.") }
        }
    }

    fun purchasePremierMembership() {
        launch {
            val user = user() ?: return@launch onError("Something went wrong.")
            _isLoading.emit(true)
            mvRepo.purchasePremierMembership(user.appUserId)
                .onSuccess {
                    _isLoading.emit(false)
                    // Only failure is signalled, by an empty answer or a first ID of "0"; a
                    // success just clears loading.
                    if (it.isEmpty() || it[0].ID == "0") onError("The upgrade did not go through.")
                }
                .onError { onError("The upgrade did not go through.") }
        }
    }

    /**
     * Called from outside and from inside other coroutines alike; it starts its own, clearing
     * loading before the message so no spinner stays up after an error.
     */
    fun onError(error: String) {
        launch {
            _isLoading.emit(false)
            _errorFlow.emit(error)
        }
    }
}
