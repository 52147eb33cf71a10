/*
 * Consumer that records any Throwable it receives with Firebase Crashlytics and does nothing else.
 */
package com.selsalix.motionvibe

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.functions.Consumer

internal object MainActivityAskForNotificationPermissionClosure2 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}
