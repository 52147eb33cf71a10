package com.selsalix.motionvibe.checkin

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import backend.BackendStandIn
import com.selsalix.motionvibe.App
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.ui.fragment.CheckInBottomSheetDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Open check-in (J20, J21): the nearest club within the check-in distance of the device, else none; a class checked in */
@RunWith(RobolectricTestRunner::class)
class CheckInSheetTest {
    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before fun start() { backend = BackendStandIn.start(8089) }
    @After fun stop() { backend.stop() }

    /** Puts the device at [latitude], [longitude] and opens the check-in sheet from MainActivity */
    private fun openCheckInAt(latitude: Double, longitude: Double): View {
        User.login(app.loginService, app, "member", "secret").blockingFirst()
        app.userPreferences.run { loginUsername = "member"; loginPassword = "secret"; autoCheckinDisplay = false }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).also { it.latitude = latitude; it.longitude = longitude; it.time = System.currentTimeMillis() }
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.showCheckInDialog(true)
        var sheet: View? = null
        waitUntil("the check-in sheet") {
            sheet = activity.supportFragmentManager.fragments.filterIsInstance<CheckInBottomSheetDialog>().firstOrNull()?.view
            sheet != null
        }
        return sheet!!
    }

    @Test
    fun theNearestClubWithinTheDistanceIsFound() {
        val sheet = openCheckInAt(45.5190, -122.6785) // a few metres from Downtown
        waitUntil("the club found header") { sheet.findViewById<View>(R.id.header_club_found).isShown }
        assertEquals("Motionvibe Downtown", sheet.findViewById<TextView>(R.id.clubFoundTitle).text.toString())
    }

    @Test
    fun aRegisteredClassIsCheckedInAndCounted() {
        val sheet = openCheckInAt(45.5190, -122.6785)
        val before = backend.checkInCount(1001)
        var checkIn: View? = null
        waitUntil("a class to check in") { checkIn = sheet.shown(R.id.checkin); checkIn != null }
        checkIn!!.performClick()
        waitUntil("the check-in counted") { backend.checkInCount(1001) == before + 1 }
    }

    @Test
    fun noClubIsFoundWhenAllAreTooFar() {
        val sheet = openCheckInAt(45.6500, -122.6000) // about 15 km north of every club
        waitUntil("the no club header") { sheet.findViewById<View>(R.id.header_no_club_found).isShown }
        assertFalse(sheet.findViewById<View>(R.id.header_club_found).isShown)
    }
}
