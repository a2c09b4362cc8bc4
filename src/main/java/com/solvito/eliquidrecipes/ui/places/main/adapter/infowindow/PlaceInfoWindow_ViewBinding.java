/*
 * Finds the five popup views of a PlaceInfoWindow by id and stores them in its fields, then nulls
 * those fields on unbind.
 */
package com.solvito.eliquidrecipes.ui.places.main.adapter.infowindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public class PlaceInfoWindow_ViewBinding implements Unbinder {
  private PlaceInfoWindow target;

  public PlaceInfoWindow_ViewBinding(PlaceInfoWindow target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name appears in that error.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.distanceView = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distanceView'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressView'", TextView.class);
    target.categories = Utils.findRequiredViewAsType(source, R.id.categories, "field 'categories'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlaceInfoWindow target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.distanceView = null;
    target.ratingBar = null;
    target.addressView = null;
    target.categories = null;
  }
}
