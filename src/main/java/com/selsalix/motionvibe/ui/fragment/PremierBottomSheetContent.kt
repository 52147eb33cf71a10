package com.selsalix.motionvibe.ui.fragment

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import com.selsalix.motionvibe.ui.composables.PremierStatePopup
import com.selsalix.motionvibe.ui.fragment.schedule.compose.PremierPurchaseDialog

/** The Premier upgrade offer of the home screen; a paid upgrade closes it and shows the Premier state. */
@Composable
fun PremierBottomSheetContent(state: Boolean, fragment: HomeFragment) {
    val close = closeBottomSheet()
    PremierPurchaseDialog(
        isPremear = state,
        onPurchase = {
            fragment.purchaseMembership {
                close()
                fragment.openPremierStateBottomSheet(true, "You are now a Premier member!")
            }
        },
        onDismiss = close
    )
}

/** The result of a Premier upgrade: [bodyText], with the error mark unless [state] says it succeeded. */
@Composable
fun PremierStateBottomSheetContent(bodyText: String, state: Boolean) {
    PremierStatePopup(text = bodyText, isSuccess = state, onDismiss = closeBottomSheet())
}

/** Closes the bottom sheet dialog this content is shown in, as the back button does. */
@Composable
private fun closeBottomSheet(): () -> Unit {
    val owner = LocalOnBackPressedDispatcherOwner.current
    return { owner?.onBackPressedDispatcher?.onBackPressed() }
}
