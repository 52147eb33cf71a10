/*
 * Callback that forwards an item and its over-23-hours flag unchanged to the fragment's
 * removeNotification, acting on the fragment given at construction.
 */
package com.selsalix.motionvibe.ui.fragment

import com.selsalix.motionvibe.ui.adapter.NotificationsCardDisplayableItemNew

class NotificationsFragmentNewSetupNotificationItemsClosure1x1(private val fragment: NotificationsFragmentNew) : (NotificationsCardDisplayableItemNew, Boolean) -> Unit {

    override fun invoke(item: NotificationsCardDisplayableItemNew, over23Hours: Boolean) {
        fragment.removeNotification(item, over23Hours)
    }

}
