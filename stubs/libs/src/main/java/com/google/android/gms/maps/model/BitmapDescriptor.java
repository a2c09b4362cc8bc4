// Stand-in for Google Maps' BitmapDescriptor, written for this project: it only names the icon resource.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
