/*
 * Supplies the map with one fixed popup view. It is inflated once in the constructor and returned
 * for every marker, so all markers show the same content.
 */
package com.solvito.eliquidrecipes.ui.places.main.adapter.infowindow;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.solvito.eliquidrecipes.R;

public class ApplyInfoWindow implements GoogleMap.InfoWindowAdapter {

    private final View view;

    public ApplyInfoWindow(Activity activity) {
        this.view = activity.getLayoutInflater().inflate(R.layout.item_apply_info_window, null);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return view;
    }

    /**
     * Not consulted while getInfoWindow returns a non-null view.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return view;
    }
}
