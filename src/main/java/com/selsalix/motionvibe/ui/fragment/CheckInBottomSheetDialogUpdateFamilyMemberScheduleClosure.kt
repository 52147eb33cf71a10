/*
 * Success callback that turns a fetched schedule list into currentUser's check-in schedule and
 * writes it over that user's entry in the dialog's shared membersSchedule list. It then refreshes
 * that pager page and moves the pager to it.
 */
package com.selsalix.motionvibe.ui.fragment

import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.api.model.FamilyMember
import com.selsalix.motionvibe.api.model.MemberSchedule
import com.selsalix.motionvibe.api.model.ScheduleItem

internal class CheckInBottomSheetDialogUpdateFamilyMemberScheduleClosure(
    private val currentUser: FamilyMember,
    private val dialog: CheckInBottomSheetDialog,
) : (List<ScheduleItem>) -> Unit {
    override fun invoke(list: List<ScheduleItem>) {
        // Only items that are both registered and open for check-in survive, so an empty input
        // gives an empty schedule.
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
                currentUser,
                scheduleList.toList(),
            )

        // The entry to replace is matched by appUserId, not by object equality.
        val index = dialog.membersSchedule.indexOf(
            dialog.membersSchedule.find {
                it.familyMember.appUserId == currentUser.appUserId
            },
        )

        dialog.membersSchedule[index] = familySchedule
        dialog.memberViewPagerAdapter.notifyItemChanged(
            dialog.membersSchedule.indexOf(familySchedule),
        )
        // Passing false jumps to the page without a smooth-scroll animation.
        dialog.binding.checkinMemberViewpager.setCurrentItem(index, false)
    }
}
