/*
 * Wraps the billing navigation host in a Material scaffold and hands it the scaffold's content
 * padding.
 */
package com.selsalix.motionvibe.ui.fragment.account

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
internal fun BillingScaffoldContent(
    navController: NavHostController
) {
    Scaffold { paddingValues ->
        BillingNavHostContent(navController, paddingValues)
    }
}
