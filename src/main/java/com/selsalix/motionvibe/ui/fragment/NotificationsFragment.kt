/*
 * Shows the signed-in user's notifications as a list split into this-week and last-week sections.
 * A fetch starts from onStart or from a swipe refresh. Each result is mapped to card items, which
 * setupItems sorts into time buckets by reading the card's relative time-stamp text. It then
 * builds one list with two divider rows and passes it to the adapter. The bucket lists are
 * fragment fields that are only ever appended to, so every fetch path clears them first.
 */
package com.selsalix.motionvibe.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsalix.motionvibe.BaseFragment
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.Notification
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.FragmentNotificationsBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.ProgressInterface
import com.selsalix.motionvibe.ui.adapter.NotificationDividerTextDisplayableItem
import com.selsalix.motionvibe.ui.adapter.NotificationsCardDisplayableItem
import com.selsalix.motionvibe.ui.adapter.NotificationsCardDisplayableItem.NotificationType
import com.selsalix.motionvibe.ui.adapter.diffUtil.DelegateAdapter
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.attachProgressInterface
import com.selsalix.motionvibe.utils.showDialogFragment
import com.selsalix.motionvibe.utils.NavigationSettings
import io.reactivex.rxkotlin.addTo

class NotificationsFragment : BaseFragment<FragmentNotificationsBinding>() {

    /**
     * Created once with the fragment, attached to the RecyclerView in setupUI, and given the full
     * assembled list at the end of setupItems.
     */
    private val myAdapter = DelegateAdapter()

    /**
     * The final display list: ThisWeek divider, this-week cards, LastWeek divider, last-week
     * cards. Index 0 must stay the ThisWeek divider because setupItems inserts this-week cards at
     * index 1.
     */
    private var items: MutableList<DiffUtilDisplayableItem> = mutableListOf(
        NotificationDividerTextDisplayableItem(NotificationDividerTextDisplayableItem.DividerType.ThisWeek),
        NotificationDividerTextDisplayableItem(NotificationDividerTextDisplayableItem.DividerType.LastWeek)
    )

    /**
     * Holds cards whose stamp reads "day" or fewer than 8 "days". setupItems then merges the now,
     * minutes and hours buckets into this list.
     */
    private var thisWeeksItems = mutableListOf<NotificationsCardDisplayableItem>()
    /**
     * Buckets for stamps containing "now", "mins" and "hrs". They are filled in that priority
     * order by setupItems.
     */
    private var thisWeeksItemsNow = mutableListOf<NotificationsCardDisplayableItem>()
    private var thisWeeksItemsMin = mutableListOf<NotificationsCardDisplayableItem>()
    private var thisWeeksItemsHrs = mutableListOf<NotificationsCardDisplayableItem>()

    /**
     * Cards whose stamp is 8 to 14 "days". They are rendered after the LastWeek divider.
     */
    private var lastWeeksItems = mutableListOf<NotificationsCardDisplayableItem>()
    /**
     * Every mapped card from the latest response, before bucketing.
     */
    private var notificationItems = mutableListOf<NotificationsCardDisplayableItem>()

    /**
     * Kotlin's lazy caches whatever the first read returns, including null. If it is first read
     * with no context, it stays null, and onStart and refresh then never fetch.
     */
    val user by lazy {
        context?.let { User.get(it) }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNotificationsBinding {
        return FragmentNotificationsBinding.inflate(inflater, container, false)
    }

    override fun trackAnalytics() {
        analytics.trackEvent(Analytics.mAnalyticsEvent(Analytics.ScreenName.NOTIFICATIONS, Analytics.ScreenClass.MA))
    }

    /**
     * setupItems appends to every bucket, so all lists are emptied before refetching. Without
     * this, each return to the screen would add the same cards again. Emptying items also makes
     * setupItems recreate the two dividers.
     */
    override fun onStart() {
        super.onStart()
        items.clear()
        notificationItems.clear()
        thisWeeksItems.clear()
        lastWeeksItems.clear()
        thisWeeksItemsNow.clear()
        thisWeeksItemsMin.clear()
        thisWeeksItemsHrs.clear()
        user?.let { getUserNotificationsList(it.appUserId) }
    }

    /**
     * Only four lists are emptied here; onStart empties all of them again before the next fetch.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        thisWeeksItems.clear()
        lastWeeksItems.clear()
        notificationItems.clear()
        items.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupToolbar()
    }

    private fun setupToolbar() {
        toolbarBinding?.toolbarFragmentTitle?.setTextAppearance(R.style.toolbarFragmentTitleText)
    }

    /**
     * Starts in the empty state: the no-notifications group is visible and the list is hidden
     * until a non-empty response arrives. The refresh listener does the same clearing as onStart,
     * for the same reason.
     */
    private fun setupUI() {
        setToolbarTitle("Notifications")
        binding.noNotificationGroup.visibility = View.VISIBLE
        binding.notificationsFragmentRecyclerView.run {
            visibility = View.GONE
            layoutManager = LinearLayoutManager(context)
            adapter = myAdapter
        }
        binding.refreshSwipe.setOnRefreshListener {
            items.clear()
            notificationItems.clear()
            thisWeeksItems.clear()
            lastWeeksItems.clear()
            thisWeeksItemsNow.clear()
            thisWeeksItemsMin.clear()
            thisWeeksItemsHrs.clear()
            lastWeeksItems.clear()
            user?.let { getUserNotificationsList(it.appUserId) }
        }
    }

    private fun getUserNotificationsList(userId: Int) {
        // The swipe indicator is turned off when the request starts, not when it completes.
        binding.refreshSwipe.isRefreshing = false
        // The hosting activity must implement ProgressInterface, or this cast throws
        // ClassCastException. The subscription is added to disposable. Errors go to the handler
        // passed as the second argument.
        appService.getUserNotifications(userId = userId).attachProgressInterface(activity as ProgressInterface).subscribe({ list ->
            if (list.isEmpty()) {
                binding.noNotificationGroup.visibility = View.VISIBLE
                binding.notificationsFragmentRecyclerView.visibility = View.GONE
            } else {
                setupNotificationItems(list)
            }
        }, NotificationsFragmentGetUserNotificationsListClosure2).addTo(disposable)
    }

    private fun setupNotificationItems(remoteList: List<Notification>) {
        // The mapped list itself is unused. Each card is collected through also into
        // notificationItems, which is then bucketed. Message types other than the three listed
        // strings get a null type.
        remoteList.map { item ->
            NotificationsCardDisplayableItem(
                messageHeader = item.messageHeader,
                messageLabel = item.messageLabel,
                messageSubject = item.messageSubject,
                profileFileName = item.profileFileName,
                messageText = item.messageText,
                timeStamp = item.messageTime,
                messageType = when (item.messageType) {
                    "ClassReview" -> NotificationType.ClassReview
                    "Announcement" -> NotificationType.Announcement
                    "RosterMessage" -> NotificationType.RoosterMessage
                    else -> null
                },
                scheduleID = item.scheduleID,
                onClick = {
                    showDialogFragment(
                        ActivityReviewDialog(
                            date = item.reviewDateHeader.orEmpty(),
                            className = item.eventName.orEmpty(),
                            classStart = item.messageLabel.orEmpty(),
                            instructorName = item.instructorName1 ?: item.instructorName2 ?: item.instructorName3 ?: "",
                            instructorImgUrl = item.instructorPic1 ?: item.instructorPic2 ?: item.instructorPic3 ?: "",
                            scheduleId = item.scheduleID ?: 0
                        )
                    )
                }).also { notificationItems.add(it) }
        }
        setupItems(notificationItems)
    }

    /**
     * The when is evaluated only for its effect of adding each card to at most one bucket; the
     * first matching branch wins. For example, "1 day ago" matches the whole-word regex. "3 days
     * ago" fails that regex, because "day" is followed by the word character "s". Its digits "3"
     * give 3, so it goes to thisWeeksItems. "10 days ago" gives 10, which falls in 8..14, so it
     * goes to lastWeeksItems. "20 days ago" and a null stamp are dropped.
     */
    private fun setupItems(itemsToSort: MutableList<NotificationsCardDisplayableItem>) {
        // Sort notifications into buckets by their relative time stamp
        itemsToSort.mapTo(ArrayList(itemsToSort.size)) {
            when {
                it.timeStamp?.contains("now", ignoreCase = true) == true -> thisWeeksItemsNow.add(it)
                it.timeStamp?.contains("mins", ignoreCase = true) == true -> thisWeeksItemsMin.add(it)
                it.timeStamp?.contains("hrs", ignoreCase = true) == true -> thisWeeksItemsHrs.add(it)
                it.timeStamp?.contains(Regex(".*\\bday\\b.*")) == true -> thisWeeksItems.add(it)
                it.timeStamp?.contains("days") == true && it.timeStamp.filter { c -> c.isDigit() }.toInt() < 8 -> thisWeeksItems.add(it)
                it.timeStamp?.contains("days") == true -> {
                    val intVal = it.timeStamp.filter { c -> c.isDigit() }.toInt()
                    if (intVal in 8..14) {
                        lastWeeksItems.add(it)
                    }
                }
                else -> Unit
            }
        }
        // The empty state shows only when all five buckets are empty. That can happen with a
        // non-empty response, for example when every stamp is older than 14 days.
        binding.noNotificationGroup.visibility = if (thisWeeksItems.isEmpty() && thisWeeksItemsNow.isEmpty() && thisWeeksItemsMin.isEmpty() && thisWeeksItemsHrs.isEmpty() && lastWeeksItems.isEmpty()) View.VISIBLE else View.GONE
        binding.notificationsFragmentRecyclerView.visibility = if (thisWeeksItems.isEmpty() && thisWeeksItemsNow.isEmpty() && thisWeeksItemsMin.isEmpty() && thisWeeksItemsHrs.isEmpty() && lastWeeksItems.isEmpty()) View.GONE else View.VISIBLE
        // Rebuilds the two dividers when items was emptied by onStart, a refresh or onDestroyView.
        if (items.isEmpty()) {
            items =
                mutableListOf(
                    NotificationDividerTextDisplayableItem(NotificationDividerTextDisplayableItem.DividerType.ThisWeek),
                    NotificationDividerTextDisplayableItem(NotificationDividerTextDisplayableItem.DividerType.LastWeek)
                )
        }
        thisWeeksItems.sortedWith(NotificationsFragmentSetupItemsInlinedSortedByClosure())
        // Items stamped "now" are placed at the front of thisWeeksItems, ordered by the comparator
        // passed to sortedWith.
        if (thisWeeksItemsNow.isNotEmpty()) {
            thisWeeksItems.addAll(0, thisWeeksItemsNow.sortedWith(NotificationsFragmentSetupItemsInlinedSortedByClosure2()))
        }

        if (thisWeeksItemsMin.isNotEmpty()) {
            val indexToAdd = if (thisWeeksItemsNow.isEmpty()) 0 else thisWeeksItemsNow.size - 1
            thisWeeksItems.addAll(indexToAdd, thisWeeksItemsMin.sortedWith(NotificationsFragmentSetupItemsInlinedSortedByClosure3()))
        }

        if (thisWeeksItemsHrs.isNotEmpty()) {
            val indexToAdd = when {
                thisWeeksItemsMin.isEmpty() && thisWeeksItemsNow.isNotEmpty() -> thisWeeksItemsNow.size - 1
                thisWeeksItemsMin.isNotEmpty() && thisWeeksItemsNow.isEmpty() -> thisWeeksItemsMin.size - 1
                else -> 0
            }
            thisWeeksItems.addAll(indexToAdd, thisWeeksItemsHrs.sortedWith(NotificationsFragmentSetupItemsInlinedSortedByClosure4()))
        }
        // Inserting at index 1 puts this-week cards between the two dividers. Last-week cards are
        // appended after the LastWeek divider. For example, two this-week cards a and b and one
        // last-week card c give [ThisWeek, a, b, LastWeek, c].
        items.addAll(1, thisWeeksItems)
        items.addAll(items.size, lastWeeksItems.sortedWith(NotificationsFragmentSetupItemsInlinedSortedByClosure5()))
        // The same list instance is passed on each fetch after being cleared and refilled.
        myAdapter.updateItems(items)
    }

    /**
     * Chosen once per fragment instance from the build flavor, and several flavors share one
     * branch. Branches without a title or toolbarTextColor argument leave those to the
     * NavigationSettings defaults.
     */
    override val navigationSettings: NavigationSettings =
        when (Flavor.getFlavor()) {
            Flavor.ymcaboston -> NavigationSettings(toolbarColor = R.color.bostonPurple, statusBarColor = R.color.bostonPurple, toolbarTextColor = -1)
            Flavor.villasport -> NavigationSettings(
                title = R.string.home_bottomNav_notifications,
                toolbarColor = R.color.villaSportPurple,
                statusBarColor = R.color.villaSportPurple,
                toolbarTextColor = -1
            )
            Flavor.newmexicosportswellness -> NavigationSettings(
                title = R.string.home_bottomNav_notifications,
                toolbarColor = R.color.newMexicoColor,
                statusBarColor = R.color.newMexicoColor
            )
            Flavor.ymcainlandnw, Flavor.ymcaaustin, Flavor.ymcafoothills -> NavigationSettings(
                title = R.string.home_bottomNav_notifications,
                toolbarColor = R.color.mainBottomNavColor, statusBarColor = R.color.homeHeaderCheckInColorYMCAAustin,
                toolbarTextColor = -1
            )
            Flavor.copperunion -> NavigationSettings(
                title = R.string.home_bottomNav_notifications,
                toolbarColor = R.color.copperunionBlue,
                statusBarColor = R.color.copperunionBlue
            )
            Flavor.marylandathleticclub -> NavigationSettings(
                toolbarColor = R.color.colorCheckinButton,
                statusBarColor = R.color.colorCheckinButton,
                toolbarTextColor = -1
            )
            Flavor.cambridgegroup -> NavigationSettings(
                title = R.string.home_bottomNav_notifications,
                toolbarColor = R.color.cambridgeBlue,
                statusBarColor = R.color.cambridgeBlue,
                toolbarTextColor = -1
            )
            else -> NavigationSettings(
                title = R.string.home_bottomNav_notifications,
                toolbarColor = R.color.mainBottomNavColor,
                statusBarColor = R.color.mainBottomNavColor,
                toolbarTextColor = -1
            )
        }

}
