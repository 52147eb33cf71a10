/*
 * A list row for one instructor: bind loads the picture as a circle and sets the name below it.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.loadCircularImage

/** An instructor of a class: picture and name (class details) */
class FitnessProDisplayableItem(
    val picture: String,
    val name: String
) : DiffUtilDisplayableItem {

    override fun getViewType(): ViewType = ViewType.FITNESS_PRO

    override fun bind(view: View) {
        view.findViewById<ImageView>(R.id.fitnessProImage).loadCircularImage(picture)
        view.findViewById<TextView>(R.id.fitnessProName).text = name
    }

    /**
     * Identity needs both picture and name to match, so a change in either counts as a removal
     * plus an insertion rather than an update of the row.
     */
    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean =
        other is FitnessProDisplayableItem && other.picture == picture && other.name == name

    /**
     * Content is the same test, since bind shows nothing beyond the two values that identity
     * already compares.
     */
    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean = isSameItem(other)
}
