package com.selsalix.motionvibe.ui.adapter

import android.view.View
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem

/** The blank footer closing a list (the home screen shows it in place of its own footer) */
class FooterDisplayableItem : DiffUtilDisplayableItem {

    override fun getViewType(): ViewType = ViewType.FOOTER

    override fun bind(view: View) {}

    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean = other is FooterDisplayableItem

    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean = isSameItem(other)
}
