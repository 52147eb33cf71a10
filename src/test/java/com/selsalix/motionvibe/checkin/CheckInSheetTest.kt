/*
 * Checks the check-in sheet opened from MainActivity with the location granted and set before
 * launch. openCheckInAt places the device and returns the sheet's view once the dialog fragment
 * has one. memberPage waits for the first ViewPager2 page to be current and shown. Each test then
 * acts on views found with the shown helpers and waits for the backend's counts or stored member
 * data to change.
 */
package com.selsalix.motionvibe.checkin

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.selsalix.motionvibe.MemberInMainActivityTest
import com.selsalix.motionvibe.PHONE
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.tap
import com.selsalix.motionvibe.ui.fragment.CheckInBottomSheetDialog
import com.selsalix.motionvibe.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Open check-in: the nearest club within the check-in distance, else none; check in, unregister, member ID */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class CheckInSheetTest : MemberInMainActivityTest() {
    /**
     * Grants the location permission so the sheet can read the location set by setLocation.
     */
    override val granted = LOCATION

    /** Puts the device at [latitude], [longitude] and opens the check-in sheet from MainActivity */
    private fun openCheckInAt(latitude: Double, longitude: Double): View {
        // The location is set before launch so the sheet's first lookup already sees it.
        setLocation(latitude, longitude)
        val activity = launchLoggedIn()
        activity.showCheckInDialog(true)
        // The sheet's view exists only after the dialog fragment has been added and created, so
        // the test polls for it.
        return waitFor("the check-in sheet") {
            activity.supportFragmentManager.fragments.filterIsInstance<CheckInBottomSheetDialog>().firstOrNull()?.view
        }
    }

    /** The member's own page of the sheet (My check-in, the first), once the sheet shows it */
    private fun memberPage(sheet: View): View = waitFor("the member's own page shown") {
        // The page's view is taken from the RecyclerView inside ViewPager2; it is used only when
        // page 0 is current and shown, otherwise waitFor keeps polling.
        val pager = sheet.findViewById<ViewPager2>(R.id.checkinMemberViewpager)
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView?.takeIf { pager.currentItem == 0 && it.isShown }
    }

    @Test
    fun theNearestClubWithinTheDistanceIsFound() {
        val sheet = openCheckInAt(45.5190, -122.6785) // a few metres from Downtown
        waitFor("the club found header") { sheet.findViewById<View>(R.id.header_club_found).isShown }
        assertEquals("Motionvibe Downtown", sheet.findViewById<TextView>(R.id.clubFoundTitle).text.toString())
    }

    @Test
    fun aRegisteredClassIsCheckedInAndCounted() {
        val sheet = openCheckInAt(45.5190, -122.6785)
        // The count is read before the tap, so the check is relative and does not depend on
        // earlier check-ins in the backend data.
        val before = backend.checkInCount(1001)
        // shown returns null until the check-in button is visible on the member page, so waitFor
        // keeps polling.
        tap(waitFor("a class to check in") { memberPage(sheet).shown<View>(R.id.checkin) })
        waitFor("the check-in counted") { backend.checkInCount(1001) == before + 1 }
    }

    @Test
    fun anUnregisteredClassLeavesTheMembersRegistrations() {
        val sheet = openCheckInAt(45.5190, -122.6785)
        val unregister = waitFor("a registered class") { memberPage(sheet).shown<View>(R.id.unregister) }
        // The registration count is read right before the tap, so exactly one registration must go
        // away.
        val registered = backend.schedule(1001).size()
        tap(unregister)
        waitFor("the registration gone") { backend.schedule(1001).size() == registered - 1 }
    }

    @Test
    fun aCorrectedMemberIdIsSavedAndOneOfAnotherMemberRefused() {
        val sheet = openCheckInAt(45.5190, -122.6785)
        // the member's barcode card, below the class card
        val manage = waitFor("the barcode card") { memberPage(sheet).shown<View>(R.id.checkinManage) }
        // Climbs from the manage button through its parents to the first view that contains
        // barcodeInput, which is the barcode card.
        val card = generateSequence(manage) { it.parent as? View }.first { it.findViewById<View>(R.id.barcodeInput) != null }
        fun save(memberId: String) {
            // Each save waits until the manage button is shown and enabled again before it taps.
            tap(waitFor("the manage button") { manage.takeIf { it.isShown && it.isEnabled } })
            card.findViewById<EditText>(R.id.barcodeInput).setText(memberId)
            tap(card.findViewById(R.id.barcodeSave))
        }
        save("123450001")
        // The backend's stored MemberID must change to the corrected one.
        waitFor("the member ID saved") { backend.user(1001)["MemberID"].asString == "123450001" }

        // This id belongs to another member in the backend data, so the save must be refused.
        save("123456790") // Jamie's
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_idNotSaved) }
        // After the refusal the stored MemberID must still be the one from the first save.
        assertEquals("123450001", backend.user(1001)["MemberID"].asString)
    }

    @Test
    fun noClubIsFoundWhenAllAreTooFar() {
        // This point is farther than the check-in distance from every club, so the sheet must show
        // the no-club header.
        val sheet = openCheckInAt(45.6500, -122.6000) // about 15 km north of every club
        waitFor("the no club header") { sheet.findViewById<View>(R.id.header_no_club_found).isShown }
        assertFalse(sheet.findViewById<View>(R.id.header_club_found).isShown)
    }
}
