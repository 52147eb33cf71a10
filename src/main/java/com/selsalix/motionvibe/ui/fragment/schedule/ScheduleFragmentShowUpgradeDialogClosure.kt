/*
 * Composable bottom-sheet content offering a boxing upgrade for one schedule item, titled by its
 * event name or by an empty string when that is null.
 */
package com.selsalix.motionvibe.ui.fragment.schedule

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.selsalix.motionvibe.api.model.ScheduleResultItem
import com.selsalix.motionvibe.ui.fragment.schedule.compose.BoxingUpgradeBottomSheet

internal class ScheduleFragmentShowUpgradeDialogClosure(
    private val schedule: ScheduleResultItem,
    private val fragment: ScheduleFragment
) : @Composable (() -> Unit) -> Unit {
    @Composable
    override fun invoke(
        close: () -> Unit
    ) {
        // Upgrade closes the sheet before asking the view model to buy the Boxing program, and the
        // argument passed to the lambda is ignored.
        BoxingUpgradeBottomSheet(
            eventName = schedule.eventName ?: "",
            onUpgrade = { _ ->
                close()
                fragment.viewModel.purchasePaidProgram(PaidProgram.Boxing)
            },
            onDismiss = remember(close) { { close() } }
        )
    }
}
