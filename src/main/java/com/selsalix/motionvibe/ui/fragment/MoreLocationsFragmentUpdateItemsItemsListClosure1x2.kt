/*
 * Passes the chosen club on to changeHomeClub. The receiver is stored as Any and cast on each
 * call, which throws if it is not a MoreLocationsFragment.
 */
package com.selsalix.motionvibe.ui.fragment

import com.selsalix.motionvibe.api.model.ClubDetailed

internal class MoreLocationsFragmentUpdateItemsItemsListClosure1x2(
    private val receiver: Any,
) : (ClubDetailed) -> Unit {
    override fun invoke(club: ClubDetailed) {
        (receiver as MoreLocationsFragment).changeHomeClub(club)
    }
}
