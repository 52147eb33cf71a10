package com.selsalix.motionvibe.ui.adapter

/**
 * An enum to indicate which subNav tab to load
 */
enum class SubNavTab {
    /**
     * The constant order sets the ordinal values and the order of entries().
     */
    CLUB_MENU,
    VIBE
}
