package com.selsalix.motionvibe.clubs

import android.view.View
import androidx.core.view.allViews
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.core.view.isVisible
import com.selsalix.motionvibe.PHONE
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.tap
import com.selsalix.motionvibe.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Premier upgrade from the home header's banner, paid through the billing stand-in */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class ClubPremierTest : ClubsTestBase() {

    /** The Compose nodes shown in the latest dialog, merged as a person reads them */
    private fun sheetNodes(): List<SemanticsNode> {
        // Walks the tree depth first, because Compose roots can sit inside plain ViewGroups and a
        // dialog can hold more than one.
        fun View.roots(): List<ViewRootForTest> =
            (if (this is ViewRootForTest) listOf(this) else emptyList()) +
                ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).roots() } } ?: emptyList())
        // getAllSemanticsNodes(true) reads the merged tree, so a button's label sits on the
        // clickable node itself. With no dialog, this gives an empty list.
        return ShadowDialog.getLatestDialog()?.window?.decorView?.roots().orEmpty()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    }

    /**
     * Nodes without text give an empty list rather than failing.
     */
    private fun SemanticsNode.texts() = config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }

    /** Taps the Premier banner of the home header and then the sheet's Upgrade button */
    private fun upgrade() {
        launchLoggedIn()
        // the Premier clubs come after the first dashboard; the dashboard of the next start shows their banner
        waitFor { backend.requests().any { it.endsWith("OnelifePremierClubList") } }
        // Stopping and restarting the same activity makes the home load its dashboard again, this
        // time with the banner.
        controller!!.pause().stop().restart().start().resume()
        tap(waitFor { activity.window.decorView.allViews.firstOrNull { it.id == R.id.premier_layout && it.isShown } })
        val button = waitFor { sheetNodes().firstOrNull { "Upgrade" in it.texts() && SemanticsActions.OnClick in it.config } }
        // The click action is run directly instead of tapping at screen coordinates.
        button.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun anUnpaidUpgradeIsRefusedAndTheAppSaysSo() {
        upgrade()
        val message = waitFor { ShadowToast.getTextOfLatestToast() }
        // The toast's text is the failure message, so a wrong toast shows what was said.
        assertTrue(message, message.contains("Payment failed"))
        // A refused payment leaves the account type unchanged.
        assertEquals("Basic", backend.user(1001)["AppUserType"].asString)
    }

    @Test
    fun aPaidUpgradeShowsThePremierState() {
        backend.approvePayments(true)
        upgrade()
        waitFor { sheetNodes().any { "You are now a Premier member!" in it.texts() } }
        assertEquals("Premier", backend.user(1001)["AppUserType"].asString)
    }
}
