/*
 * Header row in the club locations list that shows a string resource as its title.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import androidx.annotation.StringRes
import com.selsalix.motionvibe.databinding.ItemGroupClubLocationsBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem

class ClubLocationGroupDisplayableItem(
    @StringRes val title: Int
) : DiffUtilDisplayableItem {
    /**
     * All headers share one identity, and isSameContent tells them apart by their title resource
     * id.
     */
    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean {
        return other is ClubLocationGroupDisplayableItem
    }

    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean {
        return other is ClubLocationGroupDisplayableItem && other.title == title
    }

    override fun getViewType(): ViewType {
        return ViewType.CLUB_LOCATIONS_GROUP
    }

    override fun bind(view: View) {
        val binding = ItemGroupClubLocationsBinding.bind(view)
        // setText with an Int looks up the @StringRes id in the view's resources.
        binding.locationGroupTitle.setText(title)
    }

}
