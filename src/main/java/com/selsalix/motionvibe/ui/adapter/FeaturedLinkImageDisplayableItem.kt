/*
 * Binds a featured-link row that has an image: the title goes into the text view, and the whole
 * holder, not only the text, is made clickable and reports the title and link. Both diff checks
 * return false unconditionally.
 */
package com.selsalix.motionvibe.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import com.selsalix.motionvibe.databinding.ItemFeaturedLinkWithImageBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem

class FeaturedLinkImageDisplayableItem(val title: String, var link: String, private val onLinkClicked: (String, String) -> Unit) : DiffUtilDisplayableItem {
    override fun getViewType(): ViewType = ViewType.FEATURED_LINK_IMAGE

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(view: View) {
        val binding = ItemFeaturedLinkWithImageBinding.bind(view)
        binding.featuredLinkButtonText.text = title
        // The listener reads link when tapped, so a later change to the var link is what gets
        // reported.
        binding.featuredLinkButtonHolder.setOnClickListener {
            onLinkClicked(title, link)
        }
    }

    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean {
        return false
    }

    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean {
        return false
    }
}
