// Stand-in for Play services' fused location API, written for this project: it reads Android's LocationManager.
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.common.api.GoogleApiClient;

public final class FusedLocationProviderApi {
    FusedLocationProviderApi() {}

    private static LocationManager manager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The last known location of the first enabled provider that has one; null when none has. Refused without a location permission. */
    public Location getLastLocation(GoogleApiClient client) {
        Context context = client.getContext();
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Client must have ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION permission");
        }
        LocationManager manager = manager(client);
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) return location;
        }
        return null;
    }

    /** Refused without a location permission, like getLastLocation. Sends the last location at once, then each location the enabled providers report while the client is connected. */
    public void requestLocationUpdates(final GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        final Location last = getLastLocation(client);
        if (last != null) new Handler(Looper.getMainLooper()).post(() -> {
            if (client.isConnected()) listener.onLocationChanged(last);
        });
        LocationManager manager = manager(client);
        for (String provider : manager.getProviders(true)) {
            manager.requestLocationUpdates(provider, request.interval, 0f, location -> {
                if (client.isConnected()) listener.onLocationChanged(location);
            }, Looper.getMainLooper());
        }
    }
}
