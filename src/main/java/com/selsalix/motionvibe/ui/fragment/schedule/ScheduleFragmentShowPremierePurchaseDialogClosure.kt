/*
 * Composable content for the premier purchase dialog, driven by a close callback from the caller.
 * Purchasing starts the premier membership purchase through the view model and then closes the
 * dialog, while dismissing only closes it, through a lambda remembered per close callback.
 */
package com.selsalix.motionvibe.ui.fragment.schedule

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.selsalix.motionvibe.ui.fragment.schedule.compose.PremierPurchaseDialog

internal class ScheduleFragmentShowPremierePurchaseDialogClosure(
    private val isPremier: Boolean,
    private val fragment: ScheduleFragment
) : @Composable (() -> Unit) -> Unit {
    @Composable
    override fun invoke(
        close: () -> Unit
    ) {
        PremierPurchaseDialog(
            isPremear = isPremier,
            onPurchase = {
                fragment.viewModel.purchasePremierMembership()
                close()
            },
            onDismiss = remember(close) {
                { close() }
            }
        )
    }
}
