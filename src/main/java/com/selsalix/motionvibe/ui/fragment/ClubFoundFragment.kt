/*
 * Shows the club the user was matched to, a summary of the user's registered activities that are
 * not yet checked in, one row per such activity, and the member barcode. The club arrives as JSON
 * in the arguments written by getInstance and is parsed lazily on first use. setup runs on every
 * onStart, loads the schedule and rebuilds the adapter's whole list. Check-in and unregister both
 * call setup again afterwards, so the list reflects the server's new state. Every subscription
 * goes into the inherited disposable.
 */
package com.selsalix.motionvibe.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.selsalix.motionvibe.BaseApp
import com.selsalix.motionvibe.BaseFragment
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.api.model.ScheduleItem
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.FragmentClubFoundBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.ProgressInterface
import com.selsalix.motionvibe.ui.adapter.ActivityDisplayableItem
import com.selsalix.motionvibe.ui.adapter.ActivitySummaryDisplayableItem
import com.selsalix.motionvibe.ui.adapter.ClosestClubDisplayableItem
import com.selsalix.motionvibe.ui.adapter.diffUtil.DelegateAdapter
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.utils.NavigationSettings
import com.selsalix.motionvibe.utils.Utils
import com.selsalix.motionvibe.utils.attachProgressInterface
import com.selsalix.motionvibe.utils.setupAsBarcodeView
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

class ClubFoundFragment : BaseFragment<FragmentClubFoundBinding>() {

    override var navigationSettings: NavigationSettings? = null
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentClubFoundBinding =
        FragmentClubFoundBinding.inflate(inflater, container, false)
    override fun trackAnalytics() {
        analytics.trackEvent(
            Analytics.mAnalyticsEvent(Analytics.ScreenName.CHECKIN, Analytics.ScreenClass.MA))
    }


    /**
     * The adapter holds the rows that onCheckingClicked reads back, and during the first load
     * setup also hands it to attachProgressInterface.
     */
    val adapter = DelegateAdapter()

    /**
     * Throws through requireArguments if the fragment was built without getInstance. The parsed
     * value is cached after the first access.
     */
    private val selectedOrganization: Organization by lazy {
        val json = requireArguments().getString("selected_organization")
        Gson().fromJson(json, Organization::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the cambridgegroup flavor replaces the logo. Other flavors keep whatever the layout
        // sets.
        if (Flavor.flavor == Flavor.cambridgegroup) {
            val appPreferences = (requireActivity().application as BaseApp).observedPreferences
            val homeClub = appPreferences.homeClub
            // logo depends on the home club's organization id
            val logo = when (homeClub?.organizationID) {
                1161 -> R.drawable.toronto_athletic_club
                1162 -> R.drawable.cambridge_club
                1163 -> R.drawable.adelaide_club
                else -> R.drawable.ic_logo_nav
            }
            binding.clubFoundLogo.setImageResource(logo)
        }
        binding.clubFoundRecycler.adapter = this@ClubFoundFragment.adapter
        binding.clubFoundRecycler.layoutManager = LinearLayoutManager(context)

    }

    /**
     * Loading here rather than in onViewCreated refetches the schedule each time the fragment
     * returns to the foreground.
     */
    override fun onStart() {
        super.onStart()
        setup()
    }

    private fun setup() {
        val user = User.get(requireContext())
        if (user != null) {
            // the list shows its own progress only while it is still empty
            val progress = if (adapter.isEmpty()) adapter else activity as ProgressInterface
            val observable = user.getScheduleList(appService).attachProgressInterface(progress)
            observable.subscribe({ scheduleMap ->

                val tempList = mutableListOf<DiffUtilDisplayableItem>()
                // The club card is always the first row, even when the user has no activities.
                // Tapping it hands the card's value to Utils.callNumber.
                tempList.add(ClosestClubDisplayableItem(selectedOrganization) { address ->
                    Utils.callNumber(address, requireContext())
                })
                // Example: five schedule items, three registered, one of those checked in: the
                // summary and the rows get two activities, for four rows in total.
                val scheduleMap = scheduleMap.filter { it.isRegistered }
                val myActivities = scheduleMap.filterNot { it.isCheckedIn }
                tempList.add(ActivitySummaryDisplayableItem(myActivities, user))

                myActivities.forEach {
                    tempList.add(ActivityDisplayableItem(it) { activity ->
                        onUnregisterClicked(activity)
                    })
                }

                val barcodeId = user.memberId

                // With no member id, the barcode views keep their previous state. Under healthtrax
                // the check-in handler is empty, so the barcode can't start a check-in there.
                if (!barcodeId.isNullOrBlank()){
                when(Flavor.flavor){
                    Flavor.healthtrax -> setupAsBarcodeView(binding.clubFoundBarcode.barcodeText,binding.clubFoundBarcode.barcodeImage,binding.clubFoundBarcode.barcodeCheckin,barcodeId){
                    }
                    else -> setupAsBarcodeView(binding.clubFoundBarcode.barcodeText,binding.clubFoundBarcode.barcodeImage,binding.clubFoundBarcode.barcodeCheckin,barcodeId){
                        onCheckingClicked()
                    }
                } }

                // The list is replaced as a whole, so rows for items checked in or unregistered
                // since the last load disappear.
                adapter.updateItems(tempList)

            }, {
                // On failure the error is only recorded, and the existing rows stay on screen.
                FirebaseCrashlytics.getInstance().recordException(it)
            }).addTo(disposable)
        }
    }

    internal fun onCheckingClicked() {
        val user = User.get(requireContext()) ?: return

        // The activities come from the adapter's current rows, so this checks in exactly what
        // setup last showed.
        val list = adapter.filterIsInstance<ActivityDisplayableItem>()

        if (list.isEmpty()) return

        // flatMap starts every check-in and keeps only the first element of each call's first
        // emission. toList then gathers one result per activity, in completion order, not in row
        // order. An empty response makes first() throw and sends the flow to the error branch.
        val checkIn =
            Observable.fromIterable(list.map { it.activity })
                .flatMap {
                    it.checkIn(user.appUserId, appService).take(1).map { it.first() }
                }.toList()

        val observable = checkIn.attachProgressInterface(activity as ProgressInterface)
        observable.subscribe({ list ->
            // an ID of "0" marks a failed check-in
            val goodOnes = list.filter { it.ID != "0" }
            val badOnes = list.filter { it.ID == "0" }
            // Example: three check-ins with two non-"0" IDs give the partial message with 2 and 3.
            // If all three are "0", the first failure's value is shown, or unknown_error when that
            // value is null.
            val toastMessage = when {
                goodOnes.isEmpty() -> badOnes.firstOrNull()?.value ?: getString(R.string.unknown_error)
                list.size == goodOnes.size -> getString(R.string.club_activity_checkin_success)
                else -> getString(R.string.club_activity_checkin_successPartial, goodOnes.size, list.size)
            }

            Toast.makeText(context, toastMessage, Toast.LENGTH_LONG).show()

            // The list is reloaded after success and after failure alike, so activities that did
            // check in leave the list.
            this@ClubFoundFragment.setup() //reload data
        }, {
            FirebaseCrashlytics.getInstance().recordException(it)
            Toast.makeText(context, R.string.unknown_error, Toast.LENGTH_LONG).show()
            this@ClubFoundFragment.setup() //reload data
        }).addTo(disposable)


    }

    /**
     * On success the list is reloaded. On failure the error is only recorded, with no toast and no
     * reload.
     */
    internal fun onUnregisterClicked(scheduleItem: ScheduleItem) {
        val user = User.get(requireContext()) ?: return
        scheduleItem.unregister(user.appUserId, appService)
            .attachProgressInterface(activity as ProgressInterface)
            .subscribe(
                {
                    this@ClubFoundFragment.setup()
                }, {

                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            ).addTo(disposable)
    }

    companion object {

        fun getInstance(organization: Organization): ClubFoundFragment {
            val fragment = ClubFoundFragment()

            val bundle = Bundle()
            // The key must match the one read by selectedOrganization.
            bundle.putString("selected_organization", Gson().toJson(organization))

            fragment.arguments = bundle
            return fragment
        }
    }

}
