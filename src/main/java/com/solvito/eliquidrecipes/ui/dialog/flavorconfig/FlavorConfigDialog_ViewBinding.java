/*
 * Binds the labelPg and labelVg views of a FlavorConfigDialog layout to the dialog's onPgClick and
 * onVgClick handlers. It keeps both views so that unbind can detach their listeners later. Binding
 * happens once, in the constructor, and unbind may succeed only once.
 */
package com.solvito.eliquidrecipes.ui.dialog.flavorconfig;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class FlavorConfigDialog_ViewBinding implements Unbinder {
    private FlavorConfigDialog target;

    private View pgLabel;
    private View vgLabel;

    public FlavorConfigDialog_ViewBinding(final FlavorConfigDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the description string names
        // the method that needed the view and appears in that error.
        view = Utils.findRequiredView(source, R.id.labelPg, "method 'onPgClick'");
        pgLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPgClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.labelVg, "method 'onVgClick'");
        vgLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onVgClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is already null; clearing the listeners means the
        // views no longer hold handlers that call into the dialog.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        pgLabel.setOnClickListener(null);
        pgLabel = null;
        vgLabel.setOnClickListener(null);
        vgLabel = null;
    }
}
