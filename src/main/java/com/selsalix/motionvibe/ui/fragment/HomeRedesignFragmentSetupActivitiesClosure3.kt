/*
 * Stateless singleton callback with the member-and-schedule-item shape that ignores both arguments
 * and does nothing when invoked.
 */
package com.selsalix.motionvibe.ui.fragment

import com.selsalix.motionvibe.api.model.FamilyMember
import com.selsalix.motionvibe.api.model.ScheduleItem

internal object HomeRedesignFragmentSetupActivitiesClosure3 : (FamilyMember, ScheduleItem) -> Unit {
    override fun invoke(member: FamilyMember, scheduleItem: ScheduleItem) = Unit
}
