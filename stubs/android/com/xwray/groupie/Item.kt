// Stand-in for groupie (com.xwray.groupie), which no registry here serves: only the members the app calls.
package com.xwray.groupie

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicLong

/** One adapter row: inflated from [getLayout], held by the view holder that [createViewHolder] makes. */
abstract class Item : Group {
    private val autoId = idCounter.decrementAndGet()
    private var parentDataObserver: GroupDataObserver? = null

    @LayoutRes
    abstract fun getLayout(): Int

    /** Identity used by [GroupieAdapter.update]; unique per instance unless overridden. */
    open fun getId(): Long = autoId

    abstract fun createViewHolder(itemView: View): GroupieViewHolder

    abstract fun bindViewHolder(viewHolder: GroupieViewHolder, position: Int)

    /** Rebinds this item's row. */
    fun notifyChanged() {
        parentDataObserver?.onItemRangeChanged(this, 0, 1)
    }

    override fun getItemCount(): Int = 1

    override fun getItem(position: Int): Item =
        if (position == 0) this else throw IndexOutOfBoundsException("Item has one position, asked for $position")

    override fun getPosition(item: Item): Int = if (item === this) 0 else -1

    override fun registerGroupDataObserver(groupDataObserver: GroupDataObserver) {
        parentDataObserver = groupDataObserver
    }

    override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) {
        if (parentDataObserver === groupDataObserver) parentDataObserver = null
    }

    private companion object {
        val idCounter = AtomicLong(0)
    }
}

open class GroupieViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    var item: Item? = null
        internal set
}
