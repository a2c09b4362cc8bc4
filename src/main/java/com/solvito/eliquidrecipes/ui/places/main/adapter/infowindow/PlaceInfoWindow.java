/*
 * Builds the map popup for a place marker by decoding the marker's snippet as a Place and filling
 * one view, inflated at construction. getInfoWindow rebinds the views with ButterKnife and fills
 * in name, distance, rating, address and category icons. The icons load asynchronously, and when
 * one arrives while the popup is showing, the popup is hidden and shown again so the map asks for
 * the view anew. The marker field and the binding flag link bindData, setCategories and the load
 * callbacks.
 */
package com.solvito.eliquidrecipes.ui.places.main.adapter.infowindow;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.model.entity.Place;
import com.solvito.eliquidrecipes.model.entity.PlaceCategory;
import com.solvito.eliquidrecipes.utils.ImageUrls;

import java.util.List;

public class PlaceInfoWindow implements GoogleMap.InfoWindowAdapter {

    private final Activity activity;
    private final List<Place> places;
    private final View rootView;
    private Place place;
    private Marker marker;
    /**
     * True only while setCategories runs inside bindData. A load callback that fires during that
     * call skips the redraw, because hiding and showing would call getInfoWindow again from inside
     * the bind.
     */
    private boolean binding;

    @BindView(R.id.name)
    TextView nameView;
    @BindView(R.id.distance)
    TextView distanceView;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.address)
    TextView addressView;
    @BindView(R.id.categories)
    LinearLayout categories;

    public PlaceInfoWindow(Activity activity, List<Place> places) {
        this.places = places;
        this.activity = activity;
        this.rootView = activity.getLayoutInflater().inflate(R.layout.item_place_info_window, null);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        bindData(marker, rootView);
        return rootView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null is harmless here: getInfoWindow always returns rootView, so the map uses
        // that full window.
        return null;
    }

    private void bindData(Marker marker, View view) {
        ButterKnife.bind(this, view);

        // the marker carries the place serialized as JSON
        this.marker = marker;
        // Throws if the snippet is not valid Place JSON. getScore() must also be non-null, or the
        // next lines fail.
        place = new Gson().fromJson(marker.getSnippet(), Place.class);
        setName(place.getName());
        setDistance(place.getDistance());
        setRating(place.getScore().getAvg());
        setAddress(place.getAddress());
        binding = true;
        // The finally resets binding even if a category fails, so later icon loads can still
        // trigger a redraw.
        try {
            setCategories(place.getCategories());
        } finally {
            binding = false;
        }
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setDistance(double distance) {
        // Values above 500 are divided by 1000 for R.string.km, for example 1200 becomes 1.2.
        // Values of 500 or less go unchanged to R.string.m.
        if (distance > 500) {
            String toSet = activity.getString(R.string.km, (distance / 1000));
            distanceView.setText(toSet);
        } else {
            String toSet = activity.getString(R.string.m, distance);
            distanceView.setText(toSet);
        }
    }

    public void setRating(double rating) {
        ratingBar.setRating((float) rating);
    }

    public void setAddress(String address) {
        addressView.setText(address);
    }

    public void setCategories(List<PlaceCategory> categories) {
        // Clears the previous marker's icons, since the same layout is reused for every popup.
        this.categories.removeAllViews();
        ImageView imageView;
        for (PlaceCategory placeCategory : categories) {
            imageView = new ImageView(activity);

            int imageSize = activity.getResources().getDimensionPixelOffset(R.dimen.medium);
            int imageMarginLeft = activity.getResources().getDimensionPixelSize(R.dimen.small);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
            layoutParams.rightMargin = imageMarginLeft;
            imageView.setLayoutParams(layoutParams);
            imageView.setPadding(imageMarginLeft, imageMarginLeft, imageMarginLeft, imageMarginLeft);
            imageView.setBackgroundResource(R.drawable.circle_border);

            // The image loads asynchronously, so the shown popup is redrawn when an icon
            // arrives after it was first drawn.
            final Marker shownMarker = marker;
            Picasso.get()
                    .load(ImageUrls.getCategoryImageUrl(placeCategory.getId()))
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            if (!binding && shownMarker != null && shownMarker.isInfoWindowShown()) {
                                shownMarker.hideInfoWindow();
                                shownMarker.showInfoWindow();
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    });

            this.categories.addView(imageView);
        }
    }
}
