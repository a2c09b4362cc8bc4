/*
 * Binds and releases the RateDialog's rating bar. The constructor looks up ratingBar in the
 * inflated view and fails if it is missing or of another type. unbind clears the field once and
 * throws if it is called a second time.
 */
package com.solvito.eliquidrecipes.ui.dialog.rate;

import android.view.View;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public class RateDialog_ViewBinding implements Unbinder {
  private RateDialog target;

  public RateDialog_ViewBinding(RateDialog target, View source) {
    this.target = target;

    target.ratingBar = (RatingBar) Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    RateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
  }
}
