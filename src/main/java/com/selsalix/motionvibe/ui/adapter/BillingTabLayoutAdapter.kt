/*
 * A two-page pager adapter for billing. Page 0 is a web view of a billing link built from the
 * stored user's ids, and any other position gives the billing history list.
 */
package com.selsalix.motionvibe.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selsalix.motionvibe.Links
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.ui.fragment.WebViewFragment
import com.selsalix.motionvibe.ui.fragment.account.BillingHistoryFragment

class BillingTabLayoutAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    /**
     * The user is read once when the adapter is built, which needs the fragment to be attached to
     * a context. A null user makes both ids 0.
     */
    val user = User.get(fragment.requireContext())

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 falls to the history page.
        return when (position) {
            0 -> WebViewFragment.getInstance(
                Links.billingAndPurchases(
                    user?.appUserId ?: 0,
                    user?.favoriteOrganizationID ?: 0
                ), "", false, true
            )
            else -> BillingHistoryFragment.getInstance()
        }
    }
}
