// Stand-in for Google Maps' Circle, written for this project.
package com.google.android.gms.maps.model;

public final class Circle {
    public final LatLng center;
    public final double radius;

    public Circle(CircleOptions options) {
        center = options.center;
        radius = options.radius;
    }

    public void setZIndex(float zIndex) {}
}
