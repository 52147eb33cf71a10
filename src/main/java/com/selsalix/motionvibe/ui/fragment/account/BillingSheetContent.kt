package com.selsalix.motionvibe.ui.fragment.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// The billing bottom sheet has no content of its own
internal val BillingSheetContent: @Composable ColumnScope.() -> Unit = {}
