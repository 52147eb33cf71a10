/*
 * Callback that wraps a received list of schedule items with the family member given at
 * construction and stores it at the front of the fragment's membersSchedule list.
 */
package com.selsalix.motionvibe.ui.fragment

import com.selsalix.motionvibe.api.model.FamilyMember
import com.selsalix.motionvibe.api.model.MemberSchedule
import com.selsalix.motionvibe.api.model.ScheduleItem

internal class HomeRedesignFragmentGetActiviesClosure1x1 : Function1<List<ScheduleItem>, Unit> {
    private val currentUserFamilyMember: FamilyMember
    private val fragment: HomeRedesignFragment
    constructor(p1: FamilyMember, p2: HomeRedesignFragment) {
        currentUserFamilyMember = p1
        fragment = p2
    }

    override fun invoke(p1: List<ScheduleItem>) {
        val member = currentUserFamilyMember
        val memberSchedule = MemberSchedule(member, p1)
        // Index 0 is replaced only when it already holds an equal family member. Otherwise,
        // including when the list is empty, the new entry is inserted at the front and the
        // existing entries shift back by one.
        if (fragment.membersSchedule.size > 0) {
            if (fragment.membersSchedule[0].familyMember == currentUserFamilyMember) {
                fragment.membersSchedule[0] = memberSchedule
            } else {
                fragment.membersSchedule.add(0, memberSchedule)
            }
        } else {
            fragment.membersSchedule.add(0, memberSchedule)
        }
    }
}
