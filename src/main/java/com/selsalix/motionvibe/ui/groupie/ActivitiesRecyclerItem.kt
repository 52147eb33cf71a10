/*
 * A Groupie item that shows every family member's schedule entries as swipeable pages, with a tab
 * strip as a page indicator and a notice overlay on top. bind flattens membersSchedule into
 * ActivityItem rows and puts them in a nested GroupieAdapter that this item keeps.
 * scrollToPosition, checkedIn and unregistered find rows in that adapter by scheduleID and change
 * the views through the binding stored by the last bind. showNotice fades the overlay in or out
 * and blocks paging while it is shown. Until bind has run, the binding is null and view changes
 * are skipped.
 */
package com.selsalix.motionvibe.ui.groupie

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.material.tabs.TabLayoutMediator
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.FamilyMember
import com.selsalix.motionvibe.api.model.MemberSchedule
import com.selsalix.motionvibe.api.model.ScheduleItem
import com.selsalix.motionvibe.databinding.ItemHomeActivitiesRecyclerRedesignBinding
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActivitiesRecyclerItem(
    var membersSchedule: List<MemberSchedule>,
    private val onClickUnregister: (familyMember: FamilyMember, scheduleItem: ScheduleItem) -> Unit,
    private val onClickCheckIn: (familyMember: FamilyMember, scheduleItem: ScheduleItem) -> Unit,
    private val onClickReview: (familyMember: FamilyMember, scheduleItem: ScheduleItem) -> Unit
) : BindableItem<ItemHomeActivitiesRecyclerRedesignBinding>() {

    /**
     * Holds the view binding from the most recent bind so the public methods can reach the views
     * later; null before the first bind.
     */
    private var binding: ItemHomeActivitiesRecyclerRedesignBinding? = null

    /**
     * Created once per item instance and kept across rebinds, so the pager's rows outlive any
     * single bind call.
     */
    private val adapter = GroupieAdapter()

    val activityCount: Int
        get() {
            // Counts one step per adapter row, so the result always equals adapter.itemCount; for
            // example, 4 rows gives 4.
            var count = 0
            for (i in 0 until adapter.itemCount) {
                count++
            }
            return count
        }

    override fun initializeViewBinding(view: View): ItemHomeActivitiesRecyclerRedesignBinding {
        return ItemHomeActivitiesRecyclerRedesignBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_home_activities_recycler_redesign
    }

    override fun bind(viewBinding: ItemHomeActivitiesRecyclerRedesignBinding, position: Int) {
        binding = viewBinding

        setupNotice()

        // Sets the adapter only when the pager has none, so binding the same view again keeps its
        // adapter in place.
        if (viewBinding.homeActivities.adapter == null) {
            viewBinding.homeActivities.adapter = adapter
        }

        val list = mutableListOf<ActivityItem>()

        // Flattens the entries in member order; for example, members with 2 and 1 entries give 3
        // pages, with the first member's two pages first.
        membersSchedule.forEach { member ->
            list.addAll(
                member.scheduleItems.map { schedule ->
                    ActivityItem(
                        member.familyMember,
                        schedule,
                        { member, schedule -> onClickUnregister(member, schedule) },
                        { member, schedule -> onClickCheckIn(member, schedule) },
                        { member, schedule -> onClickReview(member, schedule) }
                    )
                }.toList()
            )
        }

        // A filled adapter is diffed against the new list with update, while an empty one just
        // receives all rows.
        if (adapter.itemCount > 0) {
            adapter.update(list)
        } else {
            adapter.addAll(list)
        }

        // The mediator makes one tab per page and keeps the tabs in step with the pager; the empty
        // lambda leaves the tabs without text.
        TabLayoutMediator(viewBinding.homeActivitiesTabLayout, viewBinding.homeActivities) { _, _ ->
        }.attach()
        // Removing the tab-selected listeners, including the one the mediator added, lets the tabs
        // follow the pager without the tabs driving it.
        viewBinding.homeActivitiesTabLayout.clearOnTabSelectedListeners()
        // Tabs only indicate the current page and cannot be tapped
        viewBinding.homeActivitiesTabLayout.touchables.forEach {
            it.isEnabled = false
        }
    }

    private fun setupNotice() {
        binding?.run {
            noticeClose.setOnClickListener {
                showNotice(false)
            }
            // Hides the notice, then opens the system app-details settings screen for this app's
            // own package.
            noticeButton.setOnClickListener {
                showNotice(false)
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        val uri = Uri.fromParts("package", root.context.packageName, null)
                        data = uri
                    }

                ContextCompat.startActivity(root.context, intent, bundleOf())
            }
        }
    }

    /**
     * Jumps without animation to the first ActivityItem whose scheduleID matches; if none matches,
     * nothing happens.
     */
    fun scrollToPosition(scheduleId: String){
        val finder = (0 until adapter.itemCount).map {
            adapter.getItem(it)
        }.firstOrNull {
            it is ActivityItem && it.scheduleItem.scheduleID == scheduleId
        }

        finder?.let { finderAdapter ->
            val adapterPosition = adapter.getAdapterPosition(finderAdapter)
            binding?.homeActivities?.setCurrentItem(adapterPosition, false)
        }
    }

    fun showNotice(isVisible: Boolean, organizationName: String? = null) {
        // A null organizationName leaves the notice title as it was.
        if (organizationName != null) {
            binding?.noticeTitle?.text =
                binding?.root?.context?.getString(
                    R.string.home_redesign_activity_notcloseenough,
                    organizationName
                )
        }
        // Fades the notice from transparent to opaque when showing it, and the reverse when hiding
        // it, over 500 ms.
        val start = if (isVisible) 0f else 1f
        val end = if (isVisible) 1f else 0f
        ValueAnimator.ofFloat(start, end).apply {
            duration = 500
            addUpdateListener {
                binding?.noticeLayout?.alpha = it.animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Shows the layout at the start so the fade-in is visible; while the notice is
                    // showing, the pager cannot be swiped.
                    binding?.noticeLayout?.visibility = View.VISIBLE
                    if (isVisible) {
                        binding?.homeActivities?.isUserInputEnabled = false
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // The layout is removed and paging restored only once the fade-out has finished.
                override fun onAnimationEnd(animation: Animator) {
                    if (!isVisible) {
                        binding?.noticeLayout?.visibility = View.GONE
                        binding?.homeActivities?.isUserInputEnabled = true
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            start()
        }
    }

    fun checkedIn(id: String) {
        val finder = (0 until adapter.itemCount).map {
            adapter.getItem(it)
        }.firstOrNull {
            it is ActivityItem && it.scheduleItem.scheduleID == id
        }

        finder?.let { finderAdapter ->
            if (finderAdapter is ActivityItem) {
                // Marks the stored entry as checked in before notifyChanged rebinds the row. After
                // 150 ms the row plays checkedIn(). Paging stays blocked for about 3150 ms in all.
                finderAdapter.scheduleItem =
                    finderAdapter.scheduleItem.copy(isCheckedIn = true)

                CoroutineScope(Dispatchers.Main).launch {
                    binding?.homeActivities?.isUserInputEnabled = false

                    finderAdapter.notifyChanged()

                    delay(150)

                    finderAdapter.checkedIn()

                    delay(3000)
                    binding?.homeActivities?.isUserInputEnabled = true
                }
            }
        }
    }

    /**
     * Runs the row's unregistered() effect, waits 3000 ms, then removes the row from the adapter
     * and re-enables paging; if no row has the id, nothing happens.
     */
    fun unregistered(id: String) {
        val finder = (0 until adapter.itemCount).map {
            adapter.getItem(it)
        }.firstOrNull {
            it is ActivityItem && it.scheduleItem.scheduleID == id
        }

        finder?.let { finderAdapter ->
            CoroutineScope(Dispatchers.Main).launch {
                binding?.homeActivities?.isUserInputEnabled = false

                if (finderAdapter is ActivityItem) {
                    finderAdapter.unregistered()
                }

                delay(3000)

                adapter.remove(finderAdapter)

                binding?.homeActivities?.isUserInputEnabled = true
            }
        }

    }
}
