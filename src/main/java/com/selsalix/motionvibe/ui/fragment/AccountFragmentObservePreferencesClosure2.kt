/*
 * Error handler for AccountFragment.observePreferences. It records the throwable in Crashlytics
 * and then writes it to the app log with a fixed message.
 */
package com.selsalix.motionvibe.ui.fragment

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsalix.motionvibe.utils.logError

/**
 * will capture exceptions into crashlytics
 * @see AccountFragment.observePreferences
 */
internal object AccountFragmentObservePreferencesClosure2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
        logError(throwable, "observePreferences failed")
    }
}
