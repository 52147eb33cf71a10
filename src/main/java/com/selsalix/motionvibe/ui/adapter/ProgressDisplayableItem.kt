/*
 * Binds a progress indicator row whose color comes from an optional color resource id, resolved
 * against the row's context at bind time.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.databinding.ItemProgressBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem

/**
 * color is a resource id, not a color value; it defaults to colorPrimary, and null skips
 * recoloring.
 */
class ProgressDisplayableItem(val color: Int? = R.color.colorPrimary) :
    DiffUtilDisplayableItem {
    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean = false
    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean = false
    override fun getViewType(): ViewType = ViewType.PROGRESS
    override fun bind(view: View) {
        val binding = ItemProgressBinding.bind(view)
        // When color is null, setProgressColor is not called, so the view keeps whatever color it
        // already had.
        if (color != null) {
            binding.itemProgress.setProgressColor(
                ContextCompat.getColor(
                    binding.root.context,
                    color
                )
            )
        }
    }
}
