/*
 * Returns the incoming modifier with shimmerOver chained onto it, with no other changes.
 */
package com.selsalix.motionvibe.ui.presentation.billing

import androidx.compose.ui.Modifier
import unnamed.shimmerOver

internal object BillingScreenTransactionContainerClosure1x1 : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.shimmerOver()
    }
}
