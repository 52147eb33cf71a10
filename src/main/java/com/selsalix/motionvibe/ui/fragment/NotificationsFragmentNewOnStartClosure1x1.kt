/*
 * Flow collector that stores each emitted user on the fragment, overwriting it with null too, and
 * requests that user's notifications only when non-null.
 */
package com.selsalix.motionvibe.ui.fragment

import com.selsalix.motionvibe.api.model.User
import kotlinx.coroutines.flow.FlowCollector

class NotificationsFragmentNewOnStartClosure1x1(private val fragment: NotificationsFragmentNew) : FlowCollector<User?> {

    override suspend fun emit(value: User?) {
        fragment.user = value
        value?.let {
            fragment.getUserNotificationsList(value.appUserId)
        }

    }

}
