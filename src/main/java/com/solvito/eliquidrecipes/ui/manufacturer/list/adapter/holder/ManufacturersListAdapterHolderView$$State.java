/*
 * The presenter talks to this view state, not to the row directly. Each setter wraps its argument
 * in a command and records it in the command queue. It then forwards the call to every attached
 * view. Both commands use AddToEndStrategy, so each call is appended to the queue in order.
 */
package com.solvito.eliquidrecipes.ui.manufacturer.list.adapter.holder;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

public class ManufacturersListAdapterHolderView$$State extends MvpViewState<ManufacturersListAdapterHolderView> implements ManufacturersListAdapterHolderView {
    @Override
    public void setManufacturerName(String manufacturerName) {
        SetManufacturerNameCommand setManufacturerNameCommand = new SetManufacturerNameCommand(manufacturerName);
        // The command is recorded before the view check, so with no view attached it stays in the
        // queue.
        mViewCommands.beforeApply(setManufacturerNameCommand);

        // Returns before afterApply, so the forwarding loop and afterApply run only when at least
        // one view is attached.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ManufacturersListAdapterHolderView viewState : mViews) {
            viewState.setManufacturerName(manufacturerName);
        }

        // Reached only after the name went to every attached view.
        mViewCommands.afterApply(setManufacturerNameCommand);
    }

    @Override
    public void setManufacturerImage(String imageUrl) {
        SetManufacturerImageCommand setManufacturerImageCommand = new SetManufacturerImageCommand(imageUrl);
        mViewCommands.beforeApply(setManufacturerImageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ManufacturersListAdapterHolderView viewState : mViews) {
            viewState.setManufacturerImage(imageUrl);
        }

        // Same order as the name setter: record, check for views, forward, then afterApply.
        mViewCommands.afterApply(setManufacturerImageCommand);
    }

    public class SetManufacturerNameCommand extends ViewCommand<ManufacturersListAdapterHolderView> {
        public final String manufacturerName;

        SetManufacturerNameCommand(String manufacturerName) {
            // AddToEndStrategy appends the command each time, so repeated binds add entries rather
            // than replace the last one.
            super("setManufacturerName", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.manufacturerName = manufacturerName;
        }

        @Override
        public void apply(ManufacturersListAdapterHolderView mvpView) {
            mvpView.setManufacturerName(manufacturerName);
        }
    }

    public class SetManufacturerImageCommand extends ViewCommand<ManufacturersListAdapterHolderView> {
        public final String imageUrl;

        SetManufacturerImageCommand(String imageUrl) {
            super("setManufacturerImage", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.imageUrl = imageUrl;
        }

        @Override
        public void apply(ManufacturersListAdapterHolderView mvpView) {
            mvpView.setManufacturerImage(imageUrl);
        }
    }
}
