/*
 * Handles a successful home-club change by saving the returned organization as the home club and
 * applying its theme. It then switches the home-club indicators on, ends the loading state and
 * re-enables the view. Last, it shows the updated location built from the organization's fields.
 */
package com.selsalix.motionvibe.ui.fragment

import android.view.View
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.api.model.ClubDetailed
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.databinding.FragmentLocationInfoRedesignBinding
import com.selsalix.motionvibe.ui.ProgressInterface

internal class LocationInfoRedesignFragmentChangeHomeClubUpdateClubClosure1x1x1(
    private val fragment: LocationInfoRedesignFragment,
    private val binding: FragmentLocationInfoRedesignBinding
) : Function1<Organization, Unit> {
    override  fun invoke(it: Organization) {
        fragment.observedPreferences.homeClub = it
        val mainActivity = fragment.requireActivity() as MainActivity
        mainActivity.changeTheme(it)
        // The flag is set to true first, so the lines below show the home-club image, text and
        // label and hide the make-home-club button.
        fragment.isHomeClub = true
        binding.isHomeClubImage.visibility = if (fragment.isHomeClub) View.VISIBLE else View.GONE
        binding.isHomeClubText.visibility = if (fragment.isHomeClub) View.VISIBLE else View.GONE
        binding.homeClubLabel.visibility = if (fragment.isHomeClub) View.VISIBLE else View.GONE
        binding.makeHomeClubBtn.visibility = if (fragment.isHomeClub) View.GONE else View.VISIBLE
        // Both the fragment's own progress bar and the activity's indicator are hidden before the
        // view's controls are enabled again. The activity's indicator is hidden only if the
        // activity implements ProgressInterface.
        binding.mainProgressBar.visibility = View.GONE
        (fragment.requireActivity() as? ProgressInterface)?.hide()
        fragment.view?.let { with(fragment) { it.setAllEnabled(true) } }
        fragment.showLocationUpdatedView(ClubDetailed(it.address1, it.address2, it.city, it.hoursName,
            it.latitude.toString(), it.longitude.toString(), it.organizationID, it.organizationName, it.phone, it.state, it.zipcode))
    }
}
