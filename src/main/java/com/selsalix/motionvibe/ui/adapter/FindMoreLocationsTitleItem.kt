/*
 * A section title row for the find-more-locations list, bound by setting its text. For the list
 * differ, identity comes from isFavorites and content comes from title.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import android.widget.TextView
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem

/** Section title of the find-more-locations list ("Favorite locations", "Nearby locations") */
class FindMoreLocationsTitleItem(
    val title: String,
    val isFavorites: Boolean
) : DiffUtilDisplayableItem {

    override fun getViewType(): ViewType = ViewType.FIND_MORE_LOCATIONS_TITLE

    override fun bind(view: View) {
        view.findViewById<TextView>(R.id.findMoreLocationsTitle).text = title
    }

    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean {
        // Identity ignores the title: two titles with the same isFavorites are the same row, so a
        // renamed section updates in place.
        return other is FindMoreLocationsTitleItem && other.isFavorites == isFavorites
    }

    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean {
        // Content compares only the title, the one value bind shows.
        return other is FindMoreLocationsTitleItem && other.title == title
    }
}
