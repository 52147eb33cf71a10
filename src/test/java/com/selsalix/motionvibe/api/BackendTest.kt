/*
 * Calls BackendStandIn through the app's own API layers, with no screens: login via User.login,
 * class registration through the repository built from ApplicationModule, and the threading and
 * error reporting of app.appService. Answers handled on the main thread are read after idling its
 * looper, directly or through waitFor.
 */
package com.selsalix.motionvibe.api

import android.os.Looper
import backend.BackendStandIn
import com.selsalix.motionvibe.App
import com.selsalix.motionvibe.Config
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.data.domain.repository.MotionvibeRepository
import com.selsalix.motionvibe.di.modules.ApplicationModule
import com.selsalix.motionvibe.firstAnswer
import com.selsalix.motionvibe.utils.OperationResult
import com.selsalix.motionvibe.waitFor
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackendTest {
    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * Started before and stopped after each test, so every test begins with the server's initial
     * data.
     */
    @Before fun start() { backend = BackendStandIn.start(8089) }
    @After fun stop() { backend.stop() }

    @Test
    fun loginWithTheRightPasswordSavesTheMemberAndAWrongOneFails() {
        // Blocks off the main thread until login answers; a success saves the member, whose id is
        // 1001.
        User.login(app.loginService, app, "member", "secret").firstAnswer()
        assertEquals(1001, User.get(app)!!.appUserId)
        User.clear(app)
        // The wrong password gives an error with this message within 10 s.
        User.login(app.loginService, app, "member", "wrong").subscribeOn(Schedulers.io()).test().awaitDone(10, TimeUnit.SECONDS)
            .assertErrorMessage("Wrong username or password")
        // A failed login saves no member.
        assertEquals(null, User.get(app))
    }

    @Test
    fun aClassIsRegisteredAndUnregistered() = runBlocking {
        // Built from ApplicationModule's providers called directly, not through dependency
        // injection.
        val repository: MotionvibeRepository =
            ApplicationModule.provideMotionvibeRepository(ApplicationModule.provideMotionvibeAPI(ApplicationModule.provideRetrofit()))
        // The pair's first element is formatted before apply moves the calendar 7 days on, so the
        // range runs from today to a week ahead.
        val week = Calendar.getInstance().let { today ->
            Config.dateFormatEnd.format(today.time) to Config.dateFormatEnd.format(today.apply { add(Calendar.DATE, 7) }.time)
        }
        val classes = (repository.getSchedules(1103, 1001, week.first, week.second, 1, 0)
            as OperationResult.Success).data.ScheduleResultList!!
        val zumba = classes.first { it.eventName == "Zumba Party" }
        // The schedule time is sent as the class's short local date and local time joined by a
        // space.
        val registered = (repository.registerForSchedule(1001, zumba.eventID!!, "${zumba.scheduleDateLocalShort} ${zumba.localTime}")
            as OperationResult.Success).data.first()
        assertEquals("Registered", registered.message)
        // The server's schedule for member 1001 holds the returned ScheduleID until the class is
        // unregistered.
        assertTrue(backend.schedule(1001).any { it.asJsonObject["ScheduleID"].asInt == registered.scheduleID })
        repository.unregisterFromSchedule(1001, registered.scheduleID!!)
        assertTrue(backend.schedule(1001).none { it.asJsonObject["ScheduleID"].asInt == registered.scheduleID })
    }

    @Test
    fun aCallSubscribedOnTheMainThreadRunsOffItAndAnswersOnIt() {
        var answeredOn: Thread? = null
        // Subscribed on the test's main thread with no scheduler given.
        app.appService.getOrganization(organizationId = 1101).subscribe { answeredOn = Thread.currentThread() }
        // Still null right after subscribe: the call did not answer on the spot.
        assertNull(answeredOn)
        // waitFor idles the main looper, which is where the answer arrives.
        assertEquals(Looper.getMainLooper().thread, waitFor("the answer") { answeredOn })
    }

    @Test
    fun anErrorAnswerReachesTheErrorBus() {
        // The test observer records every event the error bus emits from here on.
        val events = app.errorBus.test()
        val error = runCatching { app.appService.getOrganization(organizationId = 999999).firstAnswer() }.exceptionOrNull()
        assertNotNull(error)
        // Runs the work the failed call posted to the main thread, so the bus event is counted.
        shadowOf(Looper.getMainLooper()).idle()
        // The failed call emitted exactly one event on the bus.
        assertEquals(1, events.valueCount())
    }
}
