/*
 * Routes check-in after a location lookup: the location, or a "fake_location" placeholder when it
 * is null, is combined with the organization list, and the nearest organization within distance
 * opens check-in as found. In main flavours a clubCheckIn request must succeed before the screen
 * opens. All subscriptions are added to mainActivity.disposable2.
 */
package com.selsalix.motionvibe

import android.location.Location
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.ui.ProgressInterface
import com.selsalix.motionvibe.utils.attachProgressInterface
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

internal class MainActivityCheckinLocationGrantedClosure(
    val appUserId: Int?, val mainActivity: MainActivity, val distance: Int) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        // A "fake_location" provider marks that no real position was available
        val loc =
            if (location != null) {
                Observable.just(location)
            } else {
                // Emitting a placeholder rather than nothing keeps combineLatest from stalling,
                // since it needs a value from both sources.
                Observable.just(Location("fake_location"))
            }
        val organizations =
            if (Flavor.flavor == Flavor.fitnessformula) {
                // With a null appUserId no request is made, and the search runs over an empty
                // list.
                appUserId?.let { Organization.getAllByNetworkAndByMember(mainActivity.appService, it) }
                    ?: Observable.just(emptyList<Organization>())
            } else {
                Organization.getAllByNetwork(mainActivity.appService)
            }
        val m =
            Observable.combineLatest<Location, List<Organization>, Unit>(loc, organizations, { location, clubs ->
                if (location.provider == "fake_location") {
                    mainActivity.openCheckIn(null, foundClub = false)
                } else {
                    val nearest = mainActivity.findNearest(clubs, location)
                    // Example: with distance 500, a club at exactly 500 counts as found, and one
                    // at 501 does not.
                    if (nearest != null && nearest.distanceTo(location) <= distance) {
                        mainActivity.currentOrganization = nearest
                        if (Flavor.isMainFlavours()) {
                            // Uses the stored user's appUserId, not the constructor's; if either
                            // is null, no request is made and no screen opens.
                            User.get(mainActivity)?.appUserId?.let {
                                mainActivity.appService.clubCheckIn(appUserId = it)
                                    .subscribe(
                                        { _ ->
                                            // we send the user to the CheckIn screen if all is
                                            // OK
                                            mainActivity.openCheckIn(
                                                appUserId = null,
                                                foundClub = true,
                                                currentOrganization = mainActivity.currentOrganization)
                                        },
                                        {
                                            // A failed check-in request is only recorded, and no
                                            // screen is opened.
                                            FirebaseCrashlytics.getInstance().recordException(it)
                                        })
                                    .addTo(mainActivity.disposable2)
                            }
                        } else {
                            val currentOrganization = mainActivity.currentOrganization
                            mainActivity.openCheckIn(null, true, currentOrganization)
                        }
                    } else {
                        mainActivity.openCheckIn(null, false, null)
                    }
                }
            })
                .attachProgressInterface(mainActivity as ProgressInterface)
        m.subscribe(
            { (mainActivity as ProgressInterface).hide() },
            {
                // On any error, check-in still opens without a club before the error is recorded.
                mainActivity.openCheckIn(null, false)
                FirebaseCrashlytics.getInstance().recordException(it)
            })
            .addTo(mainActivity.disposable2)
    }
}
