/*
 * Holds the state for confirming a payment: it watches the stored user profile, sends a payment
 * through the repository and, on success, looks up today's transactions to show the result. Both
 * makePayment and fetchPaymentDetails need mUser to have been set by the profile collector started
 * in init; until then they return early. Error messages are emitted on toastEvent, while the
 * loading, success and failure flags and the payment details are Compose state for the UI to read.
 */
package com.selsalix.motionvibe.ui.presentation.billing.ConfirmPayment

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.api.model.UserTransactionItem
import com.selsalix.motionvibe.data.domain.persistent.AppDataStore
import com.selsalix.motionvibe.data.domain.repository.MotionvibeRepository
import com.selsalix.motionvibe.utils.launch
import com.selsalix.motionvibe.utils.motionvibeDateString

import dagger.hilt.android.lifecycle.HiltViewModel

import java.time.LocalDate

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class ConfirmPaymentViewModel @Inject constructor(
    private val mvRepo: MotionvibeRepository,
    private val appDataStore: AppDataStore
) : ViewModel() {

    /**
     * Has no replay or buffer, so a message emitted while nothing is collecting is dropped.
     */
    private val _toastEvent = MutableSharedFlow<String>()
    val toastEvent: SharedFlow<String> = _toastEvent.asSharedFlow()

    var isLoading by mutableStateOf(false)
    private var mUser by mutableStateOf<User?>(null)
    var isSuccess by mutableStateOf(false)
        private set
    var isFailed by mutableStateOf(false)
        private set
    var paymentDetails by mutableStateOf<UserTransactionItem?>(null)
        private set

    init {
        fetchUser()
    }

    private fun fetchUser() {
        launch {
            // Null emissions are ignored, so mUser keeps the last non-null profile.
            appDataStore.userProfile.collect {
                if (it != null) {
                    mUser = it
                }
            }
        }
    }

    fun makePayment(amount: String) {
        launch {
            isLoading = true
            // Strips a leading dollar sign, so "$9.99" is sent as "9.99"; without a user id the
            // coroutine stops here.
            val transaction =
                mUser?.appUserId?.let { mvRepo.makePayment(it, amount.removePrefix("$")) } ?: return@launch
            transaction
                .onSuccess { data ->
                    if (data.isNotEmpty()) {

                        // A failure is signalled only when the first item's value is exactly this
                        // text; an empty list leaves every flag unchanged.
                        if (data[0].value == "Payment failed") {
                            isFailed = true
                            isLoading = false
                        } else {
                            fetchPaymentDetails()
                        }
                    }
                }.onError {
                    showError(it)
                    isFailed = true
                    isLoading = false
                }
        }
    }

    fun fetchPaymentDetails() {
        launch {
            // Looks up today's transactions to show the details of the payment just made
            val transactions =
                mUser?.appUserId?.let {
                    mvRepo.getUserTransactions(
                        it,
                        motionvibeDateString(LocalDate.now()),
                        motionvibeDateString(LocalDate.now().plusDays(1))
                    )
                } ?: return@launch
            transactions
                .onSuccess { data ->
                    if (data.isNotEmpty()) {
                        // The first returned transaction is taken as the one just made; isSuccess
                        // is set even when the list is empty.
                        paymentDetails = data[0]
                    }
                    isSuccess = true
                }.onError {
                    showError(it)
                    isLoading = false
                }
        }
    }

    fun showError(message: String) {
        launch {
            _toastEvent.emit(message)
        }
    }
}
