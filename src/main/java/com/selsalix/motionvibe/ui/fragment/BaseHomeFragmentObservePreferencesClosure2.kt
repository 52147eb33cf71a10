/*
 * Stateless singleton error callback that passes each Throwable to the logError helper with the
 * message "observePreferences failed".
 */
package com.selsalix.motionvibe.ui.fragment

import com.selsalix.motionvibe.utils.logError

internal object BaseHomeFragmentObservePreferencesClosure2 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.logError("observePreferences failed")
    }
}
