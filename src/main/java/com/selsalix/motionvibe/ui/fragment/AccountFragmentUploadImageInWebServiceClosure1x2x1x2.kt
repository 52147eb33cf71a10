/*
 * Error callback for uploadImageInWebService. It only records the throwable in Crashlytics and
 * shows nothing to the user.
 */
package com.selsalix.motionvibe.ui.fragment

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * will capture exceptions into crashlytics
 * @see AccountFragment.uploadImageInWebService
 */
internal object AccountFragmentUploadImageInWebServiceClosure1x2x1x2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
