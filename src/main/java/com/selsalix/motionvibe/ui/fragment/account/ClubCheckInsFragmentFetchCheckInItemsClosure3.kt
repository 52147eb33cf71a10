/*
 * Error callback that records each throwable it receives as a non-fatal exception in Firebase
 * Crashlytics.
 */
package com.selsalix.motionvibe.ui.fragment.account

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object ClubCheckInsFragmentFetchCheckInItemsClosure3 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
