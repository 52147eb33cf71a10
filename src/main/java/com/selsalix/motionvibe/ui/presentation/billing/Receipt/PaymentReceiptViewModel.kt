/*
 * Declares an empty Hilt-provided ViewModel with no injected dependencies, state or methods.
 */
package com.selsalix.motionvibe.ui.presentation.billing.Receipt

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaymentReceiptViewModel @Inject constructor(
) : ViewModel();
