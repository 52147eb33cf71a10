/*
 * Error callback that passes the received throwable to Firebase Crashlytics, which records it as
 * non-fatal.
 */
package com.selsalix.motionvibe.ui.fragment

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object HomeRedesignFragmentGetTileImagesClosure2 : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(p1)
    }
}
