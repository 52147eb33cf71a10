/*
 * Stateless singleton error callback that records each Throwable it receives with Crashlytics as a
 * non-fatal exception report.
 */
package com.selsalix.motionvibe.ui.fragment

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object BaseHomeFragmentOnStartClosure1x6 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = FirebaseCrashlytics.getInstance().recordException(error)
}
