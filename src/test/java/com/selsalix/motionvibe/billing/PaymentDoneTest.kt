/*
 * Pays the member's balance through the Billing link in MainActivity and checks what Done leads
 * to. Each step waits for a text from composeTexts before clicking the next button, so clicks
 * never reach a screen that is not shown yet. The last wait needs both $0 and no Pay balance
 * button, which shows the overview read the balance again after the payment.
 */
package com.selsalix.motionvibe.billing

import com.selsalix.motionvibe.account.AccountTestBase
import com.selsalix.motionvibe.schedule.composeClick
import com.selsalix.motionvibe.schedule.composeTexts
import com.selsalix.motionvibe.ui.fragment.account.BillingFragment
import com.selsalix.motionvibe.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Billing in MainActivity: the balance paid, Done returns to an overview that reads the balance again */
@RunWith(RobolectricTestRunner::class)
class PaymentDoneTest : AccountTestBase() {

    @Test
    fun doneAfterAPaymentShowsTheBalanceReadAgain() {
        // Without approval the payment would be declined and Done would never appear.
        backend.approvePayments(true)
        // openLink comes from AccountTestBase; the Billing fragment's view is the root that every
        // composeTexts and composeClick call searches.
        val root = openLink("Billing", BillingFragment::class.java).requireView()
        waitFor("the balance") { "$107.50" in composeTexts(root) }
        composeClick(root, "Pay balance")
        waitFor("the confirmation") { "Confirm payment" in composeTexts(root) }
        composeClick(root, "Confirm payment")
        waitFor("the payment's success") { "Done" in composeTexts(root) }
        composeClick(root, "Done")
        // Both checks are needed: $0 alone could match another line, and the Pay balance button
        // must also be gone.
        waitFor("the overview with nothing owed") { composeTexts(root).let { "$0" in it && "Pay balance" !in it } }
    }
}
