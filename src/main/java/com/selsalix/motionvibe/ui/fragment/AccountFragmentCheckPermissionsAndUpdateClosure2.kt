/*
 * Error consumer for the RxJava stream in AccountFragment.checkPermissionsAndUpdate. It records
 * each throwable it receives as a non-fatal exception in Crashlytics.
 */
package com.selsalix.motionvibe.ui.fragment

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.functions.Consumer

/**
 * will capture exceptions into crashlytics
 * @see AccountFragment.checkPermissionsAndUpdate
 */
internal object AccountFragmentCheckPermissionsAndUpdateClosure2 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

}
