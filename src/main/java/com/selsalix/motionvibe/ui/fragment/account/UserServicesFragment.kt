/*
 * Shows the club services screen as a two-page pager, with services at index 0 and history at
 * index 1. Swiping is disabled, so pages change only through switchButton. The bottom navigation
 * is hidden from onStart and shown again only in onDestroy. onViewCreated sets the status bar,
 * installs ServicesTabLayoutAdapter, wires back to the host activity, and checks the services
 * option after the listener is attached, so the first page and label colours come from that
 * listener.
 */
package com.selsalix.motionvibe.ui.fragment.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.selsalix.motionvibe.BaseFragment
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.databinding.FragmentServicesBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.adapter.ServicesTabLayoutAdapter
import com.selsalix.motionvibe.utils.NavigationSettings
import com.selsalix.motionvibe.utils.setStatusBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class UserServicesFragment : Hilt_UserServicesFragment<FragmentServicesBinding>() {
    companion object {
        fun getInstance() = UserServicesFragment()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentServicesBinding {
        return FragmentServicesBinding.inflate(inflater, container, false)
    }

    override val navigationSettings: NavigationSettings? = null

    /**
     * Sends one screen event for the whole screen; switching tabs logs nothing.
     */
    override fun trackAnalytics() {
        analytics.trackEvent(
            Analytics.mAnalyticsEvent(
                Analytics.ScreenName.ACCOUNT_CLUB_SERVICES,
                Analytics.ScreenClass.MA
            )
        )
    }

    /**
     * The cast to MainActivity fails if the host is any other activity.
     */
    override fun onStart() {
        super.onStart()

        (activity as MainActivity).showBottomNavigation(false)

    }

    override fun onDestroy() {
        super.onDestroy()

        (activity as MainActivity).showBottomNavigation(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().window.setStatusBar(requireContext(), R.color.nativeBlack)

        binding.apply {
            servicesViewPager.adapter = ServicesTabLayoutAdapter(this@UserServicesFragment)
            servicesViewPager.isUserInputEnabled = false

            back.setOnClickListener {
                (activity as MainActivity).onBackPressed()
            }

            // The checked label turns black and the other white, and the pager moves to that page;
            // other ids are ignored.
            switchButton.setOnCheckedChangeListener { _, id ->
                when (id) {
                    services.id -> {
                        services.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                        history.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        servicesViewPager.currentItem = 0
                    }
                    history.id -> {
                        history.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                        services.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        servicesViewPager.currentItem = 1
                    }
                }
            }
            switchButton.check(binding.services.id)
        }
    }
}
