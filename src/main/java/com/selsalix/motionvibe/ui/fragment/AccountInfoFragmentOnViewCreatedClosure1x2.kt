/*
 * Error callback for AccountInfoFragment.onViewCreated. It records each throwable in Crashlytics
 * and has no other effect.
 */
package com.selsalix.motionvibe.ui.fragment

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * will capture exceptions into crashlytics
 * @see AccountInfoFragment.onViewCreated
 */
internal object AccountInfoFragmentOnViewCreatedClosure1x2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
