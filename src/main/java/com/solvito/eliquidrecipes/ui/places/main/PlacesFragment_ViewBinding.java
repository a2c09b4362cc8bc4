/*
 * Connects five clickable views in a PlacesFragment layout to the fragment's handlers, and undoes
 * the connection on unbind. The constructor finds each view by id, keeps it in a field and
 * installs a listener that calls the matching handler. unbind removes every listener and drops
 * every reference.
 */
package com.solvito.eliquidrecipes.ui.places.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class PlacesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private PlacesFragment target;

  private View fabView;

  private View grantView;

  private View manualLocationView;

  private View myLocationButtonView;

  private View switchFullscreenView;

  public PlacesFragment_ViewBinding(final PlacesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the handler in that error.
    view = Utils.findRequiredView(source, R.id.fab, "method 'onFabClick$app_release'");
    fabView = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a rapid double
    // tap does not run onFabClick$app_release twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFabClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.grant, "method 'onGrantClick$app_release'");
    grantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGrantClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.manualLocation, "method 'onManualLocationClick$app_release'");
    manualLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManualLocationClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.myLocationButton, "method 'onMyLocationClick$app_release'");
    myLocationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyLocationClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.switchFullscreen, "method 'onSwitchFullscreenClick$app_release'");
    switchFullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchFullscreenClick$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a second unbind. target is cleared before the views, so it is already null if
    // a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener means the views no longer reach the fragment through the anonymous
    // listeners, so the fragment can be collected even if the views live on.
    fabView.setOnClickListener(null);
    fabView = null;
    grantView.setOnClickListener(null);
    grantView = null;
    manualLocationView.setOnClickListener(null);
    manualLocationView = null;
    myLocationButtonView.setOnClickListener(null);
    myLocationButtonView = null;
    switchFullscreenView.setOnClickListener(null);
    switchFullscreenView = null;
  }
}
