package com.solvito.eliquidrecipes.utils

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.google.android.gms.maps.model.LatLng

object GeoUtils {

    class GeoAddress(val address: String)

    /**
     * Four points at radiusKm from the centre, in the order south, west, north, east, so that
     * 0 and 1 give the south-west corner and 2 and 3 the north-east corner of the enclosing box.
     */
    fun circlePoints(lat: Double, lng: Double, radiusKm: Int): List<LatLng> {
        val dLat = Math.toDegrees(radiusKm / 6371.0)
        val dLng = dLat / Math.cos(Math.toRadians(lat))
        return listOf(LatLng(lat - dLat, lng), LatLng(lat, lng - dLng), LatLng(lat + dLat, lng), LatLng(lat, lng + dLng))
    }

    fun distanceMeters(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val results = FloatArray(1)
        Location.distanceBetween(lat1, lng1, lat2, lng2, results)
        return results[0].toDouble()
    }

    /**
     * Throws when nothing is found at the point, so a caller's error path keeps the old text.
     */
    fun reverseGeocode(context: Context, lat: Double, lng: Double) =
            GeoAddress(Geocoder(context).getFromLocation(lat, lng, 1)!!.first().getAddressLine(0))

    fun getCityName(context: Context, lat: Double, lng: Double): String? =
            Geocoder(context).getFromLocation(lat, lng, 1)?.firstOrNull()?.locality

    fun geocode(context: Context, query: String): List<Address> =
            Geocoder(context).getFromLocationName(query, 5) ?: emptyList()
}
