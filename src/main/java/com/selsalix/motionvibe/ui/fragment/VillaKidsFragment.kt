/*
 * Shows the kids' tiles. Camps opens the camp registration link, while childcare, parents' night
 * out and youth admission open portal department pages for the member's favourite club and app
 * user id. Both ids are read once, when the view is created, and without a stored user the tiles
 * get no listeners. Analytics logs the grouped-tiles screen with the "VillaKids" label.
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
import com.selsalix.motionvibe.databinding.FragmentVillakidsBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.utils.NavigationSettings
import com.selsalix.motionvibe.utils.onLinkClicked

/** villasport's "VillaKids" tile: camps, childcare, parents' night out and youth admission. */
class VillaKidsFragment : BaseFragment<FragmentVillakidsBinding>() {

    override val navigationSettings: NavigationSettings? = null

    companion object {
        /** Department ids of the kids' schedules on the portal */
        private const val CHILDCARE_DEPARTMENT = 9
        private const val PARENTS_NIGHT_OUT_DEPARTMENT = 10
        private const val YOUTH_ADMISSION_DEPARTMENT = 11

        fun getInstance(): Fragment = VillaKidsFragment()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentVillakidsBinding.inflate(inflater, container, false)

    override fun trackAnalytics() {
        analytics.trackEvent(Analytics.mAnalyticsEvent(Analytics.ScreenName.GROUPED_TILES, Analytics.ScreenClass.MA), "VillaKids")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a stored user the method returns before any tile is wired, so taps on the tiles
        // do nothing.
        val user = User.get(requireContext()) ?: return
        val id = user.appUserId
        val club = user.favoriteOrganizationID
        with(binding) {
            // The camp link is built without member or club data.
            campsImg.setOnClickListener { onLinkClicked("Camps", Links.campRegistration()) }
            // department takes the department id first and the club before the user id.
            childcareImg.setOnClickListener { onLinkClicked("Childcare", Links.department(CHILDCARE_DEPARTMENT, club, id)) }
            parentsNightOutImg.setOnClickListener { onLinkClicked("Parents' night out", Links.department(PARENTS_NIGHT_OUT_DEPARTMENT, club, id)) }
            youthAdmissionImg.setOnClickListener { onLinkClicked("Youth admission", Links.department(YOUTH_ADMISSION_DEPARTMENT, club, id)) }
        }
    }
}
