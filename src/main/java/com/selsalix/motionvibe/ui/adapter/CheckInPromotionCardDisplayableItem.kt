/*
 * Shows a promotion card with a drawable image. Tapping the card passes its link and title to
 * onLinkClicked.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import androidx.annotation.DrawableRes
import com.selsalix.motionvibe.databinding.ItemCheckinPromotionCardBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem

class CheckInPromotionCardDisplayableItem(
    private val link:String,
    @DrawableRes private val image:Int,
    private val title:String,
    private val onLinkClicked: (link:String,title:String) -> Unit
) : DiffUtilDisplayableItem {

    override fun getViewType(): ViewType  = ViewType.CHECK_IN_PROMOTION_CARD

    /**
     * Both checks always return false, so no other item is ever reported as the same item or the
     * same content.
     */
    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean = false

    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean  = false

    override fun bind(view: View) {
        val viewBinding= ItemCheckinPromotionCardBinding.bind(view)
        viewBinding.checkinPromotionCardImage.setImageResource(image)
        viewBinding.checkinPromotionCard.setOnClickListener {
            onLinkClicked(link,title)
        }
    }

}
