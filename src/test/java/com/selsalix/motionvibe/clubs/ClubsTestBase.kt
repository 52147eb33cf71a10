package com.selsalix.motionvibe.clubs

import android.Manifest
import android.location.Location
import android.location.LocationManager
import backend.BackendStandIn
import com.selsalix.motionvibe.App
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.idle
import com.selsalix.motionvibe.logInMember
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A logged-in member in MainActivity against the backend stand-in, on a device whose location a test sets. */
abstract class ClubsTestBase {
    protected lateinit var backend: BackendStandIn
    protected val app get() = RuntimeEnvironment.getApplication() as App
    protected var controller: ActivityController<MainActivity>? = null
    protected val activity: MainActivity get() = controller!!.get()

    @Before fun startBackend() { backend = BackendStandIn.start(8089) }
    @After fun stopBackend() { backend.stop() }

    /** Logs in as LoginActivity does (location allowed), then starts MainActivity */
    protected fun launchLoggedIn(): MainActivity {
        logInMember(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return activity
    }

    /** Puts the device at [latitude], [longitude] (Robolectric's LocationManager, which the location stand-in reads) */
    protected fun setLocation(latitude: Double, longitude: Double) {
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).also {
                it.latitude = latitude; it.longitude = longitude; it.time = System.currentTimeMillis()
            }
        )
    }

    protected fun organization(id: Int): Organization = app.appService.getOrganization(organizationId = id).blockingFirst()

    /** How many times the app logged in since the stand-in started */
    protected fun logins() = backend.requests().count { it.endsWith("/AppUserLogin") }

}
