/*
 * Shows the payment-succeeded screen and carries the payment's transaction to it for the receipt.
 * navigateToPaymentSuccess pushes the success route and stores the transaction as JSON in the new
 * entry's saved state. paymentTransaction reads it back for the nav host, which passes it to
 * PaymentSuccessScreen. With a transaction, the screen offers a receipt built from the
 * transaction's description, id, date and amount; done returns to billing.
 */
package com.selsalix.motionvibe.ui.presentation.billing.PaymentSuccess

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.google.gson.Gson
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.UserTransactionItem
import com.selsalix.motionvibe.ui.composables.MotionvibeOutlinedButton
import com.selsalix.motionvibe.ui.composables.MotionvibeRoundedButton
import com.selsalix.motionvibe.ui.composables.VerticalSpacer
import com.selsalix.motionvibe.ui.theme.black94
import com.selsalix.motionvibe.ui.theme.gibson16RegularWhite60
import com.selsalix.motionvibe.ui.theme.gibson24Medium
import com.selsalix.motionvibe.ui.theme.mvStyle
import com.selsalix.motionvibe.utils.compose.navigation.BillingRoute
import com.selsalix.motionvibe.utils.compose.navigation.navigatePoppingOthers
import com.selsalix.motionvibe.utils.compose.navigation.PaymentReceiptRoute
import com.selsalix.motionvibe.utils.compose.navigation.PaymentSuccessRoute

/**
 * This saved-state key is shared by the writer and the reader. Changing it on one side only makes
 * paymentTransaction always return null.
 */
private const val KEY_TRANSACTION = "paymentTransaction"

/**
 * Replaces the payment screens by the success screen (back returns to billing); the payment's [transaction], if the
 * server listed it, goes with it for the receipt.
 */
fun NavController.navigateToPaymentSuccess(amount: String, transaction: UserTransactionItem?) {
    // popUpTo<BillingRoute>() without inclusive removes every entry above billing, such as the
    // confirm or failed screen, before pushing success. The stack then holds billing, then
    // success.
    navigate(PaymentSuccessRoute(amount)) {
        popUpTo<BillingRoute>()
    }
    // Must follow navigate, because only then is currentBackStackEntry the new success entry. The
    // item is stored as a Gson JSON string. With a null transaction nothing is stored, and the
    // screen shows no receipt button.
    transaction?.let { currentBackStackEntry?.savedStateHandle?.set(KEY_TRANSACTION, Gson().toJson(it)) }
}

/** The payment's transaction that [navigateToPaymentSuccess] left on this entry, or null. */
fun NavBackStackEntry.paymentTransaction(): UserTransactionItem? =
    savedStateHandle.get<String>(KEY_TRANSACTION)?.let { Gson().fromJson(it, UserTransactionItem::class.java) }

/**
 * The amount fills R.string.payment_success_body. A null transaction, as when
 * navigateToPaymentSuccess got none, hides the receipt button.
 */
@Composable
fun PaymentSuccessScreen(
    navController: NavController,
    amount: String,
    transaction: UserTransactionItem?
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(black94)
            .padding(horizontal = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(height = 120.dp)
        Icon(
            painter = painterResource(id = R.drawable.ic_success),
            contentDescription = null,
            tint = Color.White
        )
        VerticalSpacer(height = 24.dp)
        Text(text = stringResource(R.string.payment_success), style = mvStyle.gibson24Medium)
        VerticalSpacer(height = 7.dp)
        Text(
            text = stringResource(R.string.payment_success_body, amount),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = mvStyle.gibson16RegularWhite60
        )
        VerticalSpacer(height = 32.dp)
        // The receipt route gets description, id, transactionDate and amount as separate arguments
        // rather than the whole item.
        if (transaction != null) {
            MotionvibeRoundedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                text = R.string.payment_view_receipt,
                onClick = {
                    navController.navigate(
                        PaymentReceiptRoute(
                            description = transaction.description,
                            id = transaction.id,
                            transactionDate = transaction.transactionDate,
                            amount = transaction.amount
                        )
                    )
                }
            )
            VerticalSpacer(height = 16.dp)
        }
        // Done goes to BillingRoute through navigatePoppingOthers. System back instead pops this
        // entry, which also lands on billing because of the popUpTo in navigateToPaymentSuccess.
        MotionvibeOutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            textRes = R.string.payment_done,
            onClick = { navController.navigatePoppingOthers(BillingRoute) }
        )
    }
}
