/*
 * A header row that sets its title text through the generated view binding.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import com.selsalix.motionvibe.databinding.ItemHeaderBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem

/** A section title in a list (the home screen's "Featured") */
class HeaderDisplayableItem(val title: String) : DiffUtilDisplayableItem {

    override fun getViewType(): ViewType = ViewType.HEADER

    override fun bind(view: View) {
        ItemHeaderBinding.bind(view).headerTitle.text = title
    }

    /**
     * The title is both identity and content, so a changed title removes the old row and inserts a
     * new one instead of updating it.
     */
    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean = other is HeaderDisplayableItem && other.title == title

    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean = isSameItem(other)
}
