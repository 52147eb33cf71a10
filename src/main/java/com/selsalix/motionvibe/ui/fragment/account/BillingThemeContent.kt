/*
 * Wraps the billing modal sheet in the app's Motionvibe theme as its content.
 */
package com.selsalix.motionvibe.ui.fragment.account

import androidx.compose.runtime.Composable
import com.selsalix.motionvibe.ui.theme.MotionvibeTheme

internal val BillingThemeContent: @Composable () -> Unit = {
    MotionvibeTheme(
        content = BillingFragmentComposables.lambda2
    )
}
