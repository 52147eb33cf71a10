package com.selsalix.motionvibe.ui.adapter.diffUtil

import android.view.View
import com.selsalix.motionvibe.ui.adapter.ViewType

/**
 * The interface which has to be implemented in order to use DisplayableItems within [DelegateAdapter]
 */
interface DiffUtilDisplayableItem {
    /**
     * The type of view to inflate
     */
    fun getViewType(): ViewType

    /**
     * Bind the data into [View]
     * @param view - view to bind
     */
    fun bind(view: View)

    /**
     * Bind only changed part of the data
     * @param view - view to bind
     * @param payload - info about the changes
     */
    fun bindPartially(view: View, payload: List<Any>) {}

    /**
     * Check if items are the same object
     * @param other - compared item instance
     */
    fun isSameItem(other: DiffUtilDisplayableItem): Boolean

    /**
     * Check if content of items is similar
     * @param other - compared item instance
     */
    fun isSameContent(other: DiffUtilDisplayableItem): Boolean

    /**
     * When contents are not same, get the difference as payload
     * @param newItem - compared item instance
     */
    fun getChangePayload(newItem: DiffUtilDisplayableItem): Any? = null
}
