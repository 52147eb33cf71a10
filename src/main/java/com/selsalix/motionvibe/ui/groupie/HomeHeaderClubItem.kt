/*
 * Header row for the home screen with a time-of-day greeting, the user's first name, the home
 * club's name and today's hours. On the first bind of an item, the greeting slides in from the
 * left, and when that ends, the name fades in. Later binds of the same item skip this intro. Taps
 * on the member-card button and on the location area go to their own callbacks.
 */
package com.selsalix.motionvibe.ui.groupie

import android.view.View
import androidx.core.view.isVisible
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.ClubHours
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.ItemHomeHeaderClubRedesignBinding
import com.selsalix.motionvibe.utils.TimeOfDay
import com.selsalix.motionvibe.utils.timeOfDay
import com.xwray.groupie.viewbinding.BindableItem

class HomeHeaderClubItem(
    val user: User,
    var club: Organization?,
    var hours: List<ClubHours>,
    val onMoreInfoClicked: () -> Unit,
    val onMemberCardClicked: () -> Unit,
) : BindableItem<ItemHomeHeaderClubRedesignBinding>() {
    override fun getLayout(): Int = R.layout.item_home_header_club_redesign

    override fun initializeViewBinding(view: View): ItemHomeHeaderClubRedesignBinding =
        ItemHomeHeaderClubRedesignBinding.bind(view)

    /**
     * Held per item, not per view: once it is true, binding this item to any view sets neither
     * translationX nor alpha and starts no animation.
     */
    private var animated: Boolean = false

    override fun bind(
        viewBinding: ItemHomeHeaderClubRedesignBinding,
        position: Int,
    ) {
        if (!animated) {
            animated = true
            // Starting state for the intro: the greeting is moved 500 px to the left and the name
            // is fully transparent.
            viewBinding.homeHeaderGreeting.translationX = -500f
            viewBinding.homeHeaderName.alpha = 0f
            viewBinding.homeHeaderGreeting
                .animate()
                .translationX(0f)
                .setDuration(750L)
                .withEndAction {
                    // Runs in the end action, so the 750 ms fade starts only after the 750 ms
                    // slide has finished, about 1.5 s from the bind.
                    viewBinding.homeHeaderName
                        .animate()
                        .alpha(1f)
                        .setDuration(750L)
                        .start()
                }.start()
        }

        // The when is used as a value with no else branch, so each TimeOfDay case must map to a
        // greeting string.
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

        viewBinding.homeHeaderLocationInfo.setOnClickListener {
            onMoreInfoClicked()
        }

        viewBinding.homeHeaderHomeLocation.apply {
            // With no club the name view is hidden, while setText still runs with an empty string.
            isVisible = club != null
            setText(club?.organizationName.orEmpty())
        }

        // A null club or null hours leaves both hours views untouched on this bind.
        club?.let { nnClub ->
            nnClub
                .getTodayHours(viewBinding.root.context)
                ?.let { hours ->
                    when {
                        // Non-blank hours show the label and the value together; blank hours hide
                        // both of them.
                        hours.isNotBlank() -> {
                            viewBinding.homeHeaderTodaysHours.isVisible = true
                            viewBinding.homeHeaderHours.isVisible = true
                            viewBinding.homeHeaderHours.text = hours
                        }

                        else -> {
                            viewBinding.homeHeaderTodaysHours.isVisible = false
                            viewBinding.homeHeaderHours.isVisible = false
                        }
                    }
                }
        }
    }
}
