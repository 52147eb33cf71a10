/*
 * Handles the result of a favorite toggle. The first value is compared with the exact string
 * "True" and sets the selected schedule item's favorite flag. Only that row is refreshed, with a
 * Favorite payload, and a matching toast follows, with a vibration only on add.
 */
package com.selsalix.motionvibe.ui.fragment.schedule

import android.widget.Toast
import com.selsalix.motionvibe.api.model.IdValueResponse
import com.selsalix.motionvibe.ui.adapter.ScheduleDisplayableItem
import kotlinx.coroutines.flow.FlowCollector

internal class ScheduleFragmentSetupListenersClosure6x1(private val fragment: ScheduleFragment) : FlowCollector<List<IdValueResponse>> {
    override suspend fun emit(it: List<IdValueResponse>) {
        // The list must hold at least one element, and only the first one is read.
        val item = fragment.delegateAdapter.get(fragment.viewModel.itemId)
        (item as ScheduleDisplayableItem).isFavorite = it[0].value == "True"
        fragment.delegateAdapter.notifyItemChanged(
            fragment.delegateAdapter.indexOf(item),
            ScheduleDisplayableItem.ScheduleItemPaylaod.Favorite
        )
        if (it[0].value == "True") {
            Toast.makeText(fragment.context, "Added to favorites.", Toast.LENGTH_SHORT).show()
            fragment.vibrate()
        } else {
            Toast.makeText(fragment.context, "Removed from favorites.", Toast.LENGTH_SHORT).show()
        }

    }

}
