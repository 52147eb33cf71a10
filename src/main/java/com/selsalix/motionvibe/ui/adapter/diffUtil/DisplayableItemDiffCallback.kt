/*
 * Adapts two lists of DiffUtilDisplayableItem to DiffUtil.Callback, so DiffUtil asks each old item
 * to compare itself with the new item at the given positions. Identity, content equality and
 * change payloads all come from the items' own implementations, and both lists are read by index.
 */
package com.selsalix.motionvibe.ui.adapter.diffUtil

import androidx.recyclerview.widget.DiffUtil

/**
 * Compare two list of DisplayableItems using their own implementation of comparisons
 */
class DisplayableItemDiffCallback(
    val oldList: List<DiffUtilDisplayableItem>,
    val newList: List<DiffUtilDisplayableItem>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].isSameItem(newList[newItemPosition])
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].isSameContent(newList[newItemPosition])
    }

    /**
     * The interface default returns null, so items that don't override it supply no partial
     * payload.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return oldList[oldItemPosition].getChangePayload(newList[newItemPosition])
    }
}
