/*
 * Placeholder item of type EMPTY_ITEM whose bind attaches ItemEmptyBinding and sets no data.
 */
package com.selsalix.motionvibe.ui.adapter.diffUtil

import android.view.View
import com.selsalix.motionvibe.databinding.ItemEmptyBinding
import com.selsalix.motionvibe.ui.adapter.ViewType

class EmptyDisplayableItem : DiffUtilDisplayableItem {
    /**
     * Both checks return false, so DiffUtil never matches an empty item and treats it as removed
     * and re-inserted on each diff.
     */
    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean = false

    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean = false

    override fun getViewType(): ViewType = ViewType.EMPTY_ITEM

    override fun bind(view: View) {
        ItemEmptyBinding.bind(view)
    }
}
