/*
 * Assigns the two EditText fields of an AddFlavorDialog from an inflated view and nulls them in
 * unbind; a missing id or a view that is not an EditText throws during binding.
 */
package com.solvito.eliquidrecipes.ui.dialog.addflavor;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public class AddFlavorDialog_ViewBinding implements Unbinder {
  private AddFlavorDialog target;

  public AddFlavorDialog_ViewBinding(AddFlavorDialog target, View source) {
    this.target = target;

    target.flavorName = Utils.findRequiredViewAsType(source, R.id.flavorName, "field 'flavorName'", EditText.class);
    target.manufacturerName = Utils.findRequiredViewAsType(source, R.id.manufacturerName, "field 'manufacturerName'", EditText.class);
  }

  @Override
  public void unbind() {
    AddFlavorDialog target = this.target;
    // The guard makes a second unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flavorName = null;
    target.manufacturerName = null;
  }
}
