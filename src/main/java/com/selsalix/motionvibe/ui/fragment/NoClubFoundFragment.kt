/*
 * Shows the screen used when no club is found. On the cambridgegroup flavor it sets the header
 * logo from the stored home club. On some flavors it fills a recycler with a title item and a
 * troubleshooting item. When a member ID is stored it also shows that member's barcode. All view
 * setup happens in onViewCreated, after the base class has created binding.
 */
package com.selsalix.motionvibe.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsalix.motionvibe.BaseApp
import com.selsalix.motionvibe.BaseFragment
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.FragmentNoClubFoundBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.adapter.ClubNotFoundTitleDisplayableItem
import com.selsalix.motionvibe.ui.adapter.ClubNotFoundTroubleshootingDisplayableItem
import com.selsalix.motionvibe.ui.adapter.diffUtil.DelegateAdapter
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.NavigationSettings
import com.selsalix.motionvibe.utils.setupAsBarcodeView

class NoClubFoundFragment: BaseFragment<FragmentNoClubFoundBinding>() {

    /**
     * Public adapter that is assigned to the recycler on each onViewCreated and given its items
     * there.
     */
    val adapter = DelegateAdapter()

    /**
     * Never assigned, so navigationSettings always returns null to the base class.
     */
    private val navigation: NavigationSettings? = null
    override val navigationSettings: NavigationSettings? get() = navigation

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNoClubFoundBinding = FragmentNoClubFoundBinding.inflate(inflater, container, false)

    /**
     * Records a single screen event with the CHECKIN screen name and the MA screen class.
     */
    override fun trackAnalytics() {
        analytics.trackEvent(
            Analytics.mAnalyticsEvent(
                Analytics.ScreenName.CHECKIN,
                Analytics.ScreenClass.MA
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the cambridgegroup flavor changes the logo here; every other flavor keeps whatever
        // the layout sets.
        if(Flavor.flavor == Flavor.cambridgegroup) {
            // The cast assumes the application object is a BaseApp; any other Application type
            // makes it throw ClassCastException.
            val observedPreferences = requireActivity().application.let { (it as BaseApp).observedPreferences }
            // A missing home club gives a null ID. Like any ID not listed, it falls through to
            // else and the default ic_logo_nav.
            val clubId = observedPreferences.homeClub?.organizationID
            val drawable = when(clubId){
                1161 -> R.drawable.toronto_athletic_club
                1162 -> R.drawable.cambridge_club
                1163 -> R.drawable.adelaide_club
                else -> R.drawable.ic_logo_nav
            }
            binding.clubNotFoundLogo.setImageResource(drawable)
        }
        binding.clubNotFoundRecycler.layoutManager = LinearLayoutManager(context)
        binding.clubNotFoundRecycler.adapter = adapter

        val clubNotFoundTitleItem = ClubNotFoundTitleDisplayableItem()
        val clubNotFoundTroubleshootingItem = ClubNotFoundTroubleshootingDisplayableItem()

        // The list order sets the display order, so the title row appears above the
        // troubleshooting row.
        val delegates = listOf<DiffUtilDisplayableItem>(
            clubNotFoundTitleItem,
            clubNotFoundTroubleshootingItem
        )

        // Main flavours, merritgoogle and wac get no items, which leaves their recycler empty.
        if(!Flavor.isMainFlavours() && Flavor.flavor != Flavor.merritgoogle && Flavor.flavor != Flavor.wac) {
            adapter.updateItems(delegates)
        }

        val user = User.get(requireContext())

        val memberId = user?.memberId
        // isNullOrBlank also covers a missing user, because user?.memberId is then null; in the
        // else branch memberId is smart-cast to a non-null String.
        if(memberId.isNullOrBlank()) {
            binding.clubNotFoundBarcode.root.visibility = View.GONE
        } else {
            binding.clubNotFoundBarcode.root.visibility = View.VISIBLE
            setupAsBarcodeView(
                barcodeText = binding.clubNotFoundBarcode.barcodeText,
                barcodeImage = binding.clubNotFoundBarcode.barcodeImage,
                barcodeCheckin = binding.clubNotFoundBarcode.barcodeCheckin,
                memberId = memberId
            ) {
                // do nothing
            }
        }
    }
}
