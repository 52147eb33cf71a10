package com.selsalix.motionvibe.ui.fragment.account

import androidx.compose.runtime.Composable

/** The native billing screens in the app's theme: [BillingThemeContent] down to the billing nav host. */
@Composable
fun BillingFragmentContent() {
    BillingFragmentComposables.lambda3()
}
