/*
 * Performs the same one-shot indicator placement as the first sync-tab closure: the tab's center
 * minus the default margin.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.databinding.ItemHomeHeaderBinding

class HomeHeaderDisplayableItemSyncTabInlinedDoOnLayoutClosure2(
    private val itemView: ItemHomeHeaderBinding
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregistering before the update means only the first layout pass moves the indicator.
        v.removeOnLayoutChangeListener(this)
        itemView.subNavIndicator.translationX =
            v.left + v.width / 2.0f - itemView.root.context.resources.getDimension(R.dimen.margin_default)
    }
}
