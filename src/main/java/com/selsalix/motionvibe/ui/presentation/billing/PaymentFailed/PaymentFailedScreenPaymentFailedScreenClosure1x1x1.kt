/*
 * Suspending string callback that shows each message it receives as a short Android toast in the
 * context it was built with.
 */
package com.selsalix.motionvibe.ui.presentation.billing.PaymentFailed

import android.content.Context
import android.widget.Toast

internal class PaymentFailedScreenPaymentFailedScreenClosure1x1x1(private val context: Context) : suspend (String) -> Unit {
    override suspend fun invoke(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
