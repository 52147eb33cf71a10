/*
 * Shows a found closest club using HomeClubDisplayableItem, passing only the phone callback. It
 * then gives the card a welcome title and sets every text view to the primary text color.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.databinding.ItemLocationBinding

class ClosestClubDisplayableItem(
    closestClub: Organization,
    onPhoneClick: (phone: String) -> Unit,
) : HomeClubDisplayableItem(
    closestClub,
    onClickPhone = onPhoneClick
) {

    /**
     * Overrides the parent's view type so this card gets the LOCATION type.
     */
    override fun getViewType(): ViewType = ViewType.LOCATION

    override fun bind(view: View) {
        // The parent binds first, so the title and colors set below replace anything it wrote to
        // the same views.
        super.bind(view)
        val viewBinding = ItemLocationBinding.bind(view)

        viewBinding.homeClubTitle.setText(R.string.club_found_welcome)

        val textColor = ContextCompat.getColor(viewBinding.root.context, R.color.textPrimary)
        viewBinding.homeClubTitle.setTextColor(textColor)
        viewBinding.homeClubName.setTextColor(textColor)
        viewBinding.homeClubAddress.setTextColor(textColor)
        viewBinding.homeClubPhone.setTextColor(textColor)
        viewBinding.homeClubHoursLabel.setTextColor(textColor)
        viewBinding.homeClubTodayHours.setTextColor(textColor)


    }
}
