package com.selsalix.motionvibe.home

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.core.view.allViews
import backend.BackendStandIn
import com.selsalix.motionvibe.App
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.logInMember
import com.selsalix.motionvibe.ui.fragment.HomeRedesignFragment
import com.selsalix.motionvibe.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The alternate home (J51): a class at a club farther than a mile from the device is not checked in */
@RunWith(RobolectricTestRunner::class)
class HomeRedesignCheckInTest {
    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before fun start() { backend = BackendStandIn.start(8089) }
    @After fun stop() { backend.stop() }

    @Test
    fun aClassAtAClubTooFarAwayIsRefusedWithANotice() {
        logInMember(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).also { it.latitude = 45.6500; it.longitude = -122.6000; it.time = System.currentTimeMillis() }
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigateToFragment(HomeRedesignFragment())
        val checkIns = backend.checkInCount(1001)

        val button = waitFor { activity.window.decorView.allViews.firstOrNull { it.id == R.id.checkinButton && it.isShown } }
        button.performClick()
        val notice = waitFor { activity.findViewById<TextView>(R.id.noticeTitle)?.takeIf { it.text.isNotEmpty() } }
        assertEquals(app.getString(R.string.home_redesign_activity_notcloseenough, "Motionvibe Downtown"), notice.text.toString())
        assertEquals(checkIns, backend.checkInCount(1001))
    }

}
