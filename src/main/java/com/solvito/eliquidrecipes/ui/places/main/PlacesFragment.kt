/*
 * Shows nearby places as map markers and as a list, and lets the user either follow the device
 * location or drop a draggable pin to pick a spot by hand. Location comes from a GoogleApiClient
 * that connects in onStart and disconnects in onStop. Each fix is stored in lastLocation, and
 * location updates and refreshes send it to presenter.loadNearbyPlaces. The one places list is
 * shared by the adapter, the info window adapter and setPlaces, which redraws markers, circles and
 * the camera from its current contents. googleMap is set only once the map reports ready, so code
 * that touches it checks for that or must run after it.
 */
package com.solvito.eliquidrecipes.ui.places.main

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.solvito.eliquidrecipes.AppResources.ViewIds
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.network.BaseNetworkFragment
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.model.entity.Place
import com.solvito.eliquidrecipes.ui.places.main.adapter.infowindow.PlaceInfoWindow
import com.solvito.eliquidrecipes.ui.places.main.adapter.infowindow.ApplyInfoWindow
import com.solvito.eliquidrecipes.ui.places.main.adapter.list.PlacesAdapter
import com.solvito.eliquidrecipes.ui.widget.TouchableFrameLayout
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration
import com.solvito.eliquidrecipes.ui.widget.recyclerview.ExtendedLinearLayoutManager
import com.solvito.eliquidrecipes.utils.GeoUtils
import com.solvito.eliquidrecipes.view.hide
import com.solvito.eliquidrecipes.view.isVisible
import com.solvito.eliquidrecipes.view.show
import com.solvito.eliquidrecipes.view.showOrHide

/**
 * Acts as the presenter's view and as the listener for client connection, location updates, marker
 * clicks and pull-to-refresh, so all those callbacks land in this class.
 */
class PlacesFragment : BaseNetworkFragment(), PlacesFragmentView,
        GoogleApiClient.ConnectionCallbacks, LocationListener, GoogleMap.OnMarkerClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by PlacesFragment$$PresentersBinder.bindPresenter; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: PlacesFragmentPresenter

    private var adapter: PlacesAdapter? = null
    /**
     * The same list instance goes to the adapter, PlaceInfoWindow and the presenter, so it is only
     * changed in place, never replaced.
     */
    private val places: MutableList<Place> = ArrayList()
    private var apiClient: GoogleApiClient? = null
    private var locationRequest: LocationRequest? = null
    /**
     * Latest known position, taken from the fused provider, a location update, the camera centre
     * or the dropped manual pin; while it is null, setPlaces draws nothing that depends on
     * location.
     */
    private var lastLocation : LatLng? = null
    /**
     * Becomes true once a manual pin is applied and is never reset here; it adds the small
     * highlight circle in setPlaces.
     */
    private var manualMode = false
    /**
     * Assigned in the first onMapReady callback; the click handlers check isInitialized before
     * using it.
     */
    private lateinit var googleMap: GoogleMap

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_places, null)
        // Binds the @OnClick handlers below to views in this layout.
        ButterKnife.bind(this, root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The map view keeps its state in a nested bundle under this key. It is written in onSaveInstanceState and
        // must use the same key there.
        val mapSavedInstanceState = savedInstanceState?.getBundle("mapViewSaveState")
        // MapView needs its lifecycle forwarded by hand; onCreate must come before getMapAsync
        // below, and the matching onResume, onPause, onDestroy and onSaveInstanceState forwards
        // appear further down.
        requireView().findViewById<MapView>(ViewIds.map)!!.onCreate(mapSavedInstanceState)

        adapter = PlacesAdapter(activity, mvpDelegate, places)
        requireView().findViewById<RecyclerView>(ViewIds.list)!!.adapter = adapter
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)!!.setOnRefreshListener(this)
        // A touch on the map frame stops the enclosing scroll view and swipe-refresh layout from
        // taking the gesture, so a drag pans the map instead of scrolling the page or starting a
        // refresh.
        requireView().findViewById<TouchableFrameLayout>(ViewIds.frame)!!.setListener(object : TouchableFrameLayout.TouchListener {
            override fun onTouch() {
                requireView().findViewById<NestedScrollView>(ViewIds.scroll)!!.requestDisallowInterceptTouchEvent(true)
                requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)!!.requestDisallowInterceptTouchEvent(true)
            }
        })

        requireView().findViewById<MapView>(ViewIds.map)!!.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(map: GoogleMap) {
                // From here on googleMap is usable, and the list reaches the presenter only after
                // this point.
                googleMap = map
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL)
                val uiSettings = map.uiSettings
                uiSettings.setMapToolbarEnabled(false)
                presenter.onPlacesLoaded(places)
            }
        })

        requireView().findViewById<RecyclerView>(ViewIds.list)!!.layoutManager = ExtendedLinearLayoutManager(activity!!)
        requireView().findViewById<RecyclerView>(ViewIds.list)!!.addItemDecoration(DividerItemDecoration(activity!!, R.drawable.divider_simple))

        // The fragment keeps its fields across view recreation, so the client is built once per
        // fragment instance rather than once per view.
        if (apiClient == null) {
            apiClient = GoogleApiClient.Builder(activity!!)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .build()
        }

        val location = activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsProviderEnabled = location.isProviderEnabled(LocationManager.GPS_PROVIDER)

        // Exactly one of the two location buttons is visible: the follow button when GPS is on,
        // the manual-pin button when it is off; onConnected and onConnectionSuspended repeat this
        // check.
        requireView().findViewById<ImageButton>(ViewIds.myLocationButton)!!.showOrHide(gpsProviderEnabled)
        requireView().findViewById<ImageButton>(ViewIds.manualLocation)!!.showOrHide(!gpsProviderEnabled)
    }

    @OnClick(R.id.fab)
    internal fun onFabClick() {
        presenter.onAddPlaceClicked()
    }

    @OnClick(R.id.grant_button)
    internal fun onGrantClick() {
        presenter.requestLocationPermission()
    }


    @OnClick(R.id.manualLocation)
    internal fun onManualLocationClick() {
        // Does nothing until the map is ready.
        if (!::googleMap.isInitialized) return

        googleMap.clear()
        googleMap.setInfoWindowAdapter(null)
        // The pin starts at the camera centre, which also becomes lastLocation, so applying
        // without dragging searches around that point.
        lastLocation = googleMap.cameraPosition.target
        googleMap.setInfoWindowAdapter(ApplyInfoWindow(activity))

        val markerOtionsManual =
                MarkerOptions()
                        .position(googleMap.cameraPosition.target)
                        .title(getString(R.string.apply))
                        .draggable(true)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker))

        // Tapping the pin's info window applies it: refresh and the add button come back, the
        // normal place listener is restored, the pin is removed, the list is made visible and
        // places are loaded around lastLocation.
        googleMap.setOnInfoWindowClickListener(object : GoogleMap.OnInfoWindowClickListener {
            override fun onInfoWindowClick(marker: Marker) {
                requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)!!.setEnabled(true)
                requireView().findViewById<FloatingActionButton>(ViewIds.fab)!!.show()

                // Swapped back so later info window taps open place details instead of applying a
                // pin again.
                googleMap.setOnInfoWindowClickListener(object : GoogleMap.OnInfoWindowClickListener {
                    override fun onInfoWindowClick(marker: Marker) {
                        returnPlace(marker)
                    }
                })

                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL)
                manualMode = true
                marker.remove()
                // onSwitchFullscreenClick toggles, so it is called only when the list is hidden,
                // which brings the list back.
                if (!requireView().findViewById<RecyclerView>(ViewIds.list)!!.isVisible()) {
                    onSwitchFullscreenClick()
                }
                presenter.loadNearbyPlaces(lastLocation?.latitude ?: 0.0, lastLocation?.longitude ?: 0.0)
            }
        })
        // showInfoWindow opens the apply bubble at once, without a tap.
        googleMap.addMarker(markerOtionsManual).showInfoWindow()

        // onMarkerDragStart: drag started, onMarkerDrag: dragging, onMarkerDragEnd: drag finished
        googleMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragEnd(marker: Marker) {
                marker.showInfoWindow()
                // Only the final drop position is kept; positions during the drag are ignored.
                lastLocation = LatLng(marker.position.latitude, marker.position.longitude)
            }
            override fun onMarkerDragStart(marker: Marker) {
                marker.hideInfoWindow()
            }
            override fun onMarkerDrag(marker: Marker) {}
        })
    }

    @OnClick(R.id.myLocationButton)
    internal fun onMyLocationClick() {
        // Needs both a known location and a ready map; otherwise the click is ignored.
        if (lastLocation != null && ::googleMap.isInitialized) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(lastLocation!!.latitude, lastLocation!!.longitude)))
            // The camera first jumps to the location instantly, then the zoom to level 14 is
            // animated.
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(14.0f))
        }
    }

    @OnClick(R.id.switchFullscreen)
    internal fun onSwitchFullscreenClick() {
        // The list's visibility is the fullscreen state: when the list is hidden, the map fills
        // the container.
        if (requireView().findViewById<RecyclerView>(ViewIds.list)!!.isVisible()) {
            requireView().findViewById<RecyclerView>(ViewIds.list)!!.hide()
            requireView().findViewById<RelativeLayout>(ViewIds.mapContainer)!!.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            requireView().findViewById<ImageButton>(ViewIds.switchFullscreen)!!.setImageResource(R.drawable.ic_fullscreen_exit)
        } else {
            requireView().findViewById<RecyclerView>(ViewIds.list)!!.show()
            // Leaving fullscreen also hides the permission panel.
            requireView().findViewById<LinearLayout>(ViewIds.permissions)!!.hide()
            requireView().findViewById<RelativeLayout>(ViewIds.mapContainer)!!.layoutParams =
                    LinearLayout.LayoutParams(MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.map_height))
            requireView().findViewById<ImageButton>(ViewIds.switchFullscreen)!!.setImageResource(R.drawable.ic_fullscreen)
        }
    }

    /**
     * Uses googleMap without a check, so it must run after onMapReady.
     */
    override fun initMap() {
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)!!.setEnabled(true)
        requireView().findViewById<FloatingActionButton>(ViewIds.fab)!!.show()
        requireView().findViewById<ImageButton>(ViewIds.myLocationButton)!!.show()
        requireView().findViewById<LinearLayout>(ViewIds.permissions)!!.hide()
        requireView().findViewById<RecyclerView>(ViewIds.list)!!.show()

        // If the client connected before this point, the connection work runs now, so lastLocation
        // is read and location updates start.
        if (apiClient?.isConnected()!!) onConnected(null)

        // Taps on a place marker's info window open that place's details.
        googleMap.setOnInfoWindowClickListener(object : GoogleMap.OnInfoWindowClickListener {
            override fun onInfoWindowClick(marker: Marker) {
                returnPlace(marker)
            }
        })
        googleMap.setMyLocationEnabled(true)
    }

    private fun returnPlace(marker: Marker) {
        // Place markers carry their place as JSON in the snippet written by setPlaces; if parsing
        // gives null, the tap is ignored.
        val place = Gson().fromJson(marker.snippet, Place::class.java) ?: return
        Navigator.openPlaceDetails(
                activity as Activity,
                place.id,
                place.address,
                LatLng(place.latitude, place.longitude)
        )
        marker.hideInfoWindow()
    }

    /**
     * The reverse of initMap: refresh and adding are switched off, the list and follow button are
     * hidden, and the permission panel and manual-pin button are shown.
     */
    override fun showPermissionDenied() {
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)!!.setEnabled(false)
        requireView().findViewById<FloatingActionButton>(ViewIds.fab)!!.hide()
        requireView().findViewById<ImageButton>(ViewIds.myLocationButton)!!.hide()
        requireView().findViewById<ImageButton>(ViewIds.manualLocation)!!.show()
        requireView().findViewById<LinearLayout>(ViewIds.permissions)!!.show()
        requireView().findViewById<RecyclerView>(ViewIds.list)!!.hide()
    }

    override fun setPlaces() {
        // The redraw runs in a fresh map-ready callback, so it also works when called before the
        // map is ready.
        requireView().findViewById<MapView>(ViewIds.map)!!.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(map: GoogleMap) {

                // The list adapter and the markers both read places, so both are refreshed from
                // the same contents.
                adapter?.notifyDataSetChanged()
                // clear also removes a manual pin and any circles left from earlier draws.
                map.clear()
                map.setInfoWindowAdapter(PlaceInfoWindow(activity, places))
                map.setOnMarkerClickListener(this@PlacesFragment)

                // With no known location nothing below runs: the map stays cleared, with no
                // markers and no camera move.
                lastLocation?.let {
                    // Search-area circle with a radius of 7000 metres around lastLocation.
                    map.addCircle(CircleOptions()
                            .center(LatLng(lastLocation?.latitude ?: 0.0, lastLocation?.longitude ?: 0.0))
                            .radius(7000.0)
                            .strokeColor(0x220090FF)
                            .fillColor(0x110090FF)
                    )
                    if (manualMode) {
                        // A small circle with a high z-index marks the manually chosen point.
                        map.addCircle(CircleOptions()
                                .center(lastLocation)
                                .radius(100.0)
                                .strokeColor(Color.WHITE)
                                .strokeWidth(1.0f)
                                .fillColor(-0xff6f04)
                        ).setZIndex(999f)
                    }

                    // The camera bounds are built from the points GeoUtils.circlePoints returns
                    // around lastLocation, plus lastLocation itself; place markers are not added
                    // to the bounds.
                    val builder = LatLngBounds.Builder()
                    for (pt in GeoUtils
                            .circlePoints(
                                    lastLocation?.latitude ?: 0.0, lastLocation?.longitude ?: 0.0, 7)) {
                        builder.include(pt)
                    }

                    // index is raised before each use, so the first place gets z-index 2, the
                    // second 3, and so on; where markers overlap, later places draw over earlier
                    // ones.
                    var index = 1
                    for (place in places) {
                        index++
                        map.addMarker(MarkerOptions()
                                .position(LatLng(place.latitude, place.longitude))
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker))
                                .snippet(Gson().toJson(place))
                                .title(place.name)
                                .zIndex(index.toFloat())
                        )
                    }

                    builder.include(LatLng(lastLocation?.latitude ?: 0.0, lastLocation?.longitude ?: 0.0))

                    // Padding 0 fits the bounds to the map's edges.
                    map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0))
                }
            }
        })
    }

    override fun showProgressBar(refreshing: Boolean) {
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)!!.post {
            requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)!!.setRefreshing(false)
        }
    }

    fun onNetworkRestored() {}

    override fun openAddPlaceScreen() {
        Navigator.openAddPlace(activity!!)
    }

    override fun openLoginScreen() {
        Navigator.openSignIn(activity!!)
    }

    override fun resolveMyLocationButtons(locationAvailable: Boolean) {
        // Returns early only when location is available and the follow button is already shown; in
        // every other case the manual-pin button is shown, and nothing here hides it.
        if (locationAvailable && requireView().findViewById<ImageButton>(ViewIds.myLocationButton)!!.isVisible()) return
        requireView().findViewById<ImageButton>(ViewIds.manualLocation)!!.show()
    }

    override fun onStart() {
        // Connecting here and disconnecting in onStop limits location work to while the fragment
        // is started; onConnected fires once the connection succeeds.
        apiClient?.connect()
        super.onStart()
    }

    override fun onStop() {
        apiClient?.disconnect()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The safe calls turn these lifecycle forwards into no-ops when there is no view.
        view?.findViewById<MapView>(ViewIds.map)?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<MapView>(ViewIds.map)?.onResume()
    }

    override fun onPause() {
        super.onPause()
        view?.findViewById<MapView>(ViewIds.map)?.onPause()
    }

    override fun onConnected(bundle: Bundle?) {
        val locationManager = activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS state is checked again because it may have changed since onViewCreated.
        val gpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        requireView().findViewById<ImageButton>(ViewIds.myLocationButton)!!.showOrHide(gpsProviderEnabled)
        requireView().findViewById<ImageButton>(ViewIds.manualLocation)!!.showOrHide(!gpsProviderEnabled)

        try {
            // Needs location permission; without it a SecurityException is thrown and only
            // printed, so lastLocation is unchanged and no updates are requested.
            val lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient)
            if (lastLocation != null) {
                this.lastLocation = LatLng(lastLocation.latitude, lastLocation.longitude)
            }
            // Updates are requested whether or not a last location exists.
            requestLocationUpdates()

        } catch (ex: SecurityException) {
            ex.printStackTrace()
        }
    }

    override fun onConnectionSuspended(i: Int) {
        val locationManager = activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        requireView().findViewById<ImageButton>(ViewIds.myLocationButton)!!.showOrHide(gpsProviderEnabled)
        requireView().findViewById<ImageButton>(ViewIds.manualLocation)!!.showOrHide(!gpsProviderEnabled)
    }

    override fun onRefresh() {
        // Without a location there is nothing to reload, so the spinner is just stopped.
        lastLocation?.let { presenter.loadNearbyPlaces(it.latitude, it.longitude) } ?: showProgressBar(false)
    }

    private fun requestLocationUpdates() {
        // Worked numbers: the interval 5 * 60 * 1000 = 300000 ms (5 minutes) and the fastest
        // interval 60 * 1000 = 60000 ms (1 minute), so updates come about every 5 minutes and
        // never more than once a minute.
        locationRequest = LocationRequest
                .create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(5 * 60 * 1000L)
                .setFastestInterval(60 * 1000L)

        // Each fix is delivered to onLocationChanged on this fragment.
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this)
    }

    override fun onLocationChanged(location: Location) {
        lastLocation = LatLng(location.latitude, location.longitude)
        // Every update starts a new nearby search at the new position.
        presenter.loadNearbyPlaces(location.latitude, location.longitude)
    }

    /**
     * Moves the camera so the marker sits below the map's centre, leaving room for its info
     * window. The target is the screen point a quarter of the map's height above the marker: for a
     * map 800 px tall, 800 / 2 / 2 = 200, so the camera centres 200 px above the marker.
     */
    override fun onMarkerClick(marker: Marker): Boolean {

        val markerLocation = marker.position
        val projection = googleMap.projection

        val p = projection.toScreenLocation(markerLocation)
        p.y = p.y - (requireView().findViewById<MapView>(ViewIds.map)!!.measuredHeight / 2) / 2

        val cameraUpdate: CameraUpdate = CameraUpdateFactory.newLatLng(projection.fromScreenLocation(p))
        googleMap.animateCamera(cameraUpdate)

        marker.showInfoWindow()
        // Returning true stops the map's default click handling, which would otherwise centre the
        // camera on the marker itself.
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A separate bundle, starting as a copy of outState's current contents, keeps the map's
        // state apart from the fragment's.
        val mapViewSaveState = Bundle(outState)
        requireView().findViewById<MapView>(ViewIds.map)!!.onSaveInstanceState(mapViewSaveState)
        outState.putBundle("mapViewSaveState", mapViewSaveState)
        super.onSaveInstanceState(outState)
    }
}
