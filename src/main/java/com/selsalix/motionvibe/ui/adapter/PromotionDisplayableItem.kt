/*
 * Binds a promotion card with a title, an optional description and an image, and passes taps on
 * the whole card to a callback when a link is present. Both comparisons test the four strings
 * field by field.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import com.selsalix.motionvibe.databinding.ItemHomeHeaderPromotionBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.loadUrl

class PromotionDisplayableItem(
	val promoImage: String,
	val promoTitle: String,
	val promoAbout: String,
	val promoLink: String,
	val onLinkClicked: () -> Unit
) : DiffUtilDisplayableItem {

	override fun isSameItem(other: DiffUtilDisplayableItem): Boolean {
		return if (other is PromotionDisplayableItem) {
			// onLinkClicked is not compared, so two items with equal strings match even when their
			// callbacks differ.
			promoImage == other.promoImage && promoTitle == other.promoTitle && promoAbout == other.promoAbout && promoLink == other.promoLink
		} else false
	}

	override fun isSameContent(other: DiffUtilDisplayableItem): Boolean {
		// Content uses the same four-field test, so matching items also count as unchanged.
		return isSameItem(other)
	}

	override fun getViewType(): ViewType
		= ViewType.PROMOTION

	override fun bind(view: View) {
		fullBindView(view)
	}

	private fun fullBindView(view: View) {
		val binding = ItemHomeHeaderPromotionBinding.bind(view)
		binding.promotionTitle.text = promoTitle

		// Hide paragraph if it's empty, show otherwise
		binding.promotionAbout.text = promoAbout
		// The text is set even when empty; only visibility changes.
		binding.promotionAbout.visibility = if (promoAbout.isEmpty()) View.GONE else View.VISIBLE

		binding.promotionImage.loadUrl(promoImage)
		binding.root.setOnClickListener {
			// The callback takes no argument, and the link is only checked for emptiness here, so
			// an empty link makes taps do nothing.
			if (promoLink.isNotEmpty()) onLinkClicked()
		}
	}
}
