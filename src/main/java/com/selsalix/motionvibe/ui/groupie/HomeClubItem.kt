/*
 * Row for the home club that shows the organization's name and routes any tap on the row to the
 * more-info callback. It shows today's hours, with their label, only when the organization returns
 * non-blank hours for the view's context.
 */
package com.selsalix.motionvibe.ui.groupie

import android.view.View
import androidx.core.view.isVisible
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.ClubHours
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.databinding.ItemHomeClubRedesignBinding
import com.xwray.groupie.viewbinding.BindableItem

class HomeClubItem(
    var club: Organization?,
    var hours: List<ClubHours>,
    val onMoreInfoClicked: () -> Unit,
) : BindableItem<ItemHomeClubRedesignBinding>() {
    override fun getLayout(): Int = R.layout.item_home_club_redesign

    /**
     * A null club gives id 0, and two items whose clubs have equal hash codes get the same id.
     */
    override fun getId(): Long = club?.hashCode()?.toLong() ?: 0

    override fun initializeViewBinding(view: View): ItemHomeClubRedesignBinding =
        ItemHomeClubRedesignBinding.bind(view)

    override fun bind(
        viewBinding: ItemHomeClubRedesignBinding,
        position: Int,
    ) {
        // A null club or a null name both show an empty string.
        viewBinding.homeClubName.setText(club?.organizationName.orEmpty())

        viewBinding.root.setOnClickListener {
            onMoreInfoClicked()
        }

        // When club is null or getTodayHours returns null, this block is skipped and the hours
        // views are left as they are.
        club?.let { nnClub ->
            nnClub
                .getTodayHours(viewBinding.root.context)
                ?.let { hours ->
                    when {
                        hours.isNotBlank() -> {
                            viewBinding.homeClubHoursLabel.isVisible = true
                            viewBinding.homeClubHours.isVisible = true
                            viewBinding.homeClubHours.text = hours
                        }

                        else -> {
                            // Blank text, such as only spaces, hides both the label and the value
                            // instead of showing an empty hours line.
                            viewBinding.homeClubHoursLabel.isVisible = false
                            viewBinding.homeClubHours.isVisible = false
                        }
                    }
                }
        }
    }
}
