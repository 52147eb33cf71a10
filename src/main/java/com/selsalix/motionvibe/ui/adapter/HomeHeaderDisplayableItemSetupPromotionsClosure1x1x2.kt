/*
 * A promotions scroll listener that pauses the auto-scroll when the first visible position equals
 * the layout manager's item count. It cancels the runnable on promotionsHandler, then two seconds
 * later clears that handler and re-posts the runnable after two more seconds.
 */
package com.selsalix.motionvibe.ui.adapter

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HomeHeaderDisplayableItemSetupPromotionsClosure1x1x2 internal constructor(
    private val promotionsLayoutManager: LinearLayoutManager?,
    private val item: HomeHeaderDisplayableItem,
    private val scrollingRunnable: HomeHeaderDisplayableItemSetupPromotionsScrollingRunnableClosure1x1
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // With no layout manager the position falls back to 0 and is compared against null, so
        // nothing is rescheduled.
        val firstVisibleItemPosition = promotionsLayoutManager?.findFirstVisibleItemPosition() ?: 0
        if (firstVisibleItemPosition == promotionsLayoutManager?.itemCount) {
            item.promotionsHandler.removeCallbacks(scrollingRunnable)
            Handler(Looper.getMainLooper()).postDelayed({
                item.promotionsHandler.removeCallbacksAndMessages(null)
                item.promotionsHandler.postDelayed(scrollingRunnable, 2_000)
            }, 2_000)
        }
    }
}
