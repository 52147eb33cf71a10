/*
 * Checks the billing history list against the backend's transactions for member 1001 as the date
 * range changes. The test hosts BillingHistoryFragment in a plain FragmentActivity and drives its
 * From and To calendar popup with taps. After each Apply it waits for one more AppUserTransactions
 * request and for the loader to hide, then compares the list with the expected titles.
 * descriptionsSince derives the expected titles from the backend's own data, and titles reads the
 * shown ones by binding every adapter position. The request count is the sequencing signal, so
 * every step that should reload the list must raise it by exactly one.
 */
package com.selsalix.motionvibe.billing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.selsalix.motionvibe.PHONE
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.ItemBillingHistoryBinding
import com.selsalix.motionvibe.tap
import com.selsalix.motionvibe.ui.fragment.account.BillingHistoryFragment
import com.selsalix.motionvibe.unreachable
import com.selsalix.motionvibe.utils.motionvibeDateString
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Billing history against the backend stand-in: the member's transactions of the chosen date range. */
@RunWith(RobolectricTestRunner::class)
class BillingHistoryTest {

    /**
     * Set in setUp before each test and stopped in tearDown, so each test gets a fresh backend on
     * port 8089.
     */
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        // Started before the member is saved and before any fragment exists, so the fragment's
        // first transactions request has a server to reach.
        backend = BackendStandIn.start(8089)
        // Saves member 1001 into app storage; 1001 is also the id descriptionsSince reads
        // transactions for, so the two must stay equal.
        User(
            "session", 1001, "member", "secret", "Alex", "Member", null, "member@example.com", null, "123456789",
            "Alex Member", 1101, null, 1101, null, 3, "Member", "member", 0, 0, "Basic", "04/12/1988", "503-555-0142",
            5001001, 20, "12/31/2027"
        ).save(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // Stopping after every test frees port 8089 for the next setUp.
        backend.stop()
    }

    @Test
    @Config(qualifiers = PHONE)
    fun historyListsTheLastMonthThenTheTransactionsOfTheChosenRange() {
        // setup() drives the activity to resumed, so commitNow below can attach the fragment and
        // create its view at once.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = BillingHistoryFragment.getInstance()
        // commitNow runs the transaction synchronously, which is why fragment.binding can be read
        // on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.binding.historyRV
        // The first load covers one month back; waitFor polls until the bound titles equal the
        // backend descriptions dated on or after that day.
        waitFor("last month") { titles(list) == descriptionsSince(LocalDate.now().minusMonths(1)) }
        // Pins that month's list at 6 items for the backend's data, so a change in the sample
        // transactions shows up here.
        assertEquals(6, list.adapter!!.itemCount)
        // unreachable is expected to report nothing for the whole fragment view after the first
        // load.
        assertEquals(emptyList<String>(), unreachable(fragment.requireView()))

        // a tap on a row above the open popup only closes it
        tap(fragment.binding.toContainer)
        // With the To popup open, the tap aimed at the first row must be taken by billingOverlay,
        // so it closes the popup instead of reaching the row.
        tap(list.getChildAt(0), takenBy = fragment.binding.billingOverlay)
        assertFalse(fragment.binding.popupCalendarContainer.isShown)
        // Still only the first request: closing the popup this way must not reload the list.
        assertEquals(1, backend.requests().count { it.endsWith("/AppUserTransactions") })

        // From: today, by the calendar's Today button
        tap(fragment.binding.fromContainer)
        // Today then Apply sets From to today; Apply is expected to be enabled once Today has
        // picked a day.
        tap(fragment.binding.billingTodayCalendarBtn)
        assertTrue(fragment.binding.billingCalendarPopupApplyBtn.isEnabled)
        // The open popup must also leave unreachable with nothing to report.
        assertEquals(emptyList<String>(), unreachable(fragment.requireView()))
        tap(fragment.binding.billingCalendarPopupApplyBtn)
        // A count of exactly 2 shows that Apply sent one request; waiting for the loader to be
        // GONE too keeps the list asserts from reading the old data.
        waitFor("today's range") { backend.requests().count { it.endsWith("/AppUserTransactions") } == 2 && fragment.binding.historyLoader.visibility == View.GONE }
        // The From label shows the date in motionvibeDateString form, while a To of today reads
        // "Today" instead.
        assertEquals(LocalDate.now().motionvibeDateString(), fragment.binding.fromDateText.text.toString())
        assertEquals(descriptionsSince(LocalDate.now()), titles(list))

        // To: today, by Today, then a tap outside the open popup closes it
        tap(fragment.binding.toContainer)
        tap(fragment.binding.billingTodayCalendarBtn)
        tap(fragment.binding.billingCalendarPopupApplyBtn)
        waitFor("to today") { backend.requests().count { it.endsWith("/AppUserTransactions") } == 3 && fragment.binding.historyLoader.visibility == View.GONE }
        assertEquals("Today", fragment.binding.toDateText.text.toString())
        tap(fragment.binding.fromContainer)
        // fromTop = 0.98f taps near the bottom of the overlay, outside the popup, which must close
        // it.
        tap(fragment.binding.billingOverlay, fromTop = 0.98f)
        assertFalse(fragment.binding.popupCalendarContainer.isShown)
        tap(fragment.binding.fromContainer)
        // Cancel closes the popup the same way; no new request is expected, so the count stays at
        // 3 for the next step.
        tap(fragment.binding.billingCalendarPopupCancelBtn)
        assertFalse(fragment.binding.popupCalendarContainer.isShown)

        // From: the 1st of this month (the calendar's Today button shows this month), to: today
        tap(fragment.binding.fromContainer)
        tap(fragment.binding.billingTodayCalendarBtn)
        // Today brings the calendar to this month, then the test taps the parent of the first
        // TextView labelled "1" in depth-first order.
        tap(dayCells(fragment.binding.billingPopupCalendar).first { it.text == "1" }.parent as View)
        tap(fragment.binding.billingCalendarPopupApplyBtn)
        // The expected range start is built the same way the popup picked it: today's month, day
        // 1.
        val first = LocalDate.now().withDayOfMonth(1)
        waitFor("chosen range") { backend.requests().count { it.endsWith("/AppUserTransactions") } == 4 && fragment.binding.historyLoader.visibility == View.GONE }
        assertEquals(first.motionvibeDateString(), fragment.binding.fromDateText.text.toString())
        assertEquals(descriptionsSince(first), titles(list))

        // To, applied as it stands while the start day is in the month shown: the range stays from the 1st to today
        tap(fragment.binding.toContainer)
        // Apply with nothing changed still sends a request (count 5) but must leave the range from
        // the 1st to today.
        tap(fragment.binding.billingCalendarPopupApplyBtn)
        waitFor("the same range") { backend.requests().count { it.endsWith("/AppUserTransactions") } == 5 && fragment.binding.historyLoader.visibility == View.GONE }
        assertEquals("Today", fragment.binding.toDateText.text.toString())
        assertEquals(descriptionsSince(first), titles(list))
    }

    /**
     * Keeps the backend's order and includes `from` itself. For example, with from = 3/1/2025, a
     * transaction dated "3/1/2025" is kept and one dated "2/28/2025" is dropped. The dates are
     * parsed as M/d/yyyy.
     */
    private fun descriptionsSince(from: LocalDate): List<String> = backend.transactions(1001).map { it.asJsonObject }
        .filter { !LocalDate.parse(it["TransactionDate"].asString, DateTimeFormatter.ofPattern("M/d/yyyy")).isBefore(from) }
        .map { it["Description"].asString }

    /** The titles the list's items bind, in order. */
    private fun titles(list: RecyclerView): List<String> {
        // A missing adapter yields an empty list, so a waitFor comparing titles just keeps
        // polling.
        val adapter = list.adapter ?: return emptyList()
        // Binds each position into a newly created holder instead of reading laid-out children, so
        // rows scrolled off screen are still counted.
        return (0 until adapter.itemCount).map { i ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(i))
            // The cast is needed because list.adapter is typed Adapter<*>, which bindViewHolder
            // cannot accept.
            @Suppress("UNCHECKED_CAST")
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, i)
            // Every item view is read as an ItemBillingHistoryBinding layout and only its title is
            // compared.
            ItemBillingHistoryBinding.bind(holder.itemView).billingItemTitle.text.toString()
        }
    }

    /**
     * Walks the tree depth-first, collecting each TextView whose id is calendarDayText.
     */
    private fun dayCells(view: View): List<TextView> = when {
        view is TextView && view.id == com.selsalix.motionvibe.R.id.calendarDayText -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { dayCells(view.getChildAt(it)) }
        else -> emptyList()
    }

}
