/*
 * Wires a PlaceDetailsActivity to its layout: the constructor looks up each view by resource id,
 * stores it in a field of the activity, and attaches click listeners that forward to the
 * activity's handler methods. Four clickable views are also kept in this object so that unbind can
 * detach their listeners. unbind clears every field and may be called only once; a second call
 * throws.
 */
package com.solvito.eliquidrecipes.ui.places.details;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.ui.widget.ExtendedAdView;
import com.solvito.eliquidrecipes.ui.widget.TouchableFrameLayout;

public class PlaceDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null target marks the binding as already cleared.
     */
    private PlaceDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listeners; scoreContainer has no activity field of
     * its own.
     */
    private View commentsView;
    private View switchFullscreenView;
    private View myLocationButtonView;
    private View scoreContainerView;

    public PlaceDetailsActivity_ViewBinding(PlaceDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or its view has
        // another type, so the layout and the field types must match.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
        // For a view with both a field and a handler, the view is found once, cast for the field,
        // saved, and then given the listener.
        view = Utils.findRequiredView(source, R.id.comments, "field 'comments' and method 'onCommentsClick'");
        target.comments = Utils.castView(view, R.id.comments, "field 'comments'", TextView.class);
        commentsView = view;
        // DebouncingOnClickListener ignores further clicks until the next main-thread frame, so a
        // double tap fires onCommentsClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCommentsClick();
            }
        });
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'userAvatar'", ImageView.class);
        target.categories = Utils.findRequiredViewAsType(source, R.id.categories, "field 'categories'", LinearLayout.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", ExtendedAdView.class);
        target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", TouchableFrameLayout.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.switchFullscreen, "field 'switchFullscreen' and method 'onSwitchFullscreenClick'");
        target.switchFullscreen = Utils.castView(view, R.id.switchFullscreen, "field 'switchFullscreen'", ImageButton.class);
        switchFullscreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchFullscreenClick();
            }
        });
        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", RelativeLayout.class);
        // The field extra is bound to R.id.recipeExtra, whose id differs from the field name.
        target.extra = Utils.findRequiredViewAsType(source, R.id.recipeExtra, "field 'extra'", LinearLayout.class);
        target.addressView = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressView'", TextView.class);
        target.distanceView = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distanceView'", TextView.class);
        target.descriptionView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.myLocationButton, "field 'myLocationButton' and method 'onMyLocationClick'");
        target.myLocationButton = Utils.castView(view, R.id.myLocationButton, "field 'myLocationButton'", ImageButton.class);
        myLocationButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyLocationClick();
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // Bound for its click only; the description string names just the method.
        view = Utils.findRequiredView(source, R.id.scoreContainer, "method 'onRatingClick'");
        scoreContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Forwards taps anywhere in the score area to onRatingClick.
                target.onRatingClick();
            }
        });
    }

    @Override
    public void unbind() {
        PlaceDetailsActivity target = this.target;
        // A second unbind fails fast here instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, releasing the activity's references to the views.
        target.toolbar = null;
        target.map = null;
        target.comments = null;
        target.score = null;
        target.people = null;
        target.ratingBar = null;
        target.userAvatar = null;
        target.categories = null;
        target.adView = null;
        target.frame = null;
        target.scroll = null;
        target.switchFullscreen = null;
        target.mapContainer = null;
        target.extra = null;
        target.addressView = null;
        target.distanceView = null;
        target.descriptionView = null;
        target.myLocationButton = null;
        target.refreshLayout = null;

        // Listeners are detached before the saved views are dropped, so a view that outlives the
        // binding no longer calls into the activity.
        commentsView.setOnClickListener(null);
        commentsView = null;
        switchFullscreenView.setOnClickListener(null);
        switchFullscreenView = null;
        myLocationButtonView.setOnClickListener(null);
        myLocationButtonView = null;
        scoreContainerView.setOnClickListener(null);
        scoreContainerView = null;
    }
}
