/*
 * Lists the member's clubs and lets the member open a club's info sheet, call it, get directions
 * to it, or make it the home club. onStart loads the clubs from the server and marks the home
 * club. A second subscription marks it again from the cached list whenever the observed
 * preferences emit, and onStop clears both. Changing the home club shows the activity's progress
 * and sends the update with a fresh retry flag. reLogin logs in again with the stored credentials
 * and then runs a callback. showLocationUpdatedView fills and shows the confirmation popup with
 * the new club's name and address.
 */
package com.selsalix.motionvibe.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsalix.motionvibe.App
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.api.AppService
import com.selsalix.motionvibe.api.model.ClubDetailed
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.FragmentMoreLocationsBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.ProgressInterface
import com.selsalix.motionvibe.ui.adapter.ClubDetailedDisplayableItem
import com.selsalix.motionvibe.ui.adapter.diffUtil.DelegateAdapter
import com.selsalix.motionvibe.utils.LocationUtils
import com.selsalix.motionvibe.utils.ObservedPreferences
import com.selsalix.motionvibe.utils.UserPreferences
import com.selsalix.motionvibe.utils.Utils
import com.selsalix.motionvibe.utils.logError
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

/**
 * The member's clubs as a list: call, map it, club info, and change of home club (with one re-login retry).
 */
@AndroidEntryPoint(Fragment::class)
class MoreLocationsFragment : Hilt_MoreLocationsFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentMoreLocationsBinding? = null
    private val binding get() = _binding!!

    @Inject lateinit var appService: AppService
    @Inject lateinit var observedPreferences: ObservedPreferences

    /**
     * Holds the onStart subscriptions and the home-club calls. clear in onStop leaves it usable,
     * so the next onStart can add to it again.
     */
    private val disposable = CompositeDisposable()
    private val adapter = DelegateAdapter()
    /**
     * The last club list from the server, reused when only the home club changes; it stays empty
     * until the first load returns.
     */
    internal var list: List<ClubDetailed> = listOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMoreLocationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarFragmentToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.locationsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MoreLocationsFragment.adapter
        }
        // The OK button only hides the popup; showLocationUpdatedView makes it visible again.
        binding.clubUpdatedPopup.updatedHomeClubOkButton.setOnClickListener {
            binding.clubUpdatedPopup.root.isVisible = false
        }
    }

    override fun onStart() {
        super.onStart()
        // With no stored user nothing is loaded and the list stays empty.
        val user = User.get(requireContext()) ?: return

        user.getOrganizationsAsClubs(appService)
            .subscribe(
                {
                    list = it
                    // A home club in the observed preferences wins over the user's saved
                    // favourite; the preference subscription below uses the same rule.
                    updateItems(it, observedPreferences.homeClub?.organizationID ?: user.favoriteOrganizationID)
                },
                MoreLocationsFragmentOnStartClosure1x2
            )
            .addTo(disposable)

        // Marks the home club again from the cached list, without a new request, each time the
        // preferences emit.
        observedPreferences.observable
            .subscribe(
                { updateItems(list, observedPreferences.homeClub?.organizationID ?: user.favoriteOrganizationID) },
                MoreLocationsFragmentOnStartClosure1x4
            )
            .addTo(disposable)
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.analytics?.trackEvent(
            Analytics.mAnalyticsEvent(
                Analytics.ScreenName.FIND_CLUBS,
                Analytics.ScreenClass.MA
            )
        )
    }

    override fun onStop() {
        // Disposes both onStart subscriptions and any pending home-club or login call, so their
        // handlers no longer run once the fragment stops.
        disposable.clear()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Rebuilds every row and hands the adapter the whole list. isHomeClub is true for each club
     * whose organizationID equals organizationId. For directions, a missing or unparsable latitude
     * or longitude falls back to 0.0.
     */
    internal fun updateItems(list: List<ClubDetailed>, organizationId: Int) {
        val itemsList = list.map { club ->
            ClubDetailedDisplayableItem(
                club = club,
                isHomeClub = club.organizationID == organizationId,
                onClick = {
                    LocationInfoRedesignFragment.getInstance(it).show(requireActivity().supportFragmentManager, "BottomSheetDialog")
                },
                selectedAsHomeClubListener = MoreLocationsFragmentUpdateItemsItemsListClosure1x2(this),
                callListener = { phone -> Utils.callNumber(phone, requireContext()) },
                mapItListener = {
                    LocationUtils.showDirections(
                        requireActivity(),
                        it.latitude?.toDoubleOrNull() ?: 0.0,
                        it.longitude?.toDoubleOrNull() ?: 0.0,
                        it.address1,
                        it.city,
                        it.zipcode
                    )
                }
            )
        }
        adapter.updateItems(itemsList)
    }

    /**
     * Shows the activity's progress, if the activity offers one, then starts the update with a new
     * flag set to false, so every change of club starts with its own flag.
     */
    internal fun changeHomeClub(club: ClubDetailed) {
        (requireActivity() as? ProgressInterface)?.show()
        changeHomeClubUpdateClub(club, AtomicReference(false))
    }

    internal fun changeHomeClubUpdateClub(club: ClubDetailed, triedRelogging: AtomicReference<Boolean?>) {
        // Returns without a request when no user is stored.
        val user = User.get(requireContext()) ?: return

        // Saves club.organizationID as this user's favourite. Success and failure go to the two
        // handlers, and the failure handler also gets the flag and the club.
        user.updateFavoriteClub(appService, club.organizationID, requireContext(), user.appUserId)
            .subscribe(
                MoreLocationsFragmentChangeHomeClubUpdateClubClosure1x1(this, club),
                MoreLocationsFragmentChangeHomeClubUpdateClubClosure1x2(triedRelogging, this, club)
            )
            .addTo(disposable)
    }

    /**
     * Logs in again with the username and password kept in UserPreferences and runs callback on
     * success. Nothing is sent when the application isn't App, has no login service, or either
     * credential is null. On failure the progress is hidden and the error is logged and recorded.
     */
    internal fun reLogin(callback: () -> Unit) {
        val dp = UserPreferences(requireContext())
        val username: String? = dp.loginUsername
        val password: String? = dp.password

        (requireActivity().application as? App)?.loginService?.let {
            if (username != null && password != null) {
                User.login(it, requireContext(), username, password)
                    .subscribe(
                        MoreLocationsFragmentReLoginClosure(callback),
                        {
                            (requireActivity() as? ProgressInterface)?.hide()
                            logError(it, "changeHomeClub club failed (relogin)")
                            FirebaseCrashlytics.getInstance().recordException(it)
                        }
                    )
                    .addTo(disposable)
            }
        }
    }

    internal fun showLocationUpdatedView(club: ClubDetailed) {
        // Joins whichever parts exist, then trims and drops a trailing comma. City "Springfield",
        // state "IL", zip "62701" gives "Springfield, IL 62701". With no state or zip,
        // "Springfield, " becomes "Springfield". With no city, the result is "IL 62701".
        val address2 =
            "${club.city ?: ""}${if (club.city != null) ", " else ""}${club.state ?: ""}${if (club.state != null) " " else ""}${club.zipcode ?: ""}"
                .trim()
                .removeSuffix(",") // remove comma and space if either city|state|zipCode is missing

        binding.clubUpdatedPopup.apply {
            updatedHomeClubName.text = club.organizationName
            updatedHomeClubAddress1.text = club.address1
            updatedHomeClubAddress2.text = address2
            root.isVisible = true
        }

        (activity as? MainActivity)?.analytics?.apply {
            // Logs the club change and stores the new club's name as a user property.
            trackEvent(Analytics.mAnalyticsEvent(Analytics.ScreenName.CLUB_CHANGED, Analytics.ScreenClass.MA))
            trackUserProperty(club.organizationName)
        }
    }
}
