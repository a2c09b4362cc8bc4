// Stand-in for Google Maps' Projection, written for this project: one pixel per micro-degree around the camera target.
package com.google.android.gms.maps;

import android.graphics.Point;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private static final double SCALE = 1e6;
    private final LatLng origin;

    Projection(LatLng origin) {
        this.origin = origin;
    }

    public Point toScreenLocation(LatLng point) {
        return new Point((int) ((point.longitude - origin.longitude) * SCALE), (int) ((origin.latitude - point.latitude) * SCALE));
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(origin.latitude - point.y / SCALE, origin.longitude + point.x / SCALE);
    }
}
