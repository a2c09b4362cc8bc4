/*
 * Queues each switchMode call as a command before passing it to the attached views. A view that
 * attaches later is brought up to date by replaying that queue, and SwitchModeCommand keeps the
 * flag for the replay.
 */
package com.solvito.eliquidrecipes.base.network;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

/**
 * Records each command, then forwards it to any attached views.
 */
public class MvpNetworkView$$State extends MvpViewState<MvpNetworkView> implements MvpNetworkView {

    @Override
    public void switchMode(boolean enabled) {
        SwitchModeCommand switchModeCommand = new SwitchModeCommand(enabled);
        mViewCommands.beforeApply(switchModeCommand);

        // When no view is attached the call stops here, but the command is already queued and
        // reaches the view once it attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (MvpNetworkView view : mViews) {
            view.switchMode(enabled);
        }

        mViewCommands.afterApply(switchModeCommand);
    }

    public class SwitchModeCommand extends ViewCommand<MvpNetworkView> {
        public final boolean enabled;

        SwitchModeCommand(boolean enabled) {
            super("switchMode", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(MvpNetworkView mvpView) {
            mvpView.switchMode(enabled);
        }
    }
}
