/*
 * A self-rescheduling runnable that advances the promotions carousel by one item. It
 * smooth-scrolls past the first visible position and re-posts itself on promotionsHandler after
 * scrollingDelay.
 */
package com.selsalix.motionvibe.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.selsalix.motionvibe.databinding.ItemHomeHeaderBinding

class HomeHeaderDisplayableItemSetupPromotionsScrollingRunnableClosure1x1 internal constructor(
    private val promotionsLayoutManager: LinearLayoutManager?,
    private val binding: ItemHomeHeaderBinding,
    private val item: HomeHeaderDisplayableItem,
    private val scrollingDelay: Long
) : Runnable {

    override fun run() {
        val followingPosition = (promotionsLayoutManager?.findFirstVisibleItemPosition() ?: 0) + 1
        // Wraps back to the first promotion after the last one
        val nextPosition = if ((binding.recyclerPromotions?.adapter?.itemCount ?: 0) > followingPosition)
            followingPosition
        else
            0

        binding.recyclerPromotions?.smoothScrollToPosition(nextPosition)
        // The loop stops only when callbacks are removed from promotionsHandler.
        item.promotionsHandler.postDelayed(this, scrollingDelay)
    }
}
