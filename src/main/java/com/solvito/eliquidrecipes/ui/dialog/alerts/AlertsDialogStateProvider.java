/*
 * Supplies the Moxy library with the alerts dialog's view state, returning a new
 * AlertsDialogView$$State on each call.
 */
package com.solvito.eliquidrecipes.ui.dialog.alerts;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AlertsDialogStateProvider extends ViewStateProvider {

    @Override public MvpViewState<? extends MvpView> getViewState() {
        return new AlertsDialogView$$State();
    }
}
