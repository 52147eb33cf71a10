/*
 * Passes any Throwable it receives to Firebase Crashlytics as a recorded exception and does
 * nothing else.
 */
package com.selsalix.motionvibe.ui.fragment.schedule

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object ScheduleCycleMapFragmentRegisterBikeClosure1x2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
