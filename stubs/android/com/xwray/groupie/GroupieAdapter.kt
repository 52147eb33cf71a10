// Stand-in for groupie (com.xwray.groupie), which no registry here serves: only the members the app calls.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list of top-level [Group]s, showing their items flattened in order.
 * The view type is the item's layout; rows are inflated from it and bound by the item.
 */
open class GroupieAdapter : RecyclerView.Adapter<GroupieViewHolder>(), GroupDataObserver {
    private val groups = mutableListOf<Group>()
    private val itemsByViewType = HashMap<Int, Item>()

    override fun getItemCount(): Int = groups.sumOf { it.getItemCount() }

    fun getItem(position: Int): Item {
        var offset = position
        for (group in groups) {
            val count = group.getItemCount()
            if (offset < count) return group.getItem(offset)
            offset -= count
        }
        throw IndexOutOfBoundsException("Position $position, adapter size $itemCount")
    }

    /** Flattened adapter position of [item], or -1. */
    fun getAdapterPosition(item: Item): Int {
        var offset = 0
        for (group in groups) {
            val position = group.getPosition(item)
            if (position >= 0) return offset + position
            offset += group.getItemCount()
        }
        return -1
    }

    fun add(group: Group) {
        val start = itemCount
        groups.add(group)
        group.registerGroupDataObserver(this)
        notifyItemRangeInserted(start, group.getItemCount())
    }

    /** Inserts [group] at top-level group [index]. */
    fun add(index: Int, group: Group) {
        groups.add(index, group)
        group.registerGroupDataObserver(this)
        notifyItemRangeInserted(offsetOf(group), group.getItemCount())
    }

    fun addAll(groups: Collection<Group>) {
        if (groups.isEmpty()) return
        val start = itemCount
        this.groups.addAll(groups)
        groups.forEach { it.registerGroupDataObserver(this) }
        notifyItemRangeInserted(start, groups.sumOf { it.getItemCount() })
    }

    /** Removes the top-level [group]. */
    fun remove(group: Group) {
        if (group !in groups) return
        val start = offsetOf(group)
        groups.remove(group)
        group.unregisterGroupDataObserver(this)
        notifyItemRangeRemoved(start, group.getItemCount())
    }

    fun clear() {
        val count = itemCount
        groups.forEach { it.unregisterGroupDataObserver(this) }
        groups.clear()
        notifyItemRangeRemoved(0, count)
    }

    /** Replaces the groups, dispatching the difference between old and new items (same layout and id = same item). */
    fun update(newGroups: Collection<Group>) {
        val oldItems = (0 until itemCount).map(::getItem)
        groups.forEach { it.unregisterGroupDataObserver(this) }
        groups.clear()
        groups.addAll(newGroups)
        newGroups.forEach { it.registerGroupDataObserver(this) }
        val newItems = (0 until itemCount).map(::getItem)
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val old = oldItems[oldItemPosition]
                val new = newItems[newItemPosition]
                return old.getLayout() == new.getLayout() && old.getId() == new.getId()
            }
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldItems[oldItemPosition] == newItems[newItemPosition]
        }).dispatchUpdatesTo(this)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        itemsByViewType[item.getLayout()] = item
        return item.getLayout()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupieViewHolder {
        val item = itemsByViewType[viewType]
            ?: (0 until itemCount).map(::getItem).first { it.getLayout() == viewType }
        val itemView = LayoutInflater.from(parent.context).inflate(item.getLayout(), parent, false)
        return item.createViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: GroupieViewHolder, position: Int) {
        val item = getItem(position)
        holder.item = item
        item.bindViewHolder(holder, position)
    }

    private fun offsetOf(group: Group): Int = groups.takeWhile { it !== group }.sumOf { it.getItemCount() }

    override fun onChanged(group: Group) {
        notifyDataSetChanged()
    }

    override fun onItemRangeChanged(group: Group, positionStart: Int, itemCount: Int) {
        notifyItemRangeChanged(offsetOf(group) + positionStart, itemCount)
    }

    override fun onItemRangeInserted(group: Group, positionStart: Int, itemCount: Int) {
        notifyItemRangeInserted(offsetOf(group) + positionStart, itemCount)
    }

    override fun onItemRangeRemoved(group: Group, positionStart: Int, itemCount: Int) {
        notifyItemRangeRemoved(offsetOf(group) + positionStart, itemCount)
    }
}
