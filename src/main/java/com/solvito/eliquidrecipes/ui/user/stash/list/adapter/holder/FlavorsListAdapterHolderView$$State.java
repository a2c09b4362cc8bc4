/*
 * Keeps the flavor row's display calls for its views. Setting the flavor name, taste image,
 * manufacturer image, manufacturer name or left value builds a command holding the value, queues
 * it through beforeApply, applies it to every attached view, then calls afterApply. All five
 * commands use the add-to-end strategy, so repeated calls pile up rather than replace one another.
 * A view attached later receives every queued value in call order. A call made with no view
 * attached stops after queuing.
 */
package com.solvito.eliquidrecipes.ui.user.stash.list.adapter.holder;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

/**
 * Records each command, then forwards it to any attached views.
 */
public class FlavorsListAdapterHolderView$$State extends MvpViewState<FlavorsListAdapterHolderView> implements FlavorsListAdapterHolderView {

    @Override
    public void setFlavorName(String name) {
        // The string is stored as given, null included; neither this method nor the command checks
        // it.
        SetFlavorNameCommand setFlavorNameCommand = new SetFlavorNameCommand(name);
        mViewCommands.beforeApply(setFlavorNameCommand);

        // A detached row stops here, so afterApply does not run for this command.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FlavorsListAdapterHolderView view : mViews) {
            view.setFlavorName(name);
        }

        mViewCommands.afterApply(setFlavorNameCommand);
    }

    /**
     * Each call adds one entry: setting the name "A" then "B" queues two commands, and a replay
     * applies A then B, so B is the one left showing.
     */
    public class SetFlavorNameCommand extends ViewCommand<FlavorsListAdapterHolderView> {
        public final String name;

        SetFlavorNameCommand(String name) {
            super("setFlavorName", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(FlavorsListAdapterHolderView mvpView) {
            mvpView.setFlavorName(name);
        }
    }

    @Override
    public void setFlavorTasteImage(String url) {
        // No image work happens here; the string is only stored and forwarded.
        SetFlavorTasteImageCommand setFlavorTasteImageCommand = new SetFlavorTasteImageCommand(url);
        mViewCommands.beforeApply(setFlavorTasteImageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FlavorsListAdapterHolderView view : mViews) {
            view.setFlavorTasteImage(url);
        }

        mViewCommands.afterApply(setFlavorTasteImageCommand);
    }

    public class SetFlavorTasteImageCommand extends ViewCommand<FlavorsListAdapterHolderView> {
        public final String url;

        SetFlavorTasteImageCommand(String url) {
            super("setFlavorTasteImage", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(FlavorsListAdapterHolderView mvpView) {
            mvpView.setFlavorTasteImage(url);
        }
    }

    @Override
    public void setFlavorManufacturerImage(String url) {
        SetFlavorManufacturerImageCommand setFlavorManufacturerImageCommand = new SetFlavorManufacturerImageCommand(url);
        mViewCommands.beforeApply(setFlavorManufacturerImageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FlavorsListAdapterHolderView view : mViews) {
            view.setFlavorManufacturerImage(url);
        }

        mViewCommands.afterApply(setFlavorManufacturerImageCommand);
    }

    /**
     * Kept apart from the taste image command, so the two images are queued and replayed
     * independently.
     */
    public class SetFlavorManufacturerImageCommand extends ViewCommand<FlavorsListAdapterHolderView> {
        public final String url;

        SetFlavorManufacturerImageCommand(String url) {
            super("setFlavorManufacturerImage", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(FlavorsListAdapterHolderView mvpView) {
            mvpView.setFlavorManufacturerImage(url);
        }
    }

    @Override
    public void setManufacturerName(String name) {
        SetManufacturerNameCommand setManufacturerNameCommand = new SetManufacturerNameCommand(name);
        mViewCommands.beforeApply(setManufacturerNameCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FlavorsListAdapterHolderView view : mViews) {
            view.setManufacturerName(name);
        }

        mViewCommands.afterApply(setManufacturerNameCommand);
    }

    /**
     * Queued the same way as setFlavorName but for the manufacturer's name; entries for the two
     * names do not affect each other.
     */
    public class SetManufacturerNameCommand extends ViewCommand<FlavorsListAdapterHolderView> {
        public final String name;

        SetManufacturerNameCommand(String name) {
            super("setManufacturerName", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(FlavorsListAdapterHolderView mvpView) {
            mvpView.setManufacturerName(name);
        }
    }

    @Override
    public void setLeft(double left) {
        // The double is stored unchanged, without rounding, so a replay passes exactly the value
        // received; 12.5 stays 12.5.
        SetLeftCommand setLeftCommand = new SetLeftCommand(left);
        mViewCommands.beforeApply(setLeftCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FlavorsListAdapterHolderView view : mViews) {
            view.setLeft(left);
        }

        // Under add-to-end, afterApply leaves the entry in the queue.
        mViewCommands.afterApply(setLeftCommand);
    }

    public class SetLeftCommand extends ViewCommand<FlavorsListAdapterHolderView> {
        public final double left;

        SetLeftCommand(double left) {
            super("setLeft", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.left = left;
        }

        @Override
        public void apply(FlavorsListAdapterHolderView mvpView) {
            mvpView.setLeft(left);
        }
    }
}
