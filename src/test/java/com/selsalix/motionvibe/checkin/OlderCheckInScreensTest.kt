/*
 * Hosts the older check-in screens in an activity that extends BaseActivity, for a member logged
 * in through the app's login service. Each test adds its fragment with commitNow and waits for
 * shownTexts to contain the expected data. The club-found screen then checks in and must raise the
 * backend's check-in count by one. The no-club screen must show the barcode and an empty
 * troubleshooting list.
 */
package com.selsalix.motionvibe.checkin

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.selsalix.motionvibe.App
import com.selsalix.motionvibe.BaseActivity
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.firstAnswer
import com.selsalix.motionvibe.ui.fragment.ClubFoundFragment
import com.selsalix.motionvibe.ui.fragment.NoClubFoundFragment
import com.selsalix.motionvibe.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Nothing opens these screens yet: they are shown here in an activity of the app's own kind */
class OlderCheckInHostActivity : BaseActivity()

/**
 * Each test starts its own backend and logs in again in start.
 */
@RunWith(RobolectricTestRunner::class)
class OlderCheckInScreensTest {
    private lateinit var backend: BackendStandIn
    /**
     * Read fresh each time from Robolectric's application and cast to App to reach its services.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before fun start() {
        // The backend must be running before the login below.
        backend = BackendStandIn.start(8089)
        // firstAnswer waits for the login's first result, so the member is logged in before any
        // fragment is shown.
        User.login(app.loginService, app, "member", "secret").firstAnswer()
    }

    @After fun stop() { backend.stop() }

    /**
     * setup() resumes the host and commitNow attaches the fragment at once, so requireView works
     * as soon as show returns.
     */
    private fun show(fragment: Fragment): Fragment {
        val host = Robolectric.buildActivity(OlderCheckInHostActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun theClubFoundScreenChecksInEveryRegisteredClassAtOnce() {
        // Organization 1101 is looked up from the network's list so the screen gets the club as
        // the app would have it.
        val downtown = Organization.getAllByNetwork(app.appService).firstAnswer().first { it.organizationID == 1101 }
        val view = show(ClubFoundFragment.getInstance(downtown)).requireView()
        waitFor("the club and its classes") { view.shownTexts().containsAll(listOf("Motionvibe Downtown", "Sunrise Yoga")) }
        // The barcode shows the logged-in member's MemberID.
        assertEquals("123456789", view.findViewById<TextView>(R.id.barcodeText).text.toString())

        val before = backend.checkInCount(1001)
        // performClick calls the click listener directly, without a touch path.
        view.findViewById<TextView>(R.id.barcodeCheckin).performClick()
        // The success toast comes before the count is checked, so the check-in has already
        // finished.
        waitFor("the check-in") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.club_activity_checkin_success) }
        assertEquals(before + 1, backend.checkInCount(1001))
        // The checked-in class must drop out of the shown list.
        waitFor("the list without it") { "Sunrise Yoga" !in view.shownTexts() }
    }

    @Test
    fun theNoClubScreenShowsTheBarcodeAndNoTroubleshootingForTheMainFlavours() {
        val view = show(NoClubFoundFragment()).requireView()
        waitFor("the barcode") { "123456789" in view.shownTexts() }
        // The troubleshooting list must be empty, with no items at all.
        assertEquals(0, view.findViewById<RecyclerView>(R.id.clubNotFoundRecycler).adapter!!.itemCount)
    }
}
