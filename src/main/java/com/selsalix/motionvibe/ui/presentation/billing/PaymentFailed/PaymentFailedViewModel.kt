/*
 * Drives a screen for retrying a failed payment. The user profile is collected from the data store
 * at construction, and both network calls do nothing until a user has loaded. makePayment sends
 * the amount; a decline or an error sets retrySteps to Second, while any other first status leads
 * to getPaymentDetails. That call fetches the transactions dated from today to tomorrow, keeps the
 * first one as paymentDetails and sets isSuccess. Errors are emitted as text on toastEvent for a
 * collector to show.
 */
package com.selsalix.motionvibe.ui.presentation.billing.PaymentFailed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.selsalix.motionvibe.BuildConfig
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.api.model.UserTransactionItem
import com.selsalix.motionvibe.data.domain.persistent.AppDataStore
import com.selsalix.motionvibe.data.domain.repository.MotionvibeRepository
import com.selsalix.motionvibe.utils.launch
import com.selsalix.motionvibe.utils.motionvibeDateString
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class PaymentFailedViewModel @Inject constructor(
    private val mvRepo: MotionvibeRepository,
    private val appDataStore: AppDataStore,
) : ViewModel() {

    /**
     * No replay or buffer is set, so a message emitted while nothing collects is lost, and emit
     * waits for any current collectors.
     */
    private val _toastEvent = MutableSharedFlow<String>()
    val toastEvent: SharedFlow<String> = _toastEvent.asSharedFlow()

    var isLoading by mutableStateOf(false)
    private var mUser : User? by mutableStateOf(null)

    var isSuccess by mutableStateOf(false)
        internal set

    var retrySteps by mutableStateOf(RetrySteps.First)
        internal set

    var paymentDetails by mutableStateOf<UserTransactionItem?>(null)
        internal set


    init {
        getUser()
    }

    private fun getUser() {
        launch {
            // Null profiles are ignored, so the last loaded user stays in place.
            appDataStore.userProfile.collect { userProfile ->
                if (userProfile != null)
                    mUser = userProfile
            }
        }
    }

    fun makePayment(amount : String) {
        launch {
            isLoading = true

            mUser?.let { user ->
                mvRepo.makePayment(
                    appUserId = user.appUserId,
                    amount = amount,
                ).onSuccess { paymentStatus ->
                    if (paymentStatus.isNotEmpty()) {
                        // A declined payment moves the screen to the next retry step
                        if (paymentStatus[0].value == "Payment failed") {
                            // Only the first status entry is compared; any other value counts as
                            // accepted and leads to the details fetch.
                            retrySteps = RetrySteps.Second
                            isLoading = false
                        }
                        else getPaymentDetails()
                    }
                }.onError { message ->
                    showError(message)
                    // An error takes the same retry path as a decline, after the toast.
                    retrySteps = RetrySteps.Second
                    isLoading = false
                }
            }
        }
    }

    fun getPaymentDetails() {
        launch {
            mUser?.let { user ->
                mvRepo.getUserTransactions(
                    appUserId = user.appUserId,
                    startDate = motionvibeDateString(LocalDate.now()),
                    endDate = motionvibeDateString(LocalDate.now().plusDays(1))
                ).onSuccess { paymentItem ->
                    if (paymentItem.isNotEmpty())
                        // Only the first transaction is kept, and isSuccess is set even when the
                        // list is empty.
                        paymentDetails = paymentItem[0]
                    isSuccess = true
                }.onError { message ->
                    showError(message)
                    isLoading = false
                }
            }
        }
    }

    /**
     * Recomputed on each read and null until a user has loaded; the bank variant differs only by
     * its payment-method parameter.
     */
    val cardUrl: String? get() = mUser?.let { "https://billing-portal.example/payment-method?AppUserID=${it.appUserId}&NetworkID=${BuildConfig.NETWORK_ID}" }
    val bankUrl: String? get() = mUser?.let { "https://billing-portal.example/payment-method?AppUserID=${it.appUserId}&NetworkID=${BuildConfig.NETWORK_ID}&PaymentMethod=BankAccount" }
    fun showError(message: String) {
        launch {
            // Emitting inside a coroutine lets this be called from code that does not suspend.
            _toastEvent.emit(message)
        }
    }
}
