/*
 * A summary row that shows how many activities are pending and the user's profile picture. bind
 * picks the singular or plural pending string from the list size and puts the count in as text. It
 * then hides the picture for one flavor and loads the circular profile image. Both diff checks
 * return false.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.ScheduleItem
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.ItemClubActivitySummaryBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.loadCircularDrawable

class ActivitySummaryDisplayableItem(
    private val activities: List<ScheduleItem>,
    private val user: User
) : DiffUtilDisplayableItem {
    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean {
        return false
    }

    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean {
        return false
    }

    override fun getViewType(): ViewType {
        return ViewType.YOUR_ACTIVITY_SUMMARY
    }

    override fun bind(view: View) {
        val binding = ItemClubActivitySummaryBinding.bind(view)
        // This is true only when the size is exactly 1. An empty list falls through to the plural
        // string, so size 0 shows the plural text with "0" and size 3 shows it with "3".
        if (activities.size <= 1 && activities.isNotEmpty()) {
            binding.clubActivitySummaryPending.text =
                binding.root.context.getString(
                    R.string.club_activitySummary_pending,
                    activities.size.toString()
                )
        } else {
            binding.clubActivitySummaryPending.text =
                binding.root.context.getString(
                    R.string.club_activitySummary_pendings,
                    activities.size.toString()
                )
        }
        // Only the wac flavor hides the picture. Other flavors keep whatever visibility the layout
        // gives it.
        if (Flavor.flavor == Flavor.wac)
            binding.clubActivitySummaryPicture.visibility = View.GONE
        // This load runs for every flavor, even right after the view was hidden. A null profile
        // file name is replaced by an empty string.
        binding.clubActivitySummaryPicture.loadCircularDrawable(url = user.profileFileName ?: "")
    }

}
