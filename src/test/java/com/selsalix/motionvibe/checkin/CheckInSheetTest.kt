package com.selsalix.motionvibe.checkin

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.allViews
import com.selsalix.motionvibe.MemberInMainActivityTest
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.ui.fragment.CheckInBottomSheetDialog
import com.selsalix.motionvibe.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Open check-in (J20 to J23): the nearest club within the check-in distance, else none; check in, unregister, member ID */
@RunWith(RobolectricTestRunner::class)
class CheckInSheetTest : MemberInMainActivityTest() {
    override val granted = LOCATION

    /** Puts the device at [latitude], [longitude] and opens the check-in sheet from MainActivity */
    private fun openCheckInAt(latitude: Double, longitude: Double): View {
        setLocation(latitude, longitude)
        val activity = launchLoggedIn()
        activity.showCheckInDialog(true)
        return waitFor("the check-in sheet") {
            activity.supportFragmentManager.fragments.filterIsInstance<CheckInBottomSheetDialog>().firstOrNull()?.view
        }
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
        val before = backend.checkInCount(1001)
        waitFor("a class to check in") { sheet.shown<View>(R.id.checkin) }.performClick()
        waitFor("the check-in counted") { backend.checkInCount(1001) == before + 1 }
    }

    @Test
    fun anUnregisteredClassLeavesTheMembersRegistrations() {
        val sheet = openCheckInAt(45.5190, -122.6785)
        val unregister = waitFor("a registered class") { sheet.shown<View>(R.id.unregister) }
        val registered = backend.schedule(1001).size()
        unregister.performClick()
        waitFor("the registration gone") { backend.schedule(1001).size() == registered - 1 }
    }

    @Test
    fun aCorrectedMemberIdIsSavedAndOneOfAnotherMemberRefused() {
        val sheet = openCheckInAt(45.5190, -122.6785)
        // the member's barcode card, below the classes: the member's cards laid out tall enough for it to be bound
        waitFor("the barcode card") {
            sheet.allViews.filter { it.id == R.id.checkinRecycler }.forEach {
                it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                it.layout(0, 0, 1080, 4000)
            }
            sheet.allViews.any { it.id == R.id.checkinManage }
        }
        val manage = sheet.allViews.first { it.id == R.id.checkinManage }
        val card = generateSequence(manage) { it.parent as? View }.first { it.findViewById<View>(R.id.barcodeInput) != null }
        fun save(memberId: String) {
            card.findViewById<View>(R.id.checkinManage).performClick()
            card.findViewById<EditText>(R.id.barcodeInput).setText(memberId)
            card.findViewById<View>(R.id.barcodeSave).performClick()
        }
        save("123450001")
        waitFor("the member ID saved") { backend.user(1001)["MemberID"].asString == "123450001" }

        save("123456790") // Jamie's
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_idNotSaved) }
        assertEquals("123450001", backend.user(1001)["MemberID"].asString)
    }

    @Test
    fun noClubIsFoundWhenAllAreTooFar() {
        val sheet = openCheckInAt(45.6500, -122.6000) // about 15 km north of every club
        waitFor("the no club header") { sheet.findViewById<View>(R.id.header_no_club_found).isShown }
        assertFalse(sheet.findViewById<View>(R.id.header_club_found).isShown)
    }
}
