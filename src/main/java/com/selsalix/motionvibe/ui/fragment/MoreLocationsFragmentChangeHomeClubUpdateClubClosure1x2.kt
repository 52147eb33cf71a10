/*
 * Handles a failed home-club update with at most one relogin retry. The shared AtomicReference is
 * the retry flag. A null or false value means this is the first failure, so it re-logs in, sets
 * the flag and calls changeHomeClubUpdateClub again with the same reference. A failure after that
 * sees true, so it hides progress, logs the error and records it in Crashlytics.
 */
package com.selsalix.motionvibe.ui.fragment

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsalix.motionvibe.api.model.ClubDetailed
import com.selsalix.motionvibe.ui.ProgressInterface
import com.selsalix.motionvibe.utils.logError
import java.util.concurrent.atomic.AtomicReference

internal class MoreLocationsFragmentChangeHomeClubUpdateClubClosure1x2(
    private val triedRelogging: AtomicReference<Boolean?>,
    private val fragment: MoreLocationsFragment,
    private val club: ClubDetailed,
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        // A null flag counts as not yet retried, the same as false.
        if (triedRelogging.get() == true) {
            (fragment.requireActivity() as? ProgressInterface)?.hide()
            logError(error!!, "changeHomeClub club failed")
            FirebaseCrashlytics.getInstance().recordException(error)
        } else {
            // First failure: log in again, then retry the update once
            fragment.reLogin {
                // The flag is set before the retry so that a second failure takes the reporting
                // branch instead of looping.
                triedRelogging.set(true)
                fragment.changeHomeClubUpdateClub(club, triedRelogging)
            }
        }
    }
}
