/*
 * Handles a successful home-club update: it stores the returned organization as the home club,
 * applies its theme, refreshes the list against the club's organization ID, shows the
 * updated-location view and hides progress when the activity supports it.
 */
package com.selsalix.motionvibe.ui.fragment

import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.api.model.ClubDetailed
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.ui.ProgressInterface

internal class MoreLocationsFragmentChangeHomeClubUpdateClubClosure1x1(
    private val fragment: MoreLocationsFragment,
    private val club: ClubDetailed,
) : (Organization?) -> Unit {
    override fun invoke(organization: Organization?) {
        fragment.observedPreferences.homeClub = organization
        (fragment.requireActivity() as MainActivity).changeTheme(organization!!)
        fragment.updateItems(fragment.list, club.organizationID)
        fragment.showLocationUpdatedView(club)
        (fragment.requireActivity() as? ProgressInterface)?.hide()
    }
}
