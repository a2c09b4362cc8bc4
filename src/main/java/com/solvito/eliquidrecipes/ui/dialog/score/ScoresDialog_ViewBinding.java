/*
 * Looks up the dialog's required RatingBar by id in the inflated view and fails if it is missing
 * or of another type. unbind clears that field once and throws if it is called again.
 */
package com.solvito.eliquidrecipes.ui.dialog.score;

import android.view.View;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public class ScoresDialog_ViewBinding implements Unbinder {
  private ScoresDialog target;

  public ScoresDialog_ViewBinding(ScoresDialog target, View source) {
    this.target = target;

    target.ratingBar = (RatingBar) Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    ScoresDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
  }
}
