/*
 * Checks the Boxing paid program on department 4's schedule through the program status that
 * BackendStandIn keeps for each member. boxingOn selects a day, waits for the Strike Boxing row,
 * settles so the re-read status has arrived, and returns that day's single row. Register clicks
 * then open Compose sheets, which waitForSheet finds by their text and composeClick presses. The
 * first test uses the free trial, adds the class to the calendar, fails one upgrade, and succeeds
 * once approvePayments(true) is set. The second test loads an inactive member and sees the invalid
 * card, a failed upgrade and no registration.
 */
package com.selsalix.motionvibe.schedule

import android.Manifest
import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import backend.BackendStandIn
import com.google.gson.Gson
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.data.remote.response.PaidProgramStatus
import com.selsalix.motionvibe.ui.adapter.ScheduleDisplayableItem
import com.selsalix.motionvibe.ui.fragment.schedule.ScheduleFragment
import com.selsalix.motionvibe.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Boxing program: the free trial, the upgrade bought through the billing stand-in, each status shown */
@RunWith(RobolectricTestRunner::class)
class ScheduleBoxingTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = BackendStandIn.start(8089)
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Returns the day's only schedule row; single() throws if the chosen day has no class or more
     * than one.
     */
    private fun ScheduleFragment.boxingOn(daysFromToday: Long): ScheduleDisplayableItem {
        selectDay(daysFromToday)
        waitFor("the boxing class") { delegateAdapter.any { it is ScheduleDisplayableItem && it.activityName == "Strike Boxing" } }
        settle(backend) // the day's classes, and the program status read again with them
        return delegateAdapter.filterIsInstance<ScheduleDisplayableItem>().single()
    }

    /**
     * The latest dialog and its window are taken as present, and the !! throws if no dialog was
     * shown.
     */
    private fun sheet(): View = ShadowDialog.getLatestDialog().window!!.decorView

    private fun waitForSheet(text: String) = waitFor("the sheet with \"$text\"") {
        // isShowing is checked as well, so an earlier, dismissed sheet that holds the same text
        // does not match.
        ShadowDialog.getLatestDialog()?.isShowing == true && composeTexts(sheet()).contains(text)
    }

    @Test
    fun theFreeTrialIsUsedOnceThenTheProgramIsBoughtOnlyWhenTheBillingStandInApproves() {
        loginMember()
        // Both calendar permissions are granted up front for the Add to calendar step further
        // down.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val (controller, fragment) = openSchedule(backend, 4, "Strike Studio")
        fragment.boxingOn(3)
        waitFor("the free trial banner") { fragment.binding.freeTrialContainer.visibility == View.VISIBLE }

        // the trial class: registered, the trial used, and it goes to the calendar
        fragment.boxingOn(3).onRegisterClick()
        waitForSheet("Get ready!")
        // Registering for the trial class already switches member 1001's status to
        // TrialNotAvailable on the backend, before any purchase is tried.
        assertEquals("TrialNotAvailable", backend.paidProgramStatus(1001))
        composeClick(sheet(), "Add to calendar")
        // Add to calendar starts an ACTION_INSERT activity that carries the class name as the
        // event title, read here from the activity's shadow.
        val insert = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals("Strike Boxing", insert.getStringExtra(CalendarContract.Events.TITLE))
        composeClick(sheet(), "Got it")
        waitFor("the trial banner gone") { fragment.binding.freeTrialContainer.visibility == View.GONE }

        // another boxing class: the upgrade, answered unpaid by the billing stand-in
        fragment.boxingOn(2).onRegisterClick()
        waitForSheet("Your free trial is used")
        composeClick(sheet(), "Upgrade now")
        waitFor("the failed purchase") { ShadowToast.getTextOfLatestToast() == "The purchase did not go through." }
        assertEquals("TrialNotAvailable", backend.paidProgramStatus(1001))
        // After the refused purchase, both the backend and the view model still hold
        // TrialNotAvailable.
        assertEquals(PaidProgramStatus.TrialNotAvailable, fragment.viewModel.boxingProgramStatus)

        // From here on the backend approves payments, so the same Upgrade now path ends in the
        // Purchase complete sheet.
        backend.approvePayments(true)
        fragment.boxingOn(2).onRegisterClick()
        waitForSheet("Your free trial is used")
        composeClick(sheet(), "Upgrade now")
        waitForSheet("Purchase complete")
        assertEquals("Purchased", backend.paidProgramStatus(1001))
        // The view model only catches up after the status is read again, so this waits instead of
        // asserting at once.
        waitFor("the status read again") { fragment.viewModel.boxingProgramStatus == PaidProgramStatus.Purchased }
    }

    @Test
    fun anInactiveMemberSeesTheInvalidCardAndTheUpgradeSheet() {
        // Member 1002 is loaded from the backend and saved both as the User and in the data store,
        // in place of loginMember.
        val member = Gson().fromJson(backend.user(1002), User::class.java)
        member.save(RuntimeEnvironment.getApplication())
        keepInDataStore(member)
        val (_, fragment) = openSchedule(backend, 4, "Strike Studio")
        val boxing = fragment.boxingOn(3)
        waitFor("the inactive card") { fragment.binding.boxingInvalidCard.visibility == View.VISIBLE }
        assertEquals(View.GONE, fragment.binding.freeTrialContainer.visibility)

        boxing.onRegisterClick()
        waitForSheet("Upgrade needed")
        composeClick(sheet(), "Upgrade now")
        waitFor("the failed purchase") { ShadowToast.getTextOfLatestToast() == "The purchase did not go through." }
        assertEquals("Inactive", backend.paidProgramStatus(1002))
        // No request ending in ScheduleInsert was made, so the inactive member was never
        // registered.
        assertTrue(backend.requests().none { it.endsWith("ScheduleInsert") })
    }
}
