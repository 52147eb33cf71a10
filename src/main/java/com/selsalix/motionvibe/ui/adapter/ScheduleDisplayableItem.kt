/*
 * Builds and binds one row of a schedule list for a class event, driving the row's views, nested
 * instructor picture list and buttons from the constructor's flags and callbacks. The surrounding
 * adapter calls bind for a full draw or bindPartially with ScheduleItemPaylaod values for a
 * lighter refresh, and isSameItem and isSameContent decide which of the two happens. Both bind
 * paths store the view binding in a field before any helper reads it. manageButtons is shared by
 * both paths and picks exactly one button layout from the registration, check-in and checked-in
 * flags. The instructor list and its adapter live on the item instance, so they carry over between
 * repeated binds of the same item.
 */
package com.selsalix.motionvibe.ui.adapter

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.databinding.ItemScheduleBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DelegateAdapter
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.changeLottieColor
import com.selsalix.motionvibe.utils.isDateBeforeToday
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The row's look depends on the Boolean and count fields, while clicks are handed back through the
 * lambda fields. The var fields are read when a bind or a click runs, so changing them affects the
 * next bind or click.
 */
class ScheduleDisplayableItem(
        val eventID: Int,
        var scheduleID: Int,
        val scheduleDate: Long,
        val startTime: String,
        val duration: String,
        var isFavorite: Boolean,
        val activityName: String,
        val activityLocation: String,
        val instructorsNames: MutableList<String>,
        val instructorsPics: MutableList<String>,
        val registrationOpens: Long,
        val isRegistrationOpen: Boolean,
        var isRegistered: Boolean,
        val isCheckinOpen: Boolean,
        val hasCheckedIn: Boolean,
        val isHighDemand: Boolean,
        val onRegisterClick: () -> Unit,
        val emptySpots: Int,
        var waitlistPlace: Int, // inside the check in
        var notRegisteredWaitlistPlace: Int, // inside the register
        val tagLine: String? = null,
        val isPremier: Boolean = false,
        val isPremierClub: Boolean = false,
        val eventType: String?,
        var onUnregisterClick: () -> Unit,
        val onCheckInClick: () -> Unit,
        val onFavoriteClick: (id: Int, isFavorite: Boolean) -> Unit,
        val onRootClick: () -> Unit
) : DiffUtilDisplayableItem {

    /**
     * Owned by this item and attached to the nested instructor RecyclerView on every full bind.
     */
    private val delegateAdapter = DelegateAdapter()
    /**
     * Reassigned by both bind and bindPartially, so it always points at the view most recently
     * bound.
     */
    private lateinit var binding: ItemScheduleBinding
    /**
     * Holds at most six instructor rows and survives repeated binds, so binding again never grows
     * it past six.
     */
    private val rvPics = mutableListOf<DiffUtilDisplayableItem>()

    /**
     * Payload markers read by bindPartially; any other payload object makes its cast throw
     * ClassCastException.
     */
    enum class ScheduleItemPaylaod {
        Favorite,
        RegisterStatusChanged
    }

    /**
     * Rows are matched only by eventID, so a changed scheduleID still counts as the same row.
     */
    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean {
        return if (other is ScheduleDisplayableItem) {
            other.eventID == eventID
        } else
            false
    }

    /**
     * Compares only the state flags and counts below, so a change limited to name, time, location
     * or instructors is treated as unchanged content.
     */
    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean {
        return other is ScheduleDisplayableItem &&
                other.isFavorite == isFavorite &&
                other.isRegistered == isRegistered &&
                other.isRegistrationOpen == isRegistrationOpen &&
                other.isCheckinOpen == isCheckinOpen &&
                other.hasCheckedIn == hasCheckedIn &&
                other.emptySpots == emptySpots &&
                other.waitlistPlace == waitlistPlace &&
                other.notRegisteredWaitlistPlace == notRegisteredWaitlistPlace
    }

    override fun getViewType(): ViewType {
        return ViewType.SCHEDULE_ITEM
    }

    /**
     * Each payload runs only its own refresh: Favorite replays the heart animation,
     * RegisterStatusChanged redraws the buttons, and text fields are left as they are.
     */
    override fun bindPartially(view: View, payload: List<Any>) {
        binding = ItemScheduleBinding.bind(view)
        payload.forEach {
            when (it as ScheduleItemPaylaod) {
                ScheduleItemPaylaod.Favorite -> likeUnlikeAnimation(binding)
                ScheduleItemPaylaod.RegisterStatusChanged -> manageButtons(binding)
            }
        }
    }

    override fun bind(view: View) {
        binding = ItemScheduleBinding.bind(view)

        binding.root.setOnClickListener { onRootClick.invoke() }
        binding.scheduleTime1.text =
                binding.root.context.getString(R.string.schedule_time, startTime)
        binding.scheduleTime2.text =
                binding.root.context.getString(R.string.schedule_duration, duration)
        binding.scheduleName.text = activityName.trim()
        binding.scheduleLocation.text = activityLocation
        // The nested list is laid out vertically and shown again in case a recycled view had
        // hidden it.
        binding.scheduleInstructorsPicsRV.run {
            visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = delegateAdapter
        }
        // Pairs each picture with its name and drops exact duplicates; pics [a, a, b] give (a,
        // name0), (a, name0), (b, name2), which reduces to two rows because indexOf returns the
        // first match.
        val instructors = instructorsPics.map {
            Pair(it, getInstructorName(it))
        }.distinct()
        instructors.map {
            val instructorsDisplayableItem =
                    FitnessProImageDisplayableItem(it.first, it.second)
            // Caps the instructor rows at six; the mapped list itself is only used to reach the
            // let block.
            if (rvPics.size < 6)
                rvPics.add(instructorsDisplayableItem)
            instructorsDisplayableItem
        }.let {
            // The adapter is filled only while empty, so later binds of the same item keep the
            // first instructor list.
            if (delegateAdapter.isEmpty()) {
                delegateAdapter.updateItems(rvPics.distinct())
            }
        }

        // The animation is parked on frame 0, a still image; a favorite loads the unlike animation
        // and a non-favorite loads the like one.
        binding.lottieAnim.run {
            if (isFavorite) {
                setAnimation(R.raw.unlike_animation)
                frame = 0
            } else {
                setAnimation(R.raw.like_animation)
                frame = 0
            }
            changeLottieColor(this, R.color.colorTurquoiseGreen)
            // The lambda reads isFavorite when clicked, so the callback gets the item's current
            // value, not the value at bind time.
            setOnClickListener {
                onFavoriteClick.invoke(eventID, isFavorite)
            }
        }

        binding.highDemandLabel.visibility = if (!isHighDemand) View.GONE else View.VISIBLE

        manageButtons(binding)
    }

    /**
     * indexOf gives -1 for an unknown picture and the lookup fails when names are shorter than
     * pictures; both cases end in the catch and yield an empty name.
     */
    private fun getInstructorName(instructor: String): String {
        return try {
            instructorsNames[instructorsPics.indexOf(instructor)]
        } catch (e: Exception) {
            ""
        }
    }


    /**
     * Resets the check-in button, waitlist number and tag line first because the view may be
     * recycled from another row. The first matching branch wins; with any flag mix that no branch
     * matches, the other views keep their previous state.
     */
    private fun manageButtons(view: ItemScheduleBinding) {
        val isRegistrationOpen = handleIsRegistrationOpen()
        view.scheduleCheckInBtn.visibility = View.GONE
        view.waitlistNumber.visibility = View.GONE
        view.scheduleTagLine.visibility = View.GONE
        if (!tagLine.isNullOrEmpty()) {
            view.scheduleTagLine.visibility = View.VISIBLE
            view.scheduleTagLine.text = tagLine
        }

        // Not registered and registration open: only the register button shows, with the
        // remaining-spots text.
        if (!isRegistered && isRegistrationOpen) {
            view.scheduleDivider.visibility = View.VISIBLE
            view.scheduleCheckInBtn.visibility = View.GONE
            view.scheduleUnregisterBtn.visibility = View.GONE
            view.isRegisteredLabel.visibility = View.GONE
            view.scheduleRegisterBtn.apply {
                text = "REGISTER NOW"
                backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary))
                visibility = View.VISIBLE
                setOnClickListener {
                    onRegisterClick.invoke()
                }
            }
            view.waitlistNumber.visibility = View.GONE
            view.scheduleRegistrationOpen.text = view.scheduleRegistrationOpen.context.getString(
                R.string.schedule_spotsRemaining,
                emptySpots
            )

            // A nonzero place replaces the spots text; for example place 3 formats
            // schedule_waitlist_place_normal with "3".
            if (notRegisteredWaitlistPlace != 0) {
                view.scheduleRegistrationOpen.text =
                        view.scheduleRegistrationOpen.context.getString(
                            R.string.schedule_waitlist_place_normal,
                            "$notRegisteredWaitlistPlace"
                        )
                view.scheduleRegistrationOpen.visibility = View.VISIBLE
            }
        } else if (isRegistered && isRegistrationOpen && !isCheckinOpen) {
            //unregisterBtn only
            view.scheduleUnregisterBtn.visibility = View.VISIBLE
            // Registered, registration open and check-in closed: unregister only, with the
            // registered label.
            view.scheduleUnregisterBtn.setOnClickListener {
                onUnregisterClick.invoke()
            }
            view.scheduleRegisterBtn.visibility = View.GONE
            view.scheduleDivider.visibility = View.VISIBLE
            view.isRegisteredLabel.visibility = View.VISIBLE
            //showSpotsRemaining
            view.scheduleRegistrationOpen.text =
                    view.root.context.getString(R.string.schedule_spotsRemaining, emptySpots)
            // The spots text is set but kept INVISIBLE, so it still holds its layout space.
            view.scheduleRegistrationOpen.visibility = View.INVISIBLE

            // The waitlist number shows only when the place is nonzero and no spots are left;
            // place 2 with 0 spots shows it, while place 2 with 1 spot does not.
            if (waitlistPlace != 0 && emptySpots == 0) {
                view.waitlistNumber.text =
                        view.waitlistNumber.context.getString(
                            R.string.schedule_waitlist_place,
                            waitlistPlace.toString()
                        )
                view.waitlistNumber.visibility = View.VISIBLE
                view.scheduleRegistrationOpen.visibility = View.INVISIBLE
            }
        } else if (isRegistered && isCheckinOpen && isRegistrationOpen) {
            //both btns
            view.scheduleUnregisterBtn.visibility = View.VISIBLE
            // Registered with both windows open: unregister and check-in both show, and the
            // registered label is hidden.
            view.scheduleUnregisterBtn.setOnClickListener {
                onUnregisterClick.invoke()
            }
            view.scheduleRegisterBtn.visibility = View.GONE
            view.scheduleDivider.visibility = View.VISIBLE
            view.isRegisteredLabel.visibility = View.GONE
            view.scheduleCheckInBtn.visibility = View.VISIBLE
            view.scheduleCheckInBtn.setOnClickListener {
                onCheckInClick.invoke()
            }
            // The spots text is replaced only at 10 or fewer spots; with 11 the previous text
            // stays, and this branch never changes its visibility.
            if (emptySpots <= 10) {
                view.scheduleRegistrationOpen.text =
                        view.root.context.getString(R.string.schedule_spotsRemaining, emptySpots)

            }
            if (waitlistPlace != 0 && emptySpots == 0) {
                view.waitlistNumber.text =
                        view.waitlistNumber.context.getString(
                            R.string.schedule_waitlist_place,
                            waitlistPlace.toString()
                        )
                view.waitlistNumber.visibility = View.VISIBLE
                view.scheduleRegistrationOpen.visibility = View.INVISIBLE
            }

        } else if (isRegistered && isCheckinOpen && !isRegistrationOpen && !hasCheckedIn) {
            // Registered, check-in open, registration closed and not yet checked in: check-in
            // shows, and unregister depends on the day.
            view.scheduleCheckInBtn.visibility = View.VISIBLE
            view.scheduleCheckInBtn.setOnClickListener {
                onCheckInClick.invoke()
            }
            view.scheduleDivider.visibility = View.VISIBLE
            view.isRegisteredLabel.visibility = View.VISIBLE
            view.scheduleRegisterBtn.visibility = View.GONE
            view.scheduleUnregisterBtn.run {
                // The event time is cut to a MM/dd/yyyy day string before isDateBeforeToday
                // compares it, so only the calendar day matters; a past day hides unregister but
                // keeps its space.
                visibility = if (
                        SimpleDateFormat("MM/dd/yyyy").format(Date(scheduleDate)).isDateBeforeToday()
                ) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
                setOnClickListener {
                    onUnregisterClick.invoke()
                }
            }
            view.scheduleRegistrationOpen.visibility = View.INVISIBLE
            if (waitlistPlace != 0 && emptySpots == 0) {
                view.waitlistNumber.text =
                        view.waitlistNumber.context.getString(
                            R.string.schedule_waitlist_place,
                            waitlistPlace.toString()
                        )
                view.waitlistNumber.visibility = View.VISIBLE
                view.scheduleRegistrationOpen.visibility = View.INVISIBLE
            }
        } else if (!isRegistered && !(isCheckinOpen) && !(isRegistrationOpen)) {
            //close status here
            view.scheduleCheckInBtn.visibility = View.GONE
            view.scheduleDivider.visibility = View.GONE
            view.scheduleRegisterBtn.visibility = View.GONE
            view.scheduleUnregisterBtn.visibility = View.GONE
            view.isRegisteredLabel.visibility = View.GONE
            view.scheduleRegistrationOpen.apply {
                // For a past day only the text changes to the closed message and visibility is
                // left as it was; otherwise the opening time shows as "h:mm a, MM/dd", and only
                // when registrationOpens is above zero.
                if (SimpleDateFormat("MM/dd/yyyy").format(Date(scheduleDate)).isDateBeforeToday()) {
                    text = "Class is Closed"
                } else {
                    visibility =
                            if (registrationOpens > 0) {
                                View.VISIBLE
                            } else {
                                View.INVISIBLE
                            }
                    text = context.getString(
                        R.string.schedule_registrationOpens,
                        SimpleDateFormat("h:mm a, MM/dd").format(Date(registrationOpens))
                    )
                }
            }
            view.waitlistNumber.visibility = View.GONE
        } else if (hasCheckedIn && (isRegistered)) {
            // Reached for a checked-in registration only when registration is closed, because the
            // earlier branches take every registration-open case first.
            view.scheduleCheckInBtn.visibility = View.GONE
            // Divider and unregister button work in opposite ways: a past day shows the divider
            // and hides unregister, while today or later does the reverse.
            view.scheduleDivider.visibility =
                    if (SimpleDateFormat("MM/dd/yyyy").format(Date(scheduleDate))
                                    .isDateBeforeToday()
                    ) View.VISIBLE
                    else View.GONE
            view.scheduleUnregisterBtn.run {
                visibility = if (
                        SimpleDateFormat("MM/dd/yyyy").format(Date(scheduleDate))
                                .isDateBeforeToday()
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                setOnClickListener {
                    onUnregisterClick.invoke()
                }
            }
            view.scheduleRegistrationOpen.visibility = View.INVISIBLE
            // The text is cleared as well as hidden, so no stale spots or opening time stays in
            // the recycled view.
            view.scheduleRegistrationOpen.text = ""
            if (waitlistPlace != 0 && emptySpots == 0) {
                view.waitlistNumber.text =
                        view.waitlistNumber.context.getString(
                            R.string.schedule_waitlist_place,
                            waitlistPlace.toString()
                        )
                view.waitlistNumber.visibility = View.VISIBLE
                view.scheduleRegistrationOpen.visibility = View.INVISIBLE
            }
        }
    }


    /**
     * Plays once instead of showing a still frame; here a false isFavorite loads the unlike
     * animation and a true one loads the like animation, the opposite pairing from bind.
     */
    private fun likeUnlikeAnimation(view: ItemScheduleBinding) {
        view.lottieAnim.run {
            clearAnimation()
            if (!isFavorite) {
                setAnimation(R.raw.unlike_animation)
            } else {
                setAnimation(R.raw.like_animation)
            }
            changeLottieColor(this, R.color.colorTurquoiseGreen)
            playAnimation()
        }
    }

    private fun isPremierEvent() = eventType == "Group Fitness Class" && isPremierClub

    private fun handleIsRegistrationOpen() = isRegistrationOpen

}
