/*
 * Reserves a bike on a cycle class's seat map and checks that a seat another member has taken is
 * refused. The test opens department 3, picks day 4's single ride, and waits for
 * ScheduleCycleMapFragment as a child fragment. SeatView.tap turns a row and column into a touch
 * at the centre of that cell. A direct POST to ScheduleInsertCycle for member 1002 books the class
 * while the map still shows bike 3 free, so the next Got it fails with the server's error toast.
 * Bike 2 is then reserved for member 1001, the map gives way to the registered panel, and a second
 * Got it closes it.
 */
package com.selsalix.motionvibe.schedule

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import backend.BackendStandIn
import com.selsalix.motionvibe.idle
import com.selsalix.motionvibe.ui.adapter.ScheduleDisplayableItem
import com.selsalix.motionvibe.ui.fragment.schedule.ScheduleCycleMapFragment
import com.selsalix.motionvibe.views.SeatView.SeatView
import com.selsalix.motionvibe.unreachable
import com.selsalix.motionvibe.waitFor
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A cycle class's bike map: a free bike is reserved, a taken one refused */
@RunWith(RobolectricTestRunner::class)
class ScheduleCycleMapTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = BackendStandIn.start(8089)
        loginMember()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /** Taps the place at [row], [column] (0-based) of the map, its cells square and as wide as the view */
    private fun SeatView.tap(row: Int, column: Int) {
        // A view that has never been laid out has width 0; it is measured 400 px wide with
        // unbounded height so that the cell size is not zero.
        if (width == 0) {
            measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            layout(0, 0, measuredWidth, measuredHeight)
        }
        // The map is four cells across and its cells are square, so at width 400 a cell is 100 px
        // and row 1, column 2 is touched at (250, 150).
        val cell = width / 4f
        val x = (column + 0.5f) * cell
        val y = (row + 0.5f) * cell
        val now = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        // The down and up events share one point and are 50 ms apart, and idle runs afterwards so
        // the view's response is in place before the test reads it.
        dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    @Test
    fun aFreeBikeIsReservedAndATakenOneRefused() {
        val (_, fragment) = openSchedule(backend, 3, "Cycle")
        fragment.selectDay(4)
        waitFor("day 4's ride") { fragment.delegateAdapter.any { it is ScheduleDisplayableItem } }
        val ride = fragment.delegateAdapter.filterIsInstance<ScheduleDisplayableItem>().single()
        ride.onRegisterClick()
        waitFor("the bike map") { fragment.childFragmentManager.fragments.any { it is ScheduleCycleMapFragment } }
        val map = fragment.childFragmentManager.fragments.filterIsInstance<ScheduleCycleMapFragment>().single()
        val bikeView = map.requireView().allViews(SeatView::class.java).single()
        waitFor("the seats") {
            // Waits until the map's title has been set to the class name.
            map.requireView().findViewById<android.widget.TextView>(com.selsalix.motionvibe.R.id.cyclePopupActivityTitle).text.toString() == "Rhythm Ride"
        }
        val gotIt = map.requireView().findViewById<View>(com.selsalix.motionvibe.R.id.gotItBtn)
        assertEquals(emptyList<String>(), unreachable(map.requireView()))
        // Collects the texts of TextViews that are shown and not empty, so hidden parts of the map
        // are left out of the counts.
        fun shown() = map.requireView().allViews(TextView::class.java).filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() }
        // before a seat is chosen: the date line and the class once, not where the seat will be
        val before = shown()
        // A text containing " | " is counted as the date line, and it must appear exactly once.
        assertEquals(1, before.count { " | " in it })
        assertEquals(1, before.count { it == "Rhythm Ride" })
        assertTrue(before.none { it.startsWith("at ") })

        // the map's places: row 0 fan, instructor, -, TV; rows 1 and 2 bikes 1-4 and 5-8; bike 1 is taken
        bikeView.tap(1, 0)
        gotIt.performClick()
        assertEquals("Select your bike", ShadowToast.getTextOfLatestToast())

        // bike 3 is free on the map, but another member takes it first: the server refuses it
        bikeView.tap(1, 2)
        assertEquals("You've selected: 3", ShadowToast.getTextOfLatestToast())
        // MM/dd/yyyy matches the backend's ScheduleDateLocalShort and the ScheduleDate form field;
        // in the form, %20 encodes the spaces before the time and AM.
        val date = LocalDate.now().plusDays(4).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))
        // Books the ride for member 1002 directly on the backend, while the app's map still offers
        // bike 3 as free.
        post("scheduleservice.asmx/ScheduleInsertCycle", "AppUserID=1002&EventID=303&ScheduleDate=$date%2006:30%20AM&StudioCycleID=503")
        gotIt.performClick()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "There was a problem. Try again." }

        bikeView.tap(1, 1)
        gotIt.performClick()
        waitFor("the reservation") {
            // Polls member 1001's schedule on the backend until a Rhythm Ride entry on that date
            // appears.
            backend.schedule(1001).map { it.asJsonObject }.any { it["EventName"].asString == "Rhythm Ride" && it["ScheduleDateLocalShort"].asString == date }
        }
        val reserved = backend.schedule(1001).map { it.asJsonObject }.single { it["EventName"].asString == "Rhythm Ride" && it["ScheduleDateLocalShort"].asString == date }
        // Row 1, column 1 is bike 2, and the backend stores it as CycleName 2.
        assertEquals("2", reserved["CycleName"].asString)

        // Got it closes the map and the schedule shows the class registered
        waitFor("the registered panel") { bikeView.visibility == View.GONE } // the answer shown: the map moved out
        val after = shown()
        assertEquals(1, after.count { " | " in it })
        // filter keeps the original order, so the location, the class name and the seat line must
        // appear in exactly this order.
        assertEquals(listOf("at Motionvibe Downtown", "Rhythm Ride", "Selected seat: 2"), after.filter { it.startsWith("at ") || it == "Rhythm Ride" || it.startsWith("Selected") })
        gotIt.performClick()
        waitFor("the ride registered") { fragment.delegateAdapter.filterIsInstance<ScheduleDisplayableItem>().singleOrNull()?.isRegistered == true }
        // The map fragment may still be in the fragment manager; only whether it is visible is
        // checked.
        assertTrue(fragment.childFragmentManager.fragments.none { it is ScheduleCycleMapFragment && it.isVisible })
    }

    /**
     * Sends a form-encoded POST to the backend and asserts that the reply contains Registered;
     * reading inputStream is what completes the request.
     */
    private fun post(path: String, form: String) {
        val connection = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(form.toByteArray()) }
        assertTrue(connection.inputStream.bufferedReader().readText().contains("Registered"))
    }
}
