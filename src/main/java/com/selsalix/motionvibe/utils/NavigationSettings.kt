package com.selsalix.motionvibe.utils

/**
 * Immutable set of optional Int values and a flag for a screen's navigation bars, all defaulting
 * to null.
 */
class NavigationSettings(
    val title: Int? = null,
    val icon: Int? = null,
    val statusBarColor: Int? = null,
    val toolbarColor: Int? = null,
    val toolbarTextColor: Int? = null,
    val isHomeFragment: Boolean? = null
)
