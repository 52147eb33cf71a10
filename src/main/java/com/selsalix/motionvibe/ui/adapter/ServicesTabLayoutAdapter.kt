/*
 * Supplies the two pages of a services tab layout, active services at position 0 and services
 * history after it, with each page obtained from its fragment's getInstance.
 */
package com.selsalix.motionvibe.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.ui.fragment.account.ActiveServicesFragment
import com.selsalix.motionvibe.ui.fragment.account.ServicesHistoryFragment

class ServicesTabLayoutAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

	/**
	 * requireContext throws if the fragment is not attached, so this adapter must be built after
	 * attachment.
	 */
	val user = User.get(fragment.requireContext())
	override fun getItemCount(): Int {
		return 2
	}

	override fun createFragment(position: Int): Fragment {
		return when (position) {
			// Any position other than 0 gives the history page.
			0 -> ActiveServicesFragment.getInstance()
			else -> ServicesHistoryFragment.getInstance()
		}

	}
}
