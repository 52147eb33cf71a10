package com.selsalix.motionvibe.views.SingleSwipeMenuLayout

interface OnSwipeListener {
    /** The row was swiped open ([isExpanded] true) or closed */
    fun onSwipe(isExpanded: Boolean)
}
