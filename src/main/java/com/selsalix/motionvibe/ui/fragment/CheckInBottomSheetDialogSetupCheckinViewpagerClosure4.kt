/*
 * Callback that hands a family member and a string, in that order, to the bound dialog's
 * updateMemberId.
 */
package com.selsalix.motionvibe.ui.fragment

import com.selsalix.motionvibe.api.model.FamilyMember

internal class CheckInBottomSheetDialogSetupCheckinViewpagerClosure4(
    private val dialog: CheckInBottomSheetDialog,
) : (FamilyMember, String) -> Unit {
    override fun invoke(p1: FamilyMember, p2: String) {
        dialog.updateMemberId(p1, p2)
    }
}
