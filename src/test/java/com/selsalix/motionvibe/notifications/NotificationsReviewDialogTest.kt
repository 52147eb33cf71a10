/*
 * Robolectric tests of ActivityReviewDialog placed over NotificationsHostActivity, each with its
 * own BackendStandIn on port 8089. openDialog sets up the host, adds the dialog with fixed class
 * details and idles the main looper, so the dialog's view and binding exist before a test touches
 * them. The tests then rate, comment and submit; recreate the host; or submit with no rating. Each
 * checks the views, the toast or the requests the backend logged.
 */
package com.selsalix.motionvibe.notifications

import android.os.Looper
import android.view.View
import backend.BackendStandIn
import com.selsalix.motionvibe.PHONE
import com.selsalix.motionvibe.tap
import com.selsalix.motionvibe.ui.fragment.ActivityReviewDialog
import com.selsalix.motionvibe.unreachable
import com.selsalix.motionvibe.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NotificationsReviewDialogTest {
    private lateinit var backend: BackendStandIn
    private val reviewPath = "/appuserservice.asmx/EventReviewInsert"

    /**
     * A new backend per test keeps one test's request log and reviews out of the next; stop frees
     * port 8089 for the next start.
     */
    @Before fun start() { backend = BackendStandIn.start(8089) }
    @After fun stop() { backend.stop() }

    /**
     * Kept as a field so the rotation test can recreate the very activity that openDialog built.
     */
    private lateinit var host: ActivityController<NotificationsHostActivity>

    /** The review dialog over the notifications, as the older list's card opens it (showDialogFragment adds it over the content). */
    private fun openDialog(): ActivityReviewDialog {
        host = Robolectric.buildActivity(NotificationsHostActivity::class.java).setup()
        val activity = host.get()
        val dialog = ActivityReviewDialog(
            date = "Tuesday, May 6 at 6:00 PM", className = "HIIT Burn", classStart = "Riverside",
            instructorName = "Marcus Reed", instructorImgUrl = "", scheduleId = 70002
        )
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, dialog).addToBackStack(null).commit()
        // Runs the queued commit, so the fragment is created and bound before openDialog returns
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    @Config(qualifiers = PHONE)
    fun aRatedReviewWithACommentIsSentAndThanked() {
        val dialog = openDialog()
        with(dialog.binding) {
            assertEquals("HIIT Burn", reviewActivityClassName.text.toString())
            // classStart is shown upper-cased after AT: Riverside becomes AT RIVERSIDE.
            assertEquals("AT RIVERSIDE", reviewActivityLocation.text.toString())
            assertEquals(emptyList<String>(), unreachable(root))
            tap(reviewActivityStar4)
            assertEquals("Very good", reviewActivityRating.text.toString())
            tap(reviewActivityCommentBtn)
            assertEquals(View.VISIBLE, reviewActivityCommentLayout.visibility)
            reviewActivityCommentInput.setText("Great energy")
            tap(reviewActivityDone)
            // The send is asynchronous, so this waits for both the logged request and the success
            // view before checking what was stored.
            waitFor { reviewPath in backend.requests() && reviewActivitySuccessLayout.visibility == View.VISIBLE }
            // The backend stores the stars against the scheduleId handed to the dialog, 70002.
            assertEquals(4, backend.reviewStars(70002))
            assertEquals(emptyList<String>(), unreachable(root))
            assertEquals(View.VISIBLE, reviewActivitySuccessLayout.visibility)
        }
    }

    @Test
    fun aRotationRecreatesTheDialogWithItsClass() {
        openDialog()
        host.recreate()
        // single() fails if the restore left no dialog or two of them.
        val dialog = host.get().supportFragmentManager.fragments.filterIsInstance<ActivityReviewDialog>().single()
        assertEquals("HIIT Burn", dialog.binding.reviewActivityClassName.text.toString())
    }

    @Test
    fun withoutARatingNothingIsSent() {
        val dialog = openDialog()
        dialog.binding.reviewActivityDone.performClick()
        // Lets the click's main-looper work run so the toast is posted before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please select a rating", ShadowToast.getTextOfLatestToast())
        assertFalse(reviewPath in backend.requests())
        assertEquals(View.GONE, dialog.binding.reviewActivitySuccessLayout.visibility)
    }
}
