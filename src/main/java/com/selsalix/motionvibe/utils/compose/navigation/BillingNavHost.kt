/*
 * Registers each billing destination on a NavHost keyed by type-safe route classes, starting at
 * BillingRoute. Each destination rebuilds its route object from the back stack entry with toRoute
 * and passes its fields to the screen. The success destination also reads the transaction that
 * navigateToPaymentSuccess left in the entry's saved state. The screens navigate among one another
 * with the same navController.
 */
package com.selsalix.motionvibe.utils.compose.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.selsalix.motionvibe.ui.presentation.billing.BillingScreen
import com.selsalix.motionvibe.ui.presentation.billing.BillingWebViewScreen
import com.selsalix.motionvibe.ui.presentation.billing.ConfirmPayment.ConfirmPaymentScreen
import com.selsalix.motionvibe.ui.presentation.billing.PaymentFailed.PaymentFailedScreen
import com.selsalix.motionvibe.ui.presentation.billing.PaymentSuccess.PaymentSuccessScreen
import com.selsalix.motionvibe.ui.presentation.billing.PaymentSuccess.paymentTransaction

/** The native billing screens: the billing overview, paying the balance (confirm, failed, success, receipt) and the payment-method web pages. */
@Composable
fun BillingNavHost(navController: NavHostController, paddingValues: PaddingValues) {
    // paddingValues is applied once to the whole host, so every screen is laid out inside it.
    NavHost(
        navController = navController,
        startDestination = BillingRoute,
        modifier = Modifier.padding(paddingValues)
    ) {
        composable<BillingRoute> {
            BillingScreen(navController)
        }
        composable<PaymentConfirmationRoute> { backStackEntry ->
            ConfirmPaymentScreen(navController, backStackEntry.toRoute<PaymentConfirmationRoute>().amount)
        }
        // The amount arrives as a String and is passed on unchanged to the failed and success
        // screens.
        composable<PaymentFailedRoute> { backStackEntry ->
            PaymentFailedScreen(navController, backStackEntry.toRoute<PaymentFailedRoute>().amount)
        }
        composable<PaymentSuccessRoute> { backStackEntry ->
            PaymentSuccessScreen(
                navController,
                backStackEntry.toRoute<PaymentSuccessRoute>().amount,
                backStackEntry.paymentTransaction()
            )
        }
        // title is a string resource id, which is how the failed screen's card and bank buttons
        // pass it.
        composable<WebViewRoute> { backStackEntry ->
            val route = backStackEntry.toRoute<WebViewRoute>()
            BillingWebViewScreen(navController, route.url, route.title)
        }
        composable<PaymentReceiptRoute> { backStackEntry ->
            BillingNavHostBillingNavHostClosure1x6(navController)(this, backStackEntry)
        }
    }
}
