package com.selsalix.motionvibe.utils

import android.location.Location
import com.selsalix.motionvibe.api.model.Organization

/**
 * Folds over the list and keeps the pair of organization and distance with the smallest value from
 * distanceTo. On a tie the earlier one wins, and an empty list gives null.
 */
fun Location.findNearestClub(organizations: List<Organization>): Organization? =
    organizations
        .fold(Pair<Organization?, Float?>(null, null)) { bestSoFar, organization ->
            val distanceToOrganization = organization.distanceTo(this)
            if (bestSoFar.second == null || bestSoFar.second!!.compareTo(distanceToOrganization) > 0)
                Pair(organization, distanceToOrganization)
            else bestSoFar
        }
        .first
