/*
 * Holds the fields of one notification card and writes them into a card view, parsing messageText
 * as HTML. messageType decides which image is shown and whether the review button appears and
 * forwards taps to onClick. Any two cards count as the same item for diffing, so only
 * isSameContent tells cards apart, and it compares every field except onClick.
 */
package com.selsalix.motionvibe.ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.databinding.ItemNotificationCardBinding
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.loadCircularImage

/**
 * All text fields default to null. messageType and scheduleID have no default and must be passed,
 * although null is allowed. onClick defaults to a no-op.
 */
class NotificationsCardDisplayableItem(
    val messageHeader: String? = null,
    val messageLabel: String? = null,
    val messageSubject: String? = null,
    val profileFileName: String? = null,
    val messageText: String? = null,
    val timeStamp: String? = null,
    val messageType: NotificationType?,
    val scheduleID: Int?,
    val onClick: () -> Unit = {}
) : DiffUtilDisplayableItem {
    enum class NotificationType {
        Announcement, ClassReview, RoosterMessage
    }

    override fun getViewType(): ViewType = ViewType.NOTIFICATION_CARD

    override fun isSameItem(other: DiffUtilDisplayableItem): Boolean =
        other is NotificationsCardDisplayableItem

    // onClick is not compared, so two cards that differ only in their handler count as unchanged
    // content.
    override fun isSameContent(other: DiffUtilDisplayableItem): Boolean =
        isSameItem(other) && other is NotificationsCardDisplayableItem &&
            messageHeader == other.messageHeader &&
            messageLabel == other.messageLabel &&
            messageSubject == other.messageSubject &&
            profileFileName == other.profileFileName &&
            messageText == other.messageText &&
            timeStamp == other.timeStamp &&
            messageType == other.messageType &&
            scheduleID == other.scheduleID

    override fun bind(view: View) {
        val binding = ItemNotificationCardBinding.bind(view)

        binding.apply {
           notificationHeader.text=messageHeader
            notificationLabel.text=messageLabel
            notificationMessageSubject.text=messageSubject
            // A null messageText becomes an empty string before parsing, and the legacy mode
            // separates block-level HTML elements with blank lines.
            notificationMessageText.text=HtmlCompat.fromHtml(messageText?:"",HtmlCompat.FROM_HTML_MODE_LEGACY)
            notificationTimeStamp.text=timeStamp

            // A null messageType falls to the empty else branch, which leaves the button
            // visibility and the image as the view last had them.
            when(messageType){
                NotificationType.Announcement->{
                    notificationCardReviewBtn.visibility=View.GONE
                    notificationCardImage.setImageDrawable(ContextCompat.getDrawable(root.context,R.drawable.ic_announcement))

                }
                // This branch sets no image, so notificationCardImage keeps whatever this view
                // showed before.
                NotificationType.ClassReview->{
                    notificationCardReviewBtn.visibility=View.VISIBLE
                    notificationCardReviewBtn.setOnClickListener{
                        onClick.invoke()
                    }
                }
                NotificationType.RoosterMessage->{
                    notificationCardReviewBtn.visibility=View.GONE
                    // With a null profileFileName the image is not changed.
                    profileFileName?.let {
                        notificationCardImage.loadCircularImage(it)
                    }
                }
                else->{}
            }
        }
    }

}
