/*
 * Puts the device away from the home club, opens HomeRedesignFragment in MainActivity and taps the
 * visible check-in button. The test expects the not-close-enough notice naming Motionvibe Downtown
 * and no new check-in at the backend.
 */
package com.selsalix.motionvibe.home

import android.widget.TextView
import androidx.core.view.allViews
import com.selsalix.motionvibe.MemberInMainActivityTest
import com.selsalix.motionvibe.PHONE
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.tap
import com.selsalix.motionvibe.ui.fragment.HomeRedesignFragment
import com.selsalix.motionvibe.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The alternate home: a class at a club farther than a mile from the device is not checked in */
@RunWith(RobolectricTestRunner::class)
class HomeRedesignCheckInTest : MemberInMainActivityTest() {
    override val granted = LOCATION

    @Test
    @Config(qualifiers = PHONE)
    fun aClassAtAClubTooFarAwayIsRefusedWithANotice() {
        // The position is set before launch so the fragment sees it when the check-in is tried.
        setLocation(45.6500, -122.6000)
        val activity = launchLoggedIn()
        activity.navigateToFragment(HomeRedesignFragment())
        // The count is taken before the tap, so the comparison at the end shows that nothing was
        // recorded.
        val checkIns = backend.checkInCount(1001)

        val button = waitFor { activity.window.decorView.allViews.firstOrNull { it.id == R.id.checkinButton && it.isShown } }
        tap(button)
        val notice = waitFor { activity.findViewById<TextView>(R.id.noticeTitle)?.takeIf { it.text.isNotEmpty() } }
        assertEquals(app.getString(R.string.home_redesign_activity_notcloseenough, "Motionvibe Downtown"), notice.text.toString())
        assertEquals(checkIns, backend.checkInCount(1001))
    }

}
