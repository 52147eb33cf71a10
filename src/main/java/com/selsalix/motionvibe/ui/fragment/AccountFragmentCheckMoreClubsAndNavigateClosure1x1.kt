package com.selsalix.motionvibe.ui.fragment

import com.selsalix.motionvibe.api.model.ClubDetailed
import com.selsalix.motionvibe.utils.showDialogFragment

/**
 * this will show MoreLocationsFragment if user has more locations
 * @see AccountFragment.checkMoreClubsAndNavigate
 */
internal class AccountFragmentCheckMoreClubsAndNavigateClosure1x1(private val fragment: AccountFragment) :
    (List<ClubDetailed>) -> Unit {
    override fun invoke(result: List<ClubDetailed>) {
        // Empty or single-club results open nothing; only two or more show the dialog.
        if (result.size > 1) {
            fragment.showDialogFragment(MoreLocationsFragment())
        }
    }
}
