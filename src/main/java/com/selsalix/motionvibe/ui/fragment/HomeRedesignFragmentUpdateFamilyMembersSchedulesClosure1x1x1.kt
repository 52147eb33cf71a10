/*
 * Success callback that stores one family member's registered schedule items in the fragment's
 * shared membersSchedule list, replacing that member's earlier entry or appending a new one, so
 * the list changes in place.
 */
package com.selsalix.motionvibe.ui.fragment

import com.selsalix.motionvibe.api.model.FamilyMember
import com.selsalix.motionvibe.api.model.MemberSchedule
import com.selsalix.motionvibe.api.model.ScheduleItem

internal class HomeRedesignFragmentUpdateFamilyMembersSchedulesClosure1x1x1(
    private val familyMember: FamilyMember,
    private val fragment: HomeRedesignFragment
) : (List<ScheduleItem>) -> Unit {
    override fun invoke(items: List<ScheduleItem>) {
        // Keep only the items the member is registered for
        val registeredItems = items.filter { it.isRegistered }
        val memberSchedule = MemberSchedule(familyMember, registeredItems)

        val existing = fragment.membersSchedule.firstOrNull {
            it.familyMember.appUserId == familyMember.appUserId
        }
        // A missing match leaves existing null and gives -1, taking the append branch; e.g. with
        // entries for users 1 and 2, new data for user 2 replaces index 1.
        val existingIndex = fragment.membersSchedule.indexOf(existing)
        if (existingIndex != -1) {
            fragment.membersSchedule[existingIndex] = memberSchedule
        } else {
            fragment.membersSchedule.add(memberSchedule)
        }
    }
}
