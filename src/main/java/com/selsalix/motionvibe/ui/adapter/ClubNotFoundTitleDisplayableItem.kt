/*
 * Static not-found title row whose bind does nothing, so the layout's own content is what shows.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem

class ClubNotFoundTitleDisplayableItem : DiffUtilDisplayableItem {
    override fun getViewType(): ViewType {
        return ViewType.CLUB_NOT_FOUND_TITLE
    }

    override fun bind(view: View) {}

    /**
     * Never matches another item, so diffing treats every instance as a new row.
     */
    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean {
        return false
    }

    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean {
        return false
    }
}
