/*
 * Composable bottom-sheet content offering a boxing free trial for one schedule item. Dismissing
 * runs close, and the calendar request goes to the fragment.
 */
package com.selsalix.motionvibe.ui.fragment.schedule

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.selsalix.motionvibe.api.model.ScheduleResultItem
import com.selsalix.motionvibe.ui.fragment.schedule.compose.BoxingFreeTrialBottomSheet

internal class ScheduleFragmentShowTrialDialogClosure(
    private val schedule: ScheduleResultItem,
    private val fragment: ScheduleFragment
) : @Composable (() -> Unit) -> Unit {

    @Composable
    override fun invoke(close: () -> Unit) {
        // The calendar request builds a Long from the digits of scheduleDate alone, so "a1b2"
        // gives 12, and a null date gives 0.
        BoxingFreeTrialBottomSheet(schedule,
            onDismiss = remember(close) { { close() } },
            onRequestCalendar = {
                val scheduleTime =
                    schedule.scheduleDate?.filter { char -> char.isDigit() }?.toLong() ?: 0L
                fragment.requestCalendarPermissions(
                    schedule,
                    scheduleTime
                )
            }
        )
    }
}
