/*
 * Shows the schedule banner with its message when the emitted banner has non-empty text.
 */
package com.selsalix.motionvibe.ui.fragment.schedule

import android.view.View
import com.selsalix.motionvibe.api.model.ScheduleBanner
import kotlinx.coroutines.flow.FlowCollector

internal class ScheduleFragmentSetupListenersClosure8x1(private val fragment: ScheduleFragment) : FlowCollector<ScheduleBanner> {
    override suspend fun emit(it: ScheduleBanner) {
        // A null or empty message leaves the container's visibility and the text untouched.
        if (it.message?.isNotEmpty() == true) {
            fragment.binding.scheduleBannerContainer.visibility = View.VISIBLE
            fragment.binding.scheduleBannerText.text = it.message
        }
    }
}
