/*
 * Error handler that logs any throwable it receives together with a fixed observePreferences
 * failure message.
 */
package com.selsalix.motionvibe.ui.fragment

import com.selsalix.motionvibe.utils.logError

internal object HomeRedesignFragmentObservePreferencesClosure2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        logError(throwable, "observePreferences failed")
    }
}
