/*
 * Renders a divider row in the notifications list from a single DividerType: the type's string
 * resource becomes the text and its margin value, passed through px, sets the first margin of the
 * view. Diffing compares only the type, so two dividers of the same type count as the same item
 * and the same content.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.databinding.ItemNotificationDividerTextBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.px
import com.selsalix.motionvibe.utils.setupMargin

class NotificationDividerTextDisplayableItem(private val dividerType: DividerType) :
    DiffUtilDisplayableItem {
    /**
     * title holds a string resource id and margin a number that bind converts with px, so ThisWeek
     * gets 16.px and LastWeek 8.px.
     */
    enum class DividerType(val title: Int, val margin: Int) {
        ThisWeek(R.string.notifications_thisWeek, 16), LastWeek(R.string.notifications_lastWeek, 8)
    }

    override fun getViewType(): ViewType = ViewType.NOTIFICATION_DIVIDER_TEXT

    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean =
        other is NotificationDividerTextDisplayableItem && other.dividerType == dividerType

    /**
     * Content equality reuses item equality because dividerType is the only state this item holds.
     */
    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean = isSameItem(other)

    override fun bind(view: View) {
        val binding = ItemNotificationDividerTextBinding.bind(view)

        binding.notificationDividerText.apply {
            text = context.getString(dividerType.title)
            // The third argument is 0, while the second and fourth both get 4 converted with px.
            setupMargin(dividerType.margin.px.toInt(), 4.px.toInt(), 0, 4.px.toInt())
        }
    }

}
