package com.solvito.eliquidrecipes.ui.dialog.alerts;

import com.arellomobile.mvp.MvpPresenter;

import java.util.List;

public class AlertsDialogPresenter extends MvpPresenter<AlertsDialogView> {

    // Passes the alerts to the view state
    public void showAlerts(List<String> alerts) {
        // Goes through the view state, so the call is replayed on views attached later.
        getViewState().showAlerts(alerts);
    }
}
