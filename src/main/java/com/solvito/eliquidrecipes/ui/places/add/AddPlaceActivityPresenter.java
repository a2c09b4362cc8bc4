/*
 * Holds the state of the new-place form and reaches the view only through getViewState.
 * setAddresses must be called first: it injects placeRepository, context and appUtils, requests
 * location permission, loads categories from the local database and creates the Place that
 * collects coordinates. Coordinates arrive through onLatLngSelected or onAddressSelected and
 * category choices through setCategorySelected; savePlace validates both before calling
 * createPlace. Three Rx streams run alongside: a picked point is reverse-geocoded into address
 * text, the device location into city, and typed text into suggestions narrowed by that city.
 */
package com.solvito.eliquidrecipes.ui.places.add;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Location;

import com.arellomobile.mvp.MvpPresenter;
import com.google.android.gms.maps.model.LatLng;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.solvito.eliquidrecipes.ELPApp;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.model.entity.Place;
import com.solvito.eliquidrecipes.model.entity.PlaceCategory;
import com.solvito.eliquidrecipes.utils.GeoUtils;
import com.solvito.eliquidrecipes.utils.SessionManager;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AddPlaceActivityPresenter extends MvpPresenter<AddPlaceActivityView> {

    /**
     * Set by reverseGeocodeLocation and appended to address searches; null until the first lookup
     * succeeds.
     */
    private String city;
    private Place place;
    /**
     * Shared with the activity's adapter; only its contents are ever replaced.
     */
    private List<Address> addresses;
    /**
     * Keyed by category id; unchecking stores false rather than removing the entry, so only true
     * entries count when saving.
     */
    private Map<Long, Boolean> categoryChecked = new HashMap<>();

    @Inject ApiService placeRepository;
    @Inject Context context;
    @Inject SessionManager appUtils;

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
        // Injection has to come before requestLocationPermission and loadCategories, because the
        // permission request uses the injected context.
        ELPApp.getComponent().inject(this);
        requestLocationPermission();
        loadCategories();
        place = new Place();
    }

    private void loadCategories() {
        getViewState().showCategories(SQLite.select().from(PlaceCategory.class).queryList());
    }

    /**
     * Asks for coarse and fine location together; a true result leads to loadMap, while false or a
     * failed request both lead to showPermissionRequired.
     */
    public void requestLocationPermission() {
        RxPermissions.getInstance(context)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(this::handlePermissionResult, this::onPermissionError);
    }

    private void handlePermissionResult(Boolean granted) {
        if (granted) {
            getViewState().loadMap();
        } else {
            getViewState().showPermissionRequired();
        }
    }

    private void onPermissionError(Throwable throwable) {
        getViewState().showPermissionRequired();
    }

    public void savePlace(String name, String description) {
        long[] selectedCategoriesIds = collectSelectedCategoryIds();
        // Rejects a blank or whitespace-only name, a latitude or longitude equal to zero, or no
        // checked category. For example, the name "  " fails even with a point chosen, while
        // "Shop" with coordinates set and one checked category is sent. The reply reaches
        // onPlaceSaved or onSaveError, which tell the view to finish or to allow another try.
        if (name.trim().isEmpty() || place.getLatitude() == 0 || place.getLongitude() == 0
                || selectedCategoriesIds.length == 0) {
            getViewState().showValidationError();
        } else {
            placeRepository.createPlace(name, description, place.getLatitude(), place.getLongitude(),
                    selectedCategoriesIds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onPlaceSaved, this::onSaveError);
        }
    }

    private void onPlaceSaved(Place place) {
        getViewState().showSaveSuccess();
    }

    private void onSaveError(Throwable e) {
        getViewState().showSaveError();
    }

    private long[] collectSelectedCategoryIds() {
        List<Long> selectedCategoriesIds = new ArrayList<>();
        Set<Entry<Long, Boolean>> values = categoryChecked.entrySet();
        for (Entry<Long, Boolean> value : values) {
            // Example: {3=true, 5=false, 7=true} yields an array holding 3 and 7, in the map's
            // iteration order, which HashMap does not fix.
            if (value.getValue()) selectedCategoriesIds.add(value.getKey());
        }
        long[] selectedCategories = new long[selectedCategoriesIds.size()];
        for (int i = 0; i < selectedCategoriesIds.size(); i++) {
            if (selectedCategoriesIds.get(i) != null) selectedCategories[i] = selectedCategoriesIds.get(i);
        }
        return selectedCategories;
    }

    protected void onAddressesFound(List<Address> tempAddresses) {
        // An empty result keeps the previous suggestions on screen instead of clearing the list.
        if (!tempAddresses.isEmpty()) {
            addresses.clear();
            addresses.addAll(tempAddresses);
            getViewState().refreshAddresses();
        }
    }

    public void onAddressSelected(Address address) {
        // Stores the suggestion's coordinates without reverse geocoding, since its address line is
        // already known.
        place.setLatitude(address.getLatitude());
        place.setLongitude(address.getLongitude());
        getViewState().setAddressText(address.getAddressLine(0));
    }

    public void onLatLngSelected(LatLng latLng) {
        // Coordinates are stored at once, before geocoding, so a save right afterwards still has
        // them even if the lookup fails or has not finished.
        place.setLatitude(latLng.latitude);
        place.setLongitude(latLng.longitude);
        // fromCallable plus map keeps reverseGeocode inside the stream, so an exception it throws
        // reaches the error handler instead of this caller; on failure the address text stays as
        // it was.
        Observable.fromCallable(() -> passLatLng(latLng))
                .map(this::geocodeLatLng)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGeoAddressFound, AddPlaceActivityPresenter::logError);
    }

    private static LatLng passLatLng(LatLng latLng) throws Exception {
        return latLng;
    }

    private GeoUtils.GeoAddress geocodeLatLng(LatLng latLng) {
        return GeoUtils.INSTANCE.reverseGeocode(context, latLng.latitude, latLng.longitude);
    }

    private void onGeoAddressFound(GeoUtils.GeoAddress geoAddress) {
        getViewState().setAddressText(geoAddress.getAddress());
    }

    private static void logError(Throwable throwable) {
    }

    public void setCategorySelected(long id, boolean isChecked) {
        categoryChecked.put(id, isChecked);
    }

    public void reverseGeocodeLocation(Location location) {
        // Updates city only; the address field is left untouched.
        Observable.fromCallable(() -> passLocation(location))
                .map(this::geocodeLocation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setCity, AddPlaceActivityPresenter::ignoreErrorQuietly);
    }

    private static void ignoreErrorQuietly(Throwable throwable) {
    }

    private static Location passLocation(Location location) throws Exception {
        return location;
    }

    private String geocodeLocation(Location location) {
        return GeoUtils.INSTANCE.getCityName(context, location.getLatitude(), location.getLongitude());
    }

    private void setCity(String string) {
        city = string;
    }

    public void observeAddressInput(BehaviorSubject<String> addressSubject) {
        // Each text from the subject is checked by isQueryValid, searched with searchAddresses and
        // passed to onAddressesFound; a failed search is skipped so later texts are still
        // searched, and other errors go to ignoreError.
        addressSubject.debounce(1L, TimeUnit.SECONDS)
                .filter(AddPlaceActivityPresenter::isQueryValid)
                .flatMap(query -> Observable.fromCallable(() -> searchAddresses(query))
                        .onErrorResumeNext(Observable.<List>empty()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAddressesFound, AddPlaceActivityPresenter::ignoreError);
    }

    private static Boolean isQueryValid(String y) {
        // Needs more than three characters: "Main" (4) passes, "Mai" (3) does not.
        return y.length() > 3;
    }

    // Appends the current city, when known, to narrow the search
    private List searchAddresses(String query) {
        // For the query "Main St" with city "Riverton" the search text is "Main St, Riverton";
        // with no city the query is used as typed.
        return GeoUtils.INSTANCE.geocode(context, query + (city != null ? ", " + city : ""));
    }

    private static void ignoreError(Throwable throwable) {
    }
}
