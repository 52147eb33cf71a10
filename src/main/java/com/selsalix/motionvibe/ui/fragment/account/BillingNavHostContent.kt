/*
 * Forwards the navigation controller and the scaffold padding to the billing navigation host, so
 * its screens sit inside the scaffold.
 */
package com.selsalix.motionvibe.ui.fragment.account

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.selsalix.motionvibe.utils.compose.navigation.BillingNavHost

@Composable
internal fun BillingNavHostContent(
    navController: NavHostController,
    paddingValues: PaddingValues
) {
    BillingNavHost(navController, paddingValues)
}
