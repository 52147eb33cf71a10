/*
 * Runs two MainActivity tests in the phone layout. In one, the home club card's more-info image
 * opens LocationInfoRedesignFragment showing Motionvibe Downtown. In the other, a member raised to
 * 100 check-ins sees the Club100BadgeFragment popup with its four texts. home() returns the view
 * of whatever fragment sits in mainContainer when it is called.
 */
package com.selsalix.motionvibe.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import com.selsalix.motionvibe.MemberInMainActivityTest
import com.selsalix.motionvibe.PHONE
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.tap
import com.selsalix.motionvibe.ui.fragment.Club100BadgeFragment
import com.selsalix.motionvibe.ui.fragment.LocationInfoRedesignFragment
import com.selsalix.motionvibe.unreachable
import com.selsalix.motionvibe.waitFor
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Home tab in MainActivity on a phone: the home club's card and the 100 Club popup */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class HomeTabTest : MemberInMainActivityTest() {

    /**
     * The !! and requireView() fail the test if mainContainer holds no fragment or that fragment
     * has no view yet.
     */
    private fun home(): View = activity.supportFragmentManager.findFragmentById(R.id.mainContainer)!!.requireView()

    @Test
    fun moreInfoOnTheHomeClubsCardOpensItsSheet() {
        launchLoggedIn()
        val moreInfo = waitFor("the home club's card") { home().allViews.firstOrNull { it.id == R.id.homeUpdatedHeaderCardLocationMoreInfoImage && it.isShown } }
        assertEquals(emptyList<String>(), unreachable(home()))
        tap(moreInfo)
        val sheet = waitFor("the club-info sheet") { activity.supportFragmentManager.fragments.filterIsInstance<LocationInfoRedesignFragment>().firstOrNull()?.view }
        waitFor("its club") { sheet.findViewById<TextView>(R.id.locationInfoClubTitle).text.toString() == "Motionvibe Downtown" }
    }

    @Test
    fun aMemberAtOneHundredCheckInsIsWelcomedToTheHundredClub() {
        // The backend count is raised before launch, so the first load already sees 100.
        backend.checkInUntil(1001, 100)
        launchLoggedIn()
        waitFor("the member's check-ins") { app.observedPreferences.totalCheckIns == 100 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // the badge's progress runs to 100 first
        val popup = waitFor("the 100 Club popup") { activity.supportFragmentManager.fragments.filterIsInstance<Club100BadgeFragment>().firstOrNull()?.view }
        // Only shown TextViews are kept, in view-tree order, and they must equal the four strings
        // in exactly this order.
        val texts = popup.allViews.filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()
        assertEquals(
            listOf(R.string.club100_popup_title, R.string.club100_popup_inTouch, R.string.club100_popup_thanks, R.string.club100_popup_niceWork).map { app.getString(it) },
            texts
        )
        // A width above zero shows the image has been laid out, not only inflated.
        assertTrue(popup.findViewById<View>(R.id.popupWinterClassicImage).width > 0)
        assertEquals(emptyList<String>(), unreachable(popup))
    }
}
