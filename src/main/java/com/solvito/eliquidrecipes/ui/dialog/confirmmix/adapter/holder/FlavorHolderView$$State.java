/*
 * Stands between FlavorHolderPresenter and its row views. Each of the nine FlavorHolderView calls
 * is wrapped in a command object, queued, and then forwarded to every attached view. Every command
 * uses AddToEndStrategy, so each call is appended to the queue. When a view attaches, the queue
 * replays all commands in order, leaving the latest value of each setter on screen.
 */
package com.solvito.eliquidrecipes.ui.dialog.confirmmix.adapter.holder;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

/**
 * Records each command, then forwards it to any attached views.
 */
public class FlavorHolderView$$State extends MvpViewState<FlavorHolderView> implements FlavorHolderView {

    @Override
    public void setFlavorName(String name) {
        SetFlavorNameCommand command = new SetFlavorNameCommand(name);
        // Queueing happens before the view check, so a command issued while the row is detached
        // still reaches it later.
        mViewCommands.beforeApply(command);

        // mViews is null or empty until a view attaches. Returning here skips afterApply, which
        // AddToEndStrategy does not need, since the command was already appended.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FlavorHolderView view : mViews) {
            view.setFlavorName(name);
        }

        // Runs only after every attached view has received the value.
        mViewCommands.afterApply(command);
    }

    /**
     * Follows the same path as setFlavorName. A null name, as when the flavor has no manufacturer,
     * is queued and forwarded too.
     */
    @Override
    public void setManufacturerName(String name) {
        SetManufacturerNameCommand command = new SetManufacturerNameCommand(name);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FlavorHolderView view : mViews) {
            view.setManufacturerName(name);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The amount is a boxed Double and is passed on as is, including null.
     */
    @Override
    public void setFlavorAmountPercent(Double amount) {
        SetFlavorAmountPercentCommand command = new SetFlavorAmountPercentCommand(amount);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FlavorHolderView view : mViews) {
            view.setFlavorAmountPercent(amount);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Receives the ml value worked out by the presenter, for example 1.5 for 5 % of 30 ml.
     */
    @Override
    public void setFlavorAmountMl(Double amount) {
        SetFlavorAmountMlCommand command = new SetFlavorAmountMlCommand(amount);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FlavorHolderView view : mViews) {
            view.setFlavorAmountMl(amount);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The three visibility commands follow the unit flags in the user's settings. They are
     * separate queue entries, so each one replays on its own.
     */
    @Override
    public void setFlavorAmountMlVisible(boolean flag) {
        SetFlavorAmountMlVisibleCommand command = new SetFlavorAmountMlVisibleCommand(flag);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FlavorHolderView view : mViews) {
            view.setFlavorAmountMlVisible(flag);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setFlavorAmountMgVisible(boolean flag) {
        SetFlavorAmountMgVisibleCommand command = new SetFlavorAmountMgVisibleCommand(flag);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FlavorHolderView view : mViews) {
            view.setFlavorAmountMgVisible(flag);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Tied to the drops flag of the user's settings.
     */
    @Override
    public void setFlavorAmountDpVisible(boolean flag) {
        SetFlavorAmountDpVisibleCommand command = new SetFlavorAmountDpVisibleCommand(flag);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FlavorHolderView view : mViews) {
            view.setFlavorAmountDpVisible(flag);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Carries no data, because the command itself is the mark. No later command in this state
     * removes it.
     */
    @Override
    public void markNotInStash() {
        MarkNotInStashCommand command = new MarkNotInStashCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FlavorHolderView view : mViews) {
            view.markNotInStash();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * This command is missing from the queue when the flavor had no taste, because the presenter
     * does not issue it then.
     */
    @Override
    public void setTasteImageUrl(String url) {
        SetTasteImageUrlCommand command = new SetTasteImageUrlCommand(url);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (FlavorHolderView view : mViews) {
            view.setTasteImageUrl(url);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each command class keeps its argument in a final field, so a replay gives the view exactly
     * the value of the original call.
     */
    public class SetFlavorNameCommand extends ViewCommand<FlavorHolderView> {
        public final String name;

        SetFlavorNameCommand(String name) {
            // The tag names the view method, and the strategy class decides how the queue keeps
            // this command.
            super("setFlavorName", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(FlavorHolderView mvpView) {
            // The queue calls apply on replay, which repeats the same view method with the stored
            // value.
            mvpView.setFlavorName(name);
        }
    }

    public class SetManufacturerNameCommand extends ViewCommand<FlavorHolderView> {
        public final String name;

        SetManufacturerNameCommand(String name) {
            super("setManufacturerName", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(FlavorHolderView mvpView) {
            mvpView.setManufacturerName(name);
        }
    }

    public class SetFlavorAmountPercentCommand extends ViewCommand<FlavorHolderView> {
        public final Double amount;

        SetFlavorAmountPercentCommand(Double amount) {
            super("setFlavorAmountPercent", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.amount = amount;
        }

        @Override
        public void apply(FlavorHolderView mvpView) {
            mvpView.setFlavorAmountPercent(amount);
        }
    }

    public class SetFlavorAmountMlCommand extends ViewCommand<FlavorHolderView> {
        public final Double amount;

        SetFlavorAmountMlCommand(Double amount) {
            super("setFlavorAmountMl", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.amount = amount;
        }

        @Override
        public void apply(FlavorHolderView mvpView) {
            mvpView.setFlavorAmountMl(amount);
        }
    }

    public class SetFlavorAmountMlVisibleCommand extends ViewCommand<FlavorHolderView> {
        public final boolean flag;

        SetFlavorAmountMlVisibleCommand(boolean flag) {
            super("setFlavorAmountMlVisible", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(FlavorHolderView mvpView) {
            mvpView.setFlavorAmountMlVisible(flag);
        }
    }

    public class SetFlavorAmountMgVisibleCommand extends ViewCommand<FlavorHolderView> {
        public final boolean flag;

        SetFlavorAmountMgVisibleCommand(boolean flag) {
            super("setFlavorAmountMgVisible", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(FlavorHolderView mvpView) {
            mvpView.setFlavorAmountMgVisible(flag);
        }
    }

    public class SetFlavorAmountDpVisibleCommand extends ViewCommand<FlavorHolderView> {
        public final boolean flag;

        SetFlavorAmountDpVisibleCommand(boolean flag) {
            super("setFlavorAmountDpVisible", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(FlavorHolderView mvpView) {
            mvpView.setFlavorAmountDpVisible(flag);
        }
    }

    /**
     * The only command without a field, so every instance replays identically.
     */
    public class MarkNotInStashCommand extends ViewCommand<FlavorHolderView> {
        MarkNotInStashCommand() {
            super("markNotInStash", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(FlavorHolderView mvpView) {
            mvpView.markNotInStash();
        }
    }

    public class SetTasteImageUrlCommand extends ViewCommand<FlavorHolderView> {
        public final String url;

        SetTasteImageUrlCommand(String url) {
            super("setTasteImageUrl", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(FlavorHolderView mvpView) {
            mvpView.setTasteImageUrl(url);
        }
    }
}
