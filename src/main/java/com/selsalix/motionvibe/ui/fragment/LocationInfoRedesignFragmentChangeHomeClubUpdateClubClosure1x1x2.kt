/*
 * Handles a failed home-club change by retrying once after a re-login, using the triedRelogging
 * flag shared across attempts. On the first failure the flag is not yet true, so it logs in again,
 * sets the flag and calls changeHomeClubUpdateClub again with the same arguments. A later failure
 * hides the progress indicator, then logs the error and records it in Crashlytics.
 */
package com.selsalix.motionvibe.ui.fragment

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsalix.motionvibe.databinding.FragmentLocationInfoRedesignBinding
import com.selsalix.motionvibe.ui.ProgressInterface
import com.selsalix.motionvibe.utils.logError
import java.util.concurrent.atomic.AtomicReference

internal class LocationInfoRedesignFragmentChangeHomeClubUpdateClubClosure1x1x2(
    private val triedRelogging: AtomicReference<Boolean?>,
    private val fragment: LocationInfoRedesignFragment,
    private val organizationId: Int,
    private val binding: FragmentLocationInfoRedesignBinding
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // A null or false flag both count as not yet retried.
        if (triedRelogging.get() == true) {
            (fragment.requireActivity() as? ProgressInterface)?.hide()
            logError(it, "changeHomeClub club failed")
            FirebaseCrashlytics.getInstance().recordException(it)
            (fragment.requireActivity() as? ProgressInterface)?.hide()            } else {
            fragment.reLogin {
                triedRelogging.set(true)
                fragment.changeHomeClubUpdateClub(
                    organizationId,
                    binding,
                    triedRelogging
                )
            }
        }
    }
}
