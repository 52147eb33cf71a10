package com.selsalix.motionvibe.ui.fragment.account

import androidx.viewbinding.ViewBinding
import com.selsalix.motionvibe.BaseFragment

/** The account screens' [BaseFragment] */
abstract class DataBindingFragment<VB : ViewBinding> : BaseFragment<VB>()
