/*
 * A billing history row that shows a title, a date and a price formatted as currency. It can hide
 * its divider when it is the last row. Because any two billing rows count as the same item while
 * their content never matches, a diff rebinds every billing row.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import androidx.core.view.isVisible
import com.selsalix.motionvibe.databinding.ItemBillingHistoryBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.asCurrency

data class BillingHistoryDisplayableItem(
    val title: String,
    val date: String,
    val price: Float,
    val isLastItem: Boolean = false
) : DiffUtilDisplayableItem {
    /**
     * True for any other billing row, whatever its fields hold.
     */
    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean = other is BillingHistoryDisplayableItem
    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean = false

    override fun getViewType(): ViewType = ViewType.BILLING_HISTORY_ITEM

    override fun bind(view: View) {
        val binding = ItemBillingHistoryBinding.bind(view)
        binding.billingItemTitle.text = title
        binding.billingItemDate.text = date
        // asCurrency turns the raw Float into the displayed price string.
        binding.billingItemPrice.text = price.asCurrency()
        // The divider is hidden only on the row flagged as last, so no line appears below the
        // final entry.
        binding.billingItemDivider.isVisible = !isLastItem
    }
}
