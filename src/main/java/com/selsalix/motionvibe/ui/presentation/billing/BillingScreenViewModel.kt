/*
 * Holds the billing screen's Compose state and loads payment info, saved cards and a date-ranged
 * transaction list through the repository. Construction starts collecting the stored user profile
 * from appDataStore. loadMoreTransactions, removeCard and the two portal URL getters depend on
 * mUser and do nothing, or return null, while it is null. Each fetch runs in its own launched
 * coroutine and passes success and error results to separate closure classes, and toast messages
 * go out through toastEvent.
 */
package com.selsalix.motionvibe.ui.presentation.billing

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
import com.selsalix.motionvibe.data.remote.response.CardInfo
import com.selsalix.motionvibe.data.remote.response.PaymentInfo
import com.selsalix.motionvibe.utils.ObservedPreferences
import com.selsalix.motionvibe.utils.launch
import com.selsalix.motionvibe.utils.motionvibeDateString

import java.time.LocalDate

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class BillingScreenViewModel @Inject constructor(
    private val mvRepo: MotionvibeRepository,
    private val appDataStore: AppDataStore,
    private val observedPreferences: ObservedPreferences,
) : ViewModel() {

    data class BillingContent(
        val paymentInfo: List<PaymentInfo>? = null,
        val cardList: List<CardInfo>? = null,
        var transactionList: List<UserTransactionItem>? = null
    ) {
        // Appends newList and drops duplicates; stays null while there is no list yet
        fun updateTransactionList(newList: List<UserTransactionItem>) {
            // Example: an existing [a, b] plus newList [b, c] becomes [a, b, b, c], then distinct
            // gives [a, b, c], keeping first occurrences by equals.
            transactionList = transactionList?.toMutableList()?.apply {
                addAll(newList)
            }?.toList()?.distinct()
        }
    }

    /**
     * Has no replay, so a message emitted while nothing collects toastEvent is dropped.
     */
    private val _toastEvent = MutableSharedFlow<String>()
    val toastEvent = _toastEvent.asSharedFlow()

    var isLoading by mutableStateOf(false)

    var isLoadingTransactions by mutableStateOf(false)

    var isLoadingCards by mutableStateOf(false)

    /**
     * The first window is the last seven days. Only loadMoreTransactions moves startDate back, and
     * nothing in this class changes endDate.
     */
    var startDate: LocalDate by mutableStateOf(LocalDate.now().minusDays(7))

    var endDate: LocalDate by mutableStateOf(LocalDate.now())

    var billingContent: BillingContent by mutableStateOf(BillingContent())
        internal set

    var selectedCard by mutableStateOf<CardInfo?>(null)
        internal set

    /**
     * While this is null, loadMoreTransactions and removeCard skip their work, and both URL
     * getters return null.
     */
    internal var mUser by mutableStateOf<User?>(null)


    /**
     * Set here so isLoading is already true when the ViewModel exists, before the launched
     * coroutine runs.
     */
    init {
        isLoading = true
        getUser()
    }

    private fun getUser() {
        launch {
            isLoading = true
            // collect suspends for as long as the profile flow stays open, so every emitted
            // profile reaches the closure and this coroutine keeps running.
            appDataStore.userProfile.collect(BillingScreenViewModelGetUserClosure1x1(this@BillingScreenViewModel))
        }
    }

    /**
     * The dates are passed through as preformatted strings. isInitial only reaches the success
     * closure, and loadMoreTransactions passes false.
     */
    internal fun getUserTransactions(appUserId: Int, startDate: String, endDate: String, isInitial: Boolean = true) {
        launch {
            mvRepo.getUserTransactions(
                appUserId = appUserId,
                startDate = startDate,
                endDate = endDate
            ).onSuccess(
                BillingScreenViewModelGetUserTransactionsClosure1x1(isInitial, this@BillingScreenViewModel)
            ).onError(BillingScreenViewModelGetUserTransactionsClosure1x2(this@BillingScreenViewModel))
        }
    }

    internal fun getUserPaymentInfo(appUserId: Int) {
        launch {
            mvRepo.getUserPaymentInfo(appUserId = appUserId)
                .onSuccess(BillingScreenViewModelGetUserPaymentInfoClosure1x1(this@BillingScreenViewModel))
                .onError(BillingScreenViewModelGetUserPaymentInfoClosure1x2(this@BillingScreenViewModel))
        }
    }

    internal fun getUsersCards(appUserId: Int) {
        launch {
            mvRepo.getUserCardList(appUserId = appUserId)
                .onSuccess(BillingScreenViewModelGetUsersCardsClosure1x1(this@BillingScreenViewModel))
                .onError(BillingScreenViewModelGetUsersCardsClosure1x2(this@BillingScreenViewModel))
        }
    }

    /**
     * Example: on a fresh ViewModel the range today-7..today becomes today-14..today. The request
     * covers the whole widened range, not just the added week.
     */
    fun loadMoreTransactions() {
        mUser?.let {
            startDate = startDate.minusDays(7)
            isLoadingTransactions = true
            getUserTransactions(
                appUserId = it.appUserId,
                startDate = startDate.motionvibeDateString(),
                endDate = endDate.motionvibeDateString(),
                isInitial = false
            )
        }
    }

    /**
     * Built from the user's appUserId and BuildConfig.NETWORK_ID. bankUrl adds a parameter for the
     * bank account payment method.
     */
    val cardUrl: String? get() {
        return mUser?.run {
            "https://portal.example/payment-method?AppUserID=${appUserId}&NetworkID=${BuildConfig.NETWORK_ID}"
        }
    }

    val bankUrl: String? get() {
        return mUser?.run {
            "https://portal.example/payment-method?AppUserID=${appUserId}&NetworkID=${BuildConfig.NETWORK_ID}&PaymentMethod=BankAccount"
        }
    }

    fun selectPaymentCard(cardInfo: CardInfo) {
        selectedCard = cardInfo
    }
    fun removeCard() {
        isLoadingCards = true
        launch {
            mUser?.let {
                mvRepo.removeCard(it.appUserId)
                    .onSuccess(BillingScreenViewModelRemoveCardClosure1x1x1(this@BillingScreenViewModel))
                    .onError(BillingScreenViewModelRemoveCardClosure1x1x2(this@BillingScreenViewModel))
                // Runs after removeCard's result has been handled, so the card list is refetched
                // in its own coroutine whether removal succeeded or failed.
                getUsersCards(it.appUserId)
            }
        }
    }

    fun showError(message: String) {
        // A coroutine is needed because emit is a suspending call.
        launch {
            _toastEvent.emit(message)
        }
    }
}
