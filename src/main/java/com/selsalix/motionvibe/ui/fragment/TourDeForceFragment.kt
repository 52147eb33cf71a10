/*
 * Shows a bottom-sheet popup congratulating the member on completing the Tour de Force. Its texts
 * are set in code on the badge popup layout, and a Close button dismisses the sheet. Each resume
 * logs the challenge-complete screen through the application's analytics.
 */
package com.selsalix.motionvibe.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selsalix.motionvibe.BaseApp
import com.selsalix.motionvibe.databinding.Dialog150ClubBadgePopupBinding
import com.selsalix.motionvibe.firebase.Analytics

/** The popup shown on the home screen when the member has completed the Tour de Force challenge. */
class TourDeForceFragment : BottomSheetDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: Dialog150ClubBadgePopupBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = Dialog150ClubBadgePopupBinding.inflate(inflater, container, false).let {
        _binding = it
        it.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // These strings replace whatever the layout sets for the title, the welcome line and
            // the button.
            club150BadgeTitle.text = "Congratulations!\nYou've completed the Tour de Force"
            club150BadgeWelcome.text = "Nice work! Keep the wheels turning."
            club150BadgeClose.text = "Close"
            club150BadgeClose.setOnClickListener { dismiss() }
        }
    }

    /**
     * Runs on every resume, so returning to the sheet logs the screen again; the cast throws if
     * the application isn't BaseApp.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity().application as BaseApp).analytics
            .trackEvent(Analytics.mAnalyticsEvent(Analytics.ScreenName.CHALLENGE_COMPLETE, Analytics.ScreenClass.MA))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun getInstance() = TourDeForceFragment()
    }
}
