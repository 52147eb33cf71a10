/*
 * An instructor's picture alone, loaded as a circle, with the name used only as the image's
 * content description.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import android.widget.ImageView
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.loadCircularImage

/** An instructor's picture on a class row; the name describes it */
class FitnessProImageDisplayableItem(
    val picture: String,
    val name: String
) : DiffUtilDisplayableItem {

    override fun getViewType(): ViewType = ViewType.FITNESS_PRO_IMAGE

    override fun bind(view: View) {
        view.findViewById<ImageView>(R.id.fitnessProImage).run {
            loadCircularImage(picture)
            contentDescription = name
        }
    }

    /**
     * Identity is the picture address alone.
     */
    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean =
        other is FitnessProImageDisplayableItem && other.picture == picture

    /**
     * Content checks only the name. A row with the same picture but a new name is kept and
     * rebound, so only its content description changes.
     */
    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean =
        other is FitnessProImageDisplayableItem && other.name == name
}
