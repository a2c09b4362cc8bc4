/*
 * Connects the checkbox in a manufacturers settings list row to its holder. Every change of
 * checked state is forwarded as a boolean to onManufacturerChecked$app_release. unbind detaches
 * that listener and drops the stored references.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.manufacturers.adapter.holder;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public final class ManufacturersSettingsListAdapterHolder_ViewBinding implements Unbinder {
    private ManufacturersSettingsListAdapterHolder target;

    /**
     * Kept so unbind can clear the listener on the same view it was set on.
     */
    private View viewCheckbox;

    public ManufacturersSettingsListAdapterHolder_ViewBinding(final ManufacturersSettingsListAdapterHolder target, View source) {
        this.target = target;

        View view;
        // Construction fails if the row layout has no R.id.checkbox view, and the string names the
        // handler in the error message.
        view = Utils.findRequiredView(source, R.id.checkbox, "method 'onManufacturerChecked$app_release'");
        viewCheckbox = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onManufacturerChecked$app_release(isChecked);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        ((CompoundButton) viewCheckbox).setOnCheckedChangeListener(null);
        viewCheckbox = null;
    }
}
