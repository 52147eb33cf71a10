/*
 * Binds a find-more-locations row whose caps setting, text and click callback all come from
 * constructor values; a click passes the title and link back to the caller. Both diff checks
 * return false unconditionally.
 */
package com.selsalix.motionvibe.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import com.selsalix.motionvibe.databinding.ItemFindMoreLocationsLinkBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem

class FindMoreLocationsDisplayableItem(private val title: String, private val link: String, private val allCaps: Boolean = true, private val onLinkClicked: (String, String) -> Unit)
    : DiffUtilDisplayableItem {
    override fun getViewType(): ViewType = ViewType.FIND_MORE_LOCATIONS_LINK

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(view: View) {
        val binding = ItemFindMoreLocationsLinkBinding.bind(view)

        // Caps are set on every bind, whether true or false, so the button never keeps a value
        // left over from an earlier bind; allCaps defaults to true.
        binding.findMoreLocationsLinkButton.isAllCaps = allCaps
        binding.findMoreLocationsLinkButton.text = title
        binding.findMoreLocationsLinkButton.setOnClickListener {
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
