package com.selsalix.motionvibe.ui.fragment

import androidx.viewbinding.ViewBinding
import com.selsalix.motionvibe.BaseFragment

/** A [BaseFragment] whose screen reports itself in [trackAnalytics] */
abstract class BaseAnalyticsBindingFragment<VB : ViewBinding> : BaseFragment<VB>()
