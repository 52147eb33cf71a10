/*
 * Two-argument callback bound to one dialog; each call passes the family member and schedule item
 * unchanged to that dialog's clickedUnregister.
 */
package com.selsalix.motionvibe.ui.fragment

import com.selsalix.motionvibe.api.model.FamilyMember
import com.selsalix.motionvibe.api.model.ScheduleItem

internal class CheckInBottomSheetDialogSetupCheckinViewpagerClosure(
    private val dialog: CheckInBottomSheetDialog,
) : (FamilyMember, ScheduleItem) -> Unit {
    override fun invoke(p1: FamilyMember, p2: ScheduleItem) {
        dialog.clickedUnregister(p1, p2)
    }
}
