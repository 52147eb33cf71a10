/*
 * Checks parts of the data layer under Robolectric without starting an activity. It covers how
 * status answers map to a paid-program status, how the user is saved to and cleared from the app
 * context, the default date range that Config builds, and the error path of the repository's
 * payment call. For that last case a local HTTP server answers every request with a failure. Each
 * test stands alone and shares only the user() builder.
 */
package com.selsalix.motionvibe.data

import org.robolectric.RuntimeEnvironment
import com.selsalix.motionvibe.Config
import com.selsalix.motionvibe.api.model.IdValueResponse
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.data.domain.repository.MotionvibeRepositoryImpl
import com.selsalix.motionvibe.data.domain.repository.toPaidProgramStatus
import com.selsalix.motionvibe.data.remote.MotionvibeAPI
import com.selsalix.motionvibe.data.remote.api.NullOnEmptyBodyConverterFactory
import com.selsalix.motionvibe.data.remote.response.PaidProgramStatus
import com.selsalix.motionvibe.utils.OperationResult
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    @Test
    fun paidProgramStatusIsMappedFromTheFirstAnswerAndUnknownIsInactive() {
        // An empty answer list falls back to Inactive.
        assertEquals(PaidProgramStatus.Inactive, emptyList<IdValueResponse>().toPaidProgramStatus())
        // Only the first answer counts: TrialAvailable wins even though Purchased follows it.
        assertEquals(PaidProgramStatus.TrialAvailable, listOf(IdValueResponse("1", "TrialAvailable"), IdValueResponse("2", "Purchased")).toPaidProgramStatus())
        assertEquals(PaidProgramStatus.Purchased, listOf(IdValueResponse("1", "Purchased")).toPaidProgramStatus())
        // The match is case-sensitive, so a lower-case "purchased" counts as unknown and maps to
        // Inactive.
        assertEquals(PaidProgramStatus.Inactive, listOf(IdValueResponse("1", "purchased")).toPaidProgramStatus())
    }

    @Test
    fun userIsSavedReadBackAndCleared() {
        val context = RuntimeEnvironment.getApplication()
        // The test needs a fresh application with no saved user, so it checks that none is found
        // before saving.
        assertNull(User.get(context))
        // Saving and reading back must keep the ID 1001, the last name "Member" and the favourite
        // organization 7 that user() passes.
        user().save(context)
        val read = User.get(context)!!
        assertEquals(1001, read.appUserId)
        assertEquals("Member", read.lastName)
        assertEquals(7, read.favoriteOrganizationID)
        User.clear(context)
        assertNull(User.get(context))
    }

    @Test
    fun defaultDatesRunFromYesterdayEveningToTomorrow() {
        // Both calendars use Config's timezone, so their day boundaries match the ones Config
        // uses. The start is yesterday's date plus " 11:59pm"; the end is tomorrow's date alone.
        val yesterday = Calendar.getInstance(Config.timezone).apply { add(Calendar.DATE, -1) }
        val tomorrow = Calendar.getInstance(Config.timezone).apply { add(Calendar.DATE, 1) }
        assertEquals(Config.dateFormatEnd.format(yesterday.time) + " 11:59pm", Config.defaultStart)
        assertEquals(Config.dateFormatEnd.format(tomorrow.time), Config.defaultEnd)
    }

    @Test
    fun aFailedAnswerBecomesAnErrorWithTheServersMessage() = runBlocking {
        // Port 0 lets the system pick a free port, which is read back from server.address.port for
        // the base URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path answers with status 500 and the plain body "Card declined", whatever is
        // requested.
        server.createContext("/") { exchange ->
            val body = "Card declined".toByteArray()
            exchange.sendResponseHeaders(500, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // Retrofit asks converter factories in the order they were added, so
            // NullOnEmptyBodyConverterFactory is tried before Gson.
            val api = Retrofit.Builder()
                .baseUrl("http://127.0.0.1:${server.address.port}/")
                .addConverterFactory(NullOnEmptyBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(MotionvibeAPI::class.java)
            var error: String? = null
            var succeeded = false
            // The callbacks only set the two locals. The test expects the error branch, with the
            // 500's raw body passed through as the message.
            MotionvibeRepositoryImpl(api).makePayment(1001, "10.00")
                .onSuccess { succeeded = true }
                .onError { error = it }
            assertTrue(!succeeded)
            assertEquals("Card declined", error)
        } finally {
            // Stopping in finally frees the port even when an assertion fails; 0 means the server
            // does not wait for open exchanges.
            server.stop(0)
        }
    }

    /**
     * The arguments are positional. The save test reads back the ID 1001, the last name "Member"
     * and the favourite organization 7 from them.
     */
    private fun user() = User(
        "session", 1001, "member", "secret", "Pat", "Member", null, "member@example.com", null, "123456789",
        "Pat Member", 7, null, 7, null, 3, "Member", "member", 0, 0, "Member", "01/01/1990", "555-0100", 5001, 20, "12/31/2027"
    )
}
