/*
 * Dismiss action that only runs the supplied close callback.
 */
package com.selsalix.motionvibe.ui.fragment.schedule

internal class ScheduleFragmentShowInActiveDialogClosure1x2x1(
    private val close: () -> Unit
) : () -> Unit {
    override fun invoke() {
        close()
    }
}
