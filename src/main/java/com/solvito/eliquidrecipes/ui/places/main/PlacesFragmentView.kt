/*
 * View contract for the places screen, which the presenter calls for map setup, navigation,
 * progress and list redraws.
 */
package com.solvito.eliquidrecipes.ui.places.main

import com.solvito.eliquidrecipes.base.NetworkListener

interface PlacesFragmentView : NetworkListener {
    fun initMap()

    fun showPermissionDenied()

    fun setPlaces()

    fun openAddPlaceScreen()

    fun openLoginScreen()

    fun showProgressBar(show: Boolean)

    fun resolveMyLocationButtons(gpsEnabled: Boolean)
}
