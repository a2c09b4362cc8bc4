/*
 * Presenter for a screen of nearby places that keeps one shared place list, which its holder
 * passes in through onPlacesLoaded. That first call injects the dependencies, asks for location
 * permission and tells the view whether GPS is on, so it must come before any other public call.
 * loadNearbyPlaces fetches places inside a box around the user, sets each place's distance, sorts
 * them nearest first and merges them into the shared list in place. The view is then told to
 * redraw.
 */
package com.solvito.eliquidrecipes.ui.places.main

import android.Manifest
import android.content.Context
import android.location.LocationManager
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.tbruyelle.rxpermissions.RxPermissions
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.Place
import com.solvito.eliquidrecipes.utils.GeoUtils
import com.solvito.eliquidrecipes.utils.SessionManager
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers
import javax.inject.Inject

@InjectViewState
class PlacesFragmentPresenter : MvpPresenter<PlacesFragmentView>() {
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var userSession: SessionManager
    @Inject
    lateinit var connectionManager: NetworkMonitor

    private var gpsEnabled = false
    private var places: MutableList<Place> = mutableListOf()

    fun onPlacesLoaded(places: MutableList<Place>) {
        // Keeps the caller's list so later merges update it in place
        this.places = places

        // The lateinit fields are filled only here, so calling requestLocationPermission,
        // loadNearbyPlaces or onAddPlaceClicked earlier throws on first use.
        ELPApp.component.inject(this)

        requestLocationPermission()
        updateGpsState()
    }

    private fun updateGpsState() {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so network-based location alone still reports false.
        gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        viewState.resolveMyLocationButtons(gpsEnabled)
    }

    fun requestLocationPermission() {
        // RxPermissions emits true only when every requested permission is granted, so the map
        // starts only with both coarse and fine location.
        val rxPermissions = RxPermissions.getInstance(context)
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe({
                    if (it) {
                        viewState.initMap()
                    } else {
                        viewState.showPermissionDenied()
                    }
                }, {
                    viewState.showPermissionDenied()
                })
    }

    fun loadNearbyPlaces(userLat: Double, userLng: Double) {
        viewState.showProgressBar(true)

        // Entries 0 to 3 supply the bottom, left, top and right bounds, in that order.
        GeoUtils.circlePoints(userLat, userLng, 7).let {
            // The request runs on the io scheduler, but observeOn comes before flatMap, so
            // flattening, the distance pass, toList and sorting all run on the main thread.
            apiService.getPlacesInRect(
                    latitude = userLat, longitude = userLng,
                    bottomX = it[0].latitude, leftY = it[1].longitude, topX = it[2].latitude, rightY = it[3].longitude,
                    radius = 7000, lang = context.getString(R.string.lang)
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(FlattenPlaces)
                    .map(DistanceCalculator(userLat, userLng))
                    .toList()
                    .map(SortByDistance)
                    .subscribe({
                        // Gets the whole sorted list at once because toList waits for every place.
                        mergePlaces(it)
                    }, {
                        // On a failed request the progress bar is hidden here; on success
                        // mergePlaces hides it.
                        viewState.showProgressBar(false)
                        connectionManager.handleError(it)
                    })
        }
    }

    /**
     * Each new place with the same id as an old one takes the old address, which may overwrite an
     * address from the server. Places absent from the new result are dropped when the list is
     * cleared.
     */
    private fun mergePlaces(tmpPlaces: List<Place>) {
        tmpPlaces.forEach { place ->
            if (place.address == null) place.address = ""

            places.forEach {
                if (place.id == it.id) place.address = it.address
            }
        }

        places.clear()
        places.addAll(tmpPlaces)
        viewState.setPlaces()
        viewState.showProgressBar(false)
    }

    fun onAddPlaceClicked() {
        if (userSession.isLoggedIn()) {
            viewState.openAddPlaceScreen()
        } else {
            viewState.openLoginScreen()
        }
    }

    /**
     * A null response fails the !! check, and the error reaches the onError handler in
     * loadNearbyPlaces.
     */
    private object FlattenPlaces : Func1<List<Place>?, Observable<Place>> {
        fun flattenPlaces(places: List<Place>): Observable<Place> = Observable.from(places)

        override fun call(places: List<Place>?) = flattenPlaces(places!!)
    }

    /**
     * Writes the distance into the given Place object instead of copying it.
     */
    private class DistanceCalculator(val lat: Double, val lng: Double) : Func1<Place, Place> {
        fun calculateDistance(place: Place): Place {
            place.distance = GeoUtils.distanceMeters(
                    place.latitude, place.longitude,
                    lat, lng
            )
            return place
        }

        override fun call(place: Place) = calculateDistance(place)
    }

    /**
     * Sorts in ascending order of distance. sortWith is stable, so equal distances keep their
     * server order.
     */
    private object SortByDistance : Func1<MutableList<Place>, MutableList<Place>> {
        fun sortByDistance(places: MutableList<Place>): MutableList<Place> {
            places.sortWith(kotlin.Comparator { left, right ->
                compareDistance(left, right)
            })
            return places
        }

        fun compareDistance(left: Place, right: Place): Int {
            return left.distance.compareTo(right.distance)
        }

        override fun call(places: MutableList<Place>): MutableList<Place> = sortByDistance(places)
    }
}
