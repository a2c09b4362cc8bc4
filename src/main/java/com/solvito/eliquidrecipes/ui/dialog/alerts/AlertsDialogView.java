/*
 * View contract through which the presenter gives the dialog its list of alert strings.
 */
package com.solvito.eliquidrecipes.ui.dialog.alerts;

import com.arellomobile.mvp.MvpView;

import java.util.List;

public interface AlertsDialogView extends MvpView {

    void showAlerts(List<String> alerts);
}
