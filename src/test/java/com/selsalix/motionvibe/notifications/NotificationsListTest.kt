/*
 * Tests NotificationsFragmentNew inside MainActivity, opened by selecting the bottom navigation's
 * notifications item, for the backend's member 1001. items() reads the adapter as a list and keeps
 * only the notification cards. The tests delete one card by swiping and one through its callback,
 * rate a class from its reminder, bind a single card twice to see its stars reset, and check the
 * empty state after every notification has been deleted through the app's own service.
 */
package com.selsalix.motionvibe.notifications

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selsalix.motionvibe.MemberInMainActivityTest
import com.selsalix.motionvibe.PHONE
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.databinding.ItemNotificationCardNewBinding
import com.selsalix.motionvibe.firstAnswer
import com.selsalix.motionvibe.tap
import com.selsalix.motionvibe.ui.adapter.NotificationsCardDisplayableItemNew
import com.selsalix.motionvibe.ui.adapter.NotificationsCardDisplayableItemNew.NotificationState
import com.selsalix.motionvibe.ui.adapter.NotificationsCardDisplayableItemNew.NotificationType
import com.selsalix.motionvibe.ui.fragment.NotificationsFragmentNew
import com.selsalix.motionvibe.unreachable
import com.selsalix.motionvibe.waitFor
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The notifications tab: this week's notifications newest first, unread marked; a swiped one deleted */
@RunWith(RobolectricTestRunner::class)
class NotificationsListTest : MemberInMainActivityTest() {

    /**
     * The adapter is itself a List, and filterIsInstance drops every row that is not a
     * notification card.
     */
    private fun NotificationsFragmentNew.items(): List<NotificationsCardDisplayableItemNew> =
        (binding.notificationsFragmentRecyclerView.adapter as List<*>).filterIsInstance<NotificationsCardDisplayableItemNew>()

    /** The Notifications item of the bottom navigation, once [ready] */
    private fun openTab(ready: (NotificationsFragmentNew) -> Boolean): NotificationsFragmentNew {
        // launchLoggedIn returns the activity, and selecting the menu item switches MainActivity
        // to the tab.
        launchLoggedIn().findViewById<BottomNavigationView>(R.id.mainBottomNav).selectedItemId = R.id.mainBottomNavNotifications
        // Waits until the tab's fragment exists, has a view and passes ready, a check each test
        // picks for the state it needs.
        return waitFor { activity.supportFragmentManager.fragments.filterIsInstance<NotificationsFragmentNew>().firstOrNull()?.takeIf { it.view != null && ready(it) } }
    }

    @Test
    fun thisWeeksNotificationsAreListedNewestFirstAndASwipedOneIsDeleted() {
        // Waits for the cards to arrive before any assertion reads them.
        val tab = openTab { it.items().isNotEmpty() }

        // 25 minutes, 13 hours, 1 day and 3 days ago; the one of 10 days ago is past the week
        assertEquals(listOf(9001, 9002, 9003, 9004), tab.items().map { it.mId })
        // All four start unread, in the New state.
        assertTrue(tab.items().all { it.state == NotificationState.New })
        assertFalse(activity.findViewById<View>(R.id.homeFragment).isShown) // the tab alone, not the home over it

        // the delete behind a swiped card: an announcement, then the class-review reminder (its own endpoint)
        val list = tab.binding.notificationsFragmentRecyclerView
        // Waits until the first card's view holder is bound, then wraps its view in the card
        // binding.
        val card = ItemNotificationCardNewBinding.bind(waitFor {
            list.findViewHolderForAdapterPosition((list.adapter as List<*>).indexOf(tab.items().first()))?.itemView
        })
        // A press at x=10, then a move and a release at x=200, all at y=10: a 190-pixel drag to
        // the right, sent straight to the swipe container.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 200f).forEach { (action, x) ->
            card.swipeContainer.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        }
        // The revealed action must read the delete text and be laid out with a nonzero width.
        assertEquals(app.getString(R.string.notifications_delete), card.backgroundText.text.toString())
        assertTrue(card.backgroundText.width > 0)
        // Clicking it deletes the announcement; the wait ends once the card has left the list, and
        // the backend must no longer hold it.
        card.backgroundText.performClick()
        waitFor { tab.items().none { it.mId == 9001 } }
        assertFalse(9001 in backend.notificationIds(1001))
        // The reminder is removed through its card's callback instead of a swipe, and the backend
        // must see its own delete endpoint.
        val reminder = tab.items().first { it.type == NotificationType.ClassReview }
        reminder.clickCallBack(reminder, true)
        waitFor { tab.items().none { it.mId == 9002 } }
        assertTrue(backend.requests().any { it.endsWith("ClassReviewReminderDelete") })
        assertFalse(9002 in backend.notificationIds(1001))
    }

    @Test
    @Config(qualifiers = PHONE)
    fun aClassIsRatedWithTheStarsOfItsReminder() {
        val tab = openTab { it.items().isNotEmpty() }
        assertEquals(emptyList<String>(), unreachable(tab.requireView()))
        val list = tab.binding.notificationsFragmentRecyclerView
        // The reminder is the first bound card whose star row is shown.
        val reminder = waitFor("the review reminder") {
            (0 until list.childCount).map { ItemNotificationCardNewBinding.bind(list.getChildAt(it)) }.firstOrNull { it.reviewActivityStarLayoutNotifications.isShown }
        }
        // Taps the fourth star and then the review button. The wait ends once the backend holds a
        // rating for that class, and the rating must be 4.
        tap(reminder.reviewActivityStar4Noti)
        tap(reminder.notificationCardReviewBtn)
        assertEquals(4, waitFor("the review") { backend.reviewStars(70002) })
    }

    @Test
    fun aShortReviewHeaderIsShownAsItIsAndARecycledCardDropsTheStars() {
        // Inflated outside any list, with the app's theme, so the layout's theme attributes
        // resolve.
        val card = ItemNotificationCardNewBinding.inflate(LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)))
        // Each call binds a new item to the same view, as happens when a view holder is reused.
        fun bind(type: NotificationType, header: String) = NotificationsCardDisplayableItemNew(
            1, header, type = type, state = NotificationState.New, clickCallBack = { _, _ -> }, expandCallBack = {}
        ).bind(card.root)
        bind(NotificationType.ClassReview, "Rate Yoga")
        assertEquals("Rate Yoga", card.notificationHeader.text.toString())
        assertTrue(card.reviewActivityStarLayoutNotifications.visibility == View.VISIBLE)
        bind(NotificationType.Announcement, "Pool closing")
        // After an announcement is bound, the stars and the comment box left over from the review
        // must both be gone.
        assertEquals(listOf(View.GONE, View.GONE), listOf(card.reviewActivityStarLayoutNotifications, card.notificationCardReviewComment).map { it.visibility })
    }

    @Test
    fun aMemberWithNoNotificationsIsToldSo() {
        // Before launch, every notification the backend holds is deleted through the app's own
        // service.
        backend.notificationIds(1001).forEach { app.appService.deleteNotification(it, 1001).firstAnswer() }
        // The tab counts as ready once the empty-state group is visible.
        val tab = openTab { it.binding.noNotificationGroup.visibility == View.VISIBLE }
        with(tab.binding) {
            // The shown texts, in order, must be the tab title and the two empty-state messages.
            assertEquals(
                listOf(R.string.notifications_title, R.string.notifications_empty_title, R.string.notifications_empty_text).map { app.getString(it) },
                listOf(notificationsTitle, notificationFragmentNoNotificationsTitle, notificationFragmentNoNotificationsText).filter { it.isShown }.map { it.text.toString() }
            )
        }
    }

}
