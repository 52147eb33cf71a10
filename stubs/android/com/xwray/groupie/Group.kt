// Stand-in for groupie (com.xwray.groupie), which no registry here serves: only the members the app calls.
package com.xwray.groupie

/** A run of adapter items: a single [Item] or a [Section] of nested groups, flattened in order. */
interface Group {
    fun getItemCount(): Int
    fun getItem(position: Int): Item
    /** Flattened position of [item] inside this group, or -1. */
    fun getPosition(item: Item): Int
    fun registerGroupDataObserver(groupDataObserver: GroupDataObserver)
    fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver)
}

/** Told by a group about changes to its flattened items (positions relative to that group). */
interface GroupDataObserver {
    /**
     * groupie's observer also declares per-item and move callbacks.
     */
    fun onChanged(group: Group)
    fun onItemRangeChanged(group: Group, positionStart: Int, itemCount: Int)
    fun onItemRangeInserted(group: Group, positionStart: Int, itemCount: Int)
    fun onItemRangeRemoved(group: Group, positionStart: Int, itemCount: Int)
}
