package com.selsalix.motionvibe.clubs

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import backend.BackendStandIn
import com.selsalix.motionvibe.App
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.api.model.User
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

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
        User.login(app.loginService, app, "member", "secret").blockingFirst()
        app.userPreferences.run {
            password = "secret"; username = "member"; loginUsername = "member"; loginPassword = "secret"
            autoCheckinDisplay = false
        }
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

    protected fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

    /** Polls [what] (idling the main looper) until it gives a value other than null or false, up to 10 s */
    protected fun <T> waitFor(what: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            val value = what()
            if (value != null && value != false) return value
            if (System.currentTimeMillis() > end) fail("timed out waiting")
            Thread.sleep(20)
        }
    }
}
