/*
 * Drives the place details screen: it takes the place id from an id extra or the last segment of
 * the intent's data string, requests location permissions, fetches the place through ApiService
 * and pushes each field to the view state. Login status from SessionManager decides whether score
 * and comment actions go ahead or route to login, and the ownScore cached by showScore feeds the
 * rating dialog.
 */
package com.solvito.eliquidrecipes.ui.places.details;

import android.content.Context;
import android.content.Intent;

import com.arellomobile.mvp.MvpPresenter;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.android.gms.maps.model.LatLng;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.solvito.eliquidrecipes.ELPApp;
import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.model.entity.AggregatedScore;
import com.solvito.eliquidrecipes.model.entity.Place;
import com.solvito.eliquidrecipes.utils.GeoUtils;
import com.solvito.eliquidrecipes.utils.ImageUrls;
import com.solvito.eliquidrecipes.utils.SessionManager;

import javax.inject.Inject;

public class PlaceDetailsActivityPresenter extends MvpPresenter<PlaceDetailsActivityView> {

    /**
     * Injected fields stay null until handleIntent runs, so methods that use them need
     * handleIntent called first.
     */
    @Inject
    Context context;
    @Inject
    ApiService apiService;
    @Inject
    SessionManager session;

    private LatLng location;
    private Place place;
    private long placeId;
    /**
     * The user's own rating as last shown, or -1 when logged out; read by onRatingClick.
     */
    private int ownScore;
    /**
     * Keeps the content-view event to one log per presenter even if showPlace runs again.
     */
    private boolean firstShow = true;

    public void handleIntent(Intent intent) {
        // Injection must come first: requestLocationPermission at the end reads the injected
        // context.
        ELPApp.getComponent().inject(this);

        if (intent.hasExtra("id")) {
            placeId = intent.getLongExtra("id", 0);
        } else {
            // For a data string ending in "/42" the text after the last slash parses to 42;
            // without a data string placeId keeps its current value, which is 0 on first use.
            String path = intent.getDataString();
            String action = Intent.ACTION_VIEW;

            if (action.equals(Intent.ACTION_VIEW) && path != null) {
                try {
                    // Deep link: the place id is the last path segment
                    placeId = Integer.parseInt(path.substring(path.lastIndexOf("/") + 1));
                } catch (NumberFormatException e) {
                    // A path whose last segment is not a number closes the screen and stops
                    // here, before the location is set or permissions are requested.
                    getViewState().close();
                    return;
                }
            }
        }
        // Absent coordinate extras default to 0.
        location = new LatLng(
                intent.getDoubleExtra("latitude", 0),
                intent.getDoubleExtra("longitude", 0)
        );
        getViewState().setLocation(location);

        requestLocationPermission();
    }

    public void requestLocationPermission() {
        // The bar stays visible when permission is granted; it is next hidden by showPlace or
        // onPlaceLoadError.
        getViewState().showProgressBar(true);

        RxPermissions.getInstance(context)
                .request("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .subscribe(this::onLocationPermissionResult, this::onLocationPermissionError);
    }

    private void onLocationPermissionResult(Boolean granted) {
        if (granted) {
            getViewState().initMap();
        } else {
            getViewState().showProgressBar(false);
        }
    }

    private void onLocationPermissionError(Throwable throwable) {
        getViewState().showProgressBar(false);
    }

    protected void loadPlace(double latitude, double longitude) {
        // The request runs on the IO scheduler and its result comes back on the main thread, where
        // the view state calls are made; the coordinates are passed through only for the distance.
        apiService
                .getPlace(placeId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(place -> onPlaceLoaded(latitude, longitude, place), this::onPlaceLoadError);
    }

    private void onPlaceLoaded(double latitude, double longitude, Place place) {
        showPlace(place, latitude, longitude);
    }

    private void onPlaceLoadError(Throwable throwable) {
        // A failed load hides the progress bar and closes the screen, with no retry.
        getViewState().showProgressBar(false);
        getViewState().close();
    }

    protected void showPlace(Place place, double latitude, double longitude) {
        getViewState().showProgressBar(false);
        // The place is stored before showDistance, which does nothing while place is null.
        this.place = place;

        getViewState().setPlace(place);
        getViewState().setPlaceName(place.getName());
        getViewState().setAvatar(ImageUrls.getUserAvatarUrl(session.getUser()));
        getViewState().setCategories(place.getCategories());
        getViewState().setDescription(place.getDescription());
        showDistance(latitude, longitude);
        getViewState().setAddress(place.getAddress());
        showScore(place.getScore());
        showCommentsCount(place.getComments());

        if (firstShow) {
            com.crashlytics.android.answers.Answers.getInstance().logContentView(new ContentViewEvent()
                    .putContentName(place.getName())
                    .putContentType("Place")
                    .putContentId("place-" + place.getId()));
            firstShow = false;
        }
    }

    private void showScore(AggregatedScore score) {
        // Logged in with an own score of 4 sends and caches 4; logged out sends and caches -1 and
        // turns the score lock on.
        int ownScore = session.isLoggedIn() ? score.getOwn() : -1;
        this.ownScore = ownScore;

        getViewState().showLockScore(!session.isLoggedIn());
        getViewState().setScore(
                score.getAvg(),
                ownScore,
                score.getScores()
        );
    }

    private void showCommentsCount(int count) {
        // More than zero uses the plurals resource with the count; zero or less shows the
        // add-comment text and locks it for logged-out users.
        if (count > 0) {
            getViewState().setComments(R.plurals.comments, count);
        } else {
            getViewState().setComments(R.string.add_comment, 0);
            getViewState().showLockComments(!session.isLoggedIn());
        }
    }

    public void onCommentsClick() {
        // Opens comments when the loaded place has any or the user is logged in; before the place
        // loads, a logged-out user is sent to login.
        if ((place != null && place.getComments() > 0) || session.isLoggedIn()) {
            getViewState().openCommentsScreen(placeId);
        } else if (!session.isLoggedIn()) {
            getViewState().openLoginScreen();
        }
    }

    public void onRatingClick() {
        if (session.isLoggedIn()) {
            getViewState().showRatingDialog(placeId, ownScore);
        } else {
            getViewState().openLoginScreen();
        }
    }

    public void showDistance(double latitude, double longitude) {
        // Takes any position; skipped until a place has loaded.
        if (place != null) {
            getViewState().setDistance(GeoUtils.INSTANCE.distanceMeters(
                    place.getLatitude(),
                    place.getLongitude(),
                    latitude,
                    longitude
            ));
        }
    }
}
