/*
 * Finds the name and image views by id in the source view and stores them in the holder's fields.
 * unbind clears both fields and drops the holder reference.
 */
package com.solvito.eliquidrecipes.ui.manufacturer.list.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public class ManufacturersListAdapterHolder_ViewBinding implements Unbinder {
    private ManufacturersListAdapterHolder holder;

    public ManufacturersListAdapterHolder_ViewBinding(ManufacturersListAdapterHolder target, View source) {
        this.holder = target;

        // Throws if either id is missing from the layout or the view has another type, so the row
        // layout must contain both.
        target.manufacturerName = Utils.findRequiredViewAsType(source, R.id.manufacturerName, "field 'manufacturerName'", TextView.class);
        target.manufacturerImage = Utils.findRequiredViewAsType(source, R.id.manufacturerImage, "field 'manufacturerImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        ManufacturersListAdapterHolder target = this.holder;
        if (target == null) {
            // The holder reference is cleared on the first unbind, so a second call fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        target.manufacturerName = null;
        target.manufacturerImage = null;
    }
}
