package com.selsalix.motionvibe.ui.fragment

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * this will set error to Firebase Crashlytics
 * @see AccountFragment.checkMoreClubsAndNavigate
 */
internal object AccountFragmentCheckMoreClubsAndNavigateClosure1x2 : (Throwable) -> Unit {
    /**
     * Only records the throwable; nothing is shown to the user.
     */
    override fun invoke(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

}
