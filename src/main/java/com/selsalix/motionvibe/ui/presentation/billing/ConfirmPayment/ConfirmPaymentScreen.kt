/*
 * Shows the amount to pay with Confirm and Cancel buttons, and navigates on what
 * ConfirmPaymentViewModel reports. Confirm calls makePayment with the amount and is disabled while
 * isLoading is true. Three effects react to the view model: one shows its toast events, one opens
 * the failed screen when isFailed turns true, and one opens the success screen with paymentDetails
 * when isSuccess turns true. Cancel and the header's back action both pop this screen.
 */
package com.selsalix.motionvibe.ui.presentation.billing.ConfirmPayment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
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
import com.selsalix.motionvibe.ui.theme.gibson48SemiBold
import com.selsalix.motionvibe.ui.theme.mvStyle
import com.selsalix.motionvibe.ui.theme.white5
import com.selsalix.motionvibe.utils.compose.navigation.PaymentConfirmationRoute
import com.selsalix.motionvibe.utils.compose.navigation.PaymentFailedRoute
import kotlinx.coroutines.flow.collectLatest

/** Asks the member to confirm paying [amount] with the payment method on file; a declined payment opens the failed screen. */
@Composable
fun ConfirmPaymentScreen(
    navController: NavController,
    amount: String,
    viewModel: ConfirmPaymentViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, so collection starts once and lasts while the screen is composed;
        // collectLatest cancels a handler that is still running when a newer event arrives.
        viewModel.toastEvent.collectLatest(ConfirmPaymentScreenConfirmPaymentScreenClosure1x1x1(context))
    }
    // Restarts whenever isFailed changes; the check inside ignores a change back to false.
    LaunchedEffect(viewModel.isFailed) {
        if (viewModel.isFailed) {
            navController.navigate(PaymentFailedRoute(amount)) {
                // Removes back-stack entries up to and including PaymentConfirmationRoute, so back
                // from the failed screen does not return here.
                popUpTo<PaymentConfirmationRoute> { inclusive = true }
            }
        }
    }
    LaunchedEffect(viewModel.isSuccess) {
        // There is no popUpTo here, so this screen stays on the back stack under the success
        // screen.
        if (viewModel.isSuccess) navController.navigateToPaymentSuccess(amount, viewModel.paymentDetails)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(black94)
            .padding(horizontal = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ScreenHeader(Modifier, title = R.string.payment_confirm, onBackPressed = { navController.popBackStack() })
        VerticalSpacer(height = 10.dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(white5, RoundedCornerShape(6.dp))
                .padding(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = stringResource(R.string.payment_amount), style = mvStyle.gibson16RegularWhite60)
            // amount is shown exactly as passed in; no formatting happens here.
            Text(text = amount, style = mvStyle.gibson48SemiBold)
            VerticalSpacer(height = 16.dp)
            Text(text = stringResource(R.string.payment_confirm_body), style = mvStyle.gibson16RegularWhite60)
        }
        VerticalSpacer(height = 32.dp)
        // While loading, the button shows its spinner and ignores taps, so a second payment is not
        // started from it.
        MotionvibeRoundedButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            text = R.string.payment_confirm,
            isLoading = viewModel.isLoading,
            enabled = !viewModel.isLoading,
            onClick = { viewModel.makePayment(amount) }
        )
        VerticalSpacer(height = 16.dp)
        MotionvibeOutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            textRes = R.string.payment_cancel,
            onClick = { navController.popBackStack() }
        )
    }
}
