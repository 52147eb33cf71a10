/*
 * Shows a banner tile whose image depends on isPremier, and only the non-premier tile is given a
 * click listener that calls onClick. Both diff checks return false for every other item, so
 * diffing never matches this tile with anything and treats it as new on each update.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.databinding.ItemPremierTileBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem

class PremierTileItem(
    val isPremier: Boolean,
    val onClick: () -> Unit
) : DiffUtilDisplayableItem {
    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean {
        return false
    }

    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean {
        return false
    }

    override fun getChangePayload(item: DiffUtilDisplayableItem): Any? {
        return super.getChangePayload(item)
    }

    override fun bindPartially(view: View, payload: List<Any>) {
        super.bindPartially(view, payload)
    }

    override fun getViewType(): ViewType
        = ViewType.PREMIER_ITEM

    /**
     * A premier tile gets no click listener here, so only the non-premier banner responds to taps.
     */
    override fun bind(view: View): Unit = with(ItemPremierTileBinding.bind(view)) {
        if (isPremier) {
            premierImage.setImageResource(R.drawable.premier_schedule_banner)
        } else {
            premierImage.setImageResource(R.drawable.non_premier_schedule_banner)
            root.setOnClickListener {
                onClick()
            }
        }
    }
}
