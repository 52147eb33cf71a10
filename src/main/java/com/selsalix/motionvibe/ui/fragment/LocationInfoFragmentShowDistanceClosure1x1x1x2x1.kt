/*
 * Converts the distance from a given location to the club into miles and shows it in the
 * fragment's distance label.
 */
package com.selsalix.motionvibe.ui.fragment

import android.location.Location

internal class LocationInfoFragmentShowDistanceClosure1x1x1x2x1(
    private val clubLocation: Location,
    private val fragment: LocationInfoFragment
) : Function1<Location, Unit> {
    /**
     * @param location Given location
     */
 override fun invoke(location: Location) {
        // distanceTo gives metres, so 1609 m times this factor is about 1.00 mile.
        val miles = location.distanceTo(clubLocation) * 0.0006213712
        fragment.binding.locationInfoDistance.text = "${"%.2f".format(miles)} miles away"
    }
}
