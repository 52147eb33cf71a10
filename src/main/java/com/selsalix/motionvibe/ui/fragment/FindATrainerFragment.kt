/*
 * Shows the member's fitness tiles, each opening a portal page built from the member's app user id
 * and favourite club through onLinkClicked with a label. Both ids are read once, when the view is
 * created. Without a stored user no tile gets a click listener. Analytics logs the grouped-tiles
 * screen with the "Fitness" label.
 */
package com.selsalix.motionvibe.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selsalix.motionvibe.BaseFragment
import com.selsalix.motionvibe.Links
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.FragmentFindTrainerBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.utils.NavigationSettings
import com.selsalix.motionvibe.utils.onLinkClicked

/** villasport's "Fitness" tile: personal training and small group pages of the club's portal. */
class FindATrainerFragment : BaseFragment<FragmentFindTrainerBinding>() {

    override val navigationSettings: NavigationSettings? = null

    companion object {
        /** Department ids of the pilates and small group schedules on the portal */
        private const val PILATES_DEPARTMENT = 7
        private const val SMALL_GROUP_DEPARTMENT = 8

        fun getInstance(): Fragment = FindATrainerFragment()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFindTrainerBinding.inflate(inflater, container, false)

    override fun trackAnalytics() {
        // The second argument tells this grouped-tiles screen apart from the kids' tiles, which
        // log the same screen name with "VillaKids".
        analytics.trackEvent(Analytics.mAnalyticsEvent(Analytics.ScreenName.GROUPED_TILES, Analytics.ScreenClass.MA), "Fitness")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a stored user the method returns before any tile is wired, so taps on the tiles
        // do nothing.
        val user = User.get(requireContext()) ?: return
        val id = user.appUserId
        val club = user.favoriteOrganizationID
        with(binding) {
            findATrainer.setOnClickListener { onLinkClicked("Find a trainer", Links.vibeWithPros(id, club)) }
            // department takes the department id first and the club before the user id. The other
            // links here take the user id first.
            pilatesSchedule.setOnClickListener { onLinkClicked("Pilates schedule", Links.department(PILATES_DEPARTMENT, club, id)) }
            purchaseSessions.setOnClickListener { onLinkClicked("Purchase sessions", Links.billingAndPurchases(id, club)) }
            scheduleSessions.setOnClickListener { onLinkClicked("Schedule sessions", Links.accountReservations(id, club)) }
            smallgroup.setOnClickListener { onLinkClicked("Small group training", Links.department(SMALL_GROUP_DEPARTMENT, club, id)) }
        }
    }
}
