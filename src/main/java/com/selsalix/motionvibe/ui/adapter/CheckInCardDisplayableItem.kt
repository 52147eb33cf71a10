/*
 * Renders one member's schedule as a swipeable card pager with a tab indicator under it. The item
 * keeps the MemberSchedule, an optional member and an optional selected schedule ID. bind hands
 * these, with both click callbacks, to a CheckInCardAdapter that builds the pages. It then moves
 * to the selected card, attaches the indicator and disables its tabs. Items count as the same when
 * their schedules are equal. Content counts as the same when the selected IDs match.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.selsalix.motionvibe.api.model.FamilyMember
import com.selsalix.motionvibe.api.model.MemberSchedule
import com.selsalix.motionvibe.api.model.ScheduleItem
import com.selsalix.motionvibe.databinding.ItemCheckinCardBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.CheckInCardAdapter
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem

class CheckInCardDisplayableItem(
    private val memberSchedule: MemberSchedule,
    private var currentMember: FamilyMember?=null,
    private var currentCheckInCard: String?=null,
    private val onClickUnregister: (FamilyMember, ScheduleItem) -> Unit,
    private val onClickCheckIn: (FamilyMember, ScheduleItem) -> Unit,
) : DiffUtilDisplayableItem {

    override fun getViewType(): ViewType = ViewType.CHECK_IN_CARD

    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean {
        return other is CheckInCardDisplayableItem && other.memberSchedule == memberSchedule
    }

    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean {
        return other is CheckInCardDisplayableItem && other.currentCheckInCard == currentCheckInCard
    }

    override fun bind(view: View) {
        val viewBinding = ItemCheckinCardBinding.bind(view)
        viewBinding.checkinCardViewpager.adapter = CheckInCardAdapter(memberSchedule,currentMember,currentCheckInCard,onClickUnregister,onClickCheckIn)

        // ViewPager2 keeps its pages in an internal RecyclerView as child 0. This cast depends on
        // that layout, and is used only to turn off the overscroll glow.
        val recyclerView: RecyclerView = viewBinding.checkinCardViewpager.getChildAt(0) as RecyclerView
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER

        // With one schedule item there is nothing to swipe to, so swiping is turned off.
        if(memberSchedule.scheduleItems.size==1){
            viewBinding.checkinCardViewpager.isUserInputEnabled=false
        }

        currentCheckInCard?.let {
            currentCheckInCard->
            val index=memberSchedule.scheduleItems.indexOf(memberSchedule.scheduleItems.find { en->en.scheduleID==currentCheckInCard })
            if(index!=null)
                viewBinding.checkinCardViewpager.setCurrentItem(index, false)
        }

        // The mediator adds one tab per page and keeps the selected tab in step with the pager.
        // The empty lambda leaves the tabs unlabeled.
        TabLayoutMediator(
            viewBinding.checkinCardViewpagerIndicator,
            viewBinding.checkinCardViewpager
        ) { _, _ ->}.attach()

        //to remove selection when not required
        viewBinding.checkinCardViewpagerIndicator.clearOnTabSelectedListeners() //clear old listeners
        // touchables returns the indicator's touchable views. Disabling them stops taps on the
        // indicator from changing the page, so only swipes move it.
        val tabStrip = viewBinding.checkinCardViewpagerIndicator.touchables
        for (tabStripChildAt in tabStrip) {
            tabStripChildAt.isEnabled = false
        }

    }
}
