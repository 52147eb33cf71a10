/*
 * Drives the find-more-locations screens of a logged-in MainActivity against the backend, with the
 * device location set before launch so that distances are measured from a known club. open()
 * pushes the fragment, keeps its list in a field and waits for rows; rows() turns the adapter's
 * items into readable strings; search() types into the screen's search field and lets queued work
 * run. The last test uses the account's own club list instead and forces a tall layout so that
 * every row is bound before one is looked up by name.
 */
package com.selsalix.motionvibe.clubs

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.selsalix.motionvibe.PHONE
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.databinding.ItemClubLocationBinding
import com.selsalix.motionvibe.idle
import com.selsalix.motionvibe.tap
import com.selsalix.motionvibe.ui.adapter.FindMoreLocationsItem
import com.selsalix.motionvibe.ui.adapter.FindMoreLocationsTitleItem
import com.selsalix.motionvibe.ui.fragment.MoreLocationsFragment
import com.selsalix.motionvibe.ui.fragment.moreLocations.FindMoreLocationsFragment
import com.selsalix.motionvibe.unreachable
import com.selsalix.motionvibe.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Find more locations: the clubs around the device's location, a search, favourites */
@RunWith(RobolectricTestRunner::class)
class LocationsListTest : ClubsTestBase() {

    /**
     * Set by open(). rows() and search() read it, so every test must call open() before either of
     * them.
     */
    private lateinit var list: RecyclerView

    private fun open() {
        val screen = FindMoreLocationsFragment()
        activity.navigateToOld(screen)
        // waitFor keeps retrying until the fragment has a view that holds the recycler view, and
        // returns that view.
        list = waitFor { screen.view?.findViewById<RecyclerView>(R.id.findLocationsRecyclerView) }
        // Waits for the loaded list, with at least three rows, before any test reads it.
        waitFor { rows().size > 2 }
    }

    /** What the list shows: section titles, and each club as "name (distance)" */
    private fun rows(): List<String> = (0 until (list.adapter?.itemCount ?: 0)).map { position ->
        when (val item = (list.adapter as List<*>)[position]) {
            is FindMoreLocationsTitleItem -> item.title
            is FindMoreLocationsItem -> "${item.club?.organizationName} (${item.distance})"
            else -> item.toString()
        }
    }

    /**
     * The search field is not inside the list, so it is found from the root view. idle() lets the
     * filtered list settle before rows() reads it.
     */
    private fun search(text: String) {
        list.rootView.findViewById<EditText>(R.id.searchLocation).setText(text)
        idle()
    }

    @Test
    fun nearbyClubsAreSortedByDistanceFromTheDeviceAndASearchFiltersThem() {
        // Because the device stands at Westhills, Westhills shows as 0.00 mi and the other
        // distances are measured from it.
        setLocation(45.4996, -122.7105) // at Westhills
        launchLoggedIn()
        open()
        // Favourites come first under their own title, then the nearby clubs in rising distance.
        // Downtown is already a favourite here.
        assertEquals(
            listOf(
                "Favorite locations", "Motionvibe Downtown (2.05 mi)",
                "Nearby locations", "Motionvibe Westhills (0.00 mi)", "Motionvibe Riverside (3.72 mi)"
            ),
            rows()
        )
        // The postal code matches Riverside alone. The favourites title also drops out, because no
        // favourite matches.
        search("97227")
        assertEquals(listOf("Nearby locations", "Motionvibe Riverside (3.72 mi)"), rows())
        // Counting by the club-name prefix ignores the section titles, wherever the search leaves
        // them, so all three clubs must match.
        search("portland")
        assertEquals(3, rows().count { it.startsWith("Motionvibe") })
    }

    @Test
    @Config(qualifiers = PHONE)
    fun aFavouriteStarMovesTheClubUnderFavouritesAndIsKept() {
        setLocation(45.5431, -122.6653) // at Riverside
        launchLoggedIn()
        open()
        // Index 3 is the first nearby club, after the favourites title, Downtown and the nearby
        // title.
        assertEquals("Motionvibe Riverside (0.00 mi)", rows()[3])
        // The adapter is itself a List, so the club is found by its ID and its index is reused for
        // the view holder below.
        val riverside = (list.adapter as List<*>).filterIsInstance<FindMoreLocationsItem>().first { it.club?.organizationID == 1102 }
        assertEquals(emptyList<String>(), unreachable(list.rootView))
        // The heart belongs to the view holder bound at Riverside's adapter position. The !! fails
        // the test if that row is not bound.
        tap(list.findViewHolderForAdapterPosition((list.adapter as List<*>).indexOf(riverside))!!.itemView.findViewById(R.id.heart))
        // After the tap, Riverside sits under favourites next to Downtown, and Westhills is left
        // alone under nearby. The distances are now measured from Riverside.
        assertEquals(
            listOf(
                "Favorite locations", "Motionvibe Downtown (1.80 mi)", "Motionvibe Riverside (0.00 mi)",
                "Nearby locations", "Motionvibe Westhills (3.72 mi)"
            ),
            rows()
        )
        // The new favourite is stored in the observed preferences as the club's ID only.
        assertEquals(listOf(1102), app.observedPreferences.favoritedClubs)
    }

    @Test
    fun theClubListOfTheAccountChangesTheHomeClub() {
        launchLoggedIn()
        activity.navigateToFindMoreLocations()
        // navigateToFindMoreLocations opens MoreLocationsFragment. The wait ends once that
        // fragment is in the manager.
        val screen = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<MoreLocationsFragment>().firstOrNull() }
        val clubs = waitFor { screen.view?.findViewById<RecyclerView>(R.id.locationsRecyclerView)?.takeIf { it.adapter?.itemCount == 3 } }
        // laid out tall enough for every row to be bound
        clubs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        clubs.layout(0, 0, 1080, 4000)
        // Binds each laid-out child and returns the first one whose title equals the name. It
        // throws if no bound row has that name.
        fun row(name: String) = (0 until clubs.childCount).map { ItemClubLocationBinding.bind(clubs.getChildAt(it)) }
            .first { it.clubLocationClubTitle.text == name }
        // Tapping the home-club icon on Westhills should change the home club, and the
        // confirmation popup appears once that is done.
        row("Motionvibe Westhills").clubLocationHomeClubIcon.performClick()
        waitFor { screen.requireView().findViewById<android.view.View>(R.id.clubUpdatedPopup).isShown }
        // The backend user and the local preferences must both end up with the new home club's ID.
        assertEquals(1103, backend.user(1001)["FavoriteOrganizationID"].asInt)
        assertEquals(1103, app.observedPreferences.homeClub?.organizationID)
    }
}
