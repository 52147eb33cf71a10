/*
 * Shows the user's notifications in a pull-to-refresh list and keeps a saved record of which
 * notification IDs the user has already seen. Each fetched notification becomes a card item,
 * marked New or Seen against the saved IDs. The cards are sorted into age buckets read from their
 * time text and sent to one adapter, bucket by bucket. onStart and onResume reload the seen IDs
 * from preferences, while onStop saves every ID fetched since the last clear and then empties all
 * in-memory lists. Card callbacks call back into the fragment to post reviews, delete
 * notifications and keep only one card expanded at a time.
 */
package com.selsalix.motionvibe.ui.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsalix.motionvibe.BaseFragment
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.Flavor.cambridgegroup
import com.selsalix.motionvibe.Flavor.copperunion
import com.selsalix.motionvibe.Flavor.newmexicosportswellness
import com.selsalix.motionvibe.Flavor.ymcaaustin
import com.selsalix.motionvibe.Flavor.ymcafoothills
import com.selsalix.motionvibe.Flavor.ymcainlandnw
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.Notification
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.data.domain.persistent.AppDataStore
import com.selsalix.motionvibe.databinding.FragmentNotificationsNewBinding
import com.selsalix.motionvibe.databinding.ToolbarFragmentBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.ProgressInterface
import com.selsalix.motionvibe.ui.adapter.NotificationsCardDisplayableItemNew
import com.selsalix.motionvibe.ui.adapter.diffUtil.DelegateAdapter
import com.selsalix.motionvibe.utils.NavigationSettings
import com.selsalix.motionvibe.utils.addAllIfNotPresent
import com.selsalix.motionvibe.utils.attachProgressInterface
import com.selsalix.motionvibe.utils.logError
import com.selsalix.motionvibe.utils.setStatusBar
import com.selsalix.motionvibe.views.MotionvibeSnackbar
import com.selsalix.motionvibe.views.SingleSwipeMenuLayout.SSMLLinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Both activity casts below are unchecked, so the host activity must be a MainActivity that also
 * implements ProgressInterface, or these calls throw ClassCastException.
 */
@AndroidEntryPoint(BaseFragment::class)
class NotificationsFragmentNew : Hilt_NotificationsFragmentNew<FragmentNotificationsNewBinding>() {

    @Inject
    lateinit var appDataStore: AppDataStore

    /**
     * Stays null until it is assigned. While it is null, pull-to-refresh fetches nothing and
     * deleting a notification that is not a review reminder does nothing.
     */
    var user: User?=null
    private val myAdapter = DelegateAdapter()
    /**
     * The ordered list given to the adapter. setupItems builds it by joining the bucket lists
     * below, and removals take items out of this list.
     */
    private val allDisplayableNotifications = mutableListOf<NotificationsCardDisplayableItemNew>()
    /**
     * Age buckets that setupItems fills from each item's time text: several days, one day, now,
     * minutes and hours. setupItems only appends to them, so clearNotifications must empty them
     * before a new fetch is sorted, or items would show twice.
     */
    private val thisWeeksItemsDays = mutableListOf<NotificationsCardDisplayableItemNew>()
    private val thisWeeksItemsDay = mutableListOf<NotificationsCardDisplayableItemNew>()
    private val thisWeeksItemsNow = mutableListOf<NotificationsCardDisplayableItemNew>()
    private val thisWeeksItemsMin = mutableListOf<NotificationsCardDisplayableItemNew>()
    private val thisWeeksItemsHrs = mutableListOf<NotificationsCardDisplayableItemNew>()
    /**
     * Cards built from the latest fetch, before they are sorted into buckets.
     */
    private val notificationItems = mutableListOf<NotificationsCardDisplayableItemNew>()

    /**
     * Replaced with a fresh mutable copy of the saved IDs on every start and resume, so the New
     * and Seen flags match what was saved at the last stop.
     */
    private var seenNotificationIDs = mutableListOf<Int>()
    /**
     * Every ID fetched since the last clear. These are merged into the saved set on stop, so those
     * cards show as Seen on the next visit.
     */
    private val newNotificationIDs = mutableListOf<Int>()

    /**
     * The card that is expanded now, or null. The expand callback uses it to collapse the previous
     * card when another one opens.
     */
    private var expandedItemId: NotificationsCardDisplayableItemNew? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNotificationsNewBinding {
        return FragmentNotificationsNewBinding.inflate(inflater, container, false)
    }

    override fun inflateToolbarBinding(inflater: LayoutInflater, container: ViewGroup?): ToolbarFragmentBinding {
        return ToolbarFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * The toolbar and status bar look for each flavor, chosen once when the fragment is built.
     * Flavors not listed get null, and one branch passes its arguments by position with null in
     * the second slot.
     */
    override val navigationSettings: NavigationSettings? = when (Flavor.flavor) {
        ymcainlandnw, ymcaaustin, ymcafoothills -> NavigationSettings(
            title = R.string.home_bottomNav_notifications,
            toolbarColor = R.color.mainBottomNavColor,
            toolbarTextColor = -1,
            statusBarColor = R.color.homeHeaderCheckInColorYMCAAustin,
        )
        copperunion -> NavigationSettings(
            R.string.home_bottomNav_notifications,
            null,
            R.color.copperunionBlue,
            R.color.copperunionBlue,
        )
        newmexicosportswellness -> NavigationSettings(
            title = R.string.home_bottomNav_notifications,
            toolbarColor = R.color.newMexicoColor,
            statusBarColor = R.color.newMexicoColor
        )
        cambridgegroup -> NavigationSettings(
            title = R.string.home_bottomNav_notifications,
            toolbarColor = R.color.cambridgeBlue,
            toolbarTextColor = -1,
            statusBarColor = R.color.cambridgeBlue,
        )
        else -> null
    }

    var dummy:List<Notification> = listOf(
        Notification(1,"ClassReview","header","label","subject","text","1 day ago",null,0,"review date header","dana whitfield",null,null,null,null,null,"name","this"),
        Notification(2,"Announcement","header","label","subject","text","1 day ago",null,0,"review date header","dana whitfield",null,null,null,null,null,"name","this"),
        Notification(3,"ClassReview","header","label","subject","text","1 day ago",null,0,"review date header","dana whitfield",null,null,null,null,null,"name","this"),
        Notification(4,"ClassReview","header","label","subject","text","now",null,0,"review date header","dana whitfield",null,null,null,null,null,"name","this"),
    )

    override fun trackAnalytics(){
        analytics.trackEvent(Analytics.mAnalyticsEvent(Analytics.ScreenName.NOTIFICATIONS, Analytics.ScreenClass.MA))
    }

    override fun onStart() {
        super.onStart()

        // The seen IDs must be loaded before any fetch, because setupNotificationItems checks them
        // to mark each card New or Seen.
        getSeenNotificationsIDs()


        lifecycleScope.launch {
            // Collects the stored profile in the fragment's lifecycle scope and passes each value
            // to NotificationsFragmentNewOnStartClosure1x1.
            appDataStore.userProfile.collect(NotificationsFragmentNewOnStartClosure1x1(this@NotificationsFragmentNew))
        }
    }

    override fun onStop() {
        super.onStop()
        // Order matters here: the fetched IDs are saved before clearNotifications empties
        // newNotificationIDs. Swapping these two calls would lose them.
        updateSeenNotifications()
        clearNotifications()
    }

    override fun onResume() {
        super.onResume()
        getSeenNotificationsIDs()
    }

    private fun getSeenNotificationsIDs(){
        seenNotificationIDs = observedPreferences.notificationsID.toMutableList()
    }

    /**
     * Builds the next saved set from the current seen IDs plus the fetched ones. If nothing was
     * saved yet, the fetched IDs are added as they are, so saved [] and fetched [2, 3] give [2,
     * 3]. Otherwise they are merged in through addAllIfNotPresent.
     */
    private fun updateSeenNotifications(){
        val updatedIDs = mutableListOf<Int>()
        updatedIDs.addAll(seenNotificationIDs)

        if(seenNotificationIDs.isEmpty()){
            updatedIDs.addAll(newNotificationIDs)
        } else{
            //add any new notifications ids to the seen ids
            updatedIDs.addAllIfNotPresent(newNotificationIDs)
        }

        // Gives preferences a read-only copy made by toList.
        observedPreferences.notificationsID = updatedIDs.toList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupToolbar()
        (activity as MainActivity).hideNotificationBadge()
        // The clear button only shows a positive snackbar. It does not empty the list.
        binding.clearNotificationsBtn.setOnClickListener {
            val snackbar = MotionvibeSnackbar.make(view, MotionvibeSnackbar.SnackbarType.Positive)
            snackbar?.show()
        }
    }


    private fun setupToolbar(){
        when (Flavor.flavor){
            copperunion ->{
                // Only one flavor changes the title text style. Every other flavor keeps the
                // default.
                toolbarBinding?.toolbarFragmentTitle?.setTextAppearance(R.style.toolbarFragmentTitleText)
            }

            else ->{

            }
        }
    }

    private fun setupUI() {
        // The screen starts in the empty state. The list becomes visible only once setupItems has
        // items to show.
        binding.noNotificationGroup.visibility = View.VISIBLE
        requireActivity().window.setStatusBar(
            requireContext(),
            R.color.nativeBlack
        )

        binding.notificationsFragmentRecyclerView.apply {
            visibility = View.GONE
            layoutManager = SSMLLinearLayoutManager(context)
            adapter = myAdapter
        }


        // A refresh empties every list first, because setupItems only appends. The spinner is
        // stopped at once, and a new fetch starts only if user is set.
        binding.refreshSwipe.setOnRefreshListener {
            clearNotifications()
            binding.refreshSwipe.isRefreshing = false
            user?.let { user ->
                getUserNotificationsList(user.appUserId)
            }
        }
    }



    /**
     * Asks before clearing. Only the positive button calls clearNotifications, which empties the
     * local lists and makes no service call.
     */
    private fun showDialogClearNotificationsDialog() {
        activity?.let { activity ->
            val clearNotificationsAlertDialog =
                AlertDialog.Builder(activity)
                    .apply {
                        setTitle(R.string.notifications_deletionDialog_title)
                        setPositiveButton(R.string.notifications_deletionDialog_clear) { _, _ ->
                            clearNotifications()
                        }
                        setNegativeButton(R.string.notifications_deletionDialog_dontClear) { _, _ ->
                            //do nothing.
                        }
                    }.create()
            clearNotificationsAlertDialog.show()
        }
    }


    /**
     * An empty response shows the empty state and leaves the current lists as they are. Any other
     * response rebuilds the cards. Errors go to
     * NotificationsFragmentNewGetUserNotificationsListClosure2, and the subscription is added to
     * disposable.
     */
    internal fun getUserNotificationsList(userId: Int) {
        binding.refreshSwipe.isRefreshing = false
        appService.getUserNotifications(userId = userId)
            .attachProgressInterface(activity as ProgressInterface)
            .subscribe(
                { remoteList ->
                    if (remoteList.isEmpty()) {
                        binding.noNotificationGroup.visibility = View.VISIBLE
                        binding.notificationsFragmentRecyclerView.visibility = View.GONE
                    } else {
                        setupNotificationItems(remoteList)
                    }
                }, NotificationsFragmentNewGetUserNotificationsListClosure2
            ).addTo(disposable)
    }

    /**
     * Turns each remote notification into a card and records its ID in newNotificationIDs. The
     * message types ClassReview, Announcement and RosterMessage map to their enum values, and any
     * other type gives null. A card is New only if its ID is not in seenNotificationIDs.
     */
    private fun setupNotificationItems(remoteList: List<Notification>) {
        notificationItems.clear()
        remoteList.forEach {
            newNotificationIDs.add(it.id)
            // The review callback uses the remote notification's scheduleID, or 0 if there is
            // none, so a submitted rating is posted for that schedule.
            NotificationsCardDisplayableItemNew(
                mId = it.id,
                messageHeader = it.messageHeader,
                messageLabel = it.messageLabel,
                messageSubject = it.messageSubject,
                profileFileName = it.profileFileName,
                messageText = it.messageText,
                timeStamp = it.messageTime,
                scheduleId = it.scheduleID,
                type =
                when (it.messageType) {
                    "ClassReview" -> NotificationsCardDisplayableItemNew.NotificationType.ClassReview
                    "Announcement" -> NotificationsCardDisplayableItemNew.NotificationType.Announcement
                    "RosterMessage" -> NotificationsCardDisplayableItemNew.NotificationType.RoosterMessage
                    else -> null
                },
                state = if (!seenNotificationIDs.contains(it.id)) NotificationsCardDisplayableItemNew.NotificationState.New else NotificationsCardDisplayableItemNew.NotificationState.Seen,
                submitRateReviewCallBack = { rating: Int, review: String, clickedItem: NotificationsCardDisplayableItemNew -> rateReview(it.scheduleID ?: 0, rating, review, clickedItem) },
                clickCallBack = NotificationsFragmentNewSetupNotificationItemsClosure1x1(this),
                expandCallBack = {
                    if (expandedItemId == null) {
                        // The first expansion only records the card. For example, expanding A
                        // records A; expanding B then sends A a NotExpanded payload and records B.
                        expandedItemId = it as NotificationsCardDisplayableItemNew
                    }

                    if (expandedItemId != it) {
                        // The previous card is found by its current adapter index, so it must
                        // still be in the adapter.
                        myAdapter.notifyItemChanged(
                            myAdapter.indexOf(expandedItemId as NotificationsCardDisplayableItemNew),
                            NotificationsCardDisplayableItemNew.NotificationPayload.NotExpanded
                        )
                        expandedItemId = it as NotificationsCardDisplayableItemNew
                    }
                },
            ).let { results ->
                notificationItems.add(results)
            }
        }

        // Passes the new cards on to be sorted into buckets and shown.
        setupItems(notificationItems)
    }


    private fun setupItems(itemsToSort: List<NotificationsCardDisplayableItemNew>) {
        //place notifications into corresponding lists
        itemsToSort.forEach { notification ->
            when {
                // The checks run in order and the first match wins. Text that matches none of them
                // is dropped. The "days" check is case-sensitive, unlike the three checks before
                // it.
                notification.timeStamp?.contains("now", true) == true -> thisWeeksItemsNow.add(
                    notification
                )
                notification.timeStamp?.contains("mins", true) == true -> thisWeeksItemsMin.add(
                    notification
                )
                notification.timeStamp?.contains("hrs", true) == true -> thisWeeksItemsHrs.add(
                    notification
                )
                // This is a whole-word match. "1 day ago" lands here, but "3 days ago" fails
                // because the trailing s joins "day" into a longer word, so it falls through to
                // the next check.
                notification.timeStamp?.contains(".*\\bday\\b.*".toRegex()) == true -> thisWeeksItemsDay.add(
                    notification
                )
                notification.timeStamp?.contains("days") == true -> {
                    // Keeps only the digits, so "3 days ago" gives 3 and is kept, while "9 days
                    // ago" gives 9 and is left out.
                    val dayCount = notification.timeStamp!!.filter { it.isDigit() }
                    if (dayCount.toInt() < 8) {
                        thisWeeksItemsDays.add(notification)
                    }
                }
            }
        }

        //add notifications in the correct order
        if (thisWeeksItemsNow.isNotEmpty()) allDisplayableNotifications.addAll(thisWeeksItemsNow.sortedWith(
            NotificationsFragmentNewSetupItemsInlinedSortedByClosure()))
        // Buckets are joined in this order: now, minutes, hours, one day, several days. Within
        // each bucket, the order comes from its own
        // NotificationsFragmentNewSetupItemsInlinedSortedByClosure comparator.
        if (thisWeeksItemsMin.isNotEmpty()) allDisplayableNotifications.addAll(thisWeeksItemsMin.sortedWith(
            NotificationsFragmentNewSetupItemsInlinedSortedByClosure2()))
        if (thisWeeksItemsHrs.isNotEmpty()) allDisplayableNotifications.addAll(thisWeeksItemsHrs.sortedWith(
            NotificationsFragmentNewSetupItemsInlinedSortedByClosure3()))
        if (thisWeeksItemsDay.isNotEmpty()) allDisplayableNotifications.addAll(thisWeeksItemsDay.sortedWith(
            NotificationsFragmentNewSetupItemsInlinedSortedByClosure4()))
        if (thisWeeksItemsDays.isNotEmpty()) allDisplayableNotifications.addAll(thisWeeksItemsDays.sortedWith(
            NotificationsFragmentNewSetupItemsInlinedSortedByClosure5()))

        // Visibility depends on the joined list, so a fetch whose cards all fall outside the
        // buckets still shows the empty state.
        binding.noNotificationGroup.visibility = if (allDisplayableNotifications.isEmpty()) View.VISIBLE else View.GONE
        binding.notificationsFragmentRecyclerView.visibility = if (allDisplayableNotifications.isEmpty()) View.GONE else View.VISIBLE
        myAdapter.updateItems(allDisplayableNotifications)
    }

    /**
     * Resets all in-memory state, including the seen IDs, which are reloaded on the next start or
     * resume. Nothing is deleted on the server.
     */
    private fun clearNotifications() {

        allDisplayableNotifications.clear()
        thisWeeksItemsNow.clear()
        thisWeeksItemsMin.clear()
        thisWeeksItemsHrs.clear()
        thisWeeksItemsDay.clear()
        thisWeeksItemsDays.clear()
        notificationItems.clear()
        expandedItemId = null

        newNotificationIDs.clear()
        seenNotificationIDs.clear()

        // Running the build on an empty list still goes through setupItems, which gives the
        // adapter an empty list and shows the empty state.
        setupNotificationItems(emptyList())
    }

    internal fun removeNotification(
        notification: NotificationsCardDisplayableItemNew,
        isClassReviewReminder: Boolean
    ) {
        if (isClassReviewReminder) {
            // Review reminders are deleted by schedule, using 0 when the card has no schedule ID.
            appService.deleteClassReviewReminder(scheduleId = notification.scheduleId ?: 0)
                .attachProgressInterface(activity as ProgressInterface)
                .subscribe({ success ->
                    if (success[0].value == "Success") {
                        // The index is read before the item is removed, so notifyItemRemoved
                        // points at the row the item used to fill.
                        val indexOf = myAdapter.indexOf(notification)
                        allDisplayableNotifications.remove(notification)
                        expandedItemId = null
                        myAdapter.updateItems(allDisplayableNotifications)
                        myAdapter.notifyItemRemoved(indexOf)
                    } else {
                        Toast.makeText(
                            context,
                            "Something went wrong.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }, {
                    Toast.makeText(
                        context,
                        "Something went wrong.",
                        Toast.LENGTH_SHORT
                    ).show()
                    // A failed call shows a toast and reports the exception to Crashlytics.
                    FirebaseCrashlytics.getInstance().recordException(it)
                }).addTo(disposable)
        } else {
            // Other notifications are deleted by ID for the current user. If there is no user or
            // app user ID, nothing is sent and no message is shown.
            user?.appUserId?.let { appuserId ->
                appService.deleteNotification(
                    notification.mId,
                    appuserId = appuserId
                )
                    .attachProgressInterface(activity as ProgressInterface)
                    .subscribe({ success ->
                        if (success[0].value == "Success") {
                            val indexOf = myAdapter.indexOf(notification)
                            allDisplayableNotifications.remove(notification)
                            expandedItemId = null
                            myAdapter.updateItems(allDisplayableNotifications)
                            myAdapter.notifyItemRemoved(indexOf)
                        } else {
                            Toast.makeText(
                                context,
                                "Something went wrong.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }, {
                        Toast.makeText(
                            context,
                            "Something went wrong.",
                            Toast.LENGTH_SHORT
                        ).show()
                        FirebaseCrashlytics.getInstance().recordException(it)
                    }).addTo(disposable)
            }
        }
    }

    /**
     * Posts the rating and review for the schedule. On success, the matching review reminder is
     * then deleted through removeNotification, so the card leaves the list only after both calls
     * succeed. Failures are shown in a toast, sent to Crashlytics and logged.
     */
    private fun rateReview(
        scheId: Int,
        rating: Int,
        review: String,
        item: NotificationsCardDisplayableItemNew
    ) {
        appService.getEventReviewInsert(scheId, rating, review)
            .attachProgressInterface(activity as ProgressInterface)
            .subscribe({
                Toast.makeText(requireContext(), "Thank you! We appreciate your review", Toast.LENGTH_SHORT).show()
                removeNotification(item, isClassReviewReminder = true)
            },
                {
                    Toast.makeText(requireContext(), getString(R.string.error_somethingWentWrong), Toast.LENGTH_SHORT).show()
                    FirebaseCrashlytics.getInstance().recordException(it)
                    logError(it, "getEventReviewInsert failed")
                }).addTo(disposable)

    }



}
