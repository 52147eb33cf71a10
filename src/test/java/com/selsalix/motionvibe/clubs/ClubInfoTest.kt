/*
 * Checks the club info sheets and the change of home club from the sheet, using the backend,
 * activity and helpers that ClubsTestBase provides. openSheet shows the redesigned sheet for a
 * club and waits until its hours view exists. The home-club tests check the change in the backend,
 * the saved User and observedPreferences. Two tests save a User whose AppUserID the backend does
 * not know, to force the first update to fail and check the single login retry. The last test
 * checks the older sheet's distance text against Location.distanceBetween.
 */
package com.selsalix.motionvibe.clubs

import android.location.Location
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.selsalix.motionvibe.PHONE
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.tap
import com.selsalix.motionvibe.ui.fragment.LocationInfoFragment
import com.selsalix.motionvibe.ui.fragment.LocationInfoRedesignFragment
import com.selsalix.motionvibe.unreachable
import com.selsalix.motionvibe.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

/** The club info sheets and the change of home club from the sheet */
@RunWith(RobolectricTestRunner::class)
class ClubInfoTest : ClubsTestBase() {

    /**
     * The sheet's view is created only after show, so the test waits for locationInfoMainHours
     * before returning it.
     */
    private fun openSheet(clubId: Int): View {
        val sheet = LocationInfoRedesignFragment.getInstance(organization(clubId))
        sheet.show(activity.supportFragmentManager, "BottomSheetDialog")
        waitFor { sheet.view?.findViewById<TextView>(R.id.locationInfoMainHours) }
        return sheet.requireView()
    }

    /**
     * Reads the text of a TextView by id, as a String.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    @Config(qualifiers = PHONE)
    fun theSheetListsTheWeeksHoursAndSaysWhetherTheClubIsOpenToday() {
        launchLoggedIn()
        val sheet = openSheet(1103)
        assertEquals("Motionvibe Westhills", sheet.text(R.id.locationInfoClubTitle))
        // Westhills is closed on Sundays in the backend data, so "open now" must be hidden on that
        // day only.
        val closedToday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
        assertEquals(!closedToday, sheet.findViewById<View>(R.id.locationInfoOpenNow).isVisible)
        // Tapping each day must put that day's hours in locationInfoMainHours.
        listOf(
            R.id.mondayRedesign to "5:30 AM - 9:00 PM", R.id.fridayRedesign to "5:30 AM - 8:00 PM",
            R.id.saturdayRedesign to "8:00 AM - 5:00 PM", R.id.sundayRedesign to "Closed"
        ).forEach { (day, hours) ->
            tap(sheet.findViewById(day))
            assertEquals(hours, sheet.text(R.id.locationInfoMainHours))
        }
        assertEquals(emptyList<String>(), unreachable(sheet.rootView))
        tap(sheet.findViewById(R.id.locationInfoClose))
        // Close must detach the sheet's view from the window.
        waitFor("the sheet closed") { !sheet.isAttachedToWindow }
    }

    @Test
    fun aNewHomeClubIsSavedAndShowsOnTheNextRead() {
        launchLoggedIn()
        val sheet = openSheet(1102)
        // Westhills (1102 here) is not the home club, so the sheet offers the button.
        sheet.findViewById<View>(R.id.makeHomeClubBtn).performClick()
        waitFor { sheet.findViewById<View>(R.id.clubUpdatedPopup).isVisible }
        assertEquals("Motionvibe Riverside", sheet.text(R.id.updatedHomeClubName))
        // The new club must reach all three places: the backend member, the saved User and
        // observedPreferences.homeClub.
        assertEquals(1102, backend.user(1001)["FavoriteOrganizationID"].asInt)
        assertEquals(1102, User.get(app)!!.favoriteOrganizationID)
        assertEquals(1102, app.observedPreferences.homeClub?.organizationID)
        // A new sheet for the home club must not offer the button again.
        assertFalse(openSheet(1102).findViewById<View>(R.id.makeHomeClubBtn).isVisible)
    }

    @Test
    fun aFailedFirstTryLogsInAgainOnceThenSavesTheClub() {
        launchLoggedIn()
        // The saved member no longer matches the server's: the first update fails
        val stale = Gson().toJsonTree(User.get(app)).asJsonObject.apply { addProperty("AppUserID", 4242) }
        Gson().fromJson(stale, User::class.java).save(app)
        val loginsBefore = logins()
        val sheet = openSheet(1103)
        sheet.findViewById<View>(R.id.makeHomeClubBtn).performClick()
        waitFor { sheet.findViewById<View>(R.id.clubUpdatedPopup).isVisible }
        // Exactly one extra login: the failure triggers a single new login before the update is
        // sent again.
        assertEquals(loginsBefore + 1, logins())
        assertEquals(1103, backend.user(1001)["FavoriteOrganizationID"].asInt)
        // The new login replaces the stale saved member with id 1001.
        assertEquals(1001, User.get(app)!!.appUserId)
    }

    @Test
    fun whenLoggingInAgainFailsTooTheHomeClubStays() {
        launchLoggedIn()
        val stale = Gson().toJsonTree(User.get(app)).asJsonObject.apply { addProperty("AppUserID", 4242) }
        Gson().fromJson(stale, User::class.java).save(app)
        // The saved password no longer matches the backend's, so the new login fails too.
        app.userPreferences.password = "changed elsewhere"
        val loginsBefore = logins()
        val sheet = openSheet(1103)
        sheet.findViewById<View>(R.id.makeHomeClubBtn).performClick()
        waitFor { logins() == loginsBefore + 1 }
        // Waits until the activity's content frame holds exactly one child.
        waitFor { activity.findViewById<View>(android.R.id.content).let { c -> (c as android.view.ViewGroup).childCount == 1 } }
        // The backend keeps the old home club, 1101, and no success popup is shown.
        assertEquals(1101, backend.user(1001)["FavoriteOrganizationID"].asInt)
        assertFalse(sheet.findViewById<View>(R.id.clubUpdatedPopup).isVisible)
    }

    @Test
    @Config(qualifiers = PHONE)
    fun theOlderSheetSaysHowFarAwayTheClubIsAndShowsADaysHours() {
        // The location is set before launch so the older sheet can work out the distance from it.
        setLocation(45.5431, -122.6653)
        launchLoggedIn()
        val club = organization(1103)
        val sheet = LocationInfoFragment.getInstance(club, isFavorite = false)
        sheet.show(activity.supportFragmentManager, "BottomSheetDialog")
        // Polls until the distance text is non-empty, because it is filled in after the sheet
        // opens.
        val distance = waitFor { sheet.view?.findViewById<TextView>(R.id.locationInfoDistance)?.text?.takeIf { it.isNotEmpty() } }
        // Computes the expected distance in metres the same way, from the set point to the club.
        val meters = FloatArray(1).also { Location.distanceBetween(45.5431, -122.6653, club.latitude, club.longitude, it) }[0]
        // 0.0006213712 converts metres to miles; for example, 1000 m gives "0.62 miles away". The
        // result is formatted to two decimals with the default locale.
        assertEquals("${"%.2f".format(meters * 0.0006213712)} miles away", distance.toString())
        assertEquals("Motionvibe Westhills", sheet.requireView().text(R.id.locationInfoCityTitle))
        // The day buttons appear after loading, so the test waits until Saturday is shown before
        // tapping it.
        tap(waitFor("the days") { sheet.requireView().findViewById<View>(R.id.saturday).takeIf { it.isShown } })
        waitFor("Saturday's hours") { sheet.requireView().findViewById<TextView>(R.id.locationMainHours)?.text?.toString() == "8:00 AM - 5:00 PM" }
        assertEquals(emptyList<String>(), unreachable(sheet.requireView().rootView))
    }
}
