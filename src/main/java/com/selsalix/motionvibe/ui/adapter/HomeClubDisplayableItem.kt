/*
 * Binds a home club card. The row collapses to zero height when no organization is set; otherwise
 * it shows the club's name, address lines and phone, and phone taps go to onClickPhone. Opening
 * hours, when present, fill a nested list with one ClubHoursDisplayableItem per entry.
 */
package com.selsalix.motionvibe.ui.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.api.model.ClubHours
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.databinding.ItemLocationBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DelegateAdapter
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.setOrHide

open class HomeClubDisplayableItem(
    var homeClub: Organization? = null,
    var clubHours: List<ClubHours>? = null,
    val showOpenHours: Boolean = true,
    val onClickPhone: (String) -> Unit
) : DiffUtilDisplayableItem {

    override fun getViewType() = ViewType.LOCATION

    override fun bind(view: View) {
        with(ItemLocationBinding.bind(view)) {
            if (homeClub == null) {
                // Both branches set the height because the layout params stay on the view, so a
                // row collapsed by an earlier bind would otherwise stay at zero.
                root.layoutParams.height = 0
            } else {
                root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            // Only this flavor recolors the club name. organizationID picks the color, and any
            // other or null ID gets the same color as 1162.
            if (Flavor.flavor == Flavor.cambridgegroup) {
                val color = when (homeClub?.organizationID) {
                    1161 -> Color.parseColor("#8f3c1f")
                    1162 -> Color.parseColor("#001f5f")
                    1163 -> Color.parseColor("#A51E36")
                    else -> Color.parseColor("#001f5f")
                }
                homeClubName.setTextColor(color)
            }

            homeClub?.let {
                homeClubName.setOrHide(it.organizationName)
                val address2 = it.address2 ?: ""
                // For example, address1 "12 Main St," with no address2 becomes "12 Main St, ",
                // which trims to "12 Main St," and then drops the comma to give "12 Main St".
                homeClubAddress.setOrHide("${it.address1} $address2".trim().removeSuffix(","))
                homeClubAddressSecondPart.setOrHide("${it.city}, ${it.state} ${it.zipcode}".trim().removeSuffix(","))
                homeClubPhone.setOrHide(it.phone)
                // The listener captures this organization, so a tap passes its phone string to
                // onClickPhone.
                homeClubPhone.setOnClickListener { _ ->
                    onClickPhone(it.phone)
                }
                homeClubHoursLayout.isVisible = false
                homeClubTodayHoursSecond.isVisible = false
            }


            // Null and empty hours both hide the list. Otherwise each bind attaches a new adapter
            // and LinearLayoutManager and fills them from the hours.
            if (clubHours.isNullOrEmpty()) {
                homeClubHours.visibility = View.GONE
            } else {
                clubHours?.let {
                    val adapter = DelegateAdapter()
                    with(homeClubHours) {
                        this.adapter = adapter
                        layoutManager = LinearLayoutManager(context)
                        visibility = View.VISIBLE
                    }
                    adapter.updateItems(it.map { ClubHoursDisplayableItem(it) })
                }
            }
        }
    }

    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean = false

    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean = false
}
