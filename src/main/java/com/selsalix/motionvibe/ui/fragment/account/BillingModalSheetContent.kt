/*
 * Builds the billing modal bottom sheet with an empty sheet body over a scaffold, whose navigation
 * host uses a controller remembered across recompositions.
 */
package com.selsalix.motionvibe.ui.fragment.account

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

@OptIn(ExperimentalMaterialApi::class)
internal val BillingModalSheetContent: @Composable () -> Unit = {
    val controller = rememberNavController()
    ModalBottomSheetLayout(
        sheetContent = BillingFragmentComposables.lambda1
    ) {
        BillingScaffoldContent(controller)
    }
}
