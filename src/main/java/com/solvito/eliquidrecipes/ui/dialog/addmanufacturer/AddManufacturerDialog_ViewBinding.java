/*
 * Finds the dialog's two EditText views inside a given layout and stores them in its fields.
 * unbind clears those fields again.
 */
package com.solvito.eliquidrecipes.ui.dialog.addmanufacturer;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public class AddManufacturerDialog_ViewBinding implements Unbinder {

    private AddManufacturerDialog target;

    public AddManufacturerDialog_ViewBinding(AddManufacturerDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is not an EditText; the
        // quoted description is used in that error.
        target.flavorName = Utils.findRequiredViewAsType(source, R.id.flavorName, "field 'flavorName'", android.widget.EditText.class);
        target.manufacturerName = Utils.findRequiredViewAsType(source, R.id.manufacturerName, "field 'manufacturerName'", android.widget.EditText.class);
    }

    @Override public void unbind() {
        AddManufacturerDialog target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flavorName = null;
        target.manufacturerName = null;
    }
}
