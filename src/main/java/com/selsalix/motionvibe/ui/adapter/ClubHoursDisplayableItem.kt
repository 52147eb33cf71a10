/*
 * Binds one ClubHours entry into an item_club_hours row: a main hours text, an optional secondary
 * line and a label. Their visibility depends on Flavor.flavor, and one text color is applied to
 * all three.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.api.model.ClubHours
import com.selsalix.motionvibe.databinding.ItemClubHoursBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem

class ClubHoursDisplayableItem(val hours: ClubHours, @ColorRes val textColor: Int = android.R.color.black) : DiffUtilDisplayableItem {
    /**
     * Any two hours rows count as the same item, so only isSameContent tells them apart, by their
     * hours.
     */
    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean = other is ClubHoursDisplayableItem
    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean {
        return other is ClubHoursDisplayableItem && other.hours == this.hours
    }

    override fun getViewType() = ViewType.CLUB_HOURS
    override fun bind(view: View) {
        fullBindView(view)
    }

    private fun fullBindView(view: View) {
        val binding = ItemClubHoursBinding.bind(view)
        // Hours starting with ":00" show "Closed". Any other value, null included, is shown as it
        // is; for example, "6:00 AM - 10:00 PM" stays unchanged.
        binding.homeClubHours.text = hours.hours?.takeIf { it.startsWith(":00") }?.let { "Closed" } ?: hours.hours
        when (Flavor.flavor) {
            Flavor.cambridgegroup -> binding.homeClubHoursSecondary.visibility = View.GONE
            else -> binding.homeClubHoursSecondary.run {
                // Outside cambridgegroup, the secondary line appears only when hoursSecondary is
                // non-null and not blank.
                visibility = if (hours.hoursSecondary?.isNotBlank() == true) View.VISIBLE else View.GONE
                text = hours.hoursSecondary
            }
        }

        binding.run {
            when (Flavor.flavor) {
                // These flavors hide the label entirely, and every other flavor shows hoursName in
                // it.
                Flavor.crossroadfitness, Flavor.cambridgegroup, Flavor.copperunion, Flavor.p2pfitness, Flavor.newmexicosportswellness, Flavor.merritgoogle, Flavor.ymcainlandnw, Flavor.ymcatulsa, Flavor.ymcaboston, Flavor.ymcacentralny, Flavor.fitnessformula, Flavor.ymcaaustin, Flavor.ymcaoldcolony, Flavor.fitnessedge, Flavor.healthtrax, Flavor.onelifegoogle, Flavor.healthsport, Flavor.nasastarport, Flavor.wac, Flavor.marylandathleticclub, Flavor.coloradoathleticclub, Flavor.villasport -> homeClubHoursLabel.visibility = View.GONE
                else -> homeClubHoursLabel.text = hours.hoursName
            }
            // textColor is a color resource id, resolved against the row's context, and it
            // defaults to the platform black.
            ContextCompat.getColor(root.context, textColor).let { color ->
                homeClubHours.setTextColor(color)
                homeClubHoursSecondary.setTextColor(color)
                homeClubHoursLabel.setTextColor(color)
            }
        }
    }
}
