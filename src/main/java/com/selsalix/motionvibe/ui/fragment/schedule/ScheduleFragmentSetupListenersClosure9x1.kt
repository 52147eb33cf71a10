/*
 * Shows each emitted non-empty string as a short toast in the fragment's context, and empty
 * strings show nothing.
 */
package com.selsalix.motionvibe.ui.fragment.schedule

import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

internal class ScheduleFragmentSetupListenersClosure9x1(private val fragment: ScheduleFragment) : FlowCollector<String> {
    override suspend fun emit(it: String) {
        if (it.isNotEmpty()) {
            Toast.makeText(fragment.context, it, Toast.LENGTH_SHORT).show()
        }
    }
}
