/*
 * A GridLayoutManager span-size lookup that gives every position two spans.
 */
package com.selsalix.motionvibe.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager

class HomeHeaderDisplayableItemBindRecyclerViewClosure1x1x1 internal constructor() : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return 2
    }
}
