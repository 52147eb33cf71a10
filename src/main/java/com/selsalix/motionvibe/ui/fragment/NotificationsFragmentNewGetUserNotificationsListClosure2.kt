/*
 * Handles a failed notifications-list request by recording the throwable in Crashlytics, then
 * logging it under a fixed message.
 */
package com.selsalix.motionvibe.ui.fragment

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsalix.motionvibe.utils.logError

object NotificationsFragmentNewGetUserNotificationsListClosure2 : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        e.logError("getUserNotificationsList failed")
    }

}
