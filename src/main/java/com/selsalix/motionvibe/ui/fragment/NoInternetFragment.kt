/*
 * Shows the no-internet layout with no logic of its own: it only inflates the binding, and because
 * trackAnalytics is empty it sends no analytics event.
 */
package com.selsalix.motionvibe.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selsalix.motionvibe.BaseFragment
import com.selsalix.motionvibe.databinding.FragmentNoInternetBinding
import com.selsalix.motionvibe.utils.NavigationSettings

class NoInternetFragment : BaseFragment<FragmentNoInternetBinding>() {

    /**
     * Never assigned, so the base class always receives null navigation settings.
     */
    private val navigation: NavigationSettings? = null
    override val navigationSettings: NavigationSettings? get() = navigation

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentNoInternetBinding {
        return FragmentNoInternetBinding.inflate(inflater, container, false)
    }

    override fun trackAnalytics() {
    }
}
