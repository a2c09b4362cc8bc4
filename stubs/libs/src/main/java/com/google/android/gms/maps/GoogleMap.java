// Stand-in for Google Maps' GoogleMap, written for this project: it keeps markers, circles and camera in memory and draws nothing.
package com.google.android.gms.maps;

import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private boolean myLocationEnabled;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMarkerDragListener markerDragListener;
    private OnMapClickListener mapClickListener;

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public void setMapType(int type) {}

    public UiSettings getUiSettings() { return uiSettings; }

    /**
     * Nothing is checked here, while the library throws SecurityException without a location
     * permission.
     */
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void clear() {
        markers.clear();
        circles.clear();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    /** The markers now on the map, oldest first (what a user sees). */
    public List<Marker> getMarkers() { return new ArrayList<>(markers); }

    public List<Circle> getCircles() { return new ArrayList<>(circles); }

    public CameraPosition getCameraPosition() { return camera; }

    public void moveCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target != null ? update.target : camera.target, update.zoom != null ? update.zoom : camera.zoom);
    }

    /**
     * Moves at once, while the library animates over time.
     */
    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    /**
     * The projection ignores zoom and view size, unlike the library's.
     */
    public Projection getProjection() { return new Projection(camera.target); }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) { infoWindowClickListener = listener; }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) { markerDragListener = listener; }

    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }

    /** A tap on a marker: the listener, else the marker's info window opens. */
    public void clickMarker(Marker marker) {
        // When no listener consumes the tap, only the info window opens, while the library also
        // moves the camera to the marker.
        if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) marker.showInfoWindow();
    }

    /** The view the adapter gives for a marker's info window, or null. */
    public View infoWindowOf(Marker marker) {
        // Never falls back to getInfoContents when getInfoWindow gives null, as the library does.
        return infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
    }

    /** A tap on a marker's info window. */
    public void clickInfoWindow(Marker marker) {
        if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
    }

    /** A drag of a draggable marker to a new point. */
    public void dragMarker(Marker marker, LatLng to) {
        if (!marker.isDraggable()) return;
        // onMarkerDrag is never called between start and end, unlike in the library.
        if (markerDragListener != null) markerDragListener.onMarkerDragStart(marker);
        marker.setPosition(to);
        if (markerDragListener != null) markerDragListener.onMarkerDragEnd(marker);
    }

    /** A tap on the map. */
    public void clickMap(LatLng point) {
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }
}
