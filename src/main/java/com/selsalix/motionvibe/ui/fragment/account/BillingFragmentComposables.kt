/*
 * Holds the three composable lambdas through which the billing screen's theme, modal sheet and
 * sheet body refer to one another.
 */
package com.selsalix.motionvibe.ui.fragment.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas of the billing screen.
 */
object BillingFragmentComposables {

    internal val lambda1: (@Composable ColumnScope.() -> Unit) = BillingSheetContent

    internal val lambda2: (@Composable () -> Unit) = BillingModalSheetContent

    internal val lambda3: (@Composable () -> Unit) = BillingThemeContent
}
