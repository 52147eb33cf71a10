/*
 * Callback taking a family member and a schedule item that hands both to the fragment's
 * clickedUnregister, so callers can trigger unregistering without calling the fragment themselves.
 */
package com.selsalix.motionvibe.ui.fragment

import com.selsalix.motionvibe.api.model.FamilyMember
import com.selsalix.motionvibe.api.model.ScheduleItem

internal class HomeRedesignFragmentSetupActivitiesClosure2(
    private val fragment: HomeRedesignFragment
) : (FamilyMember, ScheduleItem) -> Unit {
    override fun invoke(member: FamilyMember, scheduleItem: ScheduleItem) {
        fragment.clickedUnregister(member, scheduleItem)
    }
}
