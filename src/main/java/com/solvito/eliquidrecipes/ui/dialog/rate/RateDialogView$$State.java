/*
 * Stands between RateDialogPresenter and the attached RateDialog views. Each view method wraps the
 * call in a command, registers it with the command queue, forwards it to every attached view and
 * then reports it as applied. When no view is attached, the method returns right after queuing, so
 * the command waits for the next attach.
 */
package com.solvito.eliquidrecipes.ui.dialog.rate;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

public class RateDialogView$$State extends MvpViewState<RateDialogView> implements RateDialogView {

    @Override
    public void closeDialog() {
        CloseDialogCommand closeDialogCommand = new CloseDialogCommand();
        mViewCommands.beforeApply(closeDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (RateDialogView view : mViews) {
            view.closeDialog();
        }

        mViewCommands.afterApply(closeDialogCommand);
    }

    @Override
    public void openGooglePlay() {
        OpenGooglePlayCommand openGooglePlayCommand = new OpenGooglePlayCommand();
        mViewCommands.beforeApply(openGooglePlayCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (RateDialogView view : mViews) {
            view.openGooglePlay();
        }

        mViewCommands.afterApply(openGooglePlayCommand);
    }

    public class CloseDialogCommand extends ViewCommand<RateDialogView> {
        CloseDialogCommand() {
            super("closeDialog", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(RateDialogView mvpView) {
            mvpView.closeDialog();
        }
    }

    public class OpenGooglePlayCommand extends ViewCommand<RateDialogView> {
        OpenGooglePlayCommand() {
            // OneExecutionStateStrategy keeps the store command only until it has been applied
            // once, so a reattached dialog does not open the store again. closeDialog, under
            // AddToEndStrategy, stays queued.
            super("openGooglePlay", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RateDialogView mvpView) {
            mvpView.openGooglePlay();
        }
    }
}
