/*
 * Binding factory that passes the inflater, optional parent and attach flag straight to
 * FragmentHomeRedesignBinding.inflate and returns the binding.
 */
package com.selsalix.motionvibe.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selsalix.motionvibe.databinding.FragmentHomeRedesignBinding

internal object HomeRedesignFragmentClosure : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentHomeRedesignBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentHomeRedesignBinding = FragmentHomeRedesignBinding.inflate(p1, p2, p3)
}
