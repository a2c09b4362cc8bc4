/*
 * Records each showAlerts call as a command and forwards it to every attached view. When no view
 * is attached, the command stays with mViewCommands so it can be applied to a view later.
 */
package com.solvito.eliquidrecipes.ui.dialog.alerts;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

public class AlertsDialogView$$State extends MvpViewState<AlertsDialogView> implements AlertsDialogView {

    @Override public void showAlerts(List<String> alerts) {
        ShowAlertsCommand showAlertsCommand = new ShowAlertsCommand(alerts);
        mViewCommands.beforeApply(showAlertsCommand);

        // afterApply runs only when at least one view actually received the alerts.
        if (mViews != null && !mViews.isEmpty()) {
            for (AlertsDialogView viewState : mViews) {
                viewState.showAlerts(alerts);
            }
            mViewCommands.afterApply(showAlertsCommand);
        }

    }

    public class ShowAlertsCommand extends ViewCommand<AlertsDialogView> {

        public final List<String> alerts;

        ShowAlertsCommand(List<String> alerts) {
            // AddToEndStrategy appends each command, so repeated showAlerts calls are kept and
            // replayed in order.
            super("setResultAlerts", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.alerts = alerts;
        }

        @Override public void apply(AlertsDialogView mvpView) {
            mvpView.showAlerts(alerts);
        }
    }
}
