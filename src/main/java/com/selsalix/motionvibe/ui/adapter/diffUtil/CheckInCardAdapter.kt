/*
 * A RecyclerView adapter that shows one card page for each schedule item of one member's schedule.
 * Each bind fills in the times, the date, the names, one waitlist or check-in status label and the
 * check-in and unregister buttons. Button clicks go to the two callbacks along with the schedule's
 * family member. currentMember and currentCheckInCard pick the one card that fades in a temporary
 * overlay, which a three-second timer fades out again on the main thread.
 */
package com.selsalix.motionvibe.ui.adapter.diffUtil

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.FamilyMember
import com.selsalix.motionvibe.api.model.MemberSchedule
import com.selsalix.motionvibe.api.model.ScheduleItem
import com.selsalix.motionvibe.databinding.PageCheckinCardBinding
import com.selsalix.motionvibe.utils.animateAlpha

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The "just checked in" overlay plays only on an item that is checked in, whose schedule belongs
 * to currentMember and whose scheduleID equals currentCheckInCard. The callbacks receive a
 * non-null family member, so with the null defaults no card plays it.
 */
class CheckInCardAdapter(
    private val memberSchedule:MemberSchedule,
    private var currentMember : FamilyMember? = null,
    private var currentCheckInCard : String? = null,
    private val onClickUnregister: (FamilyMember, ScheduleItem) -> Unit,
    private val onClickCheckIn: (FamilyMember, ScheduleItem) -> Unit
) : RecyclerView.Adapter<CheckInCardAdapter.CardPageViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardPageViewHolder {
        return CardPageViewHolder(parent)
    }

    override fun getItemCount(): Int {
        // Positions index scheduleItems directly, so the count must match that list's size.
        return memberSchedule.scheduleItems.size
    }

    override fun onBindViewHolder(holder: CardPageViewHolder, position: Int) {
        holder.bind(memberSchedule.scheduleItems[position])
    }

    inner class CardPageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        constructor(parent: ViewGroup) : this(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.page_checkin_card,
                    parent,
                    false
                )
        )


        fun bind(cardContent: ScheduleItem) {
            // Holders are recycled, so every view whose state depends on the item is set again on
            // each bind. The status labels are hidden first, before one of them is chosen.
            PageCheckinCardBinding.bind(itemView).apply {
                if (cardContent.isCheckedIn && memberSchedule.familyMember == currentMember && cardContent.scheduleID == currentCheckInCard){
                    // animate in "just checked in" card
                    mainCheckin.animateAlpha(0F)
                    justCheckedIn.animateAlpha(1F, {
                        justCheckedIn.visibility = View.VISIBLE
                    })
                    // The timer delivers on the main thread because its subscriber animates views.
                    // After three seconds it shows the normal card again and removes the overlay
                    // from layout.
                    Observable.timer(3, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // back to check in card
                            mainCheckin.animateAlpha(1F)
                            justCheckedIn.animateAlpha(0F){
                                justCheckedIn.visibility = View.GONE
                            }
                        }
                }
                root.run {
                    durationStart.text = context.getString(
                        R.string.club_activity_checkin_durationStart,
                        cardContent.localTime
                    )
                    durationEnd.text = context.getString(
                        R.string.club_activity_checkin_durationEnd,
                        cardContent.localEndTime
                    )
                }

                cardContent.scheduleDate?.run {
                    if (this.isNotBlank()) {
                        // Every non-digit is stripped and the remaining digits are read as epoch
                        // milliseconds. For example, "(1700000000000)" becomes 1700000000000 and
                        // is formatted as weekday, month and day in the device locale. The blank
                        // check keeps toLong from getting an empty string.
                        val scheduleDate = SimpleDateFormat("EEE, MMMM d", Locale.getDefault()).format(
                            Date(this.replace("[^0-9]".toRegex(), "").toLong())
                        )
                        date.text = scheduleDate
                    }
                }

                spinnerTitle.setIfNotNull(cardContent.eventName)
                studio.setIfNotNull(cardContent.studioName)
                spot.setIfNotNull(cardContent.cycleName, R.string.club_activity_checkin_spot)
                // Only a null cycleName hides the spot. A blank name leaves it visible with empty
                // text.
                spot.isVisible = cardContent.cycleName != null
                // The organization is written only for this flavor. Otherwise bind leaves that
                // view untouched.
                if (Flavor.flavor == Flavor.fitnessformula){
                    organization.setIfNotNull(cardContent.organizationName)
                }

                val waitlistId = cardContent.waitingListID

                onWaitlist.isVisible = false
                onWaitlistAlert.isVisible = false
                checkedIn.isVisible = false
                checkedInRoster.isVisible = false
                finalRoster.isVisible = false

                // A waitlistId above zero means a waitlist position. Checked in and waitlisted
                // shows the HTML waitlist text plus an alert. Checked in and not waitlisted shows
                // checkedIn. Waitlisted but not checked in shows the plain waitlist text. Checked
                // in, waitlisted and moved off shows both roster labels. Any other combination,
                // such as not checked in and not waitlisted, leaves all of them hidden.
                if (cardContent.isCheckedIn && waitlistId != null && waitlistId > 0 && !cardContent.movedOffWaitlist) {
                    // The string is parsed as HTML so its markup renders as styling, not as
                    // literal text.
                    onWaitlist.text = HtmlCompat.fromHtml(
                        onWaitlist.context.getString(
                            R.string.club_activity_checkin_onwaitlist_checkedin,
                            waitlistId
                        ),
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                    onWaitlist.isVisible = true
                    onWaitlistAlert.isVisible = true
                } else if (cardContent.isCheckedIn && (waitlistId == null || waitlistId <= 0) && !cardContent.movedOffWaitlist) {
                    checkedIn.isVisible = true
                } else if(!cardContent.isCheckedIn && waitlistId != null && waitlistId > 0 && !cardContent.movedOffWaitlist) {
                    onWaitlist.text =
                        onWaitlist.context.getString(R.string.club_activity_checkin_onwaitlist,
                            waitlistId)
                    onWaitlist.isVisible = true
                } else if (cardContent.isCheckedIn && waitlistId != null && waitlistId > 0 && cardContent.movedOffWaitlist){
                    checkedInRoster.isVisible = true
                    finalRoster.isVisible = true
                }

                // The listener captures this bind's item, so a recycled holder calls back with
                // whatever item it shows now.
                if (!cardContent.isCheckedIn && cardContent.checkInOpen) {
                    checkin.isVisible = true
                    checkin.setOnClickListener {
                        onClickCheckIn(memberSchedule.familyMember, cardContent)
                    }
                } else {
                    checkin.isVisible = false
                }
                if (cardContent.isRegistered) {
                    unregister.isVisible = true
                    unregister.setOnClickListener {
                        // The overlay only plays when the captured item is registered.
                        // onClickUnregister below runs on every click, after the overlay starts.
                        if (cardContent.isRegistered){
                            justUnregistered.animateAlpha(1F, {
                                justUnregistered.visibility = View.VISIBLE
                            })
                            Observable.timer(3, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    justUnregistered.animateAlpha(0F){
                                        justUnregistered.visibility = View.GONE
                                    }

                                }
                        }
                        onClickUnregister(memberSchedule.familyMember,cardContent)
                    }
                } else {
                    unregister.isVisible = false
                }
            }
        }

        /**
         * With no resource, the text is shown as given. With a resource, the text is formatted
         * into it, for example getString(spot, "12") for cycleName "12". Null or blank text gives
         * an empty label in both cases.
         */
        private fun TextView.setIfNotNull(textToSet: String?, stringResource : Int? = null){
            text = when {
                stringResource == null -> {
                    if (textToSet.isNullOrBlank()) "" else textToSet
                }
                textToSet.isNullOrBlank() -> "" // resource given but no text to format into it
                else -> {
                    context.getString(stringResource, textToSet)
                }
            }

        }


    }
}
