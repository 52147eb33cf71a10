/*
 * Shows one club check-in row of location, date and time, each trimmed of leading and trailing
 * whitespace. Both equality checks always return false, so no two rows ever match.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import com.selsalix.motionvibe.databinding.ItemClubCheckinsBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem

class ClubCheckinDisplayableItem(
   val date:String,
    val time: String,
    val location:String
) : DiffUtilDisplayableItem {

    override fun getViewType(): ViewType  = ViewType.CLUB_CHECK_IN_ITEM

    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean = false

    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean  = false

    override fun bind(view: View) {
        val viewBinding = ItemClubCheckinsBinding.bind(view)
        viewBinding.checkinLocation.text =location.trim()
        viewBinding.checkinDate.text=date.trim()
        viewBinding.checkinTime.text=time.trim()
    }
}
