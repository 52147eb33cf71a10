/*
 * Binds one service row by copying the title, purchase date, expiry date and remaining sessions
 * into their text views as given, with no trimming or formatting.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import com.selsalix.motionvibe.databinding.ItemServiceBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem

class ServiceDisplayableItem(
	val title: String,
	val purchaseDate: String,
	val expireDate: String,
	val remainingSessions: String
) : DiffUtilDisplayableItem {
	/**
	 * Both comparisons return false whatever the other item is.
	 */
	override fun isSameItem(other: DiffUtilDisplayableItem): Boolean = false
	override fun isSameContent(other: DiffUtilDisplayableItem): Boolean = false

	override fun getViewType(): ViewType
		= ViewType.SERVICE_ITEM

	override fun bind(view: View) {
		val binding = ItemServiceBinding.bind(view)
		binding.serviceTitle.text = title
		binding.purchaseTime.text = purchaseDate
		binding.expireTime.text = expireDate
		// remainingSessions arrives as text, so any count formatting happens before construction.
		binding.sessionCount.text = remainingSessions
	}
}
