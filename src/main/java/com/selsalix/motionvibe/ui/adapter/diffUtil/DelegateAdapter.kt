package com.selsalix.motionvibe.ui.adapter.diffUtil

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selsalix.motionvibe.ui.ProgressInterface
import com.selsalix.motionvibe.ui.adapter.ProgressDisplayableItem
import com.selsalix.motionvibe.ui.adapter.ViewType

/**
 * A RecyclerView adapter over [DiffUtilDisplayableItem]s: each item names its layout ([DiffUtilDisplayableItem.getViewType])
 * and binds itself. The adapter reads as the list of its current items, and as a [ProgressInterface] it shows a
 * progress item while it waits for its first items.
 */
class DelegateAdapter private constructor(private val current: CurrentItems) :
    RecyclerView.Adapter<BasicViewHolder>(), List<DiffUtilDisplayableItem> by current, ProgressInterface {

    constructor() : this(CurrentItems())

    /** A read-only view of the list last given to [updateItems] (kept, not copied, so callers may notify their edits) */
    private class CurrentItems : AbstractList<DiffUtilDisplayableItem>() {
        var items: List<DiffUtilDisplayableItem> = emptyList()
        override val size: Int get() = items.size
        override fun get(index: Int): DiffUtilDisplayableItem = items[index]
    }

    /**
     * Shows [newItems]: a new list is diffed against the current one (moves, changes with payloads...),
     * the same list edited in place is shown again whole.
     */
    fun updateItems(newItems: List<DiffUtilDisplayableItem>) {
        val oldItems = current.items
        current.items = newItems
        if (oldItems === newItems) {
            notifyDataSetChanged()
        } else {
            DiffUtil.calculateDiff(DisplayableItemDiffCallback(oldItems, newItems)).dispatchUpdatesTo(this)
        }
    }

    override fun getItemCount(): Int = current.size

    override fun getItemViewType(position: Int): Int = current[position].getViewType().ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicViewHolder = BasicViewHolder(
        LayoutInflater.from(parent.context).inflate(ViewType.entries[viewType].layoutId, parent, false)
    )

    override fun onBindViewHolder(holder: BasicViewHolder, position: Int) {
        current[position].bind(holder.itemView)
    }

    override fun onBindViewHolder(holder: BasicViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
        else current[position].bindPartially(holder.itemView, payloads)
    }

    override fun show() {
        updateItems(listOf(ProgressDisplayableItem()))
    }

    override fun hide() {
        if (current.any { it is ProgressDisplayableItem }) updateItems(current.filterNot { it is ProgressDisplayableItem })
    }
}
