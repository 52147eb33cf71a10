/*
 * Handles a failed getUserNotificationsList call by recording the throwable in Crashlytics as a
 * non-fatal exception and then logging it with a fixed message.
 */
package com.selsalix.motionvibe.ui.fragment

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsalix.motionvibe.utils.logError

internal object NotificationsFragmentGetUserNotificationsListClosure2 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
        logError(error, "getUserNotificationsList failed")
    }
}
