/*
 * Success callback that filters one family member's fetched schedule and upserts it into the
 * dialog's shared membersSchedule list, keyed by appUserId. It changes only the list and calls no
 * adapter or pager.
 */
package com.selsalix.motionvibe.ui.fragment

import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.api.model.FamilyMember
import com.selsalix.motionvibe.api.model.MemberSchedule
import com.selsalix.motionvibe.api.model.ScheduleItem

internal class CheckInBottomSheetDialogUpdateFamilyMembersSchedulesClosure1x1x1(
    private val familyMember: FamilyMember,
    private val dialog: CheckInBottomSheetDialog,
) : (List<ScheduleItem>) -> Unit {
    override fun invoke(list: List<ScheduleItem>) {
        // Keeps only registered items with check-in open.
        var scheduleList = list
            .filter { it.isRegistered && it.checkInOpen }
            .toMutableList()
        if (Flavor.flavor != Flavor.fitnessformula) {
            // Keep only items of the current organization
            scheduleList.removeAll { item ->
                dialog.currentOrganizationId?.let { orgId -> item.organizationID != orgId } ?: true
            }
        }
        val familySchedule =
            MemberSchedule(
                familyMember,
                scheduleList.toList(),
            )
        val scheduleIndex =
            dialog.membersSchedule.indexOf(
                dialog.membersSchedule.find {
                    it.familyMember.appUserId == familyMember.appUserId
                },
            )
        // find returns null when no entry matches, and indexOf(null) then gives -1, so a member
        // without an entry is appended at the end.
        if (scheduleIndex != -1) {
            dialog.membersSchedule[scheduleIndex] = familySchedule
        } else {
            dialog.membersSchedule.add(familySchedule)
        }
    }
}
