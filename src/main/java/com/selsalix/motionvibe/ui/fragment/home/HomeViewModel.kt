/*
 * Loads the signed-in user's profile and the premier organizations as soon as it is created, and
 * starts a premier membership purchase for that user on request. Results go out through shared
 * flows for loading, organizations and errors, while the profile is held in Compose state. Each
 * failure is routed through onError, which clears the loading flag and then publishes the message.
 */
package com.selsalix.motionvibe.ui.fragment.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.data.domain.persistent.AppDataStore
import com.selsalix.motionvibe.data.domain.repository.MotionvibeRepository
import com.selsalix.motionvibe.utils.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val mvRepo: MotionvibeRepository,
    private val appDataStore: AppDataStore
) : ViewModel() {

    /**
     * These flows have no replay, so a value emitted while nothing is collecting it is not kept; a
     * collector only sees values emitted after it subscribes.
     */
    private val _isLoading: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val isLoading: SharedFlow<Boolean> = _isLoading.asSharedFlow()

    private val _organizationFlow: MutableSharedFlow<List<Organization>> = MutableSharedFlow()
    val organizationFlow: SharedFlow<List<Organization>> = _organizationFlow.asSharedFlow()

    private val _premierOrganizationFlow: MutableSharedFlow<List<Organization>> =
        MutableSharedFlow()
    val premierOrganizationFlow: SharedFlow<List<Organization>> = _premierOrganizationFlow.asSharedFlow()
    /**
     * Holds the organizationID of each organization from the last successful premier fetch, and
     * stays empty until that fetch succeeds.
     */
    var premierOrgIdList: List<Int> = emptyList()

    private val _errorFlow = MutableSharedFlow<String>()
    val errorFlow: SharedFlow<String> = _errorFlow.asSharedFlow()

    /**
     * Because this is Compose state, composables that read it recompose when it changes; it stays
     * null until the data store first emits a profile.
     */
    var mUser by mutableStateOf<User?>(null)

    init {
        getUser()
        getPremierOrganizations()
    }

    private fun getUser() {
        launch {
            // The collection keeps running, so each new profile the data store emits replaces
            // mUser.
            appDataStore.userProfile.collect {
                mUser = it
            }
        }
    }

    private fun getOrganizations() {
        launch {
            _isLoading.emit(true)

            mvRepo
                .getOrganizations()
                .onSuccess {
                    _organizationFlow.emit(it)
                }
                .onError {
                    onError(it)
                }
        }
    }

    private fun getPremierOrganizations() {
        launch {
            _isLoading.emit(true)
            mvRepo.getOnelifePremierOrganizations()
                .onSuccess {
                    premierOrgIdList = it.map { org ->
                        org.organizationID
                    }
                    _premierOrganizationFlow.emit(it)
                }
                .onError {
                    onError(it)
                }
        }
    }

    fun purchasePremierMembership() {
        launch {
            // If no profile has loaded yet, no request is made and only the error message is sent.
            mUser?.let { user ->
                _isLoading.emit(true)
                mvRepo.purchasePremierMembership(user.appUserId)
                    .onSuccess {
                        _isLoading.emit(false)
                    }
                    .onError {
                        onError(it)
                    } ?: apply {
                    onError("Something went wrong.")
                }
            } ?: onError("Something went wrong.")
        }
    }

    /**
     * Sets loading to false before sending the message, so any screen showing a loading state sees
     * it end before the error arrives.
     */
    fun onError(error: String) {
        launch {
            _isLoading.emit(false)
            _errorFlow.emit(error)
        }
    }

}
