/*
 * Drives the screens behind the Account tab's links against BackendStandIn: each test opens a
 * screen through AccountTestBase, acts on its views by click or finger-like tap, and checks both
 * the UI and the server's stored state or request log. Backend calls answer on the main thread, so
 * results are read through waitFor, which idles the main looper between polls. Some tests check
 * data that depends on today's date by asking the server for the same range through
 * app.appService. Tests tagged PHONE use a phone-sized screen, so that tap can reach each control.
 */
package com.selsalix.motionvibe.account

import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.selsalix.motionvibe.Links
import com.selsalix.motionvibe.LoginActivity
import com.selsalix.motionvibe.PHONE
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.ItemReservationsBinding
import com.selsalix.motionvibe.firstAnswer
import com.selsalix.motionvibe.idle
import com.selsalix.motionvibe.tap
import com.selsalix.motionvibe.ui.adapter.ClubCheckinDisplayableItem
import com.selsalix.motionvibe.ui.adapter.ReservationDisplayableItem
import com.selsalix.motionvibe.ui.adapter.ServiceDisplayableItem
import com.selsalix.motionvibe.ui.adapter.diffUtil.DelegateAdapter
import com.selsalix.motionvibe.ui.fragment.AboutUsFragment
import com.selsalix.motionvibe.ui.fragment.AccountInfoFragment
import com.selsalix.motionvibe.ui.fragment.DeleteAccountFragment
import com.selsalix.motionvibe.ui.fragment.MyDashFragment
import com.selsalix.motionvibe.ui.fragment.ProfileFragment
import com.selsalix.motionvibe.ui.fragment.WebViewFragment
import com.selsalix.motionvibe.ui.fragment.account.ActiveServicesFragment
import com.selsalix.motionvibe.ui.fragment.account.ClubCheckInsFragment
import com.selsalix.motionvibe.ui.fragment.account.ServicesHistoryFragment
import com.selsalix.motionvibe.ui.fragment.account.UserReservationsFragment
import com.selsalix.motionvibe.ui.fragment.account.UserServicesFragment
import com.selsalix.motionvibe.unreachable
import com.selsalix.motionvibe.utils.motionvibeDateString
import com.selsalix.motionvibe.waitFor
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest : AccountTestBase() {

    /**
     * A list's adapter is read as a DelegateAdapter, whose items the tests count and inspect; any
     * other adapter type throws ClassCastException here.
     */
    private fun RecyclerView.items() = adapter as DelegateAdapter

    /** Clicks [title] in the open AppCompat popup menu, which shows its items as a list in a window of its own */
    private fun clickPopupItem(title: String) {
        // The popup's list sits in a window of its own, outside the activity's decor view, so the
        // root views of every window the window manager knows of are searched.
        val windows = android.view.WindowManagerGlobal.getInstance()
        // Polled because the popup's window may not exist yet; the first ListView found in any
        // window is taken.
        val list = waitFor {
            windows.viewRootNames.map { windows.getRootView(it) }.filterIsInstance<android.view.ViewGroup>()
                .flatMap { it.allViews.filterIsInstance<android.widget.ListView>().toList() }.firstOrNull()
        }
        // An item matches when its toString() equals title; first throws NoSuchElementException if
        // none does.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }
        // getChildAt indexes the rows now laid out, so the child at position is the item's own row
        // only while the list shows its first item at the top.
        list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
        idle()
    }

    /**
     * Logged out means all four hold: no saved User, no saved login password, MainActivity
     * finishing, and LoginActivity as the next activity started.
     */
    private fun assertLoggedOutToLogin() {
        assertNull(User.get(app))
        assertNull(app.userPreferences.loginPassword)
        assertTrue(activity.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /**
     * Returns only once the form shows the member's email as read from the server, so edits are
     * made on a filled form.
     */
    private fun accountInfo(): AccountInfoFragment {
        val info = openLink("Account Info", AccountInfoFragment::class.java)
        // Compared with ==, so the lambda yields false until the text matches and waitFor keeps
        // polling.
        waitFor { info.binding.emailET.text.toString() == "member@example.com" }
        return info
    }

    @Test
    fun editedInfoIsSaved() {
        with(accountInfo().binding) {
            emailET.setText("alex@example.com")
            assertTrue(saveEditBtn.isVisible)
            saveEditBtn.performClick()
        }
        // The server's record for member 1001 shows the new email only after the update request
        // has been handled.
        waitFor { backend.user(1001)!!["Email"].asString == "alex@example.com" }
        // The toast comes from the answer handled on the main thread, so it is polled with
        // waitFor, which idles that looper.
        assertEquals("Your information was updated", waitFor { ShadowToast.getTextOfLatestToast() }) // answered on the main thread
        // Saving other fields leaves the saved password as it was.
        assertEquals("secret", app.userPreferences.password)
    }

    @Test
    fun aNewPasswordThatIsNotRepeatedIsNotSent() {
        with(accountInfo().binding) {
            passwordET.setText("newsecret")
            repeatPasswordET.setText("newsecre")
            saveEditBtn.performClick()
        }
        // The repeated password is checked before any request is made, so one frame is enough for
        // the toast.
        idle()
        assertEquals(app.getString(R.string.signup_passwordsDontMatch), ShadowToast.getTextOfLatestToast())
        // Neither the update request nor a password change reached the server.
        assertTrue(backend.requests().none { it.endsWith("AppUserUpdateInfo") })
        assertEquals("secret", backend.user(1001)!!["Password"].asString)
    }

    @Test
    fun deletingTheAccountCallsItsEndpointAndLogsOut() {
        // cancelAccBtn opens DeleteAccountFragment, whose delete button makes the request that
        // removes the member.
        accountInfo().binding.cancelAccBtn.performClick()
        val delete = waitFor { current() as? DeleteAccountFragment }
        delete.binding.deleteBtn.performClick()
        waitFor { User.get(app) == null }
        // The server no longer holds member 1001.
        assertNull(backend.user(1001))
        assertLoggedOutToLogin()
    }

    @Test
    fun logOutFromTheProfileMenuClearsTheSavedMember() {
        val profile = openLink("View my account", ProfileFragment::class.java)
        // Runs the menu item's action as if it were chosen, without opening the toolbar's
        // overflow.
        profile.binding.profileFragmentToolbar.menu.performIdentifierAction(R.id.profileMenuLogout, 0)
        waitFor { User.get(app) == null }
        // This logout goes through the server's logout endpoint; the token logout below makes no
        // such request.
        assertTrue(backend.requests().any { it.endsWith("AppUserLogout") })
        assertLoggedOutToLogin()
    }

    @Test
    fun theProfileShowsItsWebTabsAndAbout() {
        val profile = openLink("View my account", ProfileFragment::class.java)
        val web = shadowOf(profile.binding.profileWebView)
        // The web view first loads the account page for member 1001 of organization 1101, and the
        // timeline tab replaces it.
        assertEquals(Links.account(1001, 1101), web.lastLoadedUrl)
        profile.binding.profileTimeline.performClick()
        assertEquals(Links.timeline(1001, 1101), web.lastLoadedUrl)
        profile.binding.profileFragmentToolbar.menu.performIdentifierAction(R.id.profileMenuAbout, 0)
        waitFor { current() as? AboutUsFragment }
    }

    @Test
    @Config(qualifiers = PHONE)
    fun myDashShowsTheDashboardAndLogsOutATokenMemberLocally() {
        // Launched by hand here because the token flag is set after login and before
        // MyDashFragment is shown.
        launchLoggedIn()
        app.userPreferences.isUsingToken = true
        activity.navigateToFragment(MyDashFragment.getInstance())
        val dash = waitFor { current() as? MyDashFragment }
        val page = waitFor { dash.childFragmentManager.fragments.filterIsInstance<WebViewFragment>().firstOrNull() }
        assertEquals(Links.personalDashboard(1001, 1101), page.requireArguments().getString(WebViewFragment.KEY_URL))
        // No shown clickable view under the dashboard measures 0 px in width or height.
        assertEquals(emptyList<String>(), unreachable(dash.requireView()))
        // The settings control opens an AppCompat popup menu, whose logout item clickPopupItem
        // then picks.
        tap(dash.binding.settings)
        clickPopupItem(app.getString(R.string.profile_logout))
        assertFalse(app.userPreferences.isUsingToken)
        // The dashboard's observed preferences show 0 bucks once the member is logged out.
        assertEquals(0, dash.observedPreferences.ffcBucksData?.ffcBucks)
        // A token member is logged out locally: no request reaches the server's logout endpoint.
        assertTrue(backend.requests().none { it.endsWith("AppUserLogout") })
        assertLoggedOutToLogin()
    }

    @Test
    @Config(qualifiers = PHONE)
    fun checkInsAreShownForADateRange() {
        val checkIns = openLink("Club Check-ins", ClubCheckInsFragment::class.java)
        val rows = checkIns.binding.accountClubCheckinRv
        // two months back to today: all of the member's check-ins, newest first
        waitFor { rows.items().size == 5 }
        // The newest check-in, yesterday at 6:05 AM, comes first.
        val first = rows.items().first() as ClubCheckinDisplayableItem
        assertEquals(listOf(LocalDate.now().minusDays(1).motionvibeDateString(), "6:05 AM", "Motionvibe Downtown"),
            listOf(first.date, first.time, first.location))

        // the range now ends on the first day of this month
        val firstOfMonth = LocalDate.now().withDayOfMonth(1)
        // Opens the popup for the end of the range; day 1 is then picked and applied.
        checkIns.binding.toContainer.performClick()
        val day = waitFor { dayCell(checkIns.binding.checkinPopupCalendar, "1") }
        day.performClick()
        checkIns.binding.checkinCalendarPopupApplyBtn.performClick()
        // The label shows the date, or Today when the picked day is today, so on the 1st of a
        // month it reads Today.
        assertEquals(firstOfMonth.motionvibeDateString().takeIf { firstOfMonth != LocalDate.now() } ?: "Today",
            checkIns.binding.toDateText.text.toString())
        // The expected count is asked of the server for the same range, two months back to the
        // 1st, off the main thread.
        val expected = app.appService.getUserClubCheckins(1001, LocalDate.now().minusMonths(2).motionvibeDateString(),
            firstOfMonth.motionvibeDateString()).firstAnswer().size
        // Three requests counted are the screen's first load, the direct call above and the
        // screen's reload after Apply; a count alone could match before the reload lands.
        waitFor { rows.items().size == expected && backend.requests().count { it.endsWith("AppUserCSICheckins") } >= 3 }

        with(checkIns.binding) {
            // Both ends set to today make the range a single day: from shows today's date, to
            // shows Today.
            todayThenApply(fromContainer, checkinTodayCalendarBtn, checkinCalendarPopupApplyBtn, "AppUserCSICheckins")
            assertEquals(LocalDate.now().motionvibeDateString(), fromDateText.text.toString())
            todayThenApply(toContainer, checkinTodayCalendarBtn, checkinCalendarPopupApplyBtn, "AppUserCSICheckins")
            assertEquals("Today", toDateText.text.toString())
            tap(fromContainer)
            // A tap on the overlay low down, at 98% of its height, closes the popup.
            tap(calendarOverlay, fromTop = 0.98f)
            assertFalse(popupCalendarContainer.isShown)
        }
    }

    /** Opens the date popup by [container], taps Today and Apply, and waits for the range to be asked for again */
    private fun todayThenApply(container: View, today: View, apply: View, endpoint: String) {
        // Requests are counted before the popup opens, so exactly one more after Apply proves
        // Apply asked for the range once.
        val asked = backend.requests().count { it.endsWith(endpoint) }
        tap(container)
        tap(today)
        assertTrue("Apply is enabled", apply.isEnabled)
        tap(apply)
        waitFor("the range asked for again") { backend.requests().count { it.endsWith(endpoint) } == asked + 1 }
    }

    /** The clickable cell of this month's day [text] in the popup calendar */
    private fun dayCell(calendar: View, text: String): View? = allViews(calendar)
        .filter { it.id == R.id.calendarDayText && (it as TextView).text == text }
        .map { it.parent as View }
        .firstOrNull { it.hasOnClickListeners() }

    /**
     * Pre-order list of the view and all its descendants, in child order, so the first match is
     * the earliest in layout order.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    @Test
    @Config(qualifiers = PHONE)
    fun reservationsAreShownForADateRangeAndACancelledOneLeavesTheList() {
        val reservations = openLink("Reservations", UserReservationsFragment::class.java)
        val rows = reservations.binding.reservationsRv
        // a week back to a week ahead: the reservations in 2 days and 5 days ago, not the one in 9 days
        waitFor { rows.items().size == 2 }
        val items = rows.items().map { it as ReservationDisplayableItem }
        // The past reservation can't be cancelled and the upcoming one can, in that order.
        assertEquals(listOf(false, true), items.map { it.isCancelable })
        // Waits until row 1, the cancelable one, is bound to a view, then reads its cancel button
        // through the row's binding.
        val cancel = ItemReservationsBinding.bind(waitFor { rows.findViewHolderForAdapterPosition(1)?.itemView }).reservationCancelButton
        // with the popup open, a tap on Cancel below it only closes the popup
        tap(reservations.binding.fromContainer)
        // With the popup open, the overlay lies over the row and takes the touch, so Cancel is not
        // clicked.
        tap(cancel, takenBy = reservations.binding.calendarOverlay)
        assertFalse(reservations.binding.popupCalendarContainer.isShown)
        assertTrue(backend.requests().none { it.endsWith("AppUserCancelCSIReservation") })
        // With the popup closed, the same tap reaches Cancel and the cancel request is sent.
        tap(cancel)
        waitFor { rows.items().size == 1 }
        assertEquals("Reservation canceled", ShadowToast.getTextOfLatestToast())
        // The row left is the past reservation, item 0.
        assertEquals(items[0].scheduleGuide, (rows.items().single() as ReservationDisplayableItem).scheduleGuide)
        // The server agrees: asked for the same week back and ahead, it returns only that
        // reservation.
        val left = app.appService.getUserReservations(1001, LocalDate.now().minusDays(7).motionvibeDateString(),
            LocalDate.now().plusDays(7).motionvibeDateString()).firstAnswer()
        assertEquals(listOf(items[0].scheduleGuide), left.map { it.CSIScheduleGuid })

        with(reservations.binding) {
            todayThenApply(fromContainer, reservationTodayCalendarBtn, reservationCalendarPopupApplyBtn, "AppUserCSIReservations")
            assertEquals(LocalDate.now().motionvibeDateString(), fromDateText.text.toString())
            todayThenApply(toContainer, reservationTodayCalendarBtn, reservationCalendarPopupApplyBtn, "AppUserCSIReservations")
            assertEquals("Today", toDateText.text.toString())
            // a day picked in the popup, then Apply
            val last = LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth())
            tap(toContainer)
            tap(waitFor { dayCell(reservationPopupCalendar, last.dayOfMonth.toString()) })
            tap(reservationCalendarPopupApplyBtn)
            assertEquals(last.motionvibeDateString().takeIf { last != LocalDate.now() } ?: "Today", toDateText.text.toString())
            tap(fromContainer)
            tap(calendarOverlay, fromTop = 0.98f)
            assertFalse(popupCalendarContainer.isShown)
            tap(fromContainer)
            // The popup's Cancel button closes it as well.
            tap(reservationCalendarPopupCancelBtn)
            assertFalse(popupCalendarContainer.isShown)
        }
    }

    @Test
    fun servicesAreSplitIntoActiveAndPastByTheirExpiry() {
        val services = openLink("Services", UserServicesFragment::class.java)
        // Services shows its two lists as child fragments; the active one is present first.
        val active = waitFor { services.childFragmentManager.fragments.filterIsInstance<ActiveServicesFragment>().firstOrNull() }
        waitFor { active.binding.activeServicesRv.items().size == 2 }
        assertEquals(listOf("Personal Training 10-Pack", "Massage 60 min"),
            active.binding.activeServicesRv.items().map { (it as ServiceDisplayableItem).title })

        // The history control swaps in ServicesHistoryFragment as a child, which is waited for in
        // turn.
        services.binding.history.performClick()
        val past = waitFor { services.childFragmentManager.fragments.filterIsInstance<ServicesHistoryFragment>().firstOrNull() }
        waitFor { past.binding.historyServicesRv.items().size == 2 }
        assertEquals(listOf("Nutrition Coaching", "Small Group Training"),
            past.binding.historyServicesRv.items().map { (it as ServiceDisplayableItem).title })
    }
}
