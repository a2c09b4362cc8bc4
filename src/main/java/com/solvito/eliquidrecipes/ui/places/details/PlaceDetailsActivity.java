/*
 * Shows one place on a map with its address, description, categories, score, comments and distance
 * from the device. The activity hands the launch intent to a presenter, and the presenter answers
 * through the PlaceDetailsActivityView setters. The place is reloaded whenever a location becomes
 * available: the first fused fix in onConnected, setLocation, a rating, a retry or pull to
 * refresh. Later fixes only update the distance. The shared location field is null until a fix
 * arrives, and googleMap stays null until the map callback runs. A fullscreen toggle hides the
 * details panel so the map fills the screen.
 */
package com.solvito.eliquidrecipes.ui.places.details;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;
import com.solvito.eliquidrecipes.R;
import com.solvito.eliquidrecipes.base.network.MvpNetworkActivity;
import com.solvito.eliquidrecipes.keyboard.DialogHelper;
import com.solvito.eliquidrecipes.keyboard.Navigator;
import com.solvito.eliquidrecipes.model.entity.Place;
import com.solvito.eliquidrecipes.model.entity.PlaceCategory;
import com.solvito.eliquidrecipes.ui.dialog.score.ScoresDialog;
import com.solvito.eliquidrecipes.ui.widget.ExtendedAdView;
import com.solvito.eliquidrecipes.ui.widget.TouchableFrameLayout;
import com.solvito.eliquidrecipes.utils.HtmlUtils;
import com.solvito.eliquidrecipes.utils.ImageUrls;

import java.util.List;

public class PlaceDetailsActivity extends MvpNetworkActivity implements
    PlaceDetailsActivityView, SwipeRefreshLayout.OnRefreshListener,
    GoogleApiClient.ConnectionCallbacks, LocationListener,
    ScoresDialog.RatedListener {
  /**
   * Receives each GoogleMap handed over from initMap. A SecurityException from the call is printed
   * and swallowed rather than ending the activity.
   */
  private static void enableMyLocationLayer(final GoogleMap map) {
    try {
      map.setMyLocationEnabled(true);
    } catch (final SecurityException e) {
      e.printStackTrace();
    }
  }

  /**
   * Assigned by PlaceDetailsActivity$$PresentersBinder, which creates a new
   * PlaceDetailsActivityPresenter for this field.
   */
  PlaceDetailsActivityPresenter presenter;

  /**
   * These fields are filled by ButterKnife.bind in onCreate and must not be read before it.
   */
  @BindView(R.id.address) TextView addressView;
  @BindView(R.id.adView) ExtendedAdView adView;
  @BindView(R.id.categories) LinearLayout categories;
  @BindView(R.id.map) MapView map;
  @BindView(R.id.refreshLayout) SwipeRefreshLayout refreshLayout;
  @BindView(R.id.frame) TouchableFrameLayout frame;
  @BindView(R.id.scroll) NestedScrollView scroll;
  @BindView(R.id.switchFullscreen) ImageButton switchFullscreen;
  @BindView(R.id.description) TextView descriptionView;
  @BindView(R.id.comments) TextView comments;
  @BindView(R.id.score) TextView score;
  @BindView(R.id.people) TextView people;
  @BindView(R.id.recipeExtra) LinearLayout extra;
  @BindView(R.id.userAvatar) ImageView userAvatar;
  @BindView(R.id.ratingBar) RatingBar ratingBar;
  @BindView(R.id.myLocationButton) ImageButton myLocationButton;
  @BindView(R.id.mapContainer) RelativeLayout mapContainer;
  @BindView(R.id.distance) TextView distanceView;
  @BindView(R.id.toolbar) Toolbar toolbar;

  private GoogleApiClient apiClient;
  /**
   * Latest device position. It stays null until onConnected gets a fix, onLocationChanged fires or
   * the presenter calls setLocation. Every reload path checks it first.
   */
  private LatLng location;
  /**
   * Set only in setupMap, so it stays null until the map hands it over.
   */
  private GoogleMap googleMap;
  private LocationRequest request;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_place_details);

    // Binding must follow setContentView, because the views are looked up in the layout just set.
    ButterKnife.bind(this);

    map.onCreate(savedInstanceState);

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);

    refreshLayout.setOnRefreshListener(this);

    // Whenever the frame calls its listener, the enclosing scroll view is asked not to intercept
    // touch events, so gestures inside the frame are not taken by the scroll.
    frame.setListener(this::blockScrollInterception);

    map.getMapAsync(this::setupMap);

    // The intent is handed over only after the views are bound, so any setter the presenter calls
    // can reach them.
    presenter.handleIntent(getIntent());

    // Building the client only when it is null keeps a single client for the activity.
    if (apiClient == null) {
      apiClient = new GoogleApiClient.Builder(this)
          .addApi(LocationServices.API)
          .addConnectionCallbacks(this)
          .build();
    }

    // GPS state decides whether the my-location button is offered. When the GPS provider is off,
    // the button is hidden and a long toast explains why. The same check repeats in onConnected
    // and onConnectionSuspended.
    final LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    final boolean gpsEnabled;
    gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    myLocationButton.setVisibility(gpsEnabled ? View.VISIBLE : View.GONE);
    if (!gpsEnabled) {
      Toast.makeText(this, getString(R.string.gps_error), Toast.LENGTH_LONG).show();
    }
  }

  private void blockScrollInterception() {
    scroll.requestDisallowInterceptTouchEvent(true);
  }

  private void setupMap(final GoogleMap map) {
        this.googleMap = map;
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.setInfoWindowAdapter((GoogleMap.InfoWindowAdapter) null);
      }

  @OnClick(R.id.myLocationButton)
  void onMyLocationClick() {
    // Without a stored location or a map the click does nothing. Both camera calls go to googleMap,
    // which setupMap must already have set.
    if (location != null && googleMap != null) {
      final double lat = location.latitude;
      final double lon = location.longitude;
      googleMap.moveCamera(CameraUpdateFactory.newLatLng(new com.google.android.gms.maps.model.LatLng(lat, lon)));
      googleMap.animateCamera(CameraUpdateFactory.zoomTo(14.0F));
    }
  }

  @OnClick(R.id.switchFullscreen)
  void onSwitchFullscreenClick() {
    // Toggles on the details panel's visibility. When the panel is visible, it is hidden and the
    // map container gets MATCH_PARENT with weight 1 to take the freed space. Otherwise the panel
    // returns and the container goes back to the fixed map_height. The button icon flips to match.
    if (extra.getVisibility() == View.VISIBLE) {
      extra.setVisibility(View.GONE);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      params.weight = 1;
      mapContainer.setLayoutParams(params);
      switchFullscreen.setImageResource(R.drawable.ic_fullscreen_exit);
    } else {
      extra.setVisibility(View.VISIBLE);
      mapContainer.setLayoutParams(new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          getResources().getDimensionPixelSize(R.dimen.map_height)));
      switchFullscreen.setImageResource(R.drawable.ic_fullscreen);
    }
  }

  @Override public void initMap() {
    map.getMapAsync(PlaceDetailsActivity::enableMyLocationLayer);
  }

  @Override public void setPlace(final Place place) {
    // The place is drawn inside the map callback, so drawing waits until the GoogleMap exists.
    map.getMapAsync(map ->drawPlace(place, map));
  }

  private void drawPlace(final Place place, final GoogleMap map) {
    map.clear();

    // The bounds include both the place and the device location, so the camera frames both points.
    // This reads location, so a stored fix is needed first.
    final LatLngBounds.Builder builder = new LatLngBounds.Builder();

    final MarkerOptions markerOptions = new MarkerOptions()
        .position(new LatLng(place.getLatitude(), place.getLongitude()))
        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker));
    map.addMarker(markerOptions);
    builder.include(new LatLng(place.getLatitude(), place.getLongitude()));
    builder.include(new LatLng(location.latitude, location.longitude));

    // If the padded camera update throws IllegalStateException, the same bounds are applied again
    // with zero padding.
    try {
      map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(),
          getResources().getDimensionPixelSize(R.dimen.map_padding)));
    } catch (final IllegalStateException e) {
      map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
    }
  }

  @Override public void setAddress(final String address) {
    addressView.setText(address);
  }

  @Override public void setDescription(final String description) {
    descriptionView.setText(description);
  }

  @Override public void setDistance(final double distance) {
    // Distances above 500 are shown in kilometres, others in metres. For example, 1500 becomes 1.5
    // through R.string.km, while exactly 500 stays 500 through R.string.m.
    if (distance > 500.0) {
      distanceView.setText(getString(R.string.km, distance / 1000));
    } else {
      distanceView.setText(getString(R.string.m, distance));
    }
  }

  @Override public boolean onOptionsItemSelected(final MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onSupportNavigateUp();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.comments)
  void onCommentsClick() {
    presenter.onCommentsClick();
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.score)
  void onRatingClick() {
    presenter.onRatingClick();
  }

  @Override public void close() {
    setResult(Activity.RESULT_OK);
    finish();
  }

  @Override public void setPlaceName(final String placeName) {
    // The name is wrapped in b tags and turned into styled text, so the title shows in bold.
    getSupportActionBar().setTitle(HtmlUtils.INSTANCE.toSpanned("<b>" + placeName + "</b>"));
  }

  @Override public void setComments(final int id, final int count) {
    // With no comments, the id is used as a plain string resource. Otherwise it is read as a
    // plurals resource with the count as both quantity and format argument, for example
    // getQuantityString(id, 3, 3).
    if (count == 0) {
      comments.setText(id);
    } else {
      comments.setText(getResources().getQuantityString(id, count, count));
    }
  }

  @Override public void setScore(final double accuracy, final int rating, final int count) {
    score.setText(HtmlUtils.INSTANCE.toSpanned("<b>" + getString(R.string.score_item_simple, accuracy) + "</b>"));
    people.setText(Integer.toString(count));
    // The rating bar appears only for ratings of 0 or more, and any negative value hides it. The
    // score text and people count are always set.
    if (rating > -1) {
      ratingBar.setRating(rating);
      ratingBar.setVisibility(View.VISIBLE);
    } else {
      ratingBar.setVisibility(View.GONE);
    }
  }

  @Override public void showLockComments(final boolean visibility) {
    // The comments icon always stays on the left; the lock drawable is added on the right only
    // when visibility is true. The score row below works the same way with the people icon.
    comments.setCompoundDrawablesWithIntrinsicBounds(
        R.drawable.ic_comments, 0, visibility ? R.drawable.ic_lock : 0, 0);
  }

  @Override public void showLockScore(final boolean visibility) {
    people.setCompoundDrawablesWithIntrinsicBounds(
        R.drawable.ic_people, 0, visibility ? R.drawable.ic_lock : 0, 0);
  }

  @Override public void setAvatar(final String url) {
    // A null URL hides the avatar view. Otherwise the view is shown with a placeholder while
    // Picasso loads the image.
    if (url == null) {
      userAvatar.setVisibility(View.GONE);
    } else {
      userAvatar.setVisibility(View.VISIBLE);
      Picasso.get()
          .load(url)
          .placeholder(R.drawable.ic_face)
          .into(userAvatar);
    }
  }

  @Override public void openCommentsScreen(final long id) {
    Navigator.INSTANCE.openComments(this, "place", id);
  }

  @Override public void openLoginScreen() {
    Navigator.INSTANCE.openSignIn(this);
  }

  @Override public void showRatingDialog(final long id, final int rating) {
    // This activity is passed as the listener argument, and it implements
    // ScoresDialog.RatedListener through onRated.
    DialogHelper.showScoresWithLimit(getSupportFragmentManager(), "place", id, rating, this);
  }

  @Override public void onRated() {
    // After rating, the place is reloaded at the stored position so the new score appears. Without
    // a location nothing happens.
    if (location != null) {
      presenter.loadPlace(location.latitude, location.longitude);
    }
  }

  @Override public void setCategories(final List<PlaceCategory> categories) {
    // Old icons are removed first, so repeated calls replace the row instead of appending to it.
    this.categories.removeAllViews();
    for (final PlaceCategory category : categories) {
      final ImageView image = new ImageView(this);
      // Each icon is a square of R.dimen.large, with R.dimen.small used as its right margin and as
      // padding on every side inside a circular border.
      final int width = getResources().getDimensionPixelOffset(R.dimen.large);
      final int height = width;
      final int margin = getResources().getDimensionPixelSize(R.dimen.small);
      final int padding = getResources().getDimensionPixelSize(R.dimen.small);
      final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
      params.rightMargin = margin;
      image.setLayoutParams(params);
      image.setPadding(padding, padding, padding, padding);
      image.setBackgroundResource(R.drawable.circle_border);
      // Tapping an icon shows the category's name in a short toast.
      image.setOnClickListener(v -> onCategoryClick(category, v));
      Picasso.get()
          .load(ImageUrls.getCategoryImageUrl(category.getId()))
          .into(image);
      this.categories.addView(image);
    }
  }

  private void onCategoryClick(final PlaceCategory category, final View v) {
    Toast.makeText(this, category.getName(), Toast.LENGTH_SHORT).show();
  }

  @Override public void onStart() {
    apiClient.connect();
    super.onStart();
  }


  @Override public void onStop() {
    apiClient.disconnect();
    super.onStop();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    map.onDestroy();
  }

  @Override public void onResume() {
    super.onResume();
    map.onResume();
  }

  @Override public void onPause() {
    super.onPause();
    map.onPause();
  }

  @Override public void onConnected(final Bundle bundle) {
    final LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    final boolean isGpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    myLocationButton.setVisibility(isGpsEnabled ? View.VISIBLE : View.GONE);
    if (!isGpsEnabled) {
      Toast.makeText(this, getString(R.string.gps_error), Toast.LENGTH_LONG).show();
    }

    try {
      // The position returned here is used only when it is non-null. It is then stored and the
      // place is loaded for it. Periodic updates begin either way.
      final Location current = LocationServices.FusedLocationApi.getLastLocation(apiClient);
      if (current != null) {
        location = new LatLng(current.getLatitude(), current.getLongitude());

        if (location != null) {
          presenter.loadPlace(location.latitude, location.longitude);
        }
      }
      startLocationUpdates();
    } catch (final SecurityException e) {
      e.printStackTrace();
    }
  }

  @Override public void onConnectionSuspended(final int i) {
    final LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    final boolean isGpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    myLocationButton.setVisibility(isGpsEnabled ? View.VISIBLE : View.GONE);
    if (!isGpsEnabled) {
      Toast.makeText(this, getString(R.string.gps_error), Toast.LENGTH_LONG).show();
    }
  }


  protected void startLocationUpdates() {
    // The request is kept in a field and registered with this activity as the LocationListener, so
    // later fixes arrive in onLocationChanged.
    request = LocationRequest.create()
        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        .setInterval(300000L)
        .setFastestInterval(60000L);

    try {
      LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, request, (LocationListener) this);
    } catch (final SecurityException e) {
      e.printStackTrace();
    }
  }

  @Override public void onLocationChanged(final Location location) {
    // Later fixes only refresh the distance; the place itself is not reloaded.
    this.location = new LatLng(location.getLatitude(), location.getLongitude());
    presenter.showDistance(this.location.latitude, this.location.longitude);
  }

  @Override public void onRefresh() {
    // Pull to refresh reloads only when a location is known.
    if (location != null) {
      presenter.loadPlace(location.latitude, location.longitude);
    }
  }

  @Override public void onRetry() {
    // On retry without a location, the progress indicator is switched off instead.
    if (location != null) {
      presenter.loadPlace(location.latitude, location.longitude);
    } else {
      showProgressBar(false);
    }
  }

  private void setRefreshingNow(final boolean show) {
    refreshLayout.setRefreshing(show);
  }

  @Override
  public void showProgressBar(boolean loading) {
    // View.post runs the change on the main thread after the view's pending work, whichever thread
    // calls this.
    refreshLayout.post(() -> setRefreshingNow(loading));
  }

  @Override public void setLocation(final LatLng location) {
    // The presenter supplies the location here. It must be non-null, because it is read at once to
    // load the place.
    this.location = location;
    presenter.loadPlace(this.location.latitude, this.location.longitude);
  }

  @Override public void onBackPressed() {
    // In fullscreen mode, where the details panel is gone, back leaves fullscreen instead of
    // closing the activity.
    if (extra.getVisibility() == View.GONE) {
      onSwitchFullscreenClick();
    } else {
      super.onBackPressed();
    }
  }
}
