/*
 * ButterKnife binding that finds alerts_container in the dialog's inflated content and assigns it
 * to alertsContainer. It fails if the view is missing or is not a LinearLayout. unbind clears the
 * field once and throws on a second call.
 */
package com.solvito.eliquidrecipes.ui.dialog.categories;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public class CategoriesDialog_ViewBinding implements Unbinder {
  private CategoriesDialog target;

  public CategoriesDialog_ViewBinding(CategoriesDialog target, View source) {
    this.target = target;

    target.alertsContainer = Utils.findRequiredViewAsType(source, R.id.alerts_container, "field 'alertsContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CategoriesDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alertsContainer = null;
  }
}
