package com.selsalix.motionvibe.ui.fragment

import com.selsalix.motionvibe.ui.adapter.NotificationsCardDisplayableItemNew

// Orders items by the digits of their timestamp read as a number
class NotificationsFragmentNewSetupItemsInlinedSortedByClosure5 : Comparator<NotificationsCardDisplayableItemNew> {
    override fun compare(a: NotificationsCardDisplayableItemNew, b: NotificationsCardDisplayableItemNew): Int {

        val str1 = a.timeStamp?.filter { it.isDigit() }

        val str2 =  b.timeStamp?.filter { it.isDigit() }

        // Null timestamps sort before any non-null one, and two nulls compare equal. For example,
        // "10:05" compares as 1005.
        return compareValues(str1?.toLong(), str2?.toLong())

    }
}
