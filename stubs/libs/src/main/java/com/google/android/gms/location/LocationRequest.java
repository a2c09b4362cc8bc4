// Stand-in for Play services' LocationRequest, written for this project.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    long interval = 3600000L;

    public static LocationRequest create() { return new LocationRequest(); }

    /**
     * Priority is ignored here, while the library uses it to choose power use and accuracy.
     */
    public LocationRequest setPriority(int priority) { return this; }

    public LocationRequest setInterval(long millis) { interval = millis; return this; }

    public LocationRequest setFastestInterval(long millis) { return this; }
}
