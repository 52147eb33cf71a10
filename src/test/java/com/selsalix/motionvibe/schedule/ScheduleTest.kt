/*
 * Exercises ScheduleFragment's day-by-day class list against BackendStandIn, with member 1001
 * logged in before each test. rows() reads the displayable items out of the delegate adapter.
 * rowView lays the RecyclerView out at 1080 by 4000 and binds the row's ItemScheduleBinding from
 * its view holder. hiitBurnOn reads the member's HIIT Burn registrations for one day straight from
 * the backend. The tests compare what the rows and bottom sheets show with what the backend
 * stores, covering registration, the waitlist, unregistration, favourites that survive a new
 * screen, and rows reused across days.
 */
package com.selsalix.motionvibe.schedule

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.selsalix.motionvibe.PHONE
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.databinding.BottomSheetScheduleRegisteredBinding
import com.selsalix.motionvibe.databinding.BottomSheetScheduleUnregisteredBinding
import com.selsalix.motionvibe.databinding.BottomSheetScheduleWishlistBinding
import com.selsalix.motionvibe.databinding.ItemScheduleBinding
import com.selsalix.motionvibe.idle
import com.selsalix.motionvibe.tap
import com.selsalix.motionvibe.ui.adapter.ScheduleDisplayableItem
import com.selsalix.motionvibe.ui.fragment.schedule.ScheduleFragment
import com.selsalix.motionvibe.ui.fragment.schedule.ScheduleInfoFragment
import com.selsalix.motionvibe.unreachable
import com.selsalix.motionvibe.waitFor
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A department's classes by day, register (and the waitlist), unregister, favourite, class details */
@RunWith(RobolectricTestRunner::class)
class ScheduleTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = BackendStandIn.start(8089)
        loginMember()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Only ScheduleDisplayableItem entries count as rows; other adapter items are skipped, so a
     * row's index can differ from its adapter position.
     */
    private fun ScheduleFragment.rows(): List<ScheduleDisplayableItem> = delegateAdapter.filterIsInstance<ScheduleDisplayableItem>()

    /** The row view of the class at [index] among the rows */
    private fun ScheduleFragment.rowView(index: Int): ItemScheduleBinding {
        // The row's adapter position is found among all items, and the list is laid out before its
        // view holder is looked up, because the lookup returns null for a position that is not
        // bound.
        val position = delegateAdapter.indexOf(rows()[index])
        binding.scheduleRV.layoutFully()
        return ItemScheduleBinding.bind(binding.scheduleRV.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** Lays the list out tall enough for all its rows to be bound */
    private fun RecyclerView.layoutFully() {
        // An exact height of 4000 px leaves room for every row of a day to be bound, not only the
        // rows one screen would show.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /** The member's registrations for HIIT Burn on the day [daysFromToday] away, as the stand-in has them */
    private fun hiitBurnOn(daysFromToday: Long) = backend.schedule(1001).map { it.asJsonObject }.filter {
        it["EventName"].asString == "HIIT Burn" &&
            it["ScheduleDateLocalShort"].asString == LocalDate.now().plusDays(daysFromToday).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))
    }

    @Test
    @Config(qualifiers = PHONE)
    fun theDaysClassesOfTheDepartmentAreShownByDateWithTheBannerAndDetails() {
        val (_, fragment) = openSchedule(backend, 1, "Group Studio")
        waitFor("the banner") { fragment.binding.scheduleBannerContainer.visibility == View.VISIBLE }
        assertEquals("Please arrive 10 minutes early for your first class.", fragment.binding.scheduleBannerText.text.toString())
        // Department 1 shows no class rows for today, so the list starts empty while the banner is
        // shown.
        assertTrue(fragment.rows().isEmpty())

        fragment.selectDay(3)
        waitFor("day 3's classes") { fragment.rows().isNotEmpty() }
        assertEquals(listOf("HIIT Burn"), fragment.rows().map { it.activityName })
        // Day 3's class has one open spot, which the registration test below uses up.
        assertEquals(1, fragment.rows()[0].emptySpots)
        assertTrue(backend.requests().any { it.endsWith("ClassScheduleList") })

        fragment.selectDay(2)
        waitFor("day 2's empty list") { fragment.rows().isEmpty() }

        fragment.selectDay(1)
        waitFor("day 1's classes") { fragment.rows().isNotEmpty() }
        // Tapping the row opens ScheduleInfoFragment as a child fragment, and its instructors come
        // from a separate EventGroupInstructorList call.
        fragment.rowView(0).root.performClick()
        waitFor("the class details") { fragment.childFragmentManager.fragments.any { it is ScheduleInfoFragment } }
        val info = fragment.childFragmentManager.fragments.filterIsInstance<ScheduleInfoFragment>().single()
        waitFor("the instructors") { backend.requests().any { it.endsWith("EventGroupInstructorList") } }
        val sheet = info.requireView()
        waitFor("the instructors' names") {
            // The instructor list is laid out again on every poll, because its rows are only bound
            // once the list has a size.
            sheet.findViewById<RecyclerView>(R.id.fitnessProsRV).layoutFully()
            sheet.allViews(TextView::class.java).map { it.text.toString() }.containsAll(listOf("Marcus Reed", "Lena Kovacs"))
        }
        assertEquals("HIIT Burn", sheet.findViewById<TextView>(R.id.scheduleInfoActivityName).text.toString())
        info.dismiss()
        // After the details are dismissed, the schedule screen itself is checked for unreachable
        // views.
        assertEquals(emptyList<String>(), unreachable(fragment.requireView()))
        tap(fragment.binding.back)
        // The back button removes the fragment, which makes isAdded turn false.
        waitFor("the schedule closed") { !fragment.isAdded }
    }

    @Test
    fun aRegistrationTakesASpotAFullClassWaitlistsAndAnUnregistrationFreesIt() {
        val (_, fragment) = openSchedule(backend, 1, "Group Studio")
        fragment.selectDay(3)
        waitFor("day 3's classes") { fragment.rows().isNotEmpty() }
        fragment.rowView(0).scheduleRegisterBtn.performClick()
        // The registered sheet is recognised by its addtoCalendar view, and its binding is taken
        // from that view's parent.
        waitFor("the registered sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.addtoCalendar) != null }
        val registered = BottomSheetScheduleRegisteredBinding.bind(ShadowDialog.getLatestDialog().findViewById<View>(R.id.addtoCalendar)!!.parent as View)
        assertEquals("HIIT Burn", registered.registeredActivityTitle.text.toString())
        assertEquals(emptyList<String>(), unreachable(registered.root))
        // Taking day 3's only spot leaves the row registered with zero empty spots.
        waitFor("the class now full") { fragment.rows().firstOrNull()?.let { it.isRegistered && it.emptySpots == 0 } == true }
        // The direct registration carries a WaitingListID of 0, while the waitlisted day 1 class
        // below ends up with 3, its place.
        assertEquals(0, hiitBurnOn(3).single()["WaitingListID"].asInt)

        // day 1's class is full: the member joins its waitlist, third after the two waiting
        fragment.selectDay(1)
        waitFor("day 1's classes") { fragment.rows().firstOrNull()?.let { it.emptySpots == 0 && !it.isRegistered } == true }
        fragment.rowView(0).scheduleRegisterBtn.performClick()
        waitFor("the waitlist sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.addToWishlistBtn) != null }
        val waitlist = BottomSheetScheduleWishlistBinding.bind(ShadowDialog.getLatestDialog().findViewById<View>(R.id.addToWishlistBtn)!!.parent as View)
        // Two members are already waiting, so the sheet offers place 3.
        assertEquals("3", waitlist.waitlistNumber.text.toString())
        assertEquals(emptyList<String>(), unreachable(waitlist.root))
        waitlist.addToWishlistBtn.performClick()
        waitFor("the waitlist place") { ShadowToast.showedToast("#3 on the waitlist") }
        waitFor("the row's waitlist place") { fragment.rows().firstOrNull()?.waitlistPlace == 3 }

        // unregistering from day 3's class gives its spot back
        fragment.selectDay(3)
        waitFor("day 3's registered class") { fragment.rows().firstOrNull()?.let { it.isRegistered && it.waitlistPlace == 0 } == true }
        fragment.rowView(0).scheduleUnregisterBtn.performClick()
        val unregister = BottomSheetScheduleUnregisteredBinding.bind(ShadowDialog.getLatestDialog().findViewById<View>(R.id.unregisterBtn)!!.parent as View)
        // Idles so the unregister sheet finishes showing before it is checked.
        idle()
        assertEquals(emptyList<String>(), unreachable(unregister.root))
        // Keep me closes the sheet without unregistering, so the backend still holds exactly one
        // registration for day 3.
        unregister.keepMeBtn.performClick()
        assertEquals(1, hiitBurnOn(3).size)
        fragment.rowView(0).scheduleUnregisterBtn.performClick()
        BottomSheetScheduleUnregisteredBinding.bind(ShadowDialog.getLatestDialog().findViewById<View>(R.id.unregisterBtn)!!.parent as View)
            .unregisterBtn.performClick()
        waitFor("the spot freed") { fragment.rows().firstOrNull()?.let { !it.isRegistered && it.emptySpots == 1 } == true }
        assertTrue(hiitBurnOn(3).isEmpty())
        // Unregistering from day 3 leaves the day 1 waitlist place unchanged at 3.
        assertEquals(3, hiitBurnOn(1).single()["WaitingListID"].asInt)
    }

    @Test
    fun aRowBoundAgainShowsOnlyWhatItsOwnClassNeeds() {
        // Department 0 lists classes from every department, so one screen reaches a registered
        // yoga class today, a registered ride tomorrow and Boxing on day 3, all bound into the
        // same RecyclerView's rows.
        val (_, fragment) = openSchedule(backend, 0, "All classes")
        fun indexOf(name: String) = fragment.rows().indexOfFirst { it.activityName == name }
        fun rhythmRide() = indexOf("Rhythm Ride")
        waitFor("today's class") { indexOf("Sunrise Yoga") >= 0 }
        assertEquals(View.VISIBLE, fragment.rowView(indexOf("Sunrise Yoga")).scheduleCheckInBtn.visibility) // registered, check-in open

        fragment.selectDay(1)
        waitFor("tomorrow's ride") { rhythmRide() >= 0 }
        assertTrue(fragment.rows()[rhythmRide()].isRegistered)
        // The ride is registered too, yet its row has no check-in button, unlike today's yoga
        // class.
        assertEquals(View.GONE, fragment.rowView(rhythmRide()).scheduleCheckInBtn.visibility)

        fragment.selectDay(3)
        // Waits for day 3's first row to carry the Boxing program tag line.
        waitFor("day 3's boxing") { fragment.rows().firstOrNull()?.tagLine == "Boxing program" }
        assertEquals(View.VISIBLE, fragment.rowView(0).scheduleTagLine.visibility)
        fragment.selectDay(4)
        // rhythmRide() == 0 means the ride is day 4's first row, the same position that showed the
        // Boxing class.
        waitFor("day 4's ride") { rhythmRide() == 0 }
        // Day 4's ride has no tag line, so the view that showed Boxing program on day 3 is hidden
        // again.
        assertEquals(View.GONE, fragment.rowView(0).scheduleTagLine.visibility)
    }

    @Test
    fun aFavouritePersistsAndCanBeTakenBack() {
        val (controller, fragment) = openSchedule(backend, 1, "Group Studio")
        fragment.selectDay(3)
        waitFor("day 3's classes") { fragment.rows().isNotEmpty() }
        assertFalse(fragment.rows()[0].isFavorite)
        fragment.rowView(0).lottieAnim.performClick()
        waitFor("the favourite") { ShadowToast.showedToast("Added to favorites.") }
        assertTrue(fragment.rows()[0].isFavorite)
        // The member's TotalFavorites on the backend rises to 2, and taking the favourite back
        // later brings it to 1.
        assertEquals(2, backend.user(1001)["TotalFavorites"].asInt)
        // The first activity is destroyed before a new schedule screen opens, so the favourite is
        // read on a fresh screen.
        controller.destroy()

        val (_, again) = openSchedule(backend, 1, "Group Studio")
        again.selectDay(3)
        waitFor("day 3's classes again") { again.rows().isNotEmpty() }
        assertTrue(again.rows()[0].isFavorite)
        again.rowView(0).lottieAnim.performClick()
        waitFor("the favourite taken back") { ShadowToast.showedToast("Removed from favorites.") }
        assertFalse(again.rows()[0].isFavorite)
        assertEquals(1, backend.user(1001)["TotalFavorites"].asInt)
    }
}
