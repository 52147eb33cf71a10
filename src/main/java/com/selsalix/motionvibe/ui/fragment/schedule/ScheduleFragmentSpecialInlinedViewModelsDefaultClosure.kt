/*
 * Returns the wrapped fragment on every call, unchanged.
 */
package com.selsalix.motionvibe.ui.fragment.schedule

import androidx.fragment.app.Fragment

class ScheduleFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
