/*
 * Robolectric tests of the login screens, MainActivity and MyFirebaseMessagingService, each run
 * against a fresh BackendStandIn on port 8089. Tests of the login screens build LoginActivity,
 * type into its FloatingLabelEditText fields and click. They then wait on a toast, a started
 * activity or the fragment in the content root. Tests of the main screens first save a session
 * with logInMember. Each test then checks both what the app kept (User.get, userPreferences) and
 * what the backend logged or stored.
 */
package com.selsalix.motionvibe.start

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.widget.Button
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import backend.BackendStandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.selsalix.motionvibe.App
import com.selsalix.motionvibe.Links
import com.selsalix.motionvibe.LoginActivity
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.firebase.MyFirebaseMessagingService
import com.selsalix.motionvibe.firstAnswer
import com.selsalix.motionvibe.idle
import com.selsalix.motionvibe.logInMember
import com.selsalix.motionvibe.ui.fragment.RemindPasswordFragment
import com.selsalix.motionvibe.ui.fragment.SignUp3Fragment
import com.selsalix.motionvibe.ui.fragment.WebViewFragment
import com.selsalix.motionvibe.unreachable
import com.selsalix.motionvibe.views.FloatingLabelEditText
import com.selsalix.motionvibe.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import push.ShadowFirebaseMessaging

/**
 * The start: log in, the forgotten password, sign up, the password reset; MainActivity's push token,
 * unread badge, a pushed link, the error alert; the Activity tab
 */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    private lateinit var backend: BackendStandIn
    /**
     * A getter, not a stored value: each read returns the application of the running test, cast to
     * App.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * Each test gets a fresh backend, so logged requests, saved members and device tokens start
     * again from the seed; stop frees port 8089.
     */
    @Before fun startBackend() { backend = BackendStandIn.start(8089) }
    @After fun stopBackend() { backend.stop() }

    private fun login(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun LoginActivity.type(id: Int, text: String) = findViewById<FloatingLabelEditText>(id).setText(text)

    /**
     * The fragment now filling the content root, where the tests expect the password reminder and
     * the last sign-up step to appear.
     */
    private fun LoginActivity.fragment(): Fragment? = supportFragmentManager.findFragmentById(android.R.id.content)

    @Test
    fun aMemberLogsInAWrongPasswordIsRefusedAndTheNextStartResumesTheSession() {
        val activity = login()
        assertEquals(emptyList<String>(), unreachable(activity.window.decorView))
        activity.type(R.id.loginUsername, "member")
        activity.type(R.id.loginPassword, "wrong")
        activity.findViewById<Button>(R.id.loginLogin).performClick()
        // Any toast ends the wait. Only the missing started activity checked below shows that the
        // wrong password was refused.
        waitFor { ShadowToast.getTextOfLatestToast() }
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.type(R.id.loginPassword, "secret")
        activity.findViewById<Button>(R.id.loginLogin).performClick()
        // Robolectric hands out each started intent once, so this is the start caused by the
        // second click.
        val next = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals(1001, User.get(app)?.appUserId)
        assertEquals("member", app.userPreferences.loginUsername)
        assertTrue(activity.isFinishing) // back on the main screen leaves the app

        // the next start resumes the saved session
        assertEquals(MainActivity::class.java.name, shadowOf(login()).nextStartedActivity?.component?.className)
    }

    @Test
    fun theForgottenPasswordIsSentToTheMembersEmail() {
        val activity = login()
        activity.findViewById<android.view.View>(R.id.loginCantLogin).performClick()
        val remind = waitFor { activity.fragment() as? RemindPasswordFragment }
        remind.binding.remindPasswordEmail.setText("member@example.com")
        remind.binding.remindPasswordSubmit.performClick()
        // Success shows only after the backend answers; the backend finds the member by email,
        // ignoring case, and fails for an unknown address.
        waitFor { remind.binding.remindPasswordSuccess.isShown }
        assertEquals("member@example.com", remind.binding.remindPasswordSuccessEmail.text.toString())
    }

    @Test
    fun signUpFindsTheMemberByBarcodeAndSavesCredentialsAndHomeClub() {
        val activity = login()
        activity.type(R.id.loginUsername, "member")
        activity.type(R.id.loginPassword, "secret")
        activity.findViewById<Button>(R.id.loginSignUp).performClick()
        waitFor { activity.findViewById<FloatingLabelEditText>(R.id.signupBarcode) }
        assertEquals(emptyList<String>(), unreachable(activity.window.decorView))
        // the sign-up screen covers the login screen: a tap where LOG IN lies beneath does nothing
        val logIn = activity.findViewById<Button>(R.id.loginLogin)
        // Window coordinates of LOG IN, which lies beneath the sign-up screen; the touch below
        // aims at its centre.
        val at = IntArray(2).also { logIn.getLocationInWindow(it) }
        // A real down-and-up pair sent through the decor view reaches whichever view is on top at
        // that point, whereas performClick would bypass the covering screen.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + logIn.width / 2f, at[1] + logIn.height / 2f, 0))
        }
        // Runs pending main-looper work, so a login, had one started, would already be in the
        // request log.
        idle()
        // endsWith matches the password login only; the barcode login path ends in
        // AppUserLoginBarcode and is not counted.
        assertTrue(backend.requests().none { it.endsWith("AppUserLogin") })
        activity.type(R.id.signupBarcode, "123456790")
        // A last name that does not match the barcode's member must be refused with the
        // error_lastNameDoesNotMatch toast.
        activity.type(R.id.signupLastName, "Someone")
        activity.findViewById<Button>(R.id.signUpButton).performClick()
        assertEquals(app.getString(R.string.error_lastNameDoesNotMatch), waitFor { ShadowToast.getTextOfLatestToast() })

        activity.type(R.id.signupLastName, "member")
        activity.findViewById<Button>(R.id.signUpButton).performClick()
        waitFor { activity.findViewById<FloatingLabelEditText>(R.id.signupUsername) }
        assertEquals(emptyList<String>(), unreachable(activity.window.decorView))
        activity.type(R.id.signupUsername, "jamie")
        activity.type(R.id.signupPassword, "pass1")
        activity.type(R.id.signupPasswordRepeat, "pass1")
        activity.findViewById<Button>(R.id.signUpButton).performClick()

        // childCount counts laid-out rows, so waiting for three also waits for the club list to
        // load and lay out.
        val clubs = waitFor { (activity.fragment() as? SignUp3Fragment)?.binding?.signUpRecycler?.takeIf { it.childCount == 3 } }
        val riverside = (0 until clubs.childCount).map { clubs.getChildAt(it).findViewById<CompoundButton>(R.id.checkableClubButton) }
            .first { it.text == "Motionvibe Riverside" }
        assertEquals(emptyList<String>(), unreachable(activity.window.decorView))
        riverside.performClick()
        (activity.fragment() as SignUp3Fragment).binding.signUpButton.performClick()
        val next = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The new member as the backend now holds it. The checks show that the chosen user name
        // and the Riverside club, organization 1102, were saved, and that the app kept member 1002
        // as its user.
        val saved = backend.user(1002)
        assertEquals("jamie", saved["NetworkUserName"].asString)
        assertEquals(1102, saved["FavoriteOrganizationID"].asInt)
        assertEquals(1002, User.get(app)?.appUserId)
    }

    @Test
    fun thePasswordResetSavesTheNewPasswordAndLogsIn() {
        val activity = login()
        activity.findViewById<Button>(R.id.loginResetPassword).performClick() // shown for mayfair
        waitFor { activity.findViewById<FloatingLabelEditText>(R.id.signupBarcode) }
        activity.type(R.id.signupBarcode, "123456789")
        activity.type(R.id.signupLastName, "Member")
        activity.findViewById<Button>(R.id.signUpButton).performClick()
        waitFor { activity.findViewById<FloatingLabelEditText>(R.id.signupUsername) }
        activity.type(R.id.signupUsername, "member")
        activity.type(R.id.signupPassword, "new-secret")
        // A repeat that differs from the password must be refused with the
        // signup_passwordsDontMatch toast.
        activity.type(R.id.signupPasswordRepeat, "other")
        activity.findViewById<Button>(R.id.signUpButton).performClick()
        assertEquals(app.getString(R.string.signup_passwordsDontMatch), waitFor { ShadowToast.getTextOfLatestToast() })

        activity.type(R.id.signupPasswordRepeat, "new-secret")
        activity.findViewById<Button>(R.id.signUpButton).performClick()
        val next = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The backend's stored password for member 1001 shows that the reset reached the backend,
        // not only the app's own state.
        assertEquals("new-secret", backend.user(1001)["Password"].asString)
    }

    @Test
    fun mainActivitySendsThePushTokenCountsUnreadOpensAPushedLinkAndAlertsErrors() {
        // Saves a logged-in member first, so MainActivity starts with a session.
        logInMember(app)
        val link = "https://members.example/news"
        // Carries a link under KEY_URL, as a pushed notification's tap would. MainActivity must
        // open it in a WebViewFragment with the same URL.
        val intent = Intent(app, MainActivity::class.java).putExtra(MyFirebaseMessagingService.KEY_URL, link)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val page = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().firstOrNull() }
        assertEquals(link, page.requireArguments().getString(WebViewFragment.KEY_URL))
        // notificationIds lists every notification the backend holds for member 1001; the badge
        // must show that count.
        val unread = backend.notificationIds(1001).size
        // The notifications load asynchronously, so the wait holds until the badge shows exactly
        // that number.
        val badge = waitFor {
            activity.findViewById<BottomNavigationView>(R.id.mainBottomNav).getBadge(R.id.mainBottomNavNotifications)
                ?.takeIf { it.number == unread }
        }
        assertEquals(true, badge.isVisible)
        assertTrue(backend.requests().any { it.contains("AppUserGetInfoByAppUserID") }) // the profile refreshed
        // The token is sent asynchronously: this waits until the backend has one, then checks it
        // is the token ShadowFirebaseMessaging hands out.
        waitFor { backend.lastDeviceToken() }
        assertEquals(ShadowFirebaseMessaging.TOKEN, backend.lastDeviceToken())

        // an error answer of the club server is shown in an alert
        val events = app.errorBus.test()
        // Two failing calls for an organization id the test expects to be unknown; runCatching
        // keeps the first failure from stopping the second call.
        repeat(2) { runCatching { app.appService.getOrganization(organizationId = 999999).firstAnswer() } }
        val alert = waitFor { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        waitFor { events.valueCount() == 2 }
        // The alert shows the message of the first error on the bus.
        assertEquals(events.values().first().message, shadowOf(alert).message.toString())
        // Two errors reached the bus, yet only one android.app.AlertDialog was shown, so a second
        // error must not stack another alert.
        assertEquals(1, ShadowAlertDialog.getShownDialogs().count { it is android.app.AlertDialog }) // once
    }

    @Test
    fun aPushMessagePostsANotificationWhoseTapOpensItsLinkThroughTheLoginScreen() {
        val link = "https://members.example/news"
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The gcm.n keys are what RemoteMessage reads as a notification's title and body; KEY_URL
        // rides along as data.
        val message = Bundle().apply {
            putString("gcm.n.e", "1") // a notification message
            putString("gcm.n.title", "Club news")
            putString("gcm.n.body", "Read all about it")
            putString(MyFirebaseMessagingService.KEY_URL, link)
        }
        // Calls the handler directly on a service that Robolectric created, as if the message had
        // arrived.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(message))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val posted = notifications.allNotifications.single()
        assertTrue(shadowOf(posted.contentIntent).isImmutable) // no other app can fill it in
        // The intent inside the PendingIntent: a tap goes to LoginActivity, not straight to
        // MainActivity.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(LoginActivity::class.java.name, tap.component?.className)

        // a later push with another link opens its own link
        MyFirebaseMessagingService.sendNotification(app, "Read on", "More news", "$link/more")
        // Picks the notification of the second push by its title.
        val later = notifications.allNotifications.last { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == "More news" }
        // Each notification keeps its own link: the second tap's intent must carry the /more URL,
        // not the first one's.
        assertEquals("$link/more", shadowOf(later.contentIntent).savedIntent.getStringExtra(MyFirebaseMessagingService.KEY_URL))

        // a logged-in member's login screen hands the link on to MainActivity, which opens it (the test above)
        logInMember(app)
        // Replays the first notification's tap with a session saved. LoginActivity must start its
        // next activity with the link still under KEY_URL.
        val next = shadowOf(Robolectric.buildActivity(LoginActivity::class.java, tap).setup().get()).nextStartedActivity
        assertEquals(link, next.getStringExtra(MyFirebaseMessagingService.KEY_URL))
    }

    @Test
    fun theActivityTabShowsTheMembersTimeline() {
        logInMember(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId selects the tab as a tap would, which runs the navigation
        // listener.
        activity.findViewById<BottomNavigationView>(R.id.mainBottomNav).selectedItemId = R.id.mainBottomNavActivity
        val page = waitFor { activity.supportFragmentManager.findFragmentById(R.id.mainContainer) as? WebViewFragment }
        // The page must receive the URL that Links.timeline builds from 1001 and 1101.
        assertEquals(Links.timeline(1001, 1101), page.requireArguments().getString(WebViewFragment.KEY_URL))
    }

}
