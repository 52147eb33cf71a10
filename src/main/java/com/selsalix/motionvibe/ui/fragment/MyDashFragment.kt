/*
 * Shows a two-tab dashboard screen with a settings popup for About and logout. onViewCreated
 * caches the stored user, attaches a pager that only changes page through tab taps, and labels the
 * tabs by position. The settings button opens the popup. Its choices either navigate to About or
 * run logout. Logout resets the stored credentials, then on success or failure clears the user and
 * opens the login screen.
 */
package com.selsalix.motionvibe.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsalix.motionvibe.LoginActivity
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.FFCBucksData
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.api.model.logOut
import com.selsalix.motionvibe.databinding.FragmentFfcMyDashBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.ProgressInterface
import com.selsalix.motionvibe.ui.adapter.MyDashViewPagerAdapter
import com.selsalix.motionvibe.utils.NavigationSettings
import com.selsalix.motionvibe.utils.attachProgressInterface
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxkotlin.addTo

@AndroidEntryPoint(BaseAnalyticsBindingFragment::class)
class MyDashFragment : Hilt_MyDashFragment<FragmentFfcMyDashBinding>() {

    companion object {
        /**
         * Takes no arguments and returns a new fragment on each call.
         */
        fun getInstance(): MyDashFragment {
            return MyDashFragment()
        }
    }

    /**
     * Read once in onViewCreated. While it is null, the logout menu item does nothing.
     */
    private var user: User? = null
    override val navigationSettings: NavigationSettings? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentFfcMyDashBinding {
        return FragmentFfcMyDashBinding.inflate(inflater, container, false)
    }

    override fun trackAnalytics() {
        analytics.trackEvent(
            Analytics.mAnalyticsEvent(Analytics.ScreenName.MY_DASH, Analytics.ScreenClass.MA),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        user = User.get(requireContext())
        // Swiping is disabled, so pages change only through the tab layout. The pager also does
        // not save or restore its own state.
        binding.myDashViewpager.apply {
            adapter = MyDashViewPagerAdapter(this@MyDashFragment)
            isUserInputEnabled = false
            isSaveEnabled = false
        }
        // Positions 0 and 1 get fixed titles, and any other position gets null text. attach() is
        // what links the tabs to the pager.
        TabLayoutMediator(binding.myDashTabLayout, binding.myDashViewpager) { tab, position ->
            tab.text = when (position) {
                0 -> "Dashboard"
                1 -> "Account"
                else -> null
            }
        }.attach()
        // The clicked settings view becomes the popup's anchor.
        binding.settings.setOnClickListener(::showPopup)
    }

    private fun showPopup(view: View) {
        val popup = PopupMenu(view.context, view)
        popup.menuInflater.inflate(R.menu.menu_profile, popup.menu)
        // Returning true marks an item as handled, and unknown item IDs return false.
        popup.setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.profileMenuAbout -> {
                    showAbout()
                    return@setOnMenuItemClickListener true
                }

                // If the user is null, the click still counts as handled through the return that
                // follows.
                R.id.profileMenuLogout -> user?.let(this::logout)

                else -> return@setOnMenuItemClickListener false
            }
            return@setOnMenuItemClickListener true
        }
        popup.show()
    }

    /**
     * The stored password, username and bucks data are reset before branching, so both logout
     * paths leave them cleared.
     */
    private fun logout(user: User) {
        userPrefs.loginPassword = null
        userPrefs.loginUsername = null
        observedPreferences.ffcBucksData = FFCBucksData(0, "")
        // Token-based sessions skip the server call and only reset the flag, clear the user and
        // switch to the login screen.
        if (userPrefs.isUsingToken) {
            userPrefs.isUsingToken = false
            User.clear(requireContext())
            requireActivity().finish()
            startActivity(Intent(activity, LoginActivity::class.java))
        } else {
            // Progress is shown while the server logout runs. The success and error handlers end
            // the same way, so a failed request is recorded in Crashlytics but still logs the user
            // out locally.
            user.logOut(appService, requireContext())
                .attachProgressInterface(activity as ProgressInterface)
                .subscribe(
                    {
                        User.clear(requireContext())
                        requireActivity().finish()
                        startActivity(Intent(activity, LoginActivity::class.java))
                    },
                    {
                        FirebaseCrashlytics.getInstance().recordException(it)
                        User.clear(requireContext())
                        requireActivity().finish()
                        startActivity(Intent(activity, LoginActivity::class.java))
                    },
                )
                .addTo(disposable)
        }
    }

    /**
     * Assumes the host activity is a MainActivity. It opens About and hides the bottom navigation.
     */
    private fun showAbout() {
        (requireActivity() as MainActivity).apply {
            navigateToAboutUs()
            showBottomNavigation(false)
        }
    }
}
