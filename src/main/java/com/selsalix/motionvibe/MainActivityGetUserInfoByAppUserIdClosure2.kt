/*
 * Error callback that records each Throwable it receives with Firebase Crashlytics and does
 * nothing else.
 */
package com.selsalix.motionvibe

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object MainActivityGetUserInfoByAppUserIdClosure2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
