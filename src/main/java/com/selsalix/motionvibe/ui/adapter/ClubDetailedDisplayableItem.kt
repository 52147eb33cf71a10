/*
 * Wraps one ClubDetailed as a list row that binds an item_club_location layout and routes taps to
 * the four callbacks the caller supplies. The row shows name, address, hours and a home-club icon.
 * bind does a full rebind, while getChangePayload and bindPartially let a home-club change redraw
 * only the icon and its listeners. Rows are the same item when their clubs are equal, and
 * unchanged only when isHomeClub also matches.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import android.widget.TextView
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.ClubDetailed
import com.selsalix.motionvibe.databinding.ItemClubLocationBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.loadDrawable

class ClubDetailedDisplayableItem(
        val club: ClubDetailed,
        val isHomeClub: Boolean,
        private val onClick: (ClubDetailed) -> Unit,
        private val selectedAsHomeClubListener: (ClubDetailed) -> Unit,
        private val callListener: (phone: String) -> Unit,
        private val mapItListener: (ClubDetailed) -> Unit
) : DiffUtilDisplayableItem {

    /**
     * Identity rests on ClubDetailed equality alone, so a change in isHomeClub keeps the row the
     * same item.
     */
    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean {
        return other is ClubDetailedDisplayableItem && other.club == this.club
    }

    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean {
        return other is ClubDetailedDisplayableItem &&
                other.club == this.club &&
                other.isHomeClub == this.isHomeClub
    }

    override fun getViewType(): ViewType {
        return ViewType.CLUB_LOCATIONS
    }

    override fun bind(view: View) {
        fullBindView(view)
    }

    private fun fullBindView(view: View) {
        val binding = ItemClubLocationBinding.bind(view)
        bindHomeClub(binding)

        // "City, State Zip", skipping missing parts
        val address2 = "${club.city?.let { "$it, " } ?: ""}${club.state?.let { "$it " } ?: ""}${club.zipcode ?: ""}".trim().removeSuffix(",")

        binding.clubLocationClubTitle.text = club.organizationName
        binding.clubLocationClubAddress1.setAddressText(club.address1)
        binding.clubLocationClubAddress2.setAddressText(address2)
        binding.clubLocationClubOpenHours.text = club.hours ?: ""
        bindListeners(binding)

        // Runs after bindHomeClub, so under the cambridgegroup flavor the drawable is still loaded
        // but never shown.
        binding.clubLocationHomeClubIcon.visibility = when (Flavor.flavor) {
            Flavor.cambridgegroup -> View.GONE
            else -> View.VISIBLE
        }
    }

    private fun bindHomeClub(view: ItemClubLocationBinding) {
        if (isHomeClub) {
            view.clubLocationHomeClubIcon.loadDrawable(R.drawable.ic_homeclub_selected)
        } else {
            view.clubLocationHomeClubIcon.loadDrawable(R.drawable.ic_homeclub_unselected)
        }
    }

    private fun bindListeners(view: ItemClubLocationBinding) {
        view.clubLocationLayout.setOnClickListener { onClick.invoke(club) }
        view.clubLocationClubCall.setOnClickListener {
            // A null phone makes the tap do nothing.
            club.phone?.let { phone -> callListener.invoke(phone) }
        }
        view.clubLocationClubMapIt.setOnClickListener { mapItListener.invoke(club) }
        // The home club's icon gets a null listener, so tapping it does nothing. Clearing it also
        // stops a view rebound from a non-home row from keeping the old handler.
        if (!isHomeClub) {
            view.clubLocationHomeClubIcon.setOnClickListener { selectedAsHomeClubListener.invoke(club) }
        } else {
            view.clubLocationHomeClubIcon.setOnClickListener(null)
        }
    }

    override fun getChangePayload(newItem: DiffUtilDisplayableItem): Any? {
        return when {
            // With equal clubs, isHomeClub is the only field isSameContent still compares, so this
            // payload tells bindPartially to redraw just the icon and its listeners. Differing
            // clubs return null.
            this.club == (newItem as ClubDetailedDisplayableItem).club -> ClubDetailedChangePayload.FavoriteChanged
            else -> null
        }
    }

    override fun bindPartially(view: View, payload: List<Any>) {
        payload.forEach { payloadItem ->
            if (payloadItem is ClubDetailedChangePayload) {
                when (payloadItem) {
                    ClubDetailedChangePayload.FavoriteChanged -> {
                        val binding = ItemClubLocationBinding.bind(view)
                        bindHomeClub(binding)
                        bindListeners(binding)
                    }
                }
            }
        }
    }

    /**
     * Blank or null text hides the line instead of leaving an empty gap.
     */
    private fun TextView.setAddressText(str: String?) {
        if (str.isNullOrBlank()) {
            this.visibility = View.GONE
        } else {
            this.text = str
            this.visibility = View.VISIBLE
        }
    }

    private enum class ClubDetailedChangePayload {
        FavoriteChanged
    }
}
