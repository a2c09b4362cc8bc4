/*
 * Binds the dialog's alertsContainer from a layout and clears it on unbind. A second unbind throws
 * IllegalStateException.
 */
package com.solvito.eliquidrecipes.ui.dialog.alerts;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvito.eliquidrecipes.R;

public class AlertsDialog_ViewBinding implements Unbinder {

    private AlertsDialog target;

    public AlertsDialog_ViewBinding(AlertsDialog target, View source) {
        this.target = target;

        target.alertsContainer = Utils.findRequiredViewAsType(source, R.id.alerts_container, "field 'alertsContainer'", android.widget.LinearLayout.class);
    }

    @Override public void unbind() {
        AlertsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.alertsContainer = null;
    }
}
