/*
 * Club150BadgeFragment shows a 150 Club badge screen as a BaseFragment and fills in that base
 * class's hooks for the binding, navigation settings and analytics. Its only behavior of its own
 * is a close button that goes back through the activity.
 */
package com.selsalix.motionvibe.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selsalix.motionvibe.BaseFragment
import com.selsalix.motionvibe.databinding.Dialog150ClubBadgePopupBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.utils.NavigationSettings

class Club150BadgeFragment : BaseFragment<Dialog150ClubBadgePopupBinding>() {
    /**
     * No navigation settings are supplied for this screen.
     */
    override val navigationSettings: NavigationSettings? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        Dialog150ClubBadgePopupBinding.inflate(inflater, container, false)

    override fun trackAnalytics() {
        // Logs the same challenge-complete screen event as the 100 Club sheets.
        analytics.trackEvent(Analytics.mAnalyticsEvent(Analytics.ScreenName.CHALLENGE_COMPLETE, Analytics.ScreenClass.MA))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click wiring runs only after super.onViewCreated has finished.
        setup()
    }

    private fun setup() {
        with(binding) {
            club150BadgeClose.setOnClickListener {
                // Closing goes through the activity's back handling.
                requireActivity().onBackPressed()
            }
        }
    }
}
