/*
 * Checks the Account tab itself against BackendStandIn: the member's overview, that each link
 * opens its screen and returns, and that a picked photo is uploaded and read back. Values are
 * compared with what the server holds for member 1001, and waitFor polls while idling the main
 * looper for answers that arrive later. Tests tagged PHONE run on a phone-sized screen so that tap
 * can reach the controls.
 */
package com.selsalix.motionvibe.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.selsalix.motionvibe.Links
import com.selsalix.motionvibe.PHONE
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.tap
import com.selsalix.motionvibe.ui.fragment.AccountFragment
import com.selsalix.motionvibe.ui.fragment.AccountInfoFragment
import com.selsalix.motionvibe.ui.fragment.ProfileFragment
import com.selsalix.motionvibe.ui.fragment.WebViewFragment
import com.selsalix.motionvibe.ui.fragment.account.BillingFragment
import com.selsalix.motionvibe.ui.fragment.account.ClubCheckInsFragment
import com.selsalix.motionvibe.ui.fragment.account.NativeBillingFragment
import com.selsalix.motionvibe.ui.fragment.account.UserReservationsFragment
import com.selsalix.motionvibe.ui.fragment.account.UserServicesFragment
import com.selsalix.motionvibe.unreachable
import com.selsalix.motionvibe.waitFor
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AccountTabTest : AccountTestBase() {

    @Test
    fun theOverviewShowsTheMemberFromTheStandIn() {
        // Fields filled from the saved login show at once; the home club and visit count come from
        // later requests and are waited for.
        val account = openAccountTab()
        with(account.binding) {
            assertEquals("Alex Member", accountUserFullName.text.toString())
            assertEquals("member", accountUsername.text.toString())
            assertEquals("123456789", accountMemberBarcodeText.text.toString())
            assertEquals("1", accountFavorites.text.toString())
            assertEquals("3", accountFollowing.text.toString())
            waitFor { accountHomeClubText.text.toString() == "Motionvibe Downtown" }
            // The expected count is taken from the server's own records for member 1001.
            waitFor { visitCountYTD.text.toString() == "${backend.checkInCount(1001)} check-ins" }
        }
        // No shown clickable view on the tab measures 0 px in width or height.
        assertEquals(emptyList<String>(), unreachable(account.requireView()))
    }

    @Test
    @Config(qualifiers = PHONE)
    fun eachAccountLinkOpensItsScreen() {
        val screens = listOf(
            "Account Info" to AccountInfoFragment::class.java,
            "Billing" to BillingFragment::class.java,
            "Billing & Purchases" to NativeBillingFragment::class.java,
            "Club Check-ins" to ClubCheckInsFragment::class.java,
            "Reservations" to UserReservationsFragment::class.java,
            "Services" to UserServicesFragment::class.java,
            "View my account" to ProfileFragment::class.java,
        )
        // Each screen is opened from the tab, checked for clickable views measuring 0 px, and left
        // before the next one is opened.
        for ((title, screen) in screens) {
            val view = openLink(title, screen).requireView()
            assertEquals(title, emptyList<String>(), unreachable(view))
            // A screen with its own back view is left by tapping it; any other screen by the
            // system back action.
            view.findViewById<android.view.View>(R.id.back)?.let { tap(it) } ?: activity.onBackPressedDispatcher.onBackPressed()
            waitFor("the account tab again after $title") { current() is AccountFragment }
        }
        // Family opens a web view whose argument URL is the family page for member 1001 of
        // organization 1101.
        val web = openLink("Family", WebViewFragment::class.java)
        assertEquals(Links.family(1001, 1101), web.requireArguments().getString(WebViewFragment.KEY_URL))
    }

    @Test
    @Config(qualifiers = PHONE)
    fun aNewPhotoIsSentAndShowsOnTheNextRead() {
        val account = openAccountTab()
        val before = User.get(app)!!.profileFileName
        // Granted before the tap so the picker opens without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val photo = Uri.parse("content://media/external/images/media/7")
        // An 8×8 RGB PNG, registered as the content of the picked URI so the app can read it.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }
        shadowOf(app.contentResolver).registerInputStream(photo, ByteArrayInputStream(png.toByteArray()))

        tap(account.binding.accountAddImage)
        // The tap starts a picker for a result; its intent must be a GET_CONTENT request.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // Delivers the photo URI as the picker's answer, which starts the upload.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))

        waitFor { backend.photo(1001) }
        // Waits for the saved User's file name to change from the one held before the upload.
        val after = waitFor { User.get(app)!!.profileFileName?.takeIf { it != before } }
        assertTrue(after.contains("members/1001/"))
        // The server's stored mobile profile file name changed as well.
        assertNotEquals(before, backend.user(1001)!!["ProfileFileNameMobile"].asString)
    }
}
