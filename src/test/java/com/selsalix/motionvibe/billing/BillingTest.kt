/*
 * Checks billing screens and payment view models against a backend where member 1001 owes $107.50
 * and has one card. setUp builds the repository through the same ApplicationModule chain as the
 * app (Retrofit, then API, then repository). It also stores the member in AppDataStore and waits
 * for userProfile to emit. Tests create view models directly and wait until the member has been
 * read before acting. Screens are hosted in a fresh ComponentActivity by show and are read and
 * clicked through the Compose semantics tree. Backend switches such as approvePayments decide each
 * outcome, and backend.balance and requests confirm it.
 */
package com.selsalix.motionvibe.billing

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModel
import androidx.navigation.compose.rememberNavController
import backend.BackendStandIn
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.data.domain.persistent.AppDataStore
import com.selsalix.motionvibe.data.domain.repository.MotionvibeRepository
import com.selsalix.motionvibe.di.modules.ApplicationModule
import com.selsalix.motionvibe.idle
import com.selsalix.motionvibe.ui.fragment.account.BillingFragmentViewModel
import com.selsalix.motionvibe.ui.presentation.billing.BillingScreen
import com.selsalix.motionvibe.ui.presentation.billing.BillingScreenViewModel
import com.selsalix.motionvibe.ui.presentation.billing.ConfirmPayment.ConfirmPaymentViewModel
import com.selsalix.motionvibe.ui.presentation.billing.PaymentFailed.PaymentFailedScreen
import com.selsalix.motionvibe.ui.presentation.billing.PaymentFailed.PaymentFailedViewModel
import com.selsalix.motionvibe.ui.presentation.billing.PaymentFailed.RetrySteps
import com.selsalix.motionvibe.ui.presentation.billing.Receipt.PaymentReceiptScreen
import com.selsalix.motionvibe.ui.presentation.billing.Receipt.PaymentReceiptViewModel
import com.selsalix.motionvibe.ui.theme.MotionvibeTheme
import com.selsalix.motionvibe.utils.ObservedPreferences
import com.selsalix.motionvibe.waitFor
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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

/** Billing against the backend stand-in: member 1001 owes $107.50 and has a VISA on file. */
@RunWith(RobolectricTestRunner::class)
class BillingTest {

    /**
     * Set in setUp before each test and stopped in tearDown.
     */
    private lateinit var backend: BackendStandIn
    /**
     * Built in setUp from ApplicationModule providers, so requests go through the app's own
     * Retrofit setup.
     */
    private lateinit var repo: MotionvibeRepository
    private lateinit var dataStore: AppDataStore

    @Before
    fun setUp() {
        backend = BackendStandIn.start(8089)
        val context = RuntimeEnvironment.getApplication()
        // Provider order matters: Retrofit feeds the API, and the API feeds the repository.
        repo = ApplicationModule.provideMotionvibeRepository(ApplicationModule.provideMotionvibeAPI(ApplicationModule.provideRetrofit()))
        dataStore = ApplicationModule.provideAppDataStore(context)
        // runBlocking makes the member be stored before any test builds a view model.
        runBlocking {
            dataStore.setLocalUser(
                User(
                    "session", 1001, "member", "secret", "Alex", "Member", null, "member@example.com", null, "123456789",
                    "Alex Member", 1101, null, 1101, null, 3, "Member", "member", 0, 0, "Basic", "04/12/1988", "503-555-0142",
                    5001001, 20, "12/31/2027"
                )
            )
            // first() suspends until userProfile emits, so the write above has gone through before
            // the tests start.
            dataStore.userProfile.first()
        }
    }

    @After
    fun tearDown() {
        // Stopping after every test frees port 8089 for the next setUp.
        backend.stop()
    }

    @Test
    fun billingShowsBalanceCardAndTheWeeksTransactionsAndShowMoreAddsTheWeekBefore() {
        // The same view model instance is passed to the screen so the test can read startDate and
        // billingContent afterwards.
        val vm = billingViewModel()
        val screen = show { BillingScreen(rememberNavController(), vm, BillingFragmentViewModel()) }
        // Waits for a transaction title, because the balance and card may show before the
        // transaction list has loaded.
        waitFor("billing content") { "Late Cancellation Fee" in texts(screen) }
        val shown = texts(screen)
        assertTrue(shown.toString(), "$107.50" in shown)
        assertTrue(shown.toString(), "Alex Member" in shown && "Expires 1228" in shown)
        assertTrue(shown.toString(), "Smoothie Bar" in shown && "$8.50" in shown)
        // Guest Pass is dated earlier than the first window, so it must be missing until Show
        // more.
        assertFalse(shown.toString(), "Guest Pass" in shown)

        click(screen, "Show more")
        waitFor("the week before") { "Guest Pass" in texts(screen) }
        assertTrue("Massage 60 min" in texts(screen))
        // One Show more moves startDate a week back, to 14 days before today, and the list then
        // holds 4 transactions.
        assertEquals(LocalDate.now().minusDays(14), vm.startDate)
        assertEquals(4, vm.billingContent.transactionList!!.size)
    }

    @Test
    fun aDeclinedPaymentFailsAndTheRetryStepsLeadToUpdatingThePaymentMethod() {
        val confirm = ConfirmPaymentViewModel(repo, dataStore)
        // makePayment needs the member from the data store, so the test waits until memberOf sees
        // one.
        waitFor("member") { memberOf(confirm) != null }
        // approvePayments(true) is not called here, so the backend declines this payment.
        confirm.makePayment("$107.50")
        waitFor("declined") { confirm.isFailed }
        assertFalse(confirm.isSuccess)

        val failed = PaymentFailedViewModel(repo, dataStore)
        // cardUrl becoming non-null is this view model's sign that it has read the member.
        waitFor("member") { failed.cardUrl != null }
        val screen = show { PaymentFailedScreen(rememberNavController(), "$107.50", failed) }
        waitFor("first step") { "We could not process your payment of $107.50. Please try again." in texts(screen) }
        assertFalse("Update payment method" in texts(screen))

        click(screen, "Try again")
        // Try again must move the screen to RetrySteps.Second and only then offer "Update payment
        // method".
        waitFor("second step") { failed.retrySteps == RetrySteps.Second && "Update payment method" in texts(screen) }
        assertTrue(texts(screen).any { it.startsWith("Your payment of $107.50 was declined again") })
        assertEquals("https://billing-portal.example/payment-method?AppUserID=1001&NetworkID=100", failed.cardUrl)
        // The declined attempts must leave the backend balance at 107.50.
        assertEquals(BigDecimal("107.50"), backend.balance(1001))
    }

    @Test
    fun anApprovedPaymentSucceedsWithAReceiptOfItsTransaction() {
        // Approval is on only for this test, since every setUp starts a new backend.
        backend.approvePayments(true)
        val confirm = ConfirmPaymentViewModel(repo, dataStore)
        waitFor("member") { memberOf(confirm) != null }
        confirm.makePayment("$107.50")
        waitFor("success") { confirm.isSuccess }
        assertFalse(confirm.isFailed)
        // signum() is used instead of equals because BigDecimal.equals also compares scale, so
        // 0.00 would not equal 0.
        assertEquals(0, backend.balance(1001).signum())

        val paid = confirm.paymentDetails!!
        // Index 0 is expected to be the newest transaction, which the next asserts tie to the
        // payment just made.
        val latest = backend.transactions(1001)[0].asJsonObject
        assertEquals("Payment - Thank You", paid.description)
        assertEquals(latest["InvoiceNumber"].asInt, paid.id)
        assertEquals(107.5f, paid.amount)

        val receipt = show { PaymentReceiptScreen(rememberNavController(), paid, PaymentReceiptViewModel()) }
        val lines = texts(receipt)
        assertTrue(lines.toString(), "Invoice #${paid.id}" in lines && latest["TransactionDate"].asString in lines)
        // After the description come six lines in order: the description, $107.50, Subtotal,
        // $107.50, Total paid, $107.50.
        assertEquals(lines.toString(), listOf("Payment - Thank You", "$107.50", "Subtotal", "$107.50", "Total paid", "$107.50"),
            lines.dropWhile { it != "Payment - Thank You" }.take(6))
    }

    @Test
    fun aRemovedCardLeavesTheListAndADeclinedRemovalKeepsIt() {
        val vm = billingViewModel()
        // Removing a card needs the cards loaded; the member starts with exactly one.
        waitFor("cards") { !vm.isLoading && vm.billingContent.cardList?.size == 1 }

        // With approvals off the removal is declined; a second GetCreditCard request (the first
        // load plus one reload) shows the cards were read again.
        vm.removeCard()
        waitFor("declined removal") { !vm.isLoadingCards && backend.requests().count { it.endsWith("/GetCreditCard") } == 2 }
        assertEquals("Alex Member", vm.billingContent.cardList!!.single().cardName)

        backend.approvePayments(true)
        vm.removeCard()
        // With approvals on, the same call empties the card list.
        waitFor("card removed") { vm.billingContent.cardList!!.isEmpty() }
        assertFalse(vm.isLoadingCards)
    }

    /**
     * Each call builds a new view model that starts loading on its own, given the shared repo and
     * dataStore.
     */
    private fun billingViewModel() = BillingScreenViewModel(repo, dataStore, ObservedPreferences(RuntimeEnvironment.getApplication()))

    /** The member a payment view model has read from the data store (it exposes no other sign of it). */
    private fun memberOf(vm: ViewModel): Any? =
        (vm.javaClass.getDeclaredField("mUser\$delegate").apply { isAccessible = true }.get(vm) as State<*>).value

    /**
     * Hosts the content in a new ComponentActivity, inside MotionvibeTheme, as the app does.
     */
    private fun show(content: @Composable () -> Unit): View {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MotionvibeTheme(content) }
        // idle() lets the first composition finish before the view is returned.
        idle()
        // The first child of the content frame is the ComposeView that setContent created.
        return (activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
    }

    /**
     * The ComposeView's child is the Compose root view; the unmerged tree keeps each Text as its
     * own node, so texts sees every string separately.
     */
    private fun root(view: View): SemanticsNode =
        ((view as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode

    /**
     * Lists the node and all its descendants in pre-order.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Nodes without a Text property add nothing, and a node with several texts adds all of them in
     * order.
     */
    private fun texts(view: View): List<String> =
        nodes(root(view)).flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    private fun click(view: View, label: String) {
        // Takes the first node, in pre-order, whose text equals label exactly; first() throws if
        // none has it.
        var node: SemanticsNode? = nodes(root(view)).first { n ->
            n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == label }
        }
        // Text nodes are often not clickable themselves, so this climbs to the nearest ancestor
        // that has OnClick.
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        // The `!!` here fails the test if no ancestor can be clicked.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        // idle() lets the click's effects recompose before the caller reads texts again.
        idle()
    }

}
