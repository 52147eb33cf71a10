/*
 * Error handler that only records the received exception with Firebase Crashlytics.
 */
package com.selsalix.motionvibe.ui.fragment

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object LocationInfoRedesignFragmentFetchHoursDataClosure1x3 : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(it)
    }
}
