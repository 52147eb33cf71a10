/*
 * Callback holding a dialog reference that passes both strings, in order, to clickedPromo.
 */
package com.selsalix.motionvibe.ui.fragment

internal class CheckInBottomSheetDialogSetupCheckinViewpagerClosure2(
    private val dialog: CheckInBottomSheetDialog,
) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        dialog.clickedPromo(p1, p2)
    }
}
