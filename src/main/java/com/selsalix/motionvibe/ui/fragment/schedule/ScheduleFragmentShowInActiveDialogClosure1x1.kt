/*
 * Closes the dialog first, then asks the view model to purchase the Boxing paid program.
 */
package com.selsalix.motionvibe.ui.fragment.schedule

internal class ScheduleFragmentShowInActiveDialogClosure1x1(
    private val close: () -> Unit,
    private val fragment: ScheduleFragment
) : () -> Unit {
    override fun invoke() {
        close()
        fragment.viewModel.purchasePaidProgram(PaidProgram.Boxing)
    }
}
