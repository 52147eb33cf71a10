/*
 * Shows a Google Map and a list of clubs fetched for the signed-in user, sorted by distance from
 * the device or by name, split into favorite and nearby sections. When the map is ready, the
 * fragment installs map listeners, reads the last known location and requests the clubs.
 * handleRemoteClubList turns each club into a row with a distance, and handleList builds the
 * sectioned rows, updates the adapter and redraws one marker per row. remoteClubList keeps the
 * full processed list, displayList the rows last shown, and favoritedClubs mirrors the stored
 * favorite IDs. Search, favorite toggles and marker clicks all render again through handleList,
 * and the MapView receives the fragment's lifecycle calls.
 */
package com.selsalix.motionvibe.ui.fragment.moreLocations

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.selsalix.motionvibe.BaseFragment
import com.selsalix.motionvibe.Flavor
import com.selsalix.motionvibe.MainActivity
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.api.model.ClubDetailed
import com.selsalix.motionvibe.api.model.User
import com.selsalix.motionvibe.databinding.FragmentFindMoreLocationsBinding
import com.selsalix.motionvibe.firebase.Analytics
import com.selsalix.motionvibe.ui.ProgressInterface
import com.selsalix.motionvibe.ui.adapter.FindMoreLocationsItem
import com.selsalix.motionvibe.ui.adapter.FindMoreLocationsTitleItem
import com.selsalix.motionvibe.ui.adapter.diffUtil.DelegateAdapter
import com.selsalix.motionvibe.ui.adapter.diffUtil.DiffUtilDisplayableItem
import com.selsalix.motionvibe.ui.fragment.LocationInfoRedesignFragment
import com.selsalix.motionvibe.utils.NavigationSettings
import com.selsalix.motionvibe.utils.attachProgressInterface
import com.selsalix.motionvibe.utils.hideKeyboard
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxkotlin.addTo

class FindMoreLocationsFragment : BaseFragment<FragmentFindMoreLocationsBinding>(), OnMapReadyCallback {

    override var navigationSettings: NavigationSettings? = null
    private val adapter = DelegateAdapter()
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var googleMap: GoogleMap? = null
    /**
     * Taken from the stored user in requestToServer and used to flag the home club row.
     */
    private var homeClubId = 0
    private var lastLocation: Location? = null
    /**
     * Stays null when fine location is not granted or no last location exists; then distances are
     * blank and the camera falls back to the first club.
     */
    private var userLocation: Location? = null
    /**
     * Full sorted list of club rows. Search filters it, and handleList(null, ...) renders it.
     */
    private var remoteClubList: List<FindMoreLocationsItem> = listOf()
    /**
     * Rows last given to the adapter, including title rows, so marker clicks can find a row's
     * adapter position.
     */
    private var displayList: List<DiffUtilDisplayableItem> = listOf()
    /**
     * Any text change sets this, and only the clear button resets it. Marker clicks use it to pick
     * the search or sectioned layout.
     */
    private var isSearchActivated = false

    /**
     * Organization IDs of favorited clubs, loaded from preferences in onViewCreated and written
     * back on each toggle.
     */
    private var favoritedClubs: MutableList<Int> = mutableListOf()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFindMoreLocationsBinding {
        return FragmentFindMoreLocationsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The MapView needs onCreate with the saved state before getMapAsync; onMapReady is called
        // back later.
        binding.map.onCreate(savedInstanceState)
        binding.map.getMapAsync(this)
        setupOnClicks()
        setupHeader()
        setupRecyclerView()
        favoritedClubs = this.observedPreferences.favoritedClubs.toMutableList()
    }


//    Layout setup
    private fun setupOnClicks() {
        binding.closeButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.myCurrentLocation.setOnClickListener {
            goToMyLocation()
        }

        // Every edit reruns the search. An empty query matches every club that has at least one
        // non-null field, because contains("") is true.
        binding.searchLocation.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                handleSearch(p0.toString())
                isSearchActivated = true
                // The clear button is visible only while the field holds text.
                binding.searchLocationClearText.setVisibility(if (binding.searchLocation.text?.toString()?.isNotEmpty() == true) View.VISIBLE else View.GONE)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        // Clearing the text fires the watcher first, so handleSearch("") runs and sets the flag
        // true. The next two lines then restore the sectioned layout.
        binding.searchLocationClearText.setOnClickListener{
            binding.searchLocation.text.clear()
            isSearchActivated = false
            handleList(null, false)
            it.hideKeyboard()
        }

    }

    /**
     * Per-flavor header: one flavor keeps the logo, two rename the title and hide the logo, and
     * all others hide the logo.
     */
    private fun setupHeader(){
        when(Flavor.flavor){
            Flavor.onelifegoogle ->
                binding.findMoreLocationsHeaderLogo.setImageDrawable(context?.getDrawable(R.drawable.location_logo))
            Flavor.ymcatulsa,
            Flavor.ymcacentralny -> {
                binding.FindMoreTitle.text = getString(R.string.home_link_findMoreBranches_toolbarTitle)
                binding.findMoreLocationsHeaderLogo.visibility = View.GONE
            }
            else ->
                binding.findMoreLocationsHeaderLogo.visibility = View.GONE
        }


    }

    private fun setupRecyclerView(){
        binding.findLocationsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.findLocationsRecyclerView.adapter = this.adapter
    }
//    Map lifecycle
    override fun onStart() {
        super.onStart()
        // lateinit; getLocation and enableLocation read it, so they throw if called before onStart
        // has run.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        binding.map.onStart()
    }

    /**
     * With fine permission, waits for the last known location (which may be null) before
     * requesting clubs. Without it, requests at once with no location.
     */
    private fun getLocation() {
        if (isLocationPermissionGranted()) {
            fusedLocationClient.lastLocation.addOnSuccessListener {
                userLocation = it
                requestToServer()
            }
        } else {
            userLocation = null
            requestToServer()
        }
    }

    /**
     * getLocation starts the club fetch while goToMyLocation asks for permissions. The built-in
     * location button is disabled because the layout's own button does the same job.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        mapListeners(googleMap)
        getLocation()
        goToMyLocation()
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        binding.myCurrentLocation.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun trackAnalytics() {
        analytics.trackEvent(Analytics.mAnalyticsEvent(Analytics.ScreenName.FIND_CLUBS, Analytics.ScreenClass.MA))
    }

    override fun onPause() {
        super.onPause()
        binding.map.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.map.onStop()
    }

    /**
     * Brings the activity's bottom navigation back when this screen goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        (requireActivity() as MainActivity).showBottomNavigation(true)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.map.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.map.onSaveInstanceState(outState)
    }

//    Data fetching
    private fun requestToServer() {
        // Returns silently when no user is stored. homeClubId is set before the request so the
        // result handler can use it.
        val user = User.get(requireContext()) ?: return
        homeClubId = user.favoriteOrganizationID
        user.getOrganizationsAsClubs(appService)
            .attachProgressInterface(activity as ProgressInterface)
            .subscribe({
                it?.let {list: List<ClubDetailed> ->
                    if(Flavor.flavor == Flavor.p2pfitness){
                        val filteredList = list.filterNot { it.organizationName == "P2P Live" }
                        handleRemoteClubList(filteredList, homeClubId)
                    } else {
                        handleRemoteClubList(list, homeClubId)
                    }
                } ?: Toast.makeText(context, "Please try again", Toast.LENGTH_SHORT).show()
            }, { error ->
                Analytics.logRxRequestError(FindMoreLocationsFragment::class.java.toString(), "requestToCdc", error)
            }).addTo(disposable)
    }

    /**
     * distanceTo gives meters, converted to miles: 1609.34 m × 0.0006213712 ≈ "1.00 mi". Missing
     * coordinates give "Unknown" and 0f, and a missing user location gives "" and 0f, so both sort
     * ahead of real distances. The format uses the default locale, so the decimal separator may be
     * a comma.
     */
    private fun handleRemoteClubList(list: List<ClubDetailed>, favoriteOrganizationID: Int){
        val processedList = list.map {
            var distanceStr = ""
            var distanceFloat = 0f

            if (it.latitude == null || it.longitude == null) {
                distanceStr = "Unknown"
            } else if (userLocation != null) {
                val clubLocation = Location("api").apply {
                    latitude = it.latitude!!.toDouble()
                    longitude = it.longitude!!.toDouble()
                }
                distanceFloat = userLocation!!.distanceTo(clubLocation)
                distanceStr = String.format("%.2f", (distanceFloat * 0.0006213712)) + " mi"
            }

            val itemIsHome =
                it.organizationID == favoriteOrganizationID
            FindMoreLocationsItem(
                club = it,
                isHomeClub = itemIsHome,
                distance = distanceStr,
                distanceFloat = distanceFloat,
                openClubDetails = { club ->
                    (activity as? MainActivity)?.let {
                        LocationInfoRedesignFragment.getInstance(club).show(it.supportFragmentManager, "BottomSheetDialog")
                    } ?: Toast.makeText(context, "Please try again", Toast.LENGTH_SHORT).show()
                },
                addToFavorites = { item ->  item.club?.let{ c -> handleFavoriteClubs(c.organizationID)} }
            )
        }

        // One flavor sorts alphabetically, where sortedBy puts null names first; all others sort
        // by distance.
        val sortedList = if(Flavor.flavor == Flavor.villasport){
            processedList.sortedBy { it.club?.organizationName }
        } else {
            processedList.sortedBy { it.distanceFloat }
        }

        remoteClubList = sortedList
        handleList(sortedList, false)
    }

//    List display
    private fun handleList(listToManage: List<FindMoreLocationsItem>?, isFromSearch: Boolean){
        val remoteList = listToManage ?: remoteClubList
        val list = mutableListOf<DiffUtilDisplayableItem>()
        val nearbyLocations = mutableListOf<FindMoreLocationsItem>()
        val markersToShow = mutableListOf<FindMoreLocationsItem>()
        if(isFromSearch){
            list.add(FindMoreLocationsTitleItem((if(Flavor.flavor == Flavor.ymcatulsa || Flavor.flavor == Flavor.ymcacentralny) getString(R.string.home_link_findMoreBranches_nearbyLocationsTitle) else getString(R.string.home_link_findMoreLocations_nearbyLocationsTitle)), isFavorites = false))

            remoteList.forEach {
                val isFav = favoritedClubs.any { c -> it.club?.organizationID == c }
                if(isFav){
                    list.add(it.copy(
                        isFavoritedClub = true,
                        openClubDetails = { club ->
                            (activity as? MainActivity)?.let {
                                LocationInfoRedesignFragment.getInstance(club).show(it.supportFragmentManager, "BottomSheetDialog")
                            } ?: Toast.makeText(context, "Please try again", Toast.LENGTH_SHORT).show()
                        }
                    ))
                    markersToShow.add(it)
                } else {
                    list.add(it)
                }
            }
        } else {
            list.add(FindMoreLocationsTitleItem((if(Flavor.flavor == Flavor.ymcatulsa || Flavor.flavor == Flavor.ymcacentralny) getString(R.string.home_link_findMoreBranches_favoriteLocationsTitle) else getString(R.string.home_link_findMoreLocations_favoriteLocationsTitle)), isFavorites = true))

            // The home club is listed whether or not it is favorited, and it is not flagged as
            // favorited.
            remoteList.find { it.isHomeClub }?.let { list.add(it) }

            remoteList.forEach{
                val isFav = favoritedClubs.any { c -> it.club?.organizationID == c }
                if(isFav && !it.isHomeClub){
                    list.add(it.copy(
                        isFavoritedClub = true,
                        openClubDetails = { club ->
                            (activity as? MainActivity)?.let {
                                LocationInfoRedesignFragment.getInstance(club).show(it.supportFragmentManager, "BottomSheetDialog")
                            } ?: Toast.makeText(context, "Please try again", Toast.LENGTH_SHORT).show()
                        }
                    ))
                } else {
                    if(!it.isHomeClub){
                        nearbyLocations.add(it)
                    }

                }
                if(isFav) markersToShow.add(it)
            }

            list.add(FindMoreLocationsTitleItem((if(Flavor.flavor == Flavor.ymcatulsa || Flavor.flavor == Flavor.ymcacentralny) getString(R.string.home_link_findMoreBranches_nearbyLocationsTitle) else getString(R.string.home_link_findMoreLocations_nearbyLocationsTitle)), isFavorites = false))
            list.addAll(nearbyLocations)
        }

        // displayList is kept in step with the adapter so marker clicks index the same rows.
        adapter.updateItems(list)
        displayList = list

        // All markers are removed, then one is drawn for every club row shown, favorite or not.
        googleMap?.clear()
        val markers = mutableListOf<FindMoreLocationsItem>()
        list.forEach {
            if(it is FindMoreLocationsItem) markers.add(it)
        }

        putMarkersOnMap(markers)
    }

//    MAP FUNCTIONS
    private fun goToMyLocation() {
        checkAndRequestLocationPermissions()
    }

    @SuppressLint("MissingPermission")
    private fun checkAndRequestLocationPermissions() {
        // requestEach emits one result per permission, so enableLocation can run twice when both
        // are granted. Denials are ignored.
        val rxPermissions = RxPermissions(activity as MainActivity)
        rxPermissions.requestEach(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).subscribe({ permission ->
            if (permission.granted) {
                enableLocation()
            } else if (permission.shouldShowRequestPermissionRationale) {
            } else {

            }
        }, { error ->
            Analytics.logRxRequestError(
                FindMoreLocationsFragment::class.java.toString(),
                "checkAndRequestLocationPermissions",
                error
            )

        })
    }

    @SuppressLint("MissingPermission")
    private fun enableLocation() {
        // Either fine or coarse permission is enough here. It turns on the map's location layer
        // and animates to the last known location at zoom 15; a null location leaves the camera
        // where it is.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ActivityCompat.checkSelfPermission(
                        requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap?.isMyLocationEnabled = true
            fusedLocationClient.lastLocation.addOnSuccessListener(requireActivity()) { location: Location? ->
                if (location != null) {
                    lastLocation = location

                    val currentLatLng = LatLng(location.latitude, location.longitude)
                    googleMap?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                                currentLatLng,
                                15f
                        )
                    )
                }
            }
        }
    }

    private fun mapListeners(map: GoogleMap) {
        // While the camera moves, the map's parent is told not to intercept touches, so the scroll
        // view doesn't take map gestures. Idle releases it.
        map.setOnCameraMoveStartedListener {
            binding.map.parent.requestDisallowInterceptTouchEvent(true)
        }
        map.setOnCameraIdleListener {
            binding.map.parent.requestDisallowInterceptTouchEvent(false)
        }
        map.setOnMarkerClickListener {
            // The tag is set in putMarkersOnMap. Returning true consumes the click, so the map's
            // default marker handling is skipped.
            val item = it.tag as FindMoreLocationsItem
            handleOnMarkerClick(item)
            return@setOnMarkerClickListener true
        }
    }

//    Markers
    private fun putMarkersOnMap(newList: List<FindMoreLocationsItem>) {
        // Clubs without coordinates get no marker; the selected row is blue and the others pink.
        newList.forEach{
            if(it.club?.latitude != null && it.club?.longitude != null){
                val blue = R.drawable.blue_marker
                val pink = R.drawable.pink_marker_2
                val resourceId = if(it.itemSelected) blue else pink
                val marker = googleMap?.addMarker(MarkerOptions()
                    .position(LatLng(it.club?.latitude!!.toDouble(), it.club?.longitude!!.toDouble()))
                    .icon(BitmapDescriptorFactory.fromResource(resourceId)))

                marker?.tag = it
            }
        }

        // With no user location, the camera goes to the first row's club at zoom 8, using 0.0 for
        // a missing coordinate.
        if(userLocation == null && newList.isNotEmpty()){
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(newList[0].club?.latitude?.toDouble() ?: 0.0, newList[0].club?.longitude?.toDouble() ?: 0.0), 8f)
            googleMap?.moveCamera(cameraUpdate)
            googleMap?.animateCamera(cameraUpdate)
        }
    }

//    Click functions
    private fun handleFavoriteClubs(clubId: Int) {
        if (favoritedClubs.contains(clubId)) {
            favoritedClubs.remove(clubId)
        } else {
            favoritedClubs.add(clubId)
        }

        this.observedPreferences.favoritedClubs = favoritedClubs.toList()

        handleList(null, false)
    }

    /**
     * position is looked up in the old displayList, title rows included, using data-class equality
     * with the marker's tag. Rows are rebuilt with only the clicked item selected, which clears
     * any earlier selection. Title rows are dropped here, and handleList adds them back.
     */
    private fun handleOnMarkerClick(item: FindMoreLocationsItem){
        val position = displayList.indexOf(item)

        val updatedItems = mutableListOf<FindMoreLocationsItem>()

        displayList.forEach {
            if(it is FindMoreLocationsItem){
                updatedItems.add(it.copy(itemSelected = it == item))
            }
        }

        handleList(updatedItems, isSearchActivated)

        try{
            // Posting waits for the new rows to be laid out. A position of -1 or an unlaid-out
            // child gives a null view, and then nothing scrolls. The scroll target is the
            // RecyclerView's top plus the child's offset, over 500 ms.
            binding.findLocationsRecyclerView.post {
                val child = binding.findLocationsRecyclerView.layoutManager?.findViewByPosition(position) ?: return@post
                val y: Float =
                    binding.findLocationsRecyclerView.y + child.y

                binding.findLocationsScrollView.smoothScrollTo(0, y.toInt(), 500)
            }
        } catch (ignore: NullPointerException) { }

    }



//    Search
    private fun handleSearch(query: String) {
        // Case-insensitive substring match over city, zip, state, name and both address lines,
        // taken from the full list in its sorted order. For example, "tul" matches city "Tulsa".
        val list = mutableListOf<FindMoreLocationsItem>()

        remoteClubList.forEach {

            val filteredList = listOf(
                    it.club?.city,
                    it.club?.zipcode,
                    it.club?.state,
                    it.club?.organizationName,
                    it.club?.address1,
                    it.club?.address2
            ).mapNotNull { entry -> entry }

            if (filteredList.any { entry -> entry.contains(query, true) }) {
                list.add(it)
            }

        }

        handleList(list, true)

    }

    /**
     * Only fine location counts here; with coarse alone, clubs load without distances.
     */
    private fun isLocationPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }
}
