/*
 * Callback that receives a list of IdValueResponse, ignores it, and uses the recycler item and
 * schedule entry given at construction to scroll to that entry's scheduleID and mark it as checked
 * in.
 */
package com.selsalix.motionvibe.ui.fragment

import com.selsalix.motionvibe.api.model.IdValueResponse
import com.selsalix.motionvibe.api.model.ScheduleItem
import com.selsalix.motionvibe.ui.groupie.ActivitiesRecyclerItem

internal class HomeRedesignFragmentClickedCheckInClosure : Function1<List<IdValueResponse>, Unit> {
    private val activitiesRecyclerItem: ActivitiesRecyclerItem
    private val item: ScheduleItem
    constructor(p1: ActivitiesRecyclerItem, p2: ScheduleItem) {
        activitiesRecyclerItem = p1
        item = p2
    }

    override fun invoke(p1: List<IdValueResponse>) {
        activitiesRecyclerItem.scrollToPosition(item.scheduleID)
        activitiesRecyclerItem.checkedIn(item.scheduleID)
    }
}
