/*
 * Records the given throwable in Crashlytics and does nothing else with it.
 */
package com.selsalix.motionvibe.ui.fragment

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object MoreLocationsFragmentOnStartClosure1x4 : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}
