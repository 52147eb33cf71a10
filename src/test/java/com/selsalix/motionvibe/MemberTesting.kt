package com.selsalix.motionvibe

import android.os.Looper
import com.selsalix.motionvibe.api.model.User
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Logs the backend stand-in's member in as LoginActivity does; the check-in sheet is not to open by itself */
fun logInMember(app: App) {
    User.login(app.loginService, app, "member", "secret").blockingFirst()
    app.userPreferences.run {
        password = "secret"; username = "member"; loginUsername = "member"; loginPassword = "secret"
        autoCheckinDisplay = false
    }
}

/** Runs the main looper for a frame */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

/** Polls [condition] (idling the main looper) until it gives a value other than null or false, up to 10 s */
fun <T> waitFor(what: String = "the condition", condition: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        idle()
        val value = condition()
        if (value != null && value != false) return value
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        Thread.sleep(20)
    }
}
