/*
 * Simpler home header without club details. It shows a greeting chosen by the current time of day
 * and the user's first name, and sends member-card taps to its callback. It has no intro
 * animation, and on every bind it hides the member-since views.
 */
package com.selsalix.motionvibe.ui.groupie

import android.view.View
import androidx.core.view.isVisible
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.ItemHomeHeaderRedesignBinding
import com.selsalix.motionvibe.utils.TimeOfDay
import com.selsalix.motionvibe.utils.timeOfDay
import com.xwray.groupie.viewbinding.BindableItem

class HomeHeaderItem(
    val user: User,
    val onMemberCardClicked: () -> Unit,
) : BindableItem<ItemHomeHeaderRedesignBinding>() {
    override fun getLayout(): Int = R.layout.item_home_header_redesign

    override fun initializeViewBinding(view: View): ItemHomeHeaderRedesignBinding =
        ItemHomeHeaderRedesignBinding.bind(view)

    override fun bind(
        viewBinding: ItemHomeHeaderRedesignBinding,
        position: Int,
    ) {
        viewBinding.homeHeaderGreeting.setText(
            when (timeOfDay) {
                TimeOfDay.Morning -> R.string.greeting_morning
                TimeOfDay.Afternoon -> R.string.greeting_afternoon
                TimeOfDay.Evening -> R.string.greeting_evening
            },
        )

        viewBinding.homeHeaderName.setText(user.firstName)

        viewBinding.homeHeaderButtonMemberCard.setOnClickListener {
            onMemberCardClicked()
        }
        // Both views are hidden on each bind, so this item never shows the member-since label or
        // year.
        viewBinding.homeHeaderMemberSince.isVisible = false
        viewBinding.homeHeaderMemberSinceYear.isVisible = false
    }
}
