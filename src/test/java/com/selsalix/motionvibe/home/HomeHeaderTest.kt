/*
 * Renders one HomeHeaderDisplayableItem by itself in a bare activity, inside a RecyclerView driven
 * by DelegateAdapter. Before each test a backend starts on port 8089 and the member logs in.
 * header() builds the item from backend answers (the home club and its hours) plus the values each
 * test sets, and it records every link callback in links. show() lays the item out and lets 100 ms
 * pass. The tests read visible text through texts(), find tiles by their text, and check the vibe
 * web view, the tile links, the promotions, closing banners and the 100 Club popup.
 */
package com.selsalix.motionvibe.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.selsalix.motionvibe.App
import com.selsalix.motionvibe.BaseActivity
import com.selsalix.motionvibe.Images
import com.selsalix.motionvibe.PHONE
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.AppBanner
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.firstAnswer
import com.selsalix.motionvibe.tap
import com.selsalix.motionvibe.ui.adapter.HomeHeaderDisplayableItem
import com.selsalix.motionvibe.ui.adapter.HomeHeaderPopupType
import com.selsalix.motionvibe.ui.adapter.PromotionDisplayableItem
import com.selsalix.motionvibe.ui.adapter.diffUtil.DelegateAdapter
import java.time.Duration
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Shows one home header item by itself, built with the values that each test sets */
class HomeHostActivity : BaseActivity()

/** The home header as HomeFragment builds it (default flavour onelifegoogle), with the member's data from the backend */
@RunWith(RobolectricTestRunner::class)
class HomeHeaderTest {
    /**
     * A new backend starts for each test and is stopped in stop(), so no test sees another's
     * requests.
     */
    private lateinit var backend: BackendStandIn
    /**
     * A getter, so each read casts the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var user: User
    /**
     * Each onLinkClicked call appends its six arguments in order: title, link, department, then
     * the two flags and isSubNav at index 5. The tests index into these lists.
     */
    private val links = mutableListOf<List<Any?>>()

    @Before fun start() {
        backend = BackendStandIn.start(8089)
        // The login answer is awaited before User.get reads the saved member; without it, the !!
        // below would fail.
        User.login(app.loginService, app, "member", "secret").firstAnswer()
        user = User.get(app)!!
    }

    @After fun stop() { backend.stop() }

    private fun header(
        totalCheckIns: Int? = null,
        canShowBadge: Boolean = false,
        promotions: List<PromotionDisplayableItem> = emptyList(),
        banners: List<AppBanner> = emptyList(),
        onBannerClose: (AppBanner) -> Unit = {},
        onPopup: (HomeHeaderPopupType) -> Unit = {}
    ): HomeHeaderDisplayableItem {
        // The club comes from the member's favourite organization as the backend returns it, and
        // its ID drives the hours request below.
        val club = user.getFavoriteOrganization(app.appService).firstAnswer()
        // Only the parameters vary per test: checkInCount stays 0 and every other click handler
        // does nothing.
        return HomeHeaderDisplayableItem(
            observedPreferences = app.observedPreferences, user = user, favoriteOrganization = club,
            favoriteOrganizationID = user.favoriteOrganizationID, subNavItems = Images.oneLifeFakeImages,
            checkInCount = 0, appUserId = user.appUserId, onProfileClicked = {}, onInviteFriendsClicked = {},
            onCheckInClicked = {}, onLinkClicked = { title, link, dept, nc, ns, isSubNav -> links += listOf(title, link, dept, nc, ns, isSubNav) },
            onClubMoreInfoCLicked = {}, onFindMoreLocationClicked = {},
            clubHours = app.appService.getOrganizationHours(organizationID = club.organizationID).firstAnswer(),
            onAnimationFinished = onPopup, canShowBadge = canShowBadge, totalCheckinCount = totalCheckIns,
            promotions = promotions, appBanners = banners, onAppBannerClose = onBannerClose, onPremierClicked = {}
        )
    }

    /** Shows the item as the home list does and returns its view */
    private fun show(item: HomeHeaderDisplayableItem): View {
        // Each call builds a new host activity, so the repeated calls in the popup test get
        // separate views and timers.
        val host = Robolectric.buildActivity(HomeHostActivity::class.java).setup().get()
        val list = RecyclerView(host).apply {
            layoutManager = LinearLayoutManager(host)
            adapter = DelegateAdapter().apply { updateItems(listOf(item)) }
        }
        host.setContentView(list)
        // Lets layout and queued work run so that the first child exists before getChildAt(0)
        // reads it.
        idle(100)
        return list.getChildAt(0)
    }

    /**
     * Moves the main looper's clock forward and runs every task that falls due within that time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Collects text depth-first from shown views only, and skips TextViews with zero height, so
     * hidden or collapsed text is left out.
     */
    private fun View.texts(): List<String> = if (!isShown) emptyList() else when (this) {
        is TextView -> if (height > 0) listOf(text.toString()) else emptyList()
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Returns the first bound tile whose visible texts contain the name. It throws if no bound
     * tile matches.
     */
    private fun View.tile(name: String): View =
        findViewById<RecyclerView>(R.id.subNavRecyclerView).let { tiles ->
            (0 until tiles.childCount).map { tiles.getChildAt(it) }.first { name in it.texts() }
        }

    @Test
    fun theHeaderShowsTheHomeClubTodaysHoursAndTheClubsTiles() {
        val view = show(header())
        val texts = view.texts()
        // Today's hours are the first entry the backend returns for club 1101, the home club in
        // this header.
        val today = app.appService.getOrganizationHours(organizationID = 1101).firstAnswer().first()
        assertTrue(texts.containsAll(listOf("Alex", "Motionvibe Downtown", today.hours, "All Classes", "Onelife Anywhere")))
        // onelife clubs other than the listed ones have no "Virtual Fitness" tile
        assertFalse("Virtual Fitness" in texts)
    }

    @Test
    fun theVibeTabShowsTheSocialFeedInPlaceOfTheTilesUntilTheClubMenuIsChosenAgain() {
        val view = show(header())
        val web = view.findViewById<WebView>(R.id.subNavWebView)
        val tiles = view.findViewById<RecyclerView>(R.id.subNavRecyclerView)
        // The Vibe tab swaps the tile list for the web view and loads the social feed into it;
        // Club Menu swaps them back.
        view.findViewById<View>(R.id.subNavVibe).performClick()
        assertEquals(View.VISIBLE, web.visibility)
        assertEquals(View.GONE, tiles.visibility)
        assertEquals("https://portal.example/SocialFeed.aspx?n=100", shadowOf(web).lastLoadedUrl)
        view.findViewById<View>(R.id.subNavClubMenu).performClick()
        assertEquals(View.GONE, web.visibility)
        assertEquals(View.VISIBLE, tiles.visibility)
    }

    @Test
    fun aTileOpensItsPageWithTheMembersIdsAndTheNativeScheduleWhereTheFlavourHasIt() {
        val view = show(header())
        view.tile("Onelife Anywhere").performClick()
        // single() also requires that exactly one link was reported by this tap.
        val opened = links.single()
        assertEquals("Onelife Anywhere", opened[0])
        val link = opened[1] as String
        // The link carries the member's ID (a=1001), the club's ID (c=1101) and the department
        // (d=100). Index 2 repeats the department, and index 5 is false for a web page.
        assertTrue(link, link.contains("a=1001") && link.contains("c=1101") && link.contains("d=100"))
        assertEquals(100, opened[2])
        assertEquals(false, opened[5])

        view.tile("All Classes").performClick()
        // All Classes reports isSubNav as true, the native schedule.
        assertEquals(true, links.last()[5])
        // a tile without a department has no page
        view.tile("Personal Training").performClick()
        // The count stays at two: the tile without a department added no entry.
        assertEquals(2, links.size)
    }

    @Test
    fun aPromotionOpensItsLinkAndOneWithoutALinkDoesNothing() {
        val opened = mutableListOf<String>()
        // One card per club promotion, with null fields turned into empty strings, plus a card
        // without a link whose callback would record "none".
        val promotions = app.appService.getOrganizationPromotions(organizationId = 1101).firstAnswer()
            .map { PromotionDisplayableItem(it.promotionImage ?: "", it.promotionTitle ?: "", it.promotionAbout ?: "", it.promotionLink ?: "") { opened += it.promotionLink!! } } +
            PromotionDisplayableItem("", "No link", "", "") { opened += "none" }
        val cards = show(header(promotions = promotions)).findViewById<RecyclerView>(R.id.recyclerPromotions)
        // The first card is the bring-a-friend promotion, so its link is the only one recorded.
        cards.getChildAt(0).performClick()
        assertEquals(listOf("https://promo.example/bring-a-friend"), opened)
        // Scrolls and lets time pass so the card without a link is bound before it is searched for
        // by its text.
        cards.scrollToPosition(2)
        idle(100)
        (0 until cards.childCount).map { cards.getChildAt(it) }.first { "No link" in it.texts() }.performClick()
        // Still one entry: the card without a link did not call its callback.
        assertEquals(1, opened.size)
    }

    @Test
    @Config(qualifiers = PHONE)
    fun closingABannerTakesItOutOfTheCarouselAndReportsIt() {
        // The banners of clubs 1101 and 1102, flattened into one list; the carousel must start
        // with two items.
        val banners = listOf(1101, 1102).flatMap { app.appService.getAppBanner(organizationId = it).firstAnswer() }
        val closed = mutableListOf<AppBanner>()
        val view = show(header(banners = banners, onBannerClose = { closed += it }))
        val carousel = view.findViewById<RecyclerView>(R.id.appBannersRecycler)
        assertEquals(2, carousel.adapter!!.itemCount)
        // Closing the first banner reports exactly that banner and leaves only the second one's
        // subject visible. With one banner left, the indicator is hidden.
        tap(carousel.getChildAt(0).findViewById(R.id.appBannerClose))
        idle(100)
        assertEquals(listOf(banners[0]), closed)
        assertEquals(listOf(banners[1].bannerSubject), carousel.texts().filter { text -> banners.any { it.bannerSubject == text } })
        assertEquals(View.GONE, view.findViewById<View>(R.id.appBannerIndicator).visibility)
        // the last one closes the carousel
        tap(carousel.getChildAt(0).findViewById(R.id.appBannerClose))
        // Both banners have now been reported in closing order, and the empty carousel itself is
        // gone.
        assertEquals(banners, closed)
        assertEquals(View.GONE, carousel.visibility)
    }

    @Test
    fun theHundredClubPopupShowsOnceTheBadgeIsShownAtExactlyOneHundredCheckIns() {
        // Each call shows a new header and returns the popups it reports. The badge container's
        // visibility follows canShowBadge alone, and the 5-second idle lets the badge's animation
        // finish and report.
        fun popups(total: Int, canShowBadge: Boolean = true) = mutableListOf<HomeHeaderPopupType>().also { shown ->
            val view = show(header(totalCheckIns = total, canShowBadge = canShowBadge, onPopup = { shown += it }))
            assertEquals(if (canShowBadge) View.VISIBLE else View.GONE, view.findViewById<View>(R.id.club100MerritContainer).visibility)
            idle(5_000)
        }
        // The popup comes only at exactly 100 check-ins with the badge allowed: 99, or 100 without
        // the badge, report nothing.
        assertEquals(listOf(HomeHeaderPopupType.Club100), popups(100))
        assertEquals(emptyList<HomeHeaderPopupType>(), popups(99))
        assertEquals(emptyList<HomeHeaderPopupType>(), popups(100, canShowBadge = false))
    }
}
