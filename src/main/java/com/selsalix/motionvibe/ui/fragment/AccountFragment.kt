/*
 * The account screen. It shows the member's photo, names, username, barcode, favorite and
 * following counts, home club, check-in count and, in one flavor, FFC bucks, plus a list of
 * account links in a DelegateAdapter. onViewCreated fills it from the stored user and preferences.
 * Each onStart subscribes to preference changes and fetches the user from the server, so values
 * update as they arrive. Link taps open a native screen chosen by the link's flag, or else a web
 * view. Tapping the photo asks for a media permission, picks an image, uploads it and shows the
 * member read back afterwards.
 */
package com.selsalix.motionvibe.ui.fragment

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsalix.motionvibe.BaseFragment
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.Links
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.Organization
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.FragmentAccountBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.adapter.AccountLinkDisplayableItem
import com.selsalix.motionvibe.ui.adapter.diffUtil.DelegateAdapter
import com.selsalix.motionvibe.ui.fragment.account.BillingFragment
import com.selsalix.motionvibe.ui.fragment.account.ClubCheckInsFragment
import com.selsalix.motionvibe.ui.fragment.account.NativeBillingFragment
import com.selsalix.motionvibe.ui.fragment.account.UserReservationsFragment
import com.selsalix.motionvibe.ui.fragment.account.UserServicesFragment
import com.selsalix.motionvibe.utils.NavigationSettings
import com.selsalix.motionvibe.utils.ObservedPreferences
import com.selsalix.motionvibe.utils.loadCircularDrawable
import com.tbruyelle.rxpermissions3.RxPermissions
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream

/** The Account tab: the member's photo, names, home club, barcode and counts, and the links to the account screens. */
@AndroidEntryPoint(BaseFragment::class)
class AccountFragment : Hilt_AccountFragment<FragmentAccountBinding>() {

    override val navigationSettings: NavigationSettings? = null

    /**
     * The adapter is created with the fragment and attached again each time a view is created.
     */
    private val delegateAdapter = DelegateAdapter()

    /** Permission rx3 subscriptions (the rest of the fragment's calls are rx2, in [disposable]) */
    private val permissionDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Result launchers have to be registered before the fragment is created, hence a property. A
     * cancelled pick gives a null uri, and an unreadable image gives a null bitmap; either one
     * stops the chain before upload.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { readImage(it) }?.let { uploadImageInWebService(it) }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAccountBinding.inflate(inflater, container, false)

    override fun trackAnalytics() {
        analytics.trackEvent(Analytics.mAnalyticsEvent(Analytics.ScreenName.MY_ACCOUNT, Analytics.ScreenClass.MA))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.accountRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = delegateAdapter
        }
        binding.accountHomeClub.text = getString(R.string.account_homeLocation)
        binding.accountMemberBarcode.text = "Member barcode"
        binding.accountFavoritesText.text = "Favorites"
        binding.accountFollowingText.text = "Following"
        // The bucks container is shown only for the fitnessformula flavor, although showFfcBucks
        // fills its texts in every flavor.
        binding.ffcBucksContainer.isVisible = Flavor.flavor == Flavor.fitnessformula
        // The photo and the add-image control both start the same permission-then-pick flow.
        binding.accountAddImage.setOnClickListener { checkPermissionsAndUpdate() }
        binding.accountUserImage.setOnClickListener { checkPermissionsAndUpdate() }
        binding.accountHomeClubText.setOnClickListener { checkMoreClubsAndNavigate() }
        // Without a stored user, the header and link list stay empty, while home club, check-in
        // count and bucks still come from preferences below.
        User.get(requireContext())?.let { user ->
            showUser(user)
            delegateAdapter.updateItems(accountLinks(user))
        }
        // Preferences are read once here; later changes reach the screen through
        // observePreferences, started in onStart.
        showHomeClub(observedPreferences.homeClub)
        showTotalCheckIns(observedPreferences.totalCheckIns)
        showFfcBucks()
    }

    /**
     * Runs on every start, so coming back to the screen subscribes again and fetches the member
     * anew.
     */
    override fun onStart() {
        super.onStart()
        observePreferences()
        refreshUser()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the rx3 permission container is disposed here, at the end of the fragment rather
        // than of its view.
        permissionDisposable.dispose()
    }

    /**
     * Each link carries at most one flag, and onLinkClicked reads it. Billing and "Billing &
     * Purchases" share a URL but have different flags, so they open different screens. Family and
     * the view-my-account entry have no flag; the latter is recognized later by its title.
     */
    private fun accountLinks(user: User): List<AccountLinkDisplayableItem> {
        val id = user.appUserId
        val club = user.favoriteOrganizationID
        return listOf(
            AccountLinkDisplayableItem("Account Info", Links.accountInfo(id, club), isAccount = true, onLinkClicked = ::onLinkClicked),
            AccountLinkDisplayableItem(getString(R.string.billing), Links.billingAndPurchases(id, club), isBilling = true, onLinkClicked = ::onLinkClicked),
            AccountLinkDisplayableItem("Billing & Purchases", Links.billingAndPurchases(id, club), isHistory = true, onLinkClicked = ::onLinkClicked),
            AccountLinkDisplayableItem("Club Check-ins", Links.accountClubCheckins(id, club), isCheckins = true, onLinkClicked = ::onLinkClicked),
            AccountLinkDisplayableItem("Reservations", Links.accountClubReservations(id, club), isReservations = true, onLinkClicked = ::onLinkClicked),
            AccountLinkDisplayableItem("Services", Links.accountServices(id, club), isServices = true, onLinkClicked = ::onLinkClicked),
            AccountLinkDisplayableItem("Family", Links.family(id, club), onLinkClicked = ::onLinkClicked),
            AccountLinkDisplayableItem(getString(R.string.home_link_viewMyAccount_title), Links.account(id, club), onLinkClicked = ::onLinkClicked)
        )
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onLinkClicked(
        title: String,
        link: String,
        isAccount: Boolean,
        isBilling: Boolean,
        isHistory: Boolean,
        isCheckins: Boolean,
        isReservations: Boolean,
        isServices: Boolean
    ) {
        (activity as MainActivity).apply {
            // Flags are tested in order and the first true one wins. With no flag set, a title
            // equal to home_link_viewMyAccount_title opens the profile. Any other entry, such as
            // Family, opens its link in a web view with the bottom navigation hidden.
            when {
                isAccount -> navigateToOld(AccountInfoFragment.getInstance())
                isBilling -> navigateToOld(BillingFragment.getInstance())
                isHistory -> navigateToOld(NativeBillingFragment.getInstance())
                isCheckins -> navigateToOld(ClubCheckInsFragment.getInstance())
                isReservations -> navigateToOld(UserReservationsFragment.getInstance())
                isServices -> navigateToOld(UserServicesFragment.getInstance())
                // This match works because the list item's title and this check both call
                // getString on the same resource.
                title == getString(R.string.home_link_viewMyAccount_title) -> navigateToOld(ProfileFragment.getInstance(true))
                else -> {
                    navigateToWebView(title, link)
                    showBottomNavigation(false)
                }
            }
        }
    }

    private fun showUser(user: User) {
        with(binding) {
            accountUserImage.loadCircularDrawable(user.profileFileName)
            // The full name is built by a format resource from first and last name.
            accountUserFullName.text = getString(R.string.club_activity_checkin_barcode_fullname, user.firstName, user.lastName)
            accountUsername.text = user.userName
            // A null member id shows as empty text.
            accountMemberBarcodeText.text = user.memberId.orEmpty()
            accountFavorites.text = "${user.totalFavorites}"
            accountFollowing.text = "${user.totalFollowing}"
        }
        // The user's own check-in count is used only while preferences hold none, so a saved count
        // takes precedence.
        if (observedPreferences.totalCheckIns == null) showTotalCheckIns(user.totalCheckIns)
    }

    private fun showHomeClub(club: Organization?) {
        // A null club or club name gives empty text.
        binding.accountHomeClubText.text = club?.organizationName.orEmpty()
    }

    private fun showTotalCheckIns(totalCheckIns: Int?) {
        // A null count is shown as 0.
        binding.visitCountYTD.text = getString(R.string.home_profile_checkInCount, "${totalCheckIns ?: 0}")
    }

    private fun showFfcBucks() {
        val bucks = observedPreferences.ffcBucksData
        // Without bucks data, this reads "0 FFC Bucks" and the expiry text stays empty.
        binding.bucksTitle.text = "${bucks?.ffcBucks ?: 0} FFC Bucks"
        binding.bucksExpire.text = bucks?.ffcBucksExpireDate?.let { "Expires $it" }.orEmpty()
    }

    /** The member as the server has it now, and the home club when none is saved yet */
    private fun refreshUser() {
        // With no stored user, nothing is fetched. A failed fetch is only recorded in Crashlytics,
        // and the screen keeps what it shows.
        val user = User.get(requireContext()) ?: return
        User.getAppUserInfo(appService, user.appUserId, requireContext())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showUser(it) }, { FirebaseCrashlytics.getInstance().recordException(it) })
            .addTo(disposable)
        // The home club is requested only while none is saved, and the result is written to
        // preferences rather than shown directly here.
        if (observedPreferences.homeClub == null) {
            user.getFavoriteOrganization(appService)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ observedPreferences.homeClub = it }, { FirebaseCrashlytics.getInstance().recordException(it) })
                .addTo(disposable)
        }
    }

    private fun observePreferences() {
        // Handled on the main thread because every branch writes views. The FFCBucks branch
        // re-reads preferences instead of reading the event, and other data types are ignored.
        observedPreferences.observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                when (data) {
                    is ObservedPreferences.ObservedDataType.HomeClub -> showHomeClub(data.organization)
                    is ObservedPreferences.ObservedDataType.TotalCheckIns -> showTotalCheckIns(data.totalCheckIns)
                    is ObservedPreferences.ObservedDataType.FFCBucks -> showFfcBucks()
                    else -> {}
                }
            }, AccountFragmentObservePreferencesClosure2)
            .addTo(disposable)
    }

    /** Offers the change of home club when the member's network has more than one club */
    private fun checkMoreClubsAndNavigate() {
        val user = User.get(requireContext()) ?: return
        // The clubs load on the io thread and their result is handled on the main thread by the
        // subscriber objects.
        user.getOrganizationsAsClubs(appService)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AccountFragmentCheckMoreClubsAndNavigateClosure1x1(this), AccountFragmentCheckMoreClubsAndNavigateClosure1x2)
            .addTo(disposable)
    }

    /** Asks for the photos permission, then lets the member pick the new profile photo */
    private fun checkPermissionsAndUpdate() {
        // From Android 13, image reads need READ_MEDIA_IMAGES; earlier versions use
        // READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        // The picker opens only when the permission is granted; a denial does nothing visible.
        permissionDisposable.add(
            RxPermissions(requireActivity()).request(permission)
                .subscribe({ granted -> if (granted) pickImage.launch("image/*") }, AccountFragmentCheckPermissionsAndUpdateClosure2)
        )
    }

    /**
     * The result is null when the stream cannot be opened or the data does not decode; use closes
     * the stream either way.
     */
    private fun readImage(uri: Uri): Bitmap? =
        requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }

    /** Sends the photo, then reads the member again: the new photo's address comes with it */
    private fun uploadImageInWebService(bitmap: Bitmap) {
        val user = User.get(requireContext()) ?: return
        // Taken up front because requireContext throws once the fragment is detached, and the
        // follow-up fetch may run after that.
        val context = requireContext().applicationContext
        // JPEG at quality 80, with NO_WRAP so the Base64 text has no line breaks.
        val image = ByteArrayOutputStream().use { stream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
            Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
        }
        // The file name is profile_<id>_<millis>.jpg, distinct for each upload. flatMap fetches
        // the member only after the upload succeeds, so a failed upload skips the fetch.
        user.updateUserImage(appService, user.appUserId, image, "profile_${user.appUserId}_${System.currentTimeMillis()}.jpg")
            .flatMap { User.getAppUserInfo(appService, user.appUserId, context) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updated ->
                AccountFragmentUploadImageInWebServiceClosure1x2x1x1(this).invoke(updated)
                // The member read after the upload carries the new photo's address, so showUser
                // displays the new picture.
                showUser(updated)
            }, AccountFragmentUploadImageInWebServiceClosure1x2x1x2)
            .addTo(disposable)
    }
}
