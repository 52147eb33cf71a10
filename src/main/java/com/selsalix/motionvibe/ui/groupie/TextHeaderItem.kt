/*
 * Shows a section title and, on each bind, sets its bottom margin from a dp value, keeping the
 * other three margins as they were.
 */
package com.selsalix.motionvibe.ui.groupie

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.databinding.ItemTextHeaderRedesignBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * bottomMargin is in dp and defaults to 24. title is mutable, and a new value shows on the next
 * bind.
 */
class TextHeaderItem(
    var title: String,
    val bottomMargin: Float = 24f
) : BindableItem<ItemTextHeaderRedesignBinding>() {


    override fun initializeViewBinding(view: View): ItemTextHeaderRedesignBinding {
        return ItemTextHeaderRedesignBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_text_header_redesign
    }

    override fun bind(viewBinding: ItemTextHeaderRedesignBinding, position: Int) {
        val root = viewBinding.root
        // The cast requires the parent to supply margin layout params.
        val layoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
        // At a density of 2.0, the default 24 dp becomes a 48 px bottom margin.
        layoutParams.setMargins(
            layoutParams.leftMargin,
            layoutParams.topMargin,
            layoutParams.rightMargin,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                bottomMargin,
                viewBinding.root.resources.displayMetrics
            ).toInt()
        )
        // Reassigning the params makes the view pick up the changed margin.
        root.layoutParams = layoutParams
        viewBinding.homeTextHeader.text = title
    }
}
