/*
 * Static troubleshooting row for the not-found case; bind leaves the inflated layout unchanged.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem

class ClubNotFoundTroubleshootingDisplayableItem : DiffUtilDisplayableItem {
    override fun getViewType(): ViewType {
        return ViewType.CLUB_NOT_FOUND_TROUBLESHOOTING
    }

    override fun bind(view: View) {}

    /**
     * Returns false for every other item, so each instance is diffed as a fresh row.
     */
    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean {
        return false
    }

    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean {
        return false
    }
}
