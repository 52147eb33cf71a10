/*
 * Callback that receives unregister responses, ignores them, and updates the home screen for the
 * schedule entry and family member given at construction. Both branches launch in the fragment's
 * lifecycle scope, mark the entry as unregistered, wait three seconds, and then change the
 * fragment's shared membersSchedule list.
 */
package com.selsalix.motionvibe.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.FamilyMember
import com.selsalix.motionvibe.api.model.ScheduleItem
import com.selsalix.motionvibe.api.model.UnregisterScheduleResponse
import com.selsalix.motionvibe.ui.groupie.ActivitiesRecyclerItem
import com.selsalix.motionvibe.ui.groupie.TextHeaderItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class HomeRedesignFragmentClickedUnregisterClosure : Function1<List<UnregisterScheduleResponse>, Unit> {
    private val activityCount: Int
    private val fragment: HomeRedesignFragment
    private val activitiesRecyclerItem: ActivitiesRecyclerItem
    private val item: ScheduleItem
    private val textHeaderItem: TextHeaderItem
    private val member: FamilyMember
    constructor(p1: Int, p2: HomeRedesignFragment, p3: ActivitiesRecyclerItem, p4: ScheduleItem, p5: TextHeaderItem, p6: FamilyMember) {
        activityCount = p1
        fragment = p2
        activitiesRecyclerItem = p3
        item = p4
        textHeaderItem = p5
        member = p6
    }

    override fun invoke(p1: List<UnregisterScheduleResponse>) {
        // An activityCount of zero or below clears all of membersSchedule and removes the activity
        // section from the adapter, if there is one.
        if (activityCount <= 0) {
            fragment.lifecycleScope.launch {
                activitiesRecyclerItem.scrollToPosition(item.scheduleID)
                activitiesRecyclerItem.unregistered(item.scheduleID)
                // lifecycleScope cancels the coroutine when the fragment's lifecycle is destroyed,
                // so a destroy during this wait skips the data changes below.
                delay(3000)
                fragment.membersSchedule.clear()
                fragment.activitySection?.let { fragment.adapter.remove(it) }
            }
        } else {
            fragment.lifecycleScope.launch {
                // Scans every adapter position and keeps the first ActivitiesRecyclerItem; if none
                // is found, count falls back to 0.
                val activities = (0 until fragment.adapter.itemCount).map { fragment.adapter.getItem(it) }.find { it is ActivitiesRecyclerItem } as? ActivitiesRecyclerItem
                // The header shows one less than that item's activityCount: for example, 4 becomes
                // 3. The item's own count is not changed here.
                val count = activities?.let { it.activityCount - 1 } ?: 0
                val text = fragment.getString(R.string.home_redesign_todaysActivity, count)
                textHeaderItem.title = text
                textHeaderItem.notifyChanged()
                activitiesRecyclerItem.scrollToPosition(item.scheduleID)
                activitiesRecyclerItem.unregistered(item.scheduleID)
                delay(3000)
                // Finds the member by appUserId. If either the member or the entry is missing, the
                // list is left as it is.
                val memberSchedule = fragment.membersSchedule.firstOrNull { it.familyMember.appUserId == member.appUserId }
                val scheduleItem = memberSchedule?.scheduleItems?.firstOrNull { it.scheduleID == item.scheduleID }
                if (memberSchedule != null && scheduleItem != null) {
                    // Swaps in a copy of the member's scheduleItems without the first element
                    // equal to scheduleItem, instead of changing the old list.
                    fragment.membersSchedule[fragment.membersSchedule.indexOf(memberSchedule)].scheduleItems = fragment.membersSchedule[fragment.membersSchedule.indexOf(memberSchedule)].scheduleItems.toMutableList().apply { remove(scheduleItem) }.toList()
                }
            }
        }
    }
}
