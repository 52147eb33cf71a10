/*
 * Robolectric tests of the redesigned home's class card, run with a logged-in member and the
 * location grant set through granted. The first test drives the whole MainActivity from a fixed
 * device position and compares the backend's check-in count before and after a tap. The second
 * needs no activity or backend: it binds one ActivityItem straight to an inflated card built from
 * JSON models.
 */
package com.selsalix.motionvibe.home

import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.selsalix.motionvibe.MemberInMainActivityTest
import com.selsalix.motionvibe.PHONE
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.FamilyMember
import com.selsalix.motionvibe.api.model.ScheduleItem
import com.selsalix.motionvibe.databinding.ItemActivityCardRedesignBinding
import com.selsalix.motionvibe.tap
import com.selsalix.motionvibe.ui.fragment.HomeRedesignFragment
import com.selsalix.motionvibe.ui.groupie.ActivityItem
import com.selsalix.motionvibe.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The alternate home: a class at a club farther than a mile from the device is not checked in; a late class that ends after midnight can be checked in */
@RunWith(RobolectricTestRunner::class)
class HomeRedesignCheckInTest : MemberInMainActivityTest() {
    override val granted = LOCATION

    @Test
    @Config(qualifiers = PHONE)
    fun aClassAtAClubTooFarAwayIsRefusedWithANotice() {
        // A fixed device position, expected to lie more than a mile from the club the notice
        // names.
        setLocation(45.6500, -122.6000)
        val activity = launchLoggedIn()
        activity.navigateToFragment(HomeRedesignFragment())
        // Read before the tap so that the last assertion can show the refused tap added no club or
        // class check-in for member 1001.
        val checkIns = backend.checkInCount(1001)

        // Searches the whole view tree because the button lives inside a card; isShown passes over
        // check-in buttons that exist but are hidden.
        val button = waitFor { activity.window.decorView.allViews.firstOrNull { it.id == R.id.checkinButton && it.isShown } }
        tap(button)
        val notice = waitFor { activity.findViewById<TextView>(R.id.noticeTitle)?.takeIf { it.text.isNotEmpty() } }
        assertEquals(app.getString(R.string.home_redesign_activity_notcloseenough, "Motionvibe Downtown"), notice.text.toString())
        assertEquals(checkIns, backend.checkInCount(1001))
    }

    @Test
    fun aClassThatEndsAfterMidnightStillOffersCheckIn() {
        // The class starts in half an hour, so check-in is still ahead. Its LocalEndTime of 12:30
        // AM is earlier on the clock than its LocalTime of 11:30 PM, which is the case under test.
        val startsAt = System.currentTimeMillis() + 30 * 60 * 1000L
        val item = Gson().fromJson("""{"EventName": "Late Yoga", "LocalTime": "11:30 PM", "LocalEndTime": "12:30 AM",
            "ScheduleDate": "/Date($startsAt)/", "CheckInOpen": true, "IsCheckedIn": false, "WaitingListID": 0}""", ScheduleItem::class.java)
        val member = Gson().fromJson("""{"AppUserID": 1001, "FirstName": "Alex", "LastName": "Member", "MemberID": "123456789"}""", FamilyMember::class.java)
        val binding = ItemActivityCardRedesignBinding.inflate(LayoutInflater.from(app))
        ActivityItem(member, item, { _, _ -> }, { _, _ -> }, { _, _ -> }).bind(binding, 0)
        // The span wraps past midnight: 11:30 PM to 12:30 AM must show as 1 h, not as a negative
        // or empty duration.
        assertEquals("11:30 PM · 1 h ", binding.activityStartDuration.text.toString())
        assertTrue(binding.checkinButton.isVisible)
        assertFalse(binding.activityReview.isVisible)
    }

}
