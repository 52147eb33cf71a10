// Stand-in for groupie (com.xwray.groupie), which no registry here serves: only the members the app calls.
package com.xwray.groupie

/** An optional header group followed by child groups; tells its parent about changes, offset to its own positions. */
open class Section : Group, GroupDataObserver {
    private var header: Group? = null
    private val children = mutableListOf<Group>()
    private var parentObserver: GroupDataObserver? = null

    private val groups: List<Group> get() = listOfNotNull(header) + children

    fun setHeader(group: Group) {
        header?.let { old ->
            old.unregisterGroupDataObserver(this)
            header = null
            parentObserver?.onItemRangeRemoved(this, 0, old.getItemCount())
        }
        header = group
        group.registerGroupDataObserver(this)
        parentObserver?.onItemRangeInserted(this, 0, group.getItemCount())
    }

    fun add(group: Group) {
        val start = getItemCount()
        children.add(group)
        group.registerGroupDataObserver(this)
        parentObserver?.onItemRangeInserted(this, start, group.getItemCount())
    }

    fun addAll(groups: Collection<Group>) {
        if (groups.isEmpty()) return
        val start = getItemCount()
        children.addAll(groups)
        groups.forEach { it.registerGroupDataObserver(this) }
        parentObserver?.onItemRangeInserted(this, start, groups.sumOf { it.getItemCount() })
    }

    /** The header (if set) is group 0, then the children. */
    fun getGroup(position: Int): Group = groups[position]

    override fun getItemCount(): Int = groups.sumOf { it.getItemCount() }

    override fun getItem(position: Int): Item {
        var offset = position
        for (group in groups) {
            val count = group.getItemCount()
            if (offset < count) return group.getItem(offset)
            offset -= count
        }
        throw IndexOutOfBoundsException("Position $position, Section size ${getItemCount()}")
    }

    override fun getPosition(item: Item): Int {
        var offset = 0
        for (group in groups) {
            val position = group.getPosition(item)
            if (position >= 0) return offset + position
            offset += group.getItemCount()
        }
        return -1
    }

    override fun registerGroupDataObserver(groupDataObserver: GroupDataObserver) {
        // Keeps only the latest observer, so a second registration replaces the first. Groupie's
        // Section keeps a list of observers and notifies each of them.
        parentObserver = groupDataObserver
    }

    override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) {
        if (parentObserver === groupDataObserver) parentObserver = null
    }

    private fun offsetOf(group: Group): Int = groups.takeWhile { it !== group }.sumOf { it.getItemCount() }

    override fun onChanged(group: Group) {
        parentObserver?.onChanged(this)
    }

    override fun onItemRangeChanged(group: Group, positionStart: Int, itemCount: Int) {
        parentObserver?.onItemRangeChanged(this, offsetOf(group) + positionStart, itemCount)
    }

    override fun onItemRangeInserted(group: Group, positionStart: Int, itemCount: Int) {
        parentObserver?.onItemRangeInserted(this, offsetOf(group) + positionStart, itemCount)
    }

    override fun onItemRangeRemoved(group: Group, positionStart: Int, itemCount: Int) {
        parentObserver?.onItemRangeRemoved(this, offsetOf(group) + positionStart, itemCount)
    }
}
