/*
 * Shows the billing screen as a two-page pager, with billing at index 0 and history at index 1.
 * Swiping is turned off, so the page changes only through the switchButton group. onViewCreated
 * sets the status bar colour, installs BillingTabLayoutAdapter, wires the back button to the host
 * activity, and attaches the switch listener before checking the billing option. That listener
 * therefore sets the first page, the label colours and the first analytics event.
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
import com.selsalix.motionvibe.databinding.FragmentNativeBillingBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.adapter.BillingTabLayoutAdapter
import com.selsalix.motionvibe.utils.NavigationSettings
import com.selsalix.motionvibe.utils.setStatusBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class NativeBillingFragment : Hilt_NativeBillingFragment<FragmentNativeBillingBinding>() {
    companion object {
        fun getInstance() = NativeBillingFragment()
    }

    /**
     * Passes false for attachToParent because the fragment framework adds the returned root view
     * to the container itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNativeBillingBinding {
        return FragmentNativeBillingBinding.inflate(inflater, container, false)
    }

    override val navigationSettings: NavigationSettings? = null

    /**
     * Casts the host to MainActivity, so this fails if the fragment sits in any other activity;
     * the bottom navigation is shown whenever this screen starts.
     */
    override fun onStart() {
        super.onStart()

        (activity as MainActivity).showBottomNavigation(true)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().window.setStatusBar(requireContext(), R.color.nativeBlack)

        binding.apply {
            billingViewPager.adapter = BillingTabLayoutAdapter(this@NativeBillingFragment)
            billingViewPager.isUserInputEnabled = false

            back.setOnClickListener {
                (activity as MainActivity).onBackPressed()
            }

            // The checked label turns black and the other white, the pager jumps to the matching
            // page and a screen event is logged; an id matching neither option changes nothing.
            switchButton.setOnCheckedChangeListener { _, id ->
                when (id) {
                    binding.billing.id -> {
                        binding.billing.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                        binding.history.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        billingViewPager.currentItem = 0
                        analytics.trackEvent(
                            Analytics.mAnalyticsEvent(
                                Analytics.ScreenName.BILLING_AND_PURCHASES_BILLING,
                                Analytics.ScreenClass.MA
                            )
                        )
                    }
                    binding.history.id -> {
                        binding.history.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                        binding.billing.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        billingViewPager.currentItem = 1
                        analytics.trackEvent(
                            Analytics.mAnalyticsEvent(
                                Analytics.ScreenName.BILLING_AND_PURCHASES_HISTORY,
                                Analytics.ScreenClass.MA
                            )
                        )
                    }
                }
            }
            // Runs after the listener is attached so that selecting billing can drive it, giving
            // page 0 and the billing event on first display.
            switchButton.check(binding.billing.id)
        }

    }

    /**
     * Left empty; screen events come from the switch listener for each tab instead.
     */
    override fun trackAnalytics() {

    }
}
