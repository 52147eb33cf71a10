/*
 * Comparator that orders organizations by their distanceTo the given location in ascending order,
 * so sorting with it puts the nearest first.
 */
package com.selsalix.motionvibe

import android.location.Location
import com.selsalix.motionvibe.api.model.Organization
import kotlin.comparisons.compareValues

class MainActivityFindNearestInlinedSortedByClosure(val location: Location) : Comparator<Organization> {
    override fun compare(a: Organization, b: Organization): Int {
        return compareValues(
            a.distanceTo(location),
            b.distanceTo(location),
        )
    }
}
