/*
 * A two-page ViewPager2 adapter. Page 0 is a web view of the personal dashboard link, built from
 * the stored user's app user ID and favorite organization ID. Page 1 is the account info screen.
 */
package com.selsalix.motionvibe.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selsalix.motionvibe.Links
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.ui.fragment.AccountInfoFragment
import com.selsalix.motionvibe.ui.fragment.WebViewFragment

class MyDashViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * The user is read once when the adapter is built. requireContext throws if the fragment is
     * not attached, and a missing user makes both IDs 0.
     */
    val user: User? = User.get(fragment.requireContext())

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        when (position) {
            0 -> {
                WebViewFragment.getInstance(
                    Links.personalDashboard(user?.appUserId ?: 0, user?.favoriteOrganizationID ?: 0),
                    "Dashboard",
                    false,
                    true
                )
            }
            1 -> {
                AccountInfoFragment.getInstance(true)
            }
            else -> {
                throw IllegalStateException("Unexpected position $position")
            }
        }
}
