package com.selsalix.motionvibe.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.selsalix.motionvibe.BaseFragment

/** A [BaseFragment] that inflates its binding with [inflate] (subclasses may still override [inflateBinding]) */
abstract class BaseBindFragment<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : BaseFragment<VB>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB = inflate(inflater)
}
