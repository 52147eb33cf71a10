package com.selsalix.motionvibe

import io.reactivex.rxjava3.functions.Consumer

/**
 * Success half of the notification permission request; the result is ignored.
 */
internal object MainActivityAskForNotificationPermissionClosure : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        // The permission result is not used.
    }
}
