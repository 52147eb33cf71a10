/*
 * Reports an error passed to it to Crashlytics as a non-fatal exception, and does nothing else.
 */
package com.selsalix.motionvibe.ui.fragment

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object MoreLocationsFragmentOnStartClosure1x2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
