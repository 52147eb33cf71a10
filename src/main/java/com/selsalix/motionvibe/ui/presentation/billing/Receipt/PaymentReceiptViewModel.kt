package com.selsalix.motionvibe.ui.presentation.billing.Receipt

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class PaymentReceiptViewModel @Inject constructor(
) : ViewModel();
