/*
 * Shows the failed-payment screen and drives retries through PaymentFailedViewModel, reading its
 * isLoading, retrySteps, isSuccess, cardUrl, bankUrl, paymentDetails and toastEvent. Tapping try
 * again calls makePayment with the amount. The view model's state then picks the body text and, in
 * the second step, adds buttons that open the card or bank account web pages. When isSuccess turns
 * true, the screen hands the amount and paymentDetails to the success screen. Both back actions
 * pop to the billing screen.
 */
package com.selsalix.motionvibe.ui.presentation.billing.PaymentFailed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.ui.composables.MotionvibeOutlinedButton
import com.selsalix.motionvibe.ui.composables.MotionvibeRoundedButton
import com.selsalix.motionvibe.ui.composables.ScreenHeader
import com.selsalix.motionvibe.ui.composables.VerticalSpacer
import com.selsalix.motionvibe.ui.presentation.billing.PaymentSuccess.navigateToPaymentSuccess
import com.selsalix.motionvibe.ui.theme.black94
import com.selsalix.motionvibe.ui.theme.gibson16RegularWhite60
import com.selsalix.motionvibe.ui.theme.gibson24Medium
import com.selsalix.motionvibe.ui.theme.mvStyle
import com.selsalix.motionvibe.ui.theme.white60
import com.selsalix.motionvibe.utils.compose.navigation.BillingRoute
import com.selsalix.motionvibe.utils.compose.navigation.WebViewRoute
import kotlinx.coroutines.flow.collectLatest

/**
 * A declined payment of [amount]. First step: try again; once declined again, the member is led to update the
 * payment method (card or bank account page) before trying once more.
 */
@Composable
fun PaymentFailedScreen(
    navController: NavController,
    amount: String,
    viewModel: PaymentFailedViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Keyed on Unit, so the collection starts once when the screen enters composition and lasts
    // until it leaves. collectLatest cancels the handling of an event that is still running when a
    // newer one arrives.
    LaunchedEffect(key1 = Unit) {
        viewModel.toastEvent.collectLatest(PaymentFailedScreenPaymentFailedScreenClosure1x1x1(context))
    }
    // Runs again each time isSuccess changes and navigates only on true. navigateToPaymentSuccess
    // pops everything above billing, this screen included, so the effect does not fire here again.
    LaunchedEffect(viewModel.isSuccess) {
        if (viewModel.isSuccess) navController.navigateToPaymentSuccess(amount, viewModel.paymentDetails)
    }
    // Pops every entry above BillingRoute but keeps billing itself (inclusive = false), so the
    // header back and the back-to-billing button both land on the billing screen.
    val backToBilling: () -> Unit = { navController.popBackStack(BillingRoute, inclusive = false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(black94)
            .padding(horizontal = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ScreenHeader(Modifier, title = R.string.payment_failed, onBackPressed = backToBilling)
        VerticalSpacer(height = 60.dp)
        Icon(
            painter = painterResource(id = R.drawable.ic_failed),
            contentDescription = null,
            modifier = Modifier.size(60.dp),
            tint = white60
        )
        VerticalSpacer(height = 24.dp)
        Text(text = stringResource(R.string.payment_failed), style = mvStyle.gibson24Medium)
        VerticalSpacer(height = 7.dp)
        // Both strings take the amount as their format argument. The when has no else branch, so a
        // new RetrySteps value must be added here.
        val body = when (viewModel.retrySteps) {
            RetrySteps.First -> R.string.payment_failed_body
            RetrySteps.Second -> R.string.payment_failed_again_body
        }
        Text(
            text = stringResource(body, amount),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = mvStyle.gibson16RegularWhite60
        )
        VerticalSpacer(height = 32.dp)
        // Shown only in the second step. When cardUrl or bankUrl is null, the matching button
        // still shows but does nothing on tap.
        if (viewModel.retrySteps == RetrySteps.Second) {
            MotionvibeRoundedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                text = R.string.payment_update_method,
                onClick = {
                    viewModel.cardUrl?.let { navController.navigate(WebViewRoute(url = it, title = R.string.edit_card)) }
                }
            )
            VerticalSpacer(height = 16.dp)
            MotionvibeOutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                textRes = R.string.edit_bank_account,
                onClick = {
                    viewModel.bankUrl?.let { navController.navigate(WebViewRoute(url = it, title = R.string.edit_bank_account)) }
                }
            )
            VerticalSpacer(height = 16.dp)
        }
        // Disabled while isLoading is true, so taps do not call makePayment again during a load.
        MotionvibeRoundedButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            text = R.string.payment_try_again,
            isLoading = viewModel.isLoading,
            enabled = !viewModel.isLoading,
            onClick = { viewModel.makePayment(amount) }
        )
        VerticalSpacer(height = 16.dp)
        MotionvibeOutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            textRes = R.string.payment_back_to_billing,
            onClick = backToBilling
        )
    }
}
