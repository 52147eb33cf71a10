/*
 * Shows one club in a full-height bottom sheet with its name, address, call and directions
 * buttons, distance from the user and opening hours for a chosen weekday. All club data comes from
 * the arguments bundle built by one of the two getInstance overloads. setupView copies that bundle
 * into the views, showDistance asks for fine-location permission and then waits up to five seconds
 * for one location fix, and fetchHoursData loads the hours into clubHoursAll. When the hours
 * arrive, showLoading(false) selects today, and tapping a day button redraws the list for that day
 * through setupHours. Subscriptions added to disposable are cleared together with the binding when
 * the view is destroyed.
 */
package com.selsalix.motionvibe.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat.getColor
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsalix.motionvibe.Config
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.api.AppService
import com.selsalix.motionvibe.api.model.ClubDetailed
import com.selsalix.motionvibe.api.model.ClubHoursAll
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.databinding.FragmentLocationInfoBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.adapter.ClubHoursAllType
import com.selsalix.motionvibe.ui.adapter.ClubHoursInfoDisplayableItem
import com.selsalix.motionvibe.ui.adapter.ProgressDisplayableItem
import com.selsalix.motionvibe.ui.adapter.diffUtil.DelegateAdapter
import com.selsalix.motionvibe.utils.LocationUtils
import com.selsalix.motionvibe.utils.ObservedPreferences
import com.selsalix.motionvibe.utils.Utils
import com.patloew.rxlocation.RxLocation
import com.tbruyelle.rxpermissions3.RxPermissions
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class LocationInfoFragment : Hilt_LocationInfoFragment() {

    @Inject
    lateinit var appService: AppService

    @Inject
    lateinit var observedPreferences: ObservedPreferences

    @Inject
    lateinit var rxLocation: RxLocation

    private var _binding: FragmentLocationInfoBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException from the !! operator.
     */
    internal val binding get() = _binding!!

    /**
     * clear() rather than dispose() is used on this, so the same container can accept new
     * subscriptions if the view is created again.
     */
    private val disposable = CompositeDisposable()
    /**
     * Filled only by fetchHoursData; setupHours draws the first entry as the main hours and every
     * later entry as other hours.
     */
    private val clubHoursAll: MutableList<ClubHoursAll> = mutableListOf()
    private val hoursAdapter = DelegateAdapter()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container exists only once the dialog is shown, so the resizing waits for the
        // show listener.
        dialog.setOnShowListener {
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                ?.let { sheet ->
                sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Assigning the same params object back makes the view request a new layout;
                // changing the height field alone does not.
                sheet.layoutParams = sheet.layoutParams
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // With the sheet expanded and collapsing skipped, a downward drag hides it
                    // instead of stopping at the peek height.
                    skipCollapsed = true
                }
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLocationInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupView may call dismiss() when there are no arguments, but the distance and hours
        // requests are still started afterwards.
        showDistance()
        setupView()
        fetchHoursData()
    }

    override fun onDestroyView() {
        // Subscriptions are cleared before the binding is nulled so their callbacks do not run
        // against a released view.
        disposable.clear()
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        // The host activity must be MainActivity; the cast throws a ClassCastException otherwise.
        super.onResume()
        (activity as MainActivity).analytics.trackEvent(
            Analytics.mAnalyticsEvent(
                Analytics.ScreenName.CLUB_INFO,
                Analytics.ScreenClass.MA
            )
        )
    }

    private fun setupView() {
        binding.locationInfoImageRound.isVisible = Flavor.getFlavor() == Flavor.onelifegoogle

        // Without arguments the fragment has nothing to show and dismisses itself.
        arguments?.let { args ->
            binding.locationInfoHomeClub.isVisible =
                observedPreferences.homeClub
                    ?.let { args.getInt(CLUB_ID) == it.organizationID } == true

            // The heart shows for a favorite that is not the home club. The != false check turns a
            // missing home club (null) into true, so with no home club saved any favorite shows
            // the heart, while a favorite whose id equals the home club's id does not.
            binding.locationInfoHeartImage.isVisible =
                args.getBoolean(CLUB_IS_FAVORITE) && observedPreferences.homeClub?.let {
                    args.getInt(CLUB_ID) != it.organizationID
                } != false

            binding.locationInfoCityTitle.text = args.getString(CLUB_TITLE)
            binding.locationInfoAddress1.text = args.getString(CLUB_ADDRESS_1)
            binding.locationInfoAddress2.text =
                "${args.getString(CLUB_CITY)}, ${args.getString(CLUB_STATE)} ${
                    args.getString(CLUB_ZIPCODE)
                }"

            // The "" default is also returned when the key maps to null, so the call button is
            // hidden both for a missing number and for a blank one.
            val phone = args.getString(CLUB_PHONE_NUMBER, "")
            binding.locationInfoCallButton.apply {
                isVisible = phone.isNotBlank()
                setOnClickListener { context?.let { Utils.callNumber(phone, it) } }
            }

            binding.locationInfoDirectionsButton.setOnClickListener {
                activity?.let {
                    LocationUtils.showDirections(
                        it,
                        args.getDouble(CLUB_LATITUDE, 0.0),
                        args.getDouble(CLUB_LONGITUDE, 0.0),
                        args.getString(CLUB_ADDRESS_1),
                        args.getString(CLUB_CITY),
                        args.getString(CLUB_ZIPCODE)
                    )
                }
            }
        } ?: dismiss()

        binding.locationInfoHoursRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = hoursAdapter
        }

        binding.locationInfoArrow.setOnClickListener { dismiss() }

        // setupHours gets index + 1, so the first child maps to 1, which is the
        // Calendar.DAY_OF_WEEK value that selectCurrentDay uses for Sunday.
        binding.locationInfoDaysGroup.children.forEachIndexed { index, view ->
            view.setOnClickListener {
                // Every button is reset to black text first; without this the previously selected
                // day would keep its white highlight.
                binding.locationInfoDaysGroup.children.forEach { child ->
                    context?.let { ctx ->
                        getColor(ctx, com.selsalix.motionvibe.R.color.black)
                    }?.let { color -> (child as? RadioButton)?.setTextColor(color) }
                }
                (view as? RadioButton)?.let { setChecked(it) }
                setupHours(index + 1)
            }
        }
    }

    /**
     * Builds one display item per entry in clubHoursAll, each carrying the selected day, and
     * replaces the adapter's contents. An empty clubHoursAll gives an empty list.
     */
    private fun setupHours(selectedDay: Int) {
        clubHoursAll.mapIndexed { index, hours ->
            ClubHoursInfoDisplayableItem(
                hours,
                selectedDay,
                when (index == 0) {
                    true -> ClubHoursAllType.Main
                    false -> ClubHoursAllType.Other
                }
            )
        }.also {
            hoursAdapter.updateItems(it)
        }
    }

    /**
     * true puts a single progress item in the list and hides the day buttons. false selects today,
     * which redraws the hours, and shows the buttons again.
     */
    private fun showLoading(isVisible: Boolean) {
        if (isVisible) {
            hoursAdapter.updateItems(listOf(ProgressDisplayableItem()))
        } else {
            selectCurrentDay()
        }
        binding.locationInfoDaysGroup.isGone = isVisible
    }

    /**
     * The permission subscription is not added to disposable. Only the location subscription
     * inside it is cleared in onDestroyView.
     */
    @SuppressLint("CheckResult")
    private fun showDistance() {
        activity?.let { activity ->
            val rxPermissions = RxPermissions(activity)
            val permission = Manifest.permission.ACCESS_FINE_LOCATION
            rxPermissions
                .request(permission)
                .subscribe({ granted ->
                    if (granted) {
                        arguments?.let { args ->
                            Location("api").apply {
                                // Location starts at 0.0, 0.0 and only the coordinates are filled
                                // in, so a missing key leaves that coordinate at 0.0.
                                this.latitude = args.getDouble(CLUB_LATITUDE)
                                this.longitude = args.getDouble(CLUB_LONGITUDE)
                            }.let { clubLocation ->

                                rxLocation.location().updates(Config.locationRequest)
                                    .take(5L, TimeUnit.SECONDS)
                                    .take(1)
                                    .defaultIfEmpty(Location("fake_location"))
                                    .subscribe(
                                        LocationInfoFragmentShowDistanceClosure1x1x1x2x1(
                                            clubLocation,
                                            this@LocationInfoFragment
                                        )
                                    ).addTo(disposable)
                            }
                        }
                    }
                }, LocationInfoFragmentShowDistanceClosure1x2)
        }
    }

    private fun fetchHoursData() {
        // getInt returns 0 when the key is absent, so a missing id still makes a request with
        // clubID 0.
        arguments?.getInt(CLUB_ID)?.let { id ->
            appService.getOrganizationHoursAllDays(clubID = id)
                .doOnSubscribe { showLoading(true) }
                .subscribe({
                    clubHoursAll.addAll(it)
                    showLoading(false)
                }, {
                    // On error the exception is only reported to Crashlytics. showLoading(false)
                    // is not called, so the progress item stays and the day buttons stay hidden.
                    FirebaseCrashlytics.getInstance().recordException(it)
                })
                .addTo(disposable)
        }
    }

    private fun selectCurrentDay() {
        try {
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. On a Wednesday it gives 4,
            // which selects index 3 (binding.wednesday) and calls setupHours(4).
            val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
            val newDaySelected = listOf(
                binding.sunday,
                binding.monday,
                binding.tuesday,
                binding.wednesday,
                binding.thursday,
                binding.friday,
                binding.saturday
            )[currentDay - 1]
            setChecked(newDaySelected)
            setupHours(selectedDay = currentDay)
        } catch (ignored: Exception) { }
    }

    /**
     * Marks one day as selected with white text and a true tag. requireContext throws if the
     * fragment is no longer attached.
     */
    private fun setChecked(radioButton: RadioButton) {
        radioButton.isChecked = true
        radioButton.setTextColor(getColor(requireContext(), com.selsalix.motionvibe.R.color.white))
        radioButton.tag = true
    }

    companion object {

        /**
         * These two keys are public while the others stay private to this class.
         */
        const val CLUB_LATITUDE = "clubLatitude"
        const val CLUB_LONGITUDE = "clubLongitude"

        private const val CLUB_ID = "clubId"
        private const val CLUB_TITLE = "clubTitle"
        private const val CLUB_ADDRESS_1 = "clubAddress1"
        private const val CLUB_CITY = "clubCity"
        private const val CLUB_STATE = "clubState"
        private const val CLUB_ZIPCODE = "clubZipcode"
        private const val CLUB_PHONE_NUMBER = "clubPhoneNumber"
        private const val CLUB_IS_FAVORITE = "clubIsFavorite"

        /**
         * Builds the fragment for an Organization and passes its latitude and longitude into the
         * bundle unchanged.
         */
        fun getInstance(
            club: Organization,
            isFavorite: Boolean
        ) = LocationInfoFragment().apply {
            arguments = bundleOf(
                CLUB_ID to club.organizationID,
                CLUB_TITLE to club.organizationName,
                CLUB_ADDRESS_1 to club.address1,
                CLUB_CITY to club.city,
                CLUB_STATE to club.state,
                CLUB_ZIPCODE to club.zipcode,
                CLUB_LATITUDE to club.latitude,
                CLUB_LONGITUDE to club.longitude,
                CLUB_PHONE_NUMBER to club.phone,
                CLUB_IS_FAVORITE to isFavorite
            )
        }

        /**
         * ClubDetailed holds its coordinates as nullable strings, so each one is parsed here. For
         * example, "40.71" becomes 40.71, while null or "abc" becomes 0.0.
         */
        fun getInstance(
            club: ClubDetailed,
            isFavorite: Boolean
        ) = LocationInfoFragment().apply {
            arguments = bundleOf(
                CLUB_ID to club.organizationID,
                CLUB_TITLE to club.organizationName,
                CLUB_ADDRESS_1 to club.address1,
                CLUB_CITY to club.city,
                CLUB_STATE to club.state,
                CLUB_ZIPCODE to club.zipcode,
                CLUB_LATITUDE to (club.latitude?.toDoubleOrNull() ?: 0.0),
                CLUB_LONGITUDE to (club.longitude?.toDoubleOrNull() ?: 0.0),
                CLUB_PHONE_NUMBER to club.phone,
                CLUB_IS_FAVORITE to isFavorite
            )
        }
    }
}
