/*
 * Shows one family member's booking for a scheduled class as a Groupie card, and plays fade-in
 * notices on that card. bind first hides every optional view, fills in the text, then picks one
 * check-in state from the waitlist and check-in flags. It ends by showing either a review button,
 * if the class is already over, or an unregister button. The duration helpers parse the 12-hour
 * start and end times, and their result feeds both the label and the end-time check. The binding
 * field keeps the last bound view so that checkedIn and unregistered, called later from outside,
 * can animate notices on it.
 */
package com.selsalix.motionvibe.ui.groupie

import android.animation.Animator
import android.animation.ValueAnimator
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.FamilyMember
import com.selsalix.motionvibe.api.model.ScheduleItem
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.ItemActivityCardRedesignBinding
import com.xwray.groupie.viewbinding.BindableItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActivityItem(
        val familyMember: FamilyMember,
        var scheduleItem: ScheduleItem,
        private val onClickUnregister: (FamilyMember, ScheduleItem) -> Unit,
        private val onClickCheckIn: (FamilyMember, ScheduleItem) -> Unit,
        private val onClickReview: (FamilyMember, ScheduleItem) -> Unit
) : BindableItem<ItemActivityCardRedesignBinding>() {

    /**
     * Set on every bind and read by checkedIn and unregistered; while it is still null, their safe
     * calls touch no view.
     */
    @JvmField
    var binding: ItemActivityCardRedesignBinding? = null

    override fun initializeViewBinding(view: View): ItemActivityCardRedesignBinding {
        val binding = ItemActivityCardRedesignBinding.bind(view)
        return binding
    }

    override fun getLayout(): Int {
        return R.layout.item_activity_card_redesign
    }

    override fun bind(viewBinding: ItemActivityCardRedesignBinding, position: Int) {
        binding = viewBinding
        // Groupie reuses card views across items, so every optional view is reset first; otherwise
        // a recycled card could keep a button or notice from an earlier item.
        hideEverything(viewBinding)

        // For example, localTime "09:00 AM" and localEndTime "10:30 AM" make the duration part "1
        // h 30 min".
        viewBinding.activityStartDuration.text = viewBinding.root.context.getString(R.string.home_redesign_activity_startDuration, scheduleItem.localTime, getDuration())
        viewBinding.activityTitle.text = scheduleItem.eventName
        viewBinding.activityInstructorImage.isVisible = false
        viewBinding.activityInstructor.text = scheduleItem.instructorName
        viewBinding.activityLocation.text = scheduleItem.organizationName

        // waitlist
        if (scheduleItem.waitingListID != 0) {
            viewBinding.activityWaitlist.isVisible = true
            viewBinding.activityWaitlist.text = viewBinding.root.context.getString(R.string.home_redesign_activity_waitlisted, scheduleItem.waitingListID)
        }

        // The spot line appears only when cycleName is neither null nor blank.
        if (!scheduleItem.cycleName.isNullOrBlank()) {
            viewBinding.activitySpot.isVisible = true
            viewBinding.activitySpot.text = viewBinding.root.context.getString(R.string.home_redesign_activity_spot, scheduleItem.cycleName)
        }

        val user = User.get(viewBinding.root.context)
        // A null user gives a null memberId here, so the "registered for" name then shows unless
        // familyMember.memberId is also null.
        if (user?.memberId != familyMember.memberId) {
            viewBinding.activityRegisteredFor.isVisible = true
            viewBinding.activityRegisteredForName.text =  "${familyMember.firstName} ${familyMember.lastName}"
        }

        // The first matching branch wins. A waitlisted booking with open check-in gets the
        // waitlist check-in button instead of the plain one, and a checked-in booking moved off
        // the waitlist hides the waitlist text shown above.
        if (scheduleItem.checkInOpen && !scheduleItem.isCheckedIn && scheduleItem.waitingListID != 0) {
        // checkin waitlist
            viewBinding.checkinWaitlistButton.isVisible = true
            viewBinding.checkinWaitlistButton.setOnClickListener {
                onClickCheckIn.invoke(familyMember, scheduleItem)
            }
        } else if (scheduleItem.checkInOpen && !scheduleItem.isCheckedIn) {
        // checkin button
            viewBinding.checkinButton.isVisible = true
            viewBinding.checkinButton.setOnClickListener {
                onClickCheckIn.invoke(familyMember, scheduleItem)
            }
        } else if (scheduleItem.isCheckedIn && scheduleItem.waitingListID != 0 && !scheduleItem.movedOffWaitlist) {
        // checked in waitlist
            val string = SpannableStringBuilder()
            string.append("CHECKED-IN - ")
            // Marks where the orange span begins, so only "WAITLIST #n" is coloured and
            // "CHECKED-IN - " keeps the default colour.
            val start = string.length
            string.append("WAITLIST #${scheduleItem.waitingListID}")
            string.setSpan(ForegroundColorSpan(ContextCompat.getColor(viewBinding.root.context, R.color.colorOrange)), start, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewBinding.checkedInWaitlist.isVisible = true
            viewBinding.checkedInWaitlist.text = string
        } else if (scheduleItem.isCheckedIn && scheduleItem.movedOffWaitlist) {
        // checked in moved off
            viewBinding.activityWaitlist.isVisible = false
            viewBinding.activityWaitlistMovedoff.isVisible = true
            viewBinding.checkedInLayout.isVisible = true
        } else if (scheduleItem.isCheckedIn) {
        // checked in
            viewBinding.checkedInLayout.isVisible = true
        }

        // the schedule date carries the start time in milliseconds among other characters
        val activityStart = scheduleItem.scheduleDate?.filter { it.isDigit() }?.toLong()
        // A null schedule date means the end time is unknown, so the card falls back to offering
        // unregister.
        if (activityStart != null) {
            val now = Calendar.getInstance().timeInMillis
            // The end is the start plus the parsed duration. With a 90-minute class, once now
            // passes start + 5,400,000 ms, review replaces the check-in buttons that a branch
            // above may have shown.
            if (activityStart + getDurationMilli() - now < 0) {
                viewBinding.activityReview.isVisible = true
                viewBinding.activityReview.setOnClickListener {
                    onClickReview.invoke(familyMember, scheduleItem)
                }
                viewBinding.checkinWaitlistButton.isVisible = false
                viewBinding.checkinButton.isVisible = false
            } else {
                viewBinding.activityUnregister.isVisible = true
            }
        } else {
            viewBinding.activityUnregister.isVisible = true
        }
        // Attached on every bind, but only reachable when the button is visible.
        viewBinding.activityUnregister.setOnClickListener {
            onClickUnregister.invoke(familyMember, scheduleItem)
        }
    }

    private fun hideEverything(binding: ItemActivityCardRedesignBinding) {
        binding.activityWaitlist.isVisible = false
        binding.activityWaitlistMovedoff.isVisible = false
        binding.activityRegisteredFor.isVisible = false
        binding.activitySpot.isVisible = false
        binding.activityUnregister.isVisible = false
        binding.activityReview.isVisible = false
        binding.checkinWaitlistButton.isVisible = false
        binding.checkinButton.isVisible = false
        binding.checkedInLayout.isVisible = false
        binding.checkedInWaitlist.isVisible = false
        binding.checkInNotice.isVisible = false
        binding.checkInWaitlistNotice.isVisible = false
        binding.unregisteredNotice.isVisible = false
    }

    private fun getDuration(): String {
        val timeDiffMilliseconds = getDurationMilli()
        // Integer division: 5,400,000 ms gives 1 hour, and 90 minutes % 60 gives 30 min. A zero
        // duration yields an empty string.
        val hours = timeDiffMilliseconds/(60 * 60 * 1000)
        val min = (timeDiffMilliseconds/(60 * 1000)) % 60
        val time = "${if (hours > 0) "$hours h " else ""}${if (min > 0) "$min min" else ""}"
        return time
    }

    private fun getDurationMilli(): Long {
        // Expects times such as "09:00 AM"; parse throws ParseException on text that does not
        // match this pattern.
        val sdf = SimpleDateFormat("hh:mm a", Locale.US)
        val start = sdf.parse(scheduleItem.localTime)
        val end = sdf.parse(scheduleItem.localEndTime)
        // A null end gives 0 and a null start counts as 0. For example, 11:00 PM to 01:00 AM gives
        // -22 h, which the next line turns into 2 h.
        var timeDiffMilliseconds = if (end != null) end.time - (start?.time ?: 0) else 0L
        if (timeDiffMilliseconds < 0) timeDiffMilliseconds += 24 * 60 * 60 * 1000L // the class ends after midnight
        return timeDiffMilliseconds
    }

    /**
     * Fades in the check-in notice over 500 ms, or the waitlist variant when waitingListID is
     * nonzero. The reverse flag is shared by the listeners: doOnEnd runs after both the forward
     * and the reversed run, and hides the views only after the reverse. The regular notice fades
     * out on its own after 5 s, while the waitlist notice stays until its close button is tapped.
     */
    fun checkedIn() {
        val waitlist = scheduleItem.waitingListID != 0
        var reverse = false
        binding?.checkInNoticeTitle?.text = scheduleItem.eventName
        val anim = ValueAnimator.ofFloat(0f, 1f)
        anim.duration = 500L
        anim.addUpdateListener {
            // animatedValue runs from 0 to 1 going forward and from 1 to 0 in reverse, so it
            // serves directly as alpha.
            if (waitlist) binding?.checkInWaitlistNotice?.alpha = it.animatedValue as Float
            else binding?.checkInNotice?.alpha = it.animatedValue as Float
        }
        anim.doOnStart {
            binding?.checkInNotice?.isVisible = !waitlist
            binding?.checkInWaitlistNotice?.isVisible = waitlist
        }
        anim.doOnEnd {
            // only hide once the notice has faded back out
            if (reverse) {
                binding?.checkInNotice?.isVisible = false
                binding?.checkInWaitlistNotice?.isVisible = false
            }
        }
        // The first tap reverses the fade and then installs an empty listener, so later taps
        // cannot start the reverse again.
        binding?.checkInWaitlistClose?.setOnClickListener {
            reverse = true
            anim.reverse()
            binding?.checkInWaitlistClose?.setOnClickListener {  }
        }
        // Runs on the main dispatcher so the 5-second delay suspends instead of blocking, and the
        // animator is started and reversed on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            anim.start()
            if (!waitlist) {
                delay(5000L)
                if (!reverse) { // otherwise user closed manually
                    reverse = true
                    anim.reverse()
                }
            }
        }
    }

    /**
     * Fades in the unregistered notice over 500 ms with no fade-out, so it stays until the next
     * bind hides it through hideEverything.
     */
    fun unregistered() {
        binding?.unregisteredNoticeTitle?.text = scheduleItem.eventName
        val anim = ValueAnimator.ofFloat(0f, 1f)
        anim.duration = 500L
        anim.addUpdateListener {
            binding?.unregisteredNotice?.alpha = it.animatedValue as Float
        }
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding?.unregisteredNotice?.isVisible = true
            }

            // Nothing is done at the end, which leaves the notice fully opaque.
            override fun onAnimationEnd(animation: Animator) { }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        anim.start()
    }
}
