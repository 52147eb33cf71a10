package com.selsalix.motionvibe.views.SingleSwipeMenuLayout

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A vertical list that holds still while one of its [SimpleSwipeMenuLayout] rows is being swiped */
class SSMLLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean = !SimpleSwipeMenuLayout.isSwiping && super.canScrollVertically()
}
