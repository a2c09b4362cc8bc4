/*
 * Lets the user pick a location for a new place and fill in its name, description, address and
 * categories, then hands the form to AddPlaceActivityPresenter for saving. A point can come from
 * several sources: the device's last known location once apiClient connects, a point passed to
 * placeMarker, a dragged marker, or a chosen address suggestion. Each path ends in
 * presenter.onLatLngSelected or presenter.onAddressSelected, which store the coordinates in the
 * presenter. Typed address text is pushed into addressSubject, and the presenter refills the
 * shared addresses list that addressAdapter shows. The presenter drives this screen back through
 * AddPlaceActivityView callbacks such as loadMap, showCategories and the save result methods.
 */
package com.solvito.eliquidrecipes.ui.places.add;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;
import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.base.MvpActivity;
import com.solvito.eliquidrecipes.keyboard.Navigator;
import com.solvito.eliquidrecipes.model.entity.PlaceCategory;
import com.solvito.eliquidrecipes.ui.places.add.address.AddressAdapter;
import com.solvito.eliquidrecipes.ui.widget.TouchableFrameLayout;
import com.solvito.eliquidrecipes.utils.HtmlUtils;
import com.solvito.eliquidrecipes.utils.ImageUrls;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.BehaviorSubject;

/**
 * Implements the location client callbacks, the fused location listener and the marker drag
 * listener itself, so this one instance is registered as each of them.
 */
public class AddPlaceActivity extends MvpActivity implements GoogleApiClient.ConnectionCallbacks,
        LocationListener, GoogleMap.OnMarkerDragListener, AddPlaceActivityView {

    /**
     * Not created here: AddPlaceActivity$$PresentersBinder assigns it directly, so the field must
     * stay non-private for that assignment to compile.
     */
    AddPlaceActivityPresenter presenter;

    @BindView(R.id.frame)
    TouchableFrameLayout frame;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.map)
    MapView map;

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.description)
    EditText description;
    @BindView(R.id.address)
    AutoCompleteTextView addressView;
    @BindView(R.id.recipeExtra)
    LinearLayout extra;
    @BindView(R.id.categories)
    LinearLayout categories;
    @BindView(R.id.mapContainer)
    RelativeLayout mapContainer;
    @BindView(R.id.switchFullscreen)
    ImageButton switchFullscreen;
    @BindView(R.id.myLocationButton)
    ImageButton myLocationButton;

    private GoogleMap googleMap;
    private GoogleApiClient apiClient;
    private LocationRequest locationRequest;
    /**
     * Latest known fix, taken from getLastLocation on connect and then from onLocationChanged; it
     * may stay null, in which case onMyLocationClick does nothing.
     */
    private Location lastLocation;

    /**
     * Carries every change of the address field into the presenter's search stream; seeded in
     * onCreate with the field's current text.
     */
    private BehaviorSubject<String> addressSubject;
    private AddressAdapter addressAdapter;
    /**
     * The same list instance is given to the presenter and to addressAdapter; the presenter
     * replaces its contents in place and then calls refreshAddresses, so the field must never be
     * reassigned.
     */
    private List<Address> addresses = new ArrayList<>();
    /**
     * True from a save tap until showSaveError or showValidationError; while set,
     * onPrepareOptionsMenu disables the save item so a second request cannot start. On success the
     * activity finishes without clearing it.
     */
    private boolean saving;
    /**
     * True once any point has become the place's coordinates; onConnected then keeps it.
     */
    private boolean pointSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_place);
        ButterKnife.bind(this);

        map.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_clear);
        // The title string is wrapped in <b> tags and converted to a Spanned so it is shown bold.
        getSupportActionBar().setTitle(HtmlUtils.INSTANCE.toSpanned("<b>" + getString(R.string.add_place) + "</b>"));

        // Whenever frame's listener fires, the scroll view is told not to intercept the current
        // touch stream, so gestures starting inside frame are not taken over as scrolling.
        frame.setListener(this::disallowScrollInterception);

        // Must run before observeAddressInput: setAddresses injects the presenter's context, which
        // the address search needs, and also starts the permission request and category load.
        presenter.setAddresses(addresses);

        // Built with this activity as connection callback, so onConnected and
        // onConnectionSuspended arrive here; the calls in onStart and onStop rely on it being
        // non-null.
        if (apiClient == null) {
            apiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .build();
        }

        addressView.setOnItemClickListener(this::onAddressSelected);
        addressAdapter = new AddressAdapter(this, addresses);
        addressView.setAdapter(addressAdapter);
        // A BehaviorSubject replays its latest value to a new subscriber, so the presenter's
        // stream receives the current text as its first item even though it subscribes after
        // creation.
        addressSubject = BehaviorSubject.create(addressView.getText().toString());
        presenter.observeAddressInput(addressSubject);

        // The same GPS check is repeated in onConnected and onConnectionSuspended: the location
        // button is hidden and a toast shown whenever the GPS provider is off.
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        myLocationButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (!enabled)
            Toast.makeText(AddPlaceActivity.this, getString(R.string.gps_error), Toast.LENGTH_LONG)
                    .show();
    }

    private void disallowScrollInterception() {
        scroll.requestDisallowInterceptTouchEvent(true);
    }

    /**
     * Fires for programmatic setText as well as for typing, which is why setAddressText skips text
     * that is already shown.
     */
    @OnTextChanged(R.id.address)
    void onAddressChanged(Editable editable) {
        addressSubject.onNext(editable.toString());
    }

    /**
     * Turns a chosen suggestion into the current point. The marker and camera move to its
     * coordinates at zoom 14, the field shows its first address line, and the presenter stores the
     * coordinates. The presenter then echoes that same line through setAddressText, which is
     * skipped as equal.
     */
    private void onAddressSelected(AdapterView<?> av, View v, int position, long id) {
        Address address = addressAdapter.getAddress(position);
        LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
        if (googleMap != null) {
            googleMap.clear();
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLng).draggable(true).icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker));
            googleMap.addMarker(markerOptions);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 14);
            googleMap.animateCamera(cameraUpdate);
        }
        addressView.setText(address.getAddressLine(0));
        Navigator.INSTANCE.hideKeyboard(this);
        // Posted rather than called directly, so the scroll runs on a later turn of the main
        // thread, after the text change and keyboard hiding above have been handled.
        scroll.post(this::scrollToTop);
        pointSelected = true;
        presenter.onAddressSelected(address);
    }

    private void scrollToTop() {
        scroll.smoothScrollTo(0, 0);
    }

    @OnClick(R.id.myLocationButton)
    void onMyLocationClick() {
        // Without a fix or a map the tap is ignored; only the camera moves here, never the marker
        // or the stored coordinates.
        if (lastLocation != null && googleMap != null) {
            double latitude = lastLocation.getLatitude();
            double longitude = lastLocation.getLongitude();
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(14f));
        }
    }

    @OnClick(R.id.switchFullscreen)
    void onSwitchFullscreenClick() {
        // Fullscreen state is read from extra's visibility rather than kept in a field: GONE means
        // the map fills the container. onBackPressed uses the same test.
        if (extra.getVisibility() == View.VISIBLE) {
            extra.setVisibility(View.GONE);
            mapContainer.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            switchFullscreen.setImageResource(R.drawable.ic_fullscreen_exit);
        } else {
            extra.setVisibility(View.VISIBLE);
            // Leaving fullscreen restores the fixed map height from resources instead of
            // remembering the previous layout params.
            int height = getResources().getDimensionPixelSize(R.dimen.map_height);
            mapContainer.setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
            switchFullscreen.setImageResource(R.drawable.ic_fullscreen);
        }
    }

    @Override
    public void loadMap() {
        // The presenter calls this only after location permission is granted; googleMap is null
        // until setupGoogleMap runs, and every marker and camera call in this class uses it.
        map.getMapAsync(this::setupGoogleMap);
    }

    private void setupGoogleMap(GoogleMap readyMap) {
        googleMap = readyMap;
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        // This activity is the drag listener; of its three callbacks only onMarkerDragEnd(Marker) acts,
        // forwarding the marker's position to the presenter.
        googleMap.setOnMarkerDragListener(this);
        googleMap.setOnMapClickListener((GoogleMap.OnMapClickListener) this::placeMarker);
        try {
            googleMap.setMyLocationEnabled(true);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        googleMap.setInfoWindowAdapter((GoogleMap.InfoWindowAdapter) null);
        googleMap.clear();
    }

    /**
     * Each point passed here gets a marker with the app icon and becomes the place's coordinates
     * in the presenter, which also reverse-geocodes it into the address field.
     */
    private void placeMarker(LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng).draggable(true).icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker));
        googleMap.clear();
        googleMap.addMarker(markerOptions);
        pointSelected = true;
        presenter.onLatLngSelected(latLng);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Save stays disabled while a request is in flight; each invalidateOptionsMenu after
        // saving changes makes this run again.
        MenuItem menuItem = menu.findItem(R.id.item_save);
        menuItem.setEnabled(!saving);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_entity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Navigator.INSTANCE.navigateUp(this);
                return true;
            case R.id.item_save:
                // Set before the request so the menu refresh below disables save until the
                // presenter answers with an error or the screen finishes.
                saving = true;
                // Only name and description are read from the form here; coordinates and category
                // choices are already held by the presenter.
                presenter.savePlace(name.getText().toString(), description.getText().toString());
                invalidateOptionsMenu();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * RESULT_OK tells the starting screen a place was created; the keyboard is hidden as the
     * screen closes.
     */
    public void finishWithSuccess() {
        setResult(Activity.RESULT_OK);
        Navigator.INSTANCE.finishAndHideKeyboard(this);
    }

    /**
     * Rebuilds the category list from scratch: each category becomes a horizontal row with an icon
     * loaded by Picasso and a CheckedTextView whose check mark comes from the theme's
     * listChoiceIndicatorMultiple attribute. Check state lives only in the views and each toggle
     * is reported to the presenter, so a rebuild clears the boxes but not the presenter's map.
     */
    @Override
    public void showCategories(List<PlaceCategory> techniques) {
        categories.removeAllViews();
        for (final PlaceCategory t : techniques) {
            LinearLayout layout = new LinearLayout(this);
            layout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            ImageView imageView = new ImageView(this);
            // Icons are square, sized by R.dimen.medium, with R.dimen.small spacing before the
            // label.
            int size = getResources().getDimensionPixelOffset(R.dimen.medium);
            int margin = getResources().getDimensionPixelSize(R.dimen.small);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(size, size);
            layoutParams.rightMargin = margin;
            imageView.setLayoutParams(layoutParams);
            Picasso.get().load(ImageUrls.getCategoryImageUrl(t.getId())).into(imageView);
            layout.addView(imageView);
            final CheckedTextView checkedTextView = new CheckedTextView(this);
            checkedTextView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(android.R.attr.listChoiceIndicatorMultiple, typedValue, true);
            int checkMarkRes = typedValue.resourceId;
            checkedTextView.setText(t.getName());
            checkedTextView.setCheckMarkDrawable(checkMarkRes);
            checkedTextView.setPadding(
                    getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), 0, 0, 0);
            // Taps on the label and on the rest of the row go to separate listeners, but both flip
            // the same CheckedTextView and report its new state, so either area toggles once per
            // tap.
            checkedTextView.setOnClickListener((vi) -> onCategoryClick(t, vi));
            checkedTextView.setGravity(Gravity.CENTER_VERTICAL);
            checkedTextView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            final View.OnClickListener listener = (vi) -> toggleCategory(checkedTextView, t, vi);
            layout.setOnClickListener(listener);
            layout.addView(checkedTextView);
            categories.addView(layout);
        }
    }

    private void onCategoryClick(PlaceCategory t, View vi) {
        CheckedTextView c = (CheckedTextView) vi;
        c.setChecked(!c.isChecked());
        presenter.setCategorySelected(t.getId(), c.isChecked());
    }

    private void toggleCategory(CheckedTextView c, PlaceCategory t, View vi) {
        c.setChecked(!c.isChecked());
        presenter.setCategorySelected(t.getId(), c.isChecked());
    }

    @Override
    public void onStart() {
        // apiClient was built in onCreate, so it exists here; this call is paired with the one in
        // onStop.
        apiClient.connect();
        super.onStart();
    }

    @Override
    public void onStop() {
        apiClient.disconnect();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        map.onDestroy();
    }

    /**
     * MapView gets each of the activity's lifecycle steps, always after the activity's own super
     * call.
     */
    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }

    /**
     * Once apiClient connects, the last known location becomes the starting point: city lookup
     * starts, updates are requested, and if a fix exists, the map is ready and no point has been
     * chosen yet, a marker is placed, the camera moves
     * there at zoom 14 and the presenter stores the coordinates. getLastLocation returns null when
     * no fix is known, leaving the place without coordinates until the user picks one.
     */
    @Override
    public void onConnected(Bundle bundle) {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        myLocationButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (!enabled)
            Toast.makeText(AddPlaceActivity.this, getString(R.string.gps_error), Toast.LENGTH_LONG)
                    .show();
        try {
            // The fused location calls throw SecurityException without location permission; it is
            // printed and the rest of this block is skipped.
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
            // Runs even when lastLocation is null; any failure is swallowed in the presenter and
            // city keeps its previous value.
            presenter.reverseGeocodeLocation(lastLocation);
            startLocationUpdates();
            if (lastLocation != null && googleMap != null && !pointSelected) {
                googleMap.clear();
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()))
                        .draggable(true)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker));
                LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                googleMap.addMarker(markerOptions);
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(14f));
                pointSelected = true;
                presenter.onLatLngSelected(latLng);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only repeats the GPS check from onCreate.
     */
    @Override
    public void onConnectionSuspended(int i) {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        myLocationButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (!enabled)
            Toast.makeText(AddPlaceActivity.this, getString(R.string.gps_error), Toast.LENGTH_LONG)
                    .show();
    }

    /**
     * Builds a fresh high-accuracy request on each call and registers this activity as its
     * listener; without permission the SecurityException is printed and no updates arrive.
     */
    protected void startLocationUpdates() {
        locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(300000L)
                .setFastestInterval(60000L);
        try {
            LocationServices.FusedLocationApi
                    .requestLocationUpdates(apiClient, locationRequest, this);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * New fixes only refresh lastLocation and the city used to narrow address searches; the marker
     * and stored coordinates stay where they were.
     */
    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        presenter.reverseGeocodeLocation(location);
    }

    @Override
    public void showPermissionRequired() {
        Toast.makeText(AddPlaceActivity.this, getString(R.string.map_permission_is_required),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void refreshAddresses() {
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAddressText(String address) {
        // Comparing trimmed text skips no-op updates, because setText would fire onAddressChanged
        // and push the text into addressSubject, starting another search. For example, after a
        // suggestion is chosen the field already holds its first address line, so the presenter's
        // echo of that line changes nothing.
        if (!address.trim().equals(addressView.getText().toString().trim()))
            addressView.setText(address);
    }

    @Override
    public void showSaveError() {
        // Both error paths clear saving and refresh the menu so save can be tried again.
        saving = false;
        invalidateOptionsMenu();
        Toast.makeText(AddPlaceActivity.this, getString(R.string.error_save_place), Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public void showValidationError() {
        saving = false;
        invalidateOptionsMenu();
        Toast.makeText(AddPlaceActivity.this, getString(R.string.error_save_place_validate),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSaveSuccess() {
        Toast.makeText(AddPlaceActivity.this, getString(R.string.error_save_place_added),
                Toast.LENGTH_LONG).show();
        // saving is never cleared on this path because the activity finishes.
        finishWithSuccess();
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
    }

    @Override
    public void onMarkerDrag(Marker marker) {
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // The marker's current position becomes the place's coordinates and is reverse-geocoded
        // into the address field.
        pointSelected = true;
        presenter.onLatLngSelected(marker.getPosition());
    }

    // Leave fullscreen map mode before closing the screen
    @Override
    public void onBackPressed() {
        // Reuses the toggle so the layout and icon are restored exactly as a button tap would.
        if (extra.getVisibility() == View.GONE)
            onSwitchFullscreenClick();
        else
            super.onBackPressed();
    }
}
