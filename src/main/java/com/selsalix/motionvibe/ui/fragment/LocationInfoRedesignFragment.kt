/*
 * Shows one club's details in a full-height bottom sheet: address, call and directions buttons,
 * opening hours by weekday and a control to make it the home club. getInstance packs an
 * Organization or ClubDetailed into the argument bundle, onViewCreated reads it, setupView binds
 * the views and per-flavor branding, and fetchHoursData loads the hours into clubHoursAll. While
 * the hours load, the list holds a single progress item; once they arrive, today's day button is
 * checked and the list is rebuilt for that day, and tapping a day rebuilds it for that day.
 * Changing the home club disables the whole view and calls the user's favorite-club update. Every
 * subscription goes into one CompositeDisposable, which is cleared in onDestroyView.
 */
package com.selsalix.motionvibe.ui.fragment

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsalix.motionvibe.App
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.AppService
import com.selsalix.motionvibe.api.model.ClubDetailed
import com.selsalix.motionvibe.api.model.ClubHoursAll
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.FragmentLocationInfoRedesignBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.ProgressInterface
import com.selsalix.motionvibe.ui.adapter.ClubHoursAllTypeRedesign
import com.selsalix.motionvibe.ui.adapter.ClubHoursInfoDisplayableItemRedesign
import com.selsalix.motionvibe.ui.adapter.ProgressDisplayableItem
import com.selsalix.motionvibe.ui.adapter.diffUtil.DelegateAdapter
import com.selsalix.motionvibe.ui.fragment.moreLocations.FindMoreLocationsFragment
import com.selsalix.motionvibe.utils.LocationUtils
import com.selsalix.motionvibe.utils.ObservedPreferences
import com.selsalix.motionvibe.utils.UserPreferences
import com.selsalix.motionvibe.utils.Utils
import com.selsalix.motionvibe.utils.logError
import com.patloew.rxlocation.RxLocation
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class LocationInfoRedesignFragment : Hilt_LocationInfoRedesignFragment() {
    /**
     * Set in onCreateView; the binding getter throws if it is read while this is null.
     */
    private var _binding: FragmentLocationInfoRedesignBinding? = null
    private val binding get() = _binding!!

    @Inject lateinit var appService: AppService
    @Inject lateinit var observedPreferences: ObservedPreferences

    /**
     * Drives the home-club icon, label and button visibility in setupView; onViewCreated sets it
     * to true when the stored home club's name differs from the CLUB_TITLE argument.
     */
    internal var isHomeClub: Boolean = false
    private var user: User? = null
    private val disposable = CompositeDisposable()
    /**
     * Filled by fetchHoursData and mapped to list items by setupHours; index 0 becomes the Main
     * row.
     */
    private val clubHoursAll = mutableListOf<ClubHoursAll>()
    /**
     * Shared between the loading state, which holds one progress item, and the per-day hours rows.
     */
    private val hoursAdapter = DelegateAdapter()
    /**
     * Read from arguments in onViewCreated; used only by the villasport button-visibility rule.
     */
    private var clubID = 0

    @Inject
    lateinit var rxLocation: RxLocation

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The sheet container exists only once the dialog is shown, so the resizing is done in the
        // show listener.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<FrameLayout?>(com.google.android.material.R.id.design_bottom_sheet)
                    ?: return@setOnShowListener

            val params = bottomSheet.layoutParams as ViewGroup.LayoutParams
            // Stretches the sheet to the full parent height instead of its content height.
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.setLayoutParams(params)

            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, a downward drag goes straight to hidden instead of stopping at
            // the peek height.
            behavior.skipCollapsed = true
        }
        return dialog
    }

    companion object {
        private const val CLUB_ID: String = "clubId"
        private const val CLUB_TITLE: String = "clubTitle"
        private const val CLUB_ADDRESS_1: String = "clubAddress1"
        private const val CLUB_CITY: String = "clubCity"
        private const val CLUB_STATE: String = "clubState"
        private const val CLUB_ZIPCODE: String = "clubZipcode"
        private const val CLUB_LATITUDE: String = "clubLatitude"
        private const val CLUB_LONGITUDE: String = "clubLongitude"
        private const val CLUB_PHONE_NUMBER: String = "clubPhoneNumber"

        /**
         * Copies the club's display fields into the bundle, so the fragment can be rebuilt from
         * arguments alone.
         */
        fun getInstance(club: Organization): LocationInfoRedesignFragment {
            val fragment = LocationInfoRedesignFragment()
            val arguments = Bundle()
            arguments.putInt(CLUB_ID, club.organizationID)
            arguments.putString(CLUB_TITLE, club.organizationName)
            arguments.putString(CLUB_ADDRESS_1, club.address1)
            arguments.putString(CLUB_CITY, club.city)
            arguments.putString(CLUB_STATE, club.state)
            arguments.putString(CLUB_ZIPCODE, club.zipcode)
            arguments.putDouble(CLUB_LATITUDE, club.latitude)
            arguments.putDouble(CLUB_LONGITUDE, club.longitude)
            arguments.putString(CLUB_PHONE_NUMBER, club.phone)
            fragment.setArguments(arguments)
            return fragment
        }

        fun getInstance(club: ClubDetailed): LocationInfoRedesignFragment {
            val fragment = LocationInfoRedesignFragment()
            val arguments = Bundle()
            club.state
            arguments.putInt(CLUB_ID, club.organizationID)
            arguments.putString(CLUB_TITLE, club.organizationName)
            arguments.putString(CLUB_ADDRESS_1, club.address1)
            arguments.putString(CLUB_CITY, club.city)
            arguments.putString(CLUB_STATE, club.state)
            arguments.putString(CLUB_ZIPCODE, club.zipcode)
            // ClubDetailed holds coordinates as strings; a null or unparseable value falls back to
            // 0.0, e.g. "40.7" gives 40.7 and "abc" gives 0.0.
            arguments.putDouble(CLUB_LATITUDE, club.latitude?.toDoubleOrNull() ?: 0.0)
            arguments.putDouble(CLUB_LONGITUDE, club.longitude?.toDoubleOrNull() ?: 0.0)
            arguments.putString(CLUB_PHONE_NUMBER, club.phone)
            fragment.setArguments(arguments)
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLocationInfoRedesignBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        user = User.get(requireContext())
        val currentHomeClub = observedPreferences.homeClub
        // A missing home club gives a null name, which differs from any non-null title, so
        // isHomeClub becomes true.
        isHomeClub = currentHomeClub?.organizationName != arguments?.getString(CLUB_TITLE)
        // getInt returns 0 when the key is absent, and the elvis branch covers missing arguments.
        clubID = arguments?.getInt(CLUB_ID) ?: 0

        setupView()
        fetchHoursData()
    }

    override fun onResume() {
        // Runs on every resume, so returning to the sheet logs the screen view again.
        super.onResume()
        (activity as MainActivity).analytics.trackEvent(
            Analytics.mAnalyticsEvent(
                Analytics.ScreenName.CLUB_INFO,
                Analytics.ScreenClass.MA
            )
        )
    }

    override fun onDestroyView() {
        // Cancels pending hour fetches, favorite-club updates and relogins tied to this view.
        disposable.clear()
        super.onDestroyView()
    }

    // UI
    private fun setupView() {
        val binding = binding
        // Hidden until an hours item calls back into isOpenedNow.
        binding.locationInfoOpenNow.isVisible = false

        // Without arguments nothing can be shown, so the sheet dismisses itself through the elvis
        // branch.
        arguments?.let {
            // Every flavor except onelifegoogle swaps the header logo for the round image, showing
            // that flavor's icon.
            if (Flavor.flavor != Flavor.onelifegoogle) {
                binding.findMoreLocationsHeaderLogo.isVisible = false
                val iconResID: Int = when (Flavor.flavor) {
                    Flavor.merritgoogle -> R.drawable.ic_merritt_logo_new
                    Flavor.healthtrax -> R.drawable.ic_healthtrax_diamond
                    else -> R.drawable.ic_logo_nav
                }
                binding.locationInfoImageRound.apply {
                    isVisible = true
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setImageDrawable(context?.getDrawable(iconResID))
                }
            }

            when (Flavor.flavor) {
                Flavor.ymcainlandnw -> {
                    binding.locationInfoCallButtonRedesign.setTextColor(
                        context?.getColor(R.color.white) ?: R.color.white
                    )
                    binding.locationInfoDirectionsButtonRedesign.setTextColor(
                        context?.getColor(R.color.white) ?: R.color.white
                    )
                }

                // Overrides the FIT_CENTER set above, showing the nav logo unscaled in the center.
                Flavor.newmexicosportswellness -> {
                    binding.locationInfoImageRound.apply {
                        scaleType = ImageView.ScaleType.CENTER
                        setImageDrawable(context?.getDrawable(R.drawable.ic_logo_nav))
                    }
                }

                // This flavor uses its own strings for the title, hours heading and home-club
                // labels.
                Flavor.ymcatulsa -> {
                    binding.apply {
                        toolbarFragmentTitle.text = getString(R.string.more_info_branch_info_title_redesign)
                        locationInfoClubHoursTitle.text = getString(R.string.home_branchHours)
                        isHomeClubText.text = getString(R.string.home_branch)
                        makeHomeClubBtnText.text = getString(R.string.make_home_branch)
                    }
                }

                else -> {}
            }

            // A missing phone becomes the empty string, which isBlank treats the same as
            // whitespace.
            val phone = it.getString(CLUB_PHONE_NUMBER, "")
            binding.apply {
                locationInfoClubTitle.text = it.getString(CLUB_TITLE)
                locationInfoAddress1.text = it.getString(CLUB_ADDRESS_1)
                locationInfoCityStateZip.text =
                    "${it.getString(CLUB_CITY)}, ${it.getString(CLUB_STATE)} ${it.getString(CLUB_ZIPCODE)}"
                locationInfoCallButtonRedesign.apply {
                    // isInvisible keeps the button's layout space, so the directions button does
                    // not shift.
                    isInvisible = phone.isBlank()
                    setOnClickListener {
                        context?.let { context ->
                            Utils.callNumber(phone, context)
                        }
                    }
                }
                // Coordinates default to 0.0 when absent; the address parts are passed along as
                // well.
                locationInfoDirectionsButtonRedesign.setOnClickListener { _ ->
                    activity?.let { context ->
                        LocationUtils.showDirections(
                            context,
                            it.getDouble(CLUB_LATITUDE, 0.0),
                            it.getDouble(CLUB_LONGITUDE, 0.0),
                            it.getString(CLUB_ADDRESS_1),
                            it.getString(CLUB_CITY),
                            it.getString(CLUB_ZIPCODE)
                        )
                    }
                }
            }
        } ?: dismiss()

        binding.locationInfoHoursRecyclerRedesign.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = hoursAdapter
        }

        binding.apply {
            sundayRedesign.typeface = Typeface.DEFAULT_BOLD
            mondayRedesign.typeface = Typeface.DEFAULT_BOLD
            tuesdayRedesign.typeface = Typeface.DEFAULT_BOLD
            wednesdayRedesign.typeface = Typeface.DEFAULT_BOLD
            thursdayRedesign.typeface = Typeface.DEFAULT_BOLD
            fridayRedesign.typeface = Typeface.DEFAULT_BOLD
            saturdayRedesign.typeface = Typeface.DEFAULT_BOLD

            locationInfoClose.setOnClickListener {
                dismiss()
            }
            closeButton.setOnClickListener {
                dismiss()
            }
        }

        // The children index starts at 0 for Sunday.
        binding.locationInfoDaysGroupRedesign.children.forEachIndexed { index, view ->
            view.setOnClickListener {
                // Resets every day button's text color to white before checking the tapped one.
                binding.locationInfoDaysGroupRedesign.children
                    .forEach { v ->
                        context?.let { ctx ->
                            val color = ContextCompat.getColor(ctx, R.color.white)
                            ( v as? RadioButton)?.setTextColor(color)
                        }
                    }

                (it as? RadioButton)?.run { setChecked(this) }

                // Sunday at index 0 becomes 1, matching Calendar.SUNDAY, the same numbering
                // selectCurrentDay passes.
                setupHours(index + 1) // Calendar.MON is '2' and Mon index in adapter is '1'
            }
        }

        binding.apply {
            isHomeClubImage.isVisible = !isHomeClub
            isHomeClubText.isVisible = !isHomeClub
        }

        // For villasport, the button is hidden when the signed-in user's favorite organization is
        // 1116; otherwise it is gone unless isHomeClub is true and the club viewed is not 1116.
        // With no user, visibility is left as the layout set it.
        if (Flavor.flavor == Flavor.villasport) {
            user?.let {
                if (it.favoriteOrganizationID == 1116) {
                    binding.makeHomeClubBtn.isVisible = false
                } else {
                    binding.makeHomeClubBtn.isGone = !isHomeClub || clubID == 1116
                }
            }
        } else {
            binding.makeHomeClubBtn.isGone = !isHomeClub
        }

        // Reads the ID from arguments again, not from clubID; both come from the same key.
        binding.makeHomeClubBtn.setOnClickListener {
            changeHomeClub(arguments?.getInt(CLUB_ID) ?: 0)
        }

        binding.findmoreLocationsBtn.apply {
            // Only the cambridgegroup flavor shows the find-more-locations button.
            isVisible = Flavor.flavor == Flavor.cambridgegroup
            setOnClickListener {
                onFindMoreLocationsClick()
            }
        }

        // Dismissing the confirmation popup shows the call and directions buttons again.
        binding.clubUpdatedPopup.updatedHomeClubOkButton.setOnClickListener {
            binding.clubUpdatedPopup.root.isVisible = false
            binding.locationInfoCallButtonRedesign.isVisible = true
            binding.locationInfoDirectionsButtonRedesign.isVisible = true
        }
    }

    /**
     * selectedDay uses Calendar numbering, 1 for Sunday to 7 for Saturday, and is passed to every
     * row. The first club-hours entry is typed Main and all later ones Other, e.g. three entries
     * give Main, Other, Other.
     */
    private fun setupHours(selectedDay: Int) {
        val params = clubHoursAll.mapIndexed { index, clubHours ->
            ClubHoursInfoDisplayableItemRedesign(
                hours = clubHours,
                selectedDay = selectedDay,
                type = if (index == 0) {
                    ClubHoursAllTypeRedesign.Main
                } else {
                    ClubHoursAllTypeRedesign.Other
                },
                func = {
                    isOpenedNow()
                }
            )
        }

        hoursAdapter.updateItems(params)
    }

    private fun isOpenedNow() {
        binding.locationInfoOpenNow.isVisible = true
    }

    /**
     * Passing true swaps the list for a single progress item and hides the day selector and
     * divider. Passing false rebuilds the list through selectCurrentDay before those views
     * reappear.
     */
    private fun showLoading(isVisible: Boolean) {
        if (isVisible) {
            hoursAdapter.updateItems(listOf(ProgressDisplayableItem()))
        } else {
            selectCurrentDay()
        }

        binding.locationInfoPb.isVisible = isVisible
        binding.locationInfoDaysGroupRedesign.isVisible = !isVisible
        binding.locationInfoTopDividerRedesign.isVisible = !isVisible
    }

    // Networking
    private fun fetchHoursData() {
        // Only missing arguments stop the request; a missing key still requests club 0.
        val clubId = arguments?.getInt(CLUB_ID) ?: return

        appService.getOrganizationHoursAllDays(clubID = clubId)
            .doOnSubscribe { showLoading(true) }
            .subscribe(
                {
                    // Results are appended, not replaced; showLoading(false) then renders today's
                    // hours from this list.
                    clubHoursAll.addAll(it)
                    showLoading(false)
                },
                LocationInfoRedesignFragmentFetchHoursDataClosure1x3
            )
            .addTo(disposable)
    }

    private fun selectCurrentDay() {
        try {
            val calendar = Calendar.getInstance()
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes binds;
            // Wednesday is 4, which gives binds[3].
            val currentDay = calendar.get(Calendar.DAY_OF_WEEK)

            val binds = listOf(
                binding.sundayRedesign,
                binding.mondayRedesign,
                binding.tuesdayRedesign,
                binding.wednesdayRedesign,
                binding.thursdayRedesign,
                binding.fridayRedesign,
                binding.saturdayRedesign
            )

            setChecked(binds[currentDay - 1])
            // Passes the same Calendar value, so the list and the checked button refer to the same
            // day.
            setupHours(currentDay)
        } catch (e: Exception) {
        }
    }

    private fun setChecked(radioButton: RadioButton) {
        radioButton.isChecked = true
        // The tag stores a flag on the button.
        radioButton.tag = true
    }

    /**
     * Shows the host's progress indicator if the activity implements ProgressInterface, then
     * disables the whole view tree before the update runs.
     */
    private fun changeHomeClub(organizationId: Int) {
        val binding = binding

        (requireActivity() as? ProgressInterface)?.show()
        binding.mainProgressBar.visibility = View.VISIBLE
        view?.setAllEnabled(false)

        // A new flag is made on each tap and passed by reference into changeHomeClubUpdateClub and
        // its error callback.
        val reRan = AtomicReference<Boolean?>(false)

        changeHomeClubUpdateClub(organizationId, binding, reRan)
    }

    internal fun changeHomeClubUpdateClub(
        organizationId: Int,
        binding: FragmentLocationInfoRedesignBinding,
        triedRelogging: AtomicReference<Boolean?>
    ) {
        // Reads the stored user again, not the user field loaded in onViewCreated. Without a user
        // or appUserId nothing is subscribed, and the progress and disabled states set by
        // changeHomeClub remain.
        val user = User.get(requireContext())

        if (user?.appUserId != null) {
            user.updateFavoriteClub(appService, organizationId, requireContext(), user.appUserId)
                .subscribe(
                    LocationInfoRedesignFragmentChangeHomeClubUpdateClubClosure1x1x1(this, binding),
                    LocationInfoRedesignFragmentChangeHomeClubUpdateClubClosure1x1x2(triedRelogging, this, organizationId, binding)
                )
                .addTo(disposable)
        }
    }

    internal fun reLogin(
        callback: () -> Unit
    ) {
        // Credentials are read from UserPreferences; if either is null, or the application has no
        // loginService, no login runs and the callback is never invoked.
        val dp = UserPreferences(requireContext())
        val username: String? = dp.loginUsername
        val password: String? = dp.password

        (requireActivity().application as? App)?.loginService?.let {
            if (username != null && password != null) {
                User.login(it, requireContext(), username, password)
                    .subscribe(
                        LocationInfoRedesignFragmentReLoginClosure(callback),
                        {
                            (requireActivity() as? ProgressInterface)?.hide()
                            // On a failed login the host progress indicator is hidden and the
                            // error is both logged and sent to Crashlytics.
                            logError(it, "changeHomeClub club failed (relogin)")
                            FirebaseCrashlytics.getInstance().recordException(it)
                        }
                    )
                    .addTo(disposable)
            }
        }
    }

    private fun onFindMoreLocationsClick() {
        (requireActivity() as? MainActivity)?.navigateToOld(FindMoreLocationsFragment())
        dismiss()
    }

    internal fun showLocationUpdatedView(club: ClubDetailed) {
        // Separators are added only after present parts, e.g. city "Austin" with no state or zip
        // gives "Austin, ", which trims to "Austin," and loses the comma to become "Austin"; state
        // "TX" and zip "78701" with no city give "TX 78701".
        val address2 =
            "${club.city ?: ""}${if (club.city != null) ", " else ""}${club.state ?: ""}${if (club.state != null) " " else ""}${club.zipcode ?: ""}"
                .trim()
                .removeSuffix(",") // remove comma and space if either city|state|zipCode is missing

        // Fills and shows the confirmation popup, then records a club-changed event and the club
        // name as a user property.
        binding.clubUpdatedPopup.apply {
            updatedHomeClubName.text = club.organizationName
            updatedHomeClubAddress1.text = club.address1
            updatedHomeClubAddress2.text = address2
            root.isVisible = true
        }

        (activity as MainActivity).analytics.trackEvent(
            Analytics.mAnalyticsEvent(
                Analytics.ScreenName.CLUB_CHANGED,
                Analytics.ScreenClass.MA
            )
        )
        (activity as MainActivity).analytics.trackUserProperty(
            club.organizationName
        )
    }

    /**
     * Sets enabled on this view and recurses depth-first through each child of a ViewGroup, so
     * every nested control is covered. Declared inside the fragment, so it is usable only within
     * this class.
     */
    fun View.setAllEnabled(enabled: Boolean) {
        isEnabled = enabled
        if (this is ViewGroup) children.forEach { child -> child.setAllEnabled(enabled) }
    }
}
