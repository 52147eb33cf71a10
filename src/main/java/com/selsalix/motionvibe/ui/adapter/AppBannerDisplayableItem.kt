/*
 * A dismissible banner row whose look and click handling depend on the build flavor. bind first
 * styles the root by flavor. The cambridgegroup and fitnessformula flavors always get a tint,
 * while onelifegoogle gets one only inside a date window. After that it sets the title and text
 * and wires the close button the same way for every flavor.
 */
package com.selsalix.motionvibe.ui.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.databinding.ItemAppBannerBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.isCurrentDateInBetween

class AppBannerDisplayableItem(
    val title: String,
    val text: String,
    val buttonText: String?,
    val onClose: () -> Unit,
    val onClick: ((String) -> Unit)
) : DiffUtilDisplayableItem {

    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean {
        return false
    }

    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean {
        return false
    }

    override fun getViewType(): ViewType {
        return ViewType.APP_BANNER
    }

    override fun bind(view: View) {
        val binding = ItemAppBannerBinding.bind(view)
        // Flavors without a branch keep the layout's own background tint.
        when (Flavor.flavor) {
            Flavor.cambridgegroup -> {
                binding.root.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#85714D"))
            }
            Flavor.onelifegoogle -> {
                // The tint is applied only when the current date falls between these two dates.
                // Outside that window no tint is set here.
                if (isCurrentDateInBetween("06/01/2023", "06/15/2023")) {
                    binding.root.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.onelifeBannerJune
                        )
                    )
                }
            }
            Flavor.fitnessformula -> {
                binding.root.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.colorCheckinButtonFFC
                    )
                )
                // Only fitnessformula makes the banner clickable, and only when buttonText is
                // non-empty. That text is what onClick receives, so other flavors never call
                // onClick.
                if (!buttonText.isNullOrEmpty()) {
                    binding.root.setOnClickListener {
                        onClick(buttonText)
                    }
                }
            }
            else
            -> {
            }
        }
        // The text is set after the flavor styling, and it is set for all flavors.
        binding.appBannerTitle.text = title
        binding.appBannerDescription.text = text
        // The close callback is wired on every bind, whatever the flavor.
        binding.appBannerClose.setOnClickListener {
            onClose()
        }
    }
}
