/*
 * Renders one notification card in a list: bind fills the texts from the constructor values, shows
 * or hides the review controls by type, dims the card once it is seen, and wires the swipe, tap
 * and star listeners. The binding field is set in bind and then used by the swipe animation, the
 * partial rebind and the star methods, so bind must run before any of them. A swipe records the
 * expanded flag, slides the foreground and fades the background, then reports to expandCallBack.
 * The chosen star count is kept in the item and sent with the comment text when the review button
 * is tapped.
 */
package com.selsalix.motionvibe.ui.adapter

import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.databinding.ItemNotificationCardNewBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.getPx
import com.selsalix.motionvibe.views.SingleSwipeMenuLayout.OnSwipeListener

/**
 * clickCallBack gets true as its flag only for ClassReview items; submitRateReviewCallBack
 * defaults to a no-op, so callers whose cards never show the review button need not pass it.
 */
class NotificationsCardDisplayableItemNew(
    val mId: Int,
    val messageHeader: String? = null,
    val messageLabel: String? = null,
    val messageSubject: String? = null,
    val profileFileName : String? = null,
    val messageText: String? = null,
    val timeStamp: String? = null,
    val scheduleId: Int? = null,
    val type: NotificationType?,
    val state: NotificationState,
    val submitRateReviewCallBack: (starCount: Int, reviewString: String, item: NotificationsCardDisplayableItemNew) -> Unit = { _, _, _ -> },
    val clickCallBack: (NotificationsCardDisplayableItemNew,isClassReview:Boolean) -> Unit,
    val expandCallBack: (item: DiffUtilDisplayableItem) -> Unit
) : DiffUtilDisplayableItem {

    // Decides which controls bind shows; a null type matches no branch, so the review controls
    // keep the visibility the layout gives them.
    enum class NotificationType {
        Announcement, ClassReview, RoosterMessage
    }
    enum class NotificationState {
        New, Seen
    }
    // Each entry in a partial-bind payload must be one of these, because bindPartially casts every
    // entry to this type.
    enum class NotificationPayload {
        NotExpanded
    }

    override fun getViewType(): ViewType = ViewType.NOTIFICATION_CARD_NEW

    // Assigned in bind; reading it before the first bind throws
    // UninitializedPropertyAccessException.
    lateinit var binding: ItemNotificationCardNewBinding
    // Lives in the item, not the view, so bind can restore the item's last swipe state on a
    // recycled view.
    var mIsExpanded = false
    // Stays 0 until a star is tapped and is passed as it stands to submitRateReviewCallBack, so 0
    // means no rating was chosen.
    private var starCount = 0

    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean {
        return other is NotificationsCardDisplayableItem
    }

    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean {
        return isSameItem(other) && other is NotificationsCardDisplayableItem
    }


    override fun getChangePayload(item: DiffUtilDisplayableItem): Any? {
        return super.getChangePayload(item)
    }

    // Collapses the card without rebinding its texts: closes the swipe container, slides the
    // foreground back to 0 and fades the background to alpha 0.
    override fun bindPartially(view: View, payload: List<Any>) {
        super.bindPartially(view, payload)
        for (`object` in payload) {
            when (`object` as NotificationPayload) {
                NotificationPayload.NotExpanded -> {
                    binding.swipeContainer.apply(false)
                    animateFloat(view, false, true)
                    animateFloat(view, false, false)
                }
            }
        }
    }

    // The fresh binding is stored in the field first, so the listeners and helpers set up below
    // act on this view.
    override fun bind(view: View): Unit = with(ItemNotificationCardNewBinding.bind(view)) {
        binding = this

        notificationMessageText.setText(
            HtmlCompat.fromHtml(
                messageText?: "",
                FROM_HTML_MODE_LEGACY
            )
        )

        notificationHeader.text = messageHeader
        notificationLabel.text = messageLabel
        notificationMessageSubject.text = messageSubject
        notificationMessageText.setText(
            HtmlCompat.fromHtml(
                messageText?: "",
                FROM_HTML_MODE_LEGACY
            )
        )
        notificationTimeStamp.text = timeStamp

        // Runs on each swipe: stores the new state, animates both layers to match and tells
        // expandCallBack which item changed.
        swipeContainer.setOnSwipeListener(object : OnSwipeListener {
            override fun onSwipe(isExpanded: Boolean) {
                mIsExpanded = isExpanded
                animateFloat(view, mIsExpanded, true)
                animateFloat(view, mIsExpanded, false)

                expandCallBack(this@NotificationsCardDisplayableItemNew)

                // The tap listener on the background text is added only on expanding; it is not
                // removed on collapse.
                if (mIsExpanded) {
                    binding.backgroundText.setOnClickListener {
                        clickCallBack(
                            this@NotificationsCardDisplayableItemNew,
                            type == NotificationType.ClassReview
                        )
                    }
                }
            }
        })

        // Reapplies the stored state so a rebound view opens or closes to match this item.
        swipeContainer.apply(mIsExpanded)

        when (type) {
            NotificationType.Announcement -> {
                reviewActivityStarLayoutNotifications.visibility = View.GONE
                notificationCardReviewComment.visibility = View.GONE
                notificationCardReviewBtn.visibility = View.GONE
            }
            NotificationType.ClassReview -> {
                reviewActivityStarLayoutNotifications.visibility = View.VISIBLE
                notificationCardReviewComment.visibility = View.VISIBLE
                notificationCardReviewBtn.visibility = View.VISIBLE

                // First two words on the first line, the rest on the next one
                val msg = messageHeader?.split("\\s".toRegex(), limit = 3)
                // Example: "Rate your class today" splits into "Rate", "your" and "class today",
                // giving "Rate your" on one line and "class today" on the next; with fewer than
                // three pieces the header set above stays.
                if (msg != null && msg.size == 3) notificationHeader.text = msg[0] + " " + msg[1] + "\n" + msg[2]
                // Reads the comment text when tapped, so it sends what the user has typed by then
                // along with the current star count.
                notificationCardReviewBtn.setOnClickListener {
                    submitRateReviewCallBack(
                        starCount,
                        notificationCardReviewComment.text.toString(),
                        this@NotificationsCardDisplayableItemNew
                    )
                }
            }
            NotificationType.RoosterMessage -> {
                reviewActivityStarLayoutNotifications.visibility = View.GONE
                notificationCardReviewComment.visibility = View.GONE
                notificationCardReviewBtn.visibility = View.GONE
            }
            else -> { }
        }


        // New only shows the indicator; Seen dims the texts to white50 and the image and stars to
        // half opacity.
        when (state) {
            NotificationState.New -> {
                newNotificationIndicator.visibility = View.VISIBLE
            }
            NotificationState.Seen -> {
                notificationTimeStamp.setPadding(0, 0, 10.getPx().toInt(), 0)
                notificationHeader.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.white50
                    )
                )
                notificationLabel.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.white50
                    )
                )
                notificationMessageSubject.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.white50
                    )
                )
                notificationMessageText.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.white50
                    )
                )
                notificationImage.alpha = 0.5F
                reviewActivityStarLayoutNotifications.alpha = 0.5F

                notificationCardReviewBtn.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.white50
                    )
                )
            }
        }

        // Each star passes its position, 1 to 5, as the rating.
        reviewActivityStarLayoutNotifications.apply {

            reviewActivityStar1Noti.setOnClickListener {
                starSelected(
                    1,
                    view
                )
            }
            reviewActivityStar2Noti.setOnClickListener {
                starSelected(
                    2,
                    view
                )
            }
            reviewActivityStar3Noti.setOnClickListener {
                starSelected(
                    3,
                    view
                )
            }
            reviewActivityStar4Noti.setOnClickListener {
                starSelected(
                    4,
                    view
                )
            }
            reviewActivityStar5Noti.setOnClickListener {
                starSelected(
                    5,
                    view
                )
            }
        }
    }

    // Foreground slides translationX to 75 when expanded and back to 0 otherwise; background fades
    // alpha to 1 or 0. Given a single target value, ObjectAnimator starts from the property's
    // current value, so a call whose target equals the current value changes nothing.
    private fun animateFloat(
        view: View,
        isExpanded: Boolean,
        isForeground: Boolean
    ) {
        val translationX = if (isForeground)
            if (isExpanded) 75f else 0f
        else
            if (isExpanded) 1f else 0f

        val propertyName = if (isForeground) "translationX" else "alpha"
        val container = if (isForeground) binding.foregroundContainer else binding.backgroundContainer

        ObjectAnimator.ofFloat(
            container,
            propertyName,
            translationX
        ).start()
    }

    // Example: index 3 resets all five stars, then loops i over 0, 1, 2, giving the first three
    // the selected drawable and tint. The index must be 1 to 5 to stay inside the five-item list.
    fun starSelected(index: Int, view: View) {
        starCount = index
        val starList = arrayListOf<ImageView>(
            binding.reviewActivityStar1Noti,
            binding.reviewActivityStar2Noti,
            binding.reviewActivityStar3Noti,
            binding.reviewActivityStar4Noti,
            binding.reviewActivityStar5Noti
        )
        resetStars(view)

        for (i in 0 until starCount) {
            starList[i].setImageResource(R.drawable.ic_review_star_selected)
            starList[i].imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    view.context,
                    R.color.colorCheckinButton
                )
            )
        }
    }

    // Returns every star to the unselected drawable and a white tint, so a lower rating picked
    // after a higher one clears the extra stars.
    private fun resetStars(view: View) {
        binding.reviewActivityStar1Noti.setImageResource(R.drawable.ic_star_unselected)
        binding.reviewActivityStar1Noti.imageTintList = ColorStateList.valueOf(Color.WHITE)

        binding.reviewActivityStar2Noti.setImageResource(R.drawable.ic_star_unselected)
        binding.reviewActivityStar2Noti.imageTintList = ColorStateList.valueOf(Color.WHITE)

        binding.reviewActivityStar3Noti.setImageResource(R.drawable.ic_star_unselected)
        binding.reviewActivityStar3Noti.imageTintList = ColorStateList.valueOf(Color.WHITE)

        binding.reviewActivityStar4Noti.setImageResource(R.drawable.ic_star_unselected)
        binding.reviewActivityStar4Noti.imageTintList = ColorStateList.valueOf(Color.WHITE)

        binding.reviewActivityStar5Noti.setImageResource(R.drawable.ic_star_unselected)
        binding.reviewActivityStar5Noti.imageTintList = ColorStateList.valueOf(Color.WHITE)
    }
}
