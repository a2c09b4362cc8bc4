/*
 * Finds the name TextView in a category row, assigns it to the holder, and clears it again on
 * unbind.
 */
package com.solvito.eliquidrecipes.ui.support.faq.categories.adapter.holder.recipe;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public class CategoriesListAdapterHolder_ViewBinding implements Unbinder {
  private CategoriesListAdapterHolder target;

  public CategoriesListAdapterHolder_ViewBinding(CategoriesListAdapterHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with the name id, or if that view is not a TextView.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoriesListAdapterHolder target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
  }
}
