/*
 * Drives DelegateAdapter without a RecyclerView by recording each AdapterDataObserver callback as
 * a short string and asserting on that log. The first test expects a different list to be diffed
 * into range events, while the same list object, edited and passed again, gives one whole refresh.
 * The second test covers the progress row that show and hide put in and take out.
 */
package com.selsalix.motionvibe.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selsalix.motionvibe.ui.adapter.ProgressDisplayableItem
import com.selsalix.motionvibe.ui.adapter.ViewType
import com.selsalix.motionvibe.ui.adapter.diffUtil.DelegateAdapter
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** DelegateAdapter: what a list update tells the RecyclerView, and the progress it shows while empty */
class DelegateAdapterTest {
    /**
     * Identity is the id and content is the text, so Item(3, "c") to Item(3, "c2") counts as one
     * change; the fixed payload "text" lets the test see the payload reach onItemRangeChanged.
     */
    private class Item(val id: Int, val text: String) : DiffUtilDisplayableItem {
        override fun getViewType() = ViewType.HEADER
        override fun bind(view: View) {}
        override fun isSameItem(other: DiffUtilDisplayableItem) = other is Item && other.id == id
        override fun isSameContent(other: DiffUtilDisplayableItem) = other is Item && other.text == text
        override fun getChangePayload(newItem: DiffUtilDisplayableItem): Any = "text"
    }

    private val events = mutableListOf<String>()
    /**
     * The observer turns each notification into text such as "inserted 0 3" or "changed 1 1 text";
     * moves log only their from and to positions.
     */
    private val adapter = DelegateAdapter().apply {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { events += "all" }
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) { events += "changed $start $count $payload" }
            override fun onItemRangeInserted(start: Int, count: Int) { events += "inserted $start $count" }
            override fun onItemRangeRemoved(start: Int, count: Int) { events += "removed $start $count" }
            override fun onItemRangeMoved(from: Int, to: Int, count: Int) { events += "moved $from $to" }
        })
    }

    @Test
    fun aNewListIsDiffedAndTheSameListEditedInPlaceIsShownWhole() {
        val items = mutableListOf<DiffUtilDisplayableItem>(Item(1, "a"), Item(2, "b"), Item(3, "c"))
        adapter.updateItems(items)
        // From empty, the three items arrive as a single insert at position 0.
        assertEquals(listOf("inserted 0 3"), events)

        events.clear()
        adapter.updateItems(listOf(Item(1, "a"), Item(3, "c2"), Item(4, "d")))
        // item 2 goes, item 3 changes (with the item's payload), item 4 comes: no whole refresh
        assertEquals(listOf("changed", "inserted", "removed"), events.map { it.substringBefore(' ') }.sorted())
        // Sorting the event kinds keeps the check independent of the order in which DiffUtil
        // dispatches them; exactly one row changes, and it carries the item's payload.
        assertTrue(events.any { it.startsWith("changed") && it.endsWith(" 1 text") })
        // The adapter is used as a list here, through map, indexOf, single, isEmpty and size, and
        // holds the new items in order.
        assertEquals(listOf(1, 3, 4), adapter.map { (it as Item).id })
        // The view type reported is the ordinal of the item's ViewType.
        assertEquals(ViewType.HEADER.ordinal, adapter.getItemViewType(0))

        events.clear()
        // The list is passed, then edited after the call, then passed again; the adapter is
        // expected to answer the second call with onChanged ("all") and end up with the two
        // remaining items.
        adapter.updateItems(items)
        items.removeAt(0)
        adapter.updateItems(items)
        assertEquals("all", events.last())
        assertEquals(2, adapter.itemCount)
        assertEquals(1, adapter.indexOf(items[1]))
    }

    @Test
    fun progressShowsOnlyUntilTheItemsCome() {
        // show puts one ProgressDisplayableItem into the empty adapter and hide takes it out; once
        // real items are in, hide leaves them alone, so the size stays at 1.
        adapter.show()
        assertTrue(adapter.single() is ProgressDisplayableItem)
        adapter.hide()
        assertTrue(adapter.isEmpty())

        adapter.updateItems(listOf(Item(1, "a")))
        adapter.hide()
        assertEquals(1, adapter.size)
    }
}
