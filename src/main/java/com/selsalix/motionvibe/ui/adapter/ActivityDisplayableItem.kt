/*
 * A list row for one scheduled activity. bind copies its time, name, trainer and image from the
 * wrapped ScheduleItem, and the unregister control hands that same item back to the callback. Both
 * diff checks return false, so the row is never matched with another one.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import com.selsalix.motionvibe.api.model.ScheduleItem
import com.selsalix.motionvibe.databinding.ItemClubActivityBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.loadUrl

class ActivityDisplayableItem(
    val activity: ScheduleItem,
    private val onUnregisterClick: (ScheduleItem) -> Unit
) : DiffUtilDisplayableItem {
    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean {
        return false
    }

    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean {
        return false
    }

    override fun getViewType(): ViewType {
        return ViewType.YOUR_ACTIVITY
    }

    override fun bind(view: View) {
        val binding = ItemClubActivityBinding.bind(view)
        binding.activityTime.text = activity.localTime
        binding.activityName.text = activity.eventName
        // The image comes from the large live image URL through the shared loadUrl extension.
        binding.activityImage.loadUrl(activity.eventImageFileLargeLive)
        binding.activityTrainer.text = activity.instructorName
        // The callback receives the whole ScheduleItem, so the handler has every field it needs to
        // unregister from the activity.
        binding.activityUnregister.setOnClickListener {
            onUnregisterClick(activity)
        }
    }
}
