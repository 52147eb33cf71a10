/*
 * Button row that shows title and, on click, hands both title and link to onLinkClicked.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import com.selsalix.motionvibe.databinding.ItemConnectionLinkBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem

class ConnectionLinkDisplayableItem(
    private val title: String,
    private val link: String,
    private val onLinkClicked: (String, String) -> Unit
) : DiffUtilDisplayableItem {
    override fun getViewType(): ViewType {
        return ViewType.CONNECTION_LINK
    }

    override fun bind(view: View) {
        val binding = ItemConnectionLinkBinding.bind(view)
        binding.connectionLinkButton.text = title
        // The listener holds this item's title and link, so a reused view reports whichever item
        // bound it last.
        binding.connectionLinkButton.setOnClickListener {
            onLinkClicked.invoke(title, link)
        }
    }

    /**
     * Never equal to any other item, so each list update handles this row as new and binds it
     * again.
     */
    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean {
        return false
    }

    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean {
        return false
    }
}
