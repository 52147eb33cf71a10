/*
 * Comparator used to sort notification cards in ascending order by the digits-only Long parsed
 * from each timeStamp.
 */
package com.selsalix.motionvibe.ui.fragment

import com.selsalix.motionvibe.ui.adapter.NotificationsCardDisplayableItem
import java.util.Comparator

class NotificationsFragmentSetupItemsInlinedSortedByClosure5 : Comparator<Any> {
    override fun compare(entity1: Any?, entity2: Any?): Int {
        val value1 = (entity1 as NotificationsCardDisplayableItem).timeStamp?.filter(Char::isDigit)
            ?.toLong()
        val value2 = (entity2 as NotificationsCardDisplayableItem).timeStamp?.filter(Char::isDigit)
            ?.toLong()
        // A null value ranks below any Long. Two null timeStamps compare as 0, so those cards
        // count as equal.
        return compareValues(value1, value2)
    }
}
