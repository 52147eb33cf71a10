/*
 * A list row that shows a title and, when tapped, passes its title, link and six category flags to
 * a callback. getViewType names the row layout, and bind fills a view of that layout. The click
 * lambda reads the mutable fields at tap time, so changes made after binding still reach the
 * callback.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import com.selsalix.motionvibe.databinding.ItemAccountLinkBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem

class AccountLinkDisplayableItem(
    val title: String,
    var link: String,
    var isAccount: Boolean = false,
    var isBilling: Boolean = false,
    var isHistory: Boolean = false,
    var isCheckins: Boolean = false,
    var isReservations: Boolean = false,
    var isServices: Boolean = false,
    private val onLinkClicked: (String, String, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean) -> Unit
) : DiffUtilDisplayableItem {

    /**
     * Always false, like isSameContent, so during diffing this row never matches any other item.
     */
    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean {
        return false
    }

    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean {
        return false
    }

    override fun getViewType(): ViewType {
        return ViewType.ACCOUNT_LINK
    }

    override fun bind(view: View) {
        val binding = ItemAccountLinkBinding.bind(view)
        binding.accountLinkItemTitle.text = title
        // The whole row is the tap target, and the flags go out in constructor order: account,
        // billing, history, checkins, reservations, services.
        binding.accountLink.setOnClickListener {
            onLinkClicked(
                title,
                link,
                isAccount,
                isBilling,
                isHistory,
                isCheckins,
                isReservations,
                isServices
            )
        }
    }
}
