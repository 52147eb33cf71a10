/*
 * Stores the emitted boxing program status on the view model and sets the free-trial and
 * invalid-card views in the fragment binding to match it.
 */
package com.selsalix.motionvibe.ui.fragment.schedule

import android.view.View
import com.selsalix.motionvibe.data.remote.response.PaidProgramStatus
import kotlinx.coroutines.flow.FlowCollector

internal class ScheduleFragmentSetupListenersClosure7x1(private val fragment: ScheduleFragment) : FlowCollector<PaidProgramStatus> {
    override suspend fun emit(it: PaidProgramStatus) {
        fragment.viewModel.boxingProgramStatus = it
        when (it) {
            PaidProgramStatus.TrialAvailable -> fragment.binding.freeTrialContainer.visibility = View.VISIBLE
            // Only this branch touches the invalid card, so other statuses leave its visibility as
            // it was.
            PaidProgramStatus.Inactive -> {
                fragment.binding.freeTrialContainer.visibility = View.GONE
                fragment.binding.boxingInvalidCard.visibility = View.VISIBLE
            }

            else -> fragment.binding.freeTrialContainer.visibility = View.GONE
        }
    }
}
