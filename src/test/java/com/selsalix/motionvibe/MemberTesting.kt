package com.selsalix.motionvibe

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.view.allViews
import backend.BackendStandIn
import com.selsalix.motionvibe.api.model.User
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Logs the backend stand-in's member in as LoginActivity does; the check-in sheet is not to open by itself */
fun logInMember(app: App) {
    // firstAnswer blocks until login answers, so the login is over before the preferences are
    // written.
    User.login(app.loginService, app, "member", "secret").firstAnswer()
    app.userPreferences.run {
        password = "secret"; username = "member"; loginUsername = "member"; loginPassword = "secret"
        autoCheckinDisplay = false
    }
}

/** The first answer of a call, subscribed off the main thread (one subscribed on it answers there, once its looper runs) */
fun <T : Any> Observable<T>.firstAnswer(): T = subscribeOn(Schedulers.io()).blockingFirst()

/** The qualifiers of a phone-sized screen, for tests that touch controls as a finger does */
const val PHONE = "w411dp-h1400dp"

/** Runs the main looper for a frame */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

/** Polls [condition] (idling the main looper) until it gives a value other than null or false, up to 10 s */
fun <T> waitFor(what: String = "the condition", condition: () -> T?): T {
    // The deadline uses wall-clock time, because idle() moves the main looper's clock forward 16
    // ms on each pass.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        idle()
        val value = condition()
        // A Boolean false counts as not yet. The condition can therefore be a check or return the
        // value it found.
        if (value != null && value != false) return value
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        Thread.sleep(20)
    }
}

/** Touches [view] as a finger does: a down and an up at its centre (or [fromTop] of its height), sent to its window (what lies over it takes them, [takenBy] must) */
fun tap(view: View, fromTop: Float = 0.5f, takenBy: View = view) {
    assertTrue("${view.idName()} is not shown", view.isShown)
    assertTrue("${view.idName()} measures ${view.width}x${view.height}", view.width > 0 && view.height > 0)
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val now = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        // The down and the up share one downTime, as a finger's do. With fromTop 0.98, a 100 px
        // tall view is touched 98 px below its top.
        val event = MotionEvent.obtain(now, now, action, at[0] + view.width / 2f, at[1] + view.height * fromTop, 0)
        // The events go to the root, so whatever view is on top at that point takes them.
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
    // This is checked before idle(), because after the up the press is cleared by a delayed post
    // on the looper.
    assertTrue("${takenBy.idName()} did not take the touch (a view over it did)", takenBy.isPressed)
    idle()
}

/** The shown views under [root] that take clicks but measure 0 px one way, so that no finger reaches them */
fun unreachable(root: View): List<String> =
    root.allViews.filter { it.isShown && it.hasOnClickListeners() && (it.width == 0 || it.height == 0) }.map { it.idName() }.toList()

/**
 * Views without an id are named by their class.
 */
private fun View.idName() = if (id == View.NO_ID) javaClass.simpleName else resources.getResourceEntryName(id)

/** A logged-in member in MainActivity against the backend stand-in, on a device whose location a test may set */
abstract class MemberInMainActivityTest {
    protected lateinit var backend: BackendStandIn
    protected val app get() = RuntimeEnvironment.getApplication() as App
    protected var controller: ActivityController<MainActivity>? = null
    protected val activity: MainActivity get() = controller!!.get()

    /** The permissions the member has allowed when MainActivity starts */
    protected open val granted: Array<String> = emptyArray()

    @Before fun startBackend() { backend = BackendStandIn.start(8089) }
    @After fun stopBackend() { backend.stop() }

    /** Logs in as LoginActivity does, then starts MainActivity */
    protected fun launchLoggedIn(): MainActivity {
        logInMember(app)
        // Permissions are granted before setup, so MainActivity already has them when it first
        // checks.
        shadowOf(app).grantPermissions(*granted)
        // setup() runs create, start and resume, then makes the first layout.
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

    companion object {
        val LOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
