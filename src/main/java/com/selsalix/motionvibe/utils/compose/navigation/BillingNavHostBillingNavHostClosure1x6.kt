/*
 * Composable callable object that a navigation destination invokes with its back stack entry. It
 * decodes the typed route arguments from the entry and passes a rebuilt transaction item, along
 * with the shared controller, to the receipt screen.
 */
package com.selsalix.motionvibe.utils.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.selsalix.motionvibe.api.model.UserTransactionItem
import com.selsalix.motionvibe.ui.presentation.billing.Receipt.PaymentReceiptScreen

/**
 * Shows the payment receipt built from the [PaymentReceiptRoute] carried by the back stack entry.
 */
internal class BillingNavHostBillingNavHostClosure1x6(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // toRoute decodes the entry's saved arguments into a PaymentReceiptRoute instance, so the
        // destination must have been registered with that route type.
        val route = backStackEntry.toRoute<PaymentReceiptRoute>()
        // The route fields are passed by position, so their order must match the parameter order
        // of the UserTransactionItem constructor.
        PaymentReceiptScreen(
            navController,
            UserTransactionItem(
                route.description,
                route.id,
                route.transactionDate,
                route.amount
            )
        )
    }
}
