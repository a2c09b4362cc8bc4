/*
 * Records the add-place screen's eight view calls and forwards them to attached views. Each
 * override builds a matching inner command, queues it with beforeApply, calls the same method on
 * every view in mViews, and then calls afterApply. When mViews is null or empty, the override
 * returns after queuing, so the command stays for a view that attaches later. Every command uses
 * AddToEndStrategy and carries only its call's argument, if any, which its apply passes back to
 * the view on replay.
 */
package com.solvito.eliquidrecipes.ui.places.add;

import com.solvito.eliquidrecipes.model.entity.PlaceCategory;

import java.util.List;

/**
 * The view state implements AddPlaceActivityView itself, so code holding that interface can call
 * it like a screen while real views attach and detach.
 */
public class AddPlaceActivityView$$State extends com.arellomobile.mvp.viewstate.MvpViewState<AddPlaceActivityView> implements AddPlaceActivityView {
    @Override
    public void loadMap() {
        LoadMapCommand loadMapCommand = new LoadMapCommand();
        // Queueing comes first so the call is not lost when no view is attached yet. loadMap
        // carries no argument, so replay repeats the bare call.
        mViewCommands.beforeApply(loadMapCommand);
        // Null and empty are handled alike: nothing is delivered and afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddPlaceActivityView view : mViews) {
            view.loadMap();
        }
        // afterApply runs once per call, after every attached view has received it.
        mViewCommands.afterApply(loadMapCommand);
    }

    @Override
    public void showCategories(List<PlaceCategory> categories) {
        // The list reference goes into the command as passed, for replay.
        ShowCategoriesCommand showCategoriesCommand = new ShowCategoriesCommand(categories);
        mViewCommands.beforeApply(showCategoriesCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddPlaceActivityView view : mViews) {
            // Each view receives the same list instance that the command holds.
            view.showCategories(categories);
        }
        mViewCommands.afterApply(showCategoriesCommand);
    }

    @Override
    public void showPermissionRequired() {
        // showPermissionRequired follows the same queue-then-deliver order. Because
        // AddToEndStrategy keeps the command queued, a view attaching later is told again that
        // permission is required.
        ShowPermissionRequiredCommand showPermissionRequiredCommand = new ShowPermissionRequiredCommand();
        mViewCommands.beforeApply(showPermissionRequiredCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddPlaceActivityView view : mViews) {
            view.showPermissionRequired();
        }
        mViewCommands.afterApply(showPermissionRequiredCommand);
    }

    @Override
    public void refreshAddresses() {
        RefreshAddressesCommand refreshAddressesCommand = new RefreshAddressesCommand();
        mViewCommands.beforeApply(refreshAddressesCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddPlaceActivityView view : mViews) {
            view.refreshAddresses();
        }
        mViewCommands.afterApply(refreshAddressesCommand);
    }

    @Override
    public void setAddressText(String address) {
        // Under AddToEndStrategy each setAddressText call adds a new command. For example, three
        // address updates queue three commands, and they replay in call order.
        SetAddressTextCommand setAddressTextCommand = new SetAddressTextCommand(address);
        mViewCommands.beforeApply(setAddressTextCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddPlaceActivityView view : mViews) {
            view.setAddressText(address);
        }
        mViewCommands.afterApply(setAddressTextCommand);
    }

    @Override
    public void showSaveError() {
        // Like the other argument-free calls here, this command stays in the queue after delivery,
        // so it is part of what a later view replays.
        ShowSaveErrorCommand showSaveErrorCommand = new ShowSaveErrorCommand();
        mViewCommands.beforeApply(showSaveErrorCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddPlaceActivityView view : mViews) {
            view.showSaveError();
        }
        mViewCommands.afterApply(showSaveErrorCommand);
    }

    @Override
    public void showValidationError() {
        ShowValidationErrorCommand showValidationErrorCommand = new ShowValidationErrorCommand();
        // Calls made in one burst, such as showValidationError followed by showSaveError, are
        // queued and delivered in call order.
        mViewCommands.beforeApply(showValidationErrorCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddPlaceActivityView view : mViews) {
            view.showValidationError();
        }
        mViewCommands.afterApply(showValidationErrorCommand);
    }

    @Override
    public void showSaveSuccess() {
        ShowSaveSuccessCommand showSaveSuccessCommand = new ShowSaveSuccessCommand();
        mViewCommands.beforeApply(showSaveSuccessCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AddPlaceActivityView view : mViews) {
            view.showSaveSuccess();
        }
        mViewCommands.afterApply(showSaveSuccessCommand);
    }

    /**
     * Each command class mirrors one interface method. Its tag is the method name, and its
     * constructor is package-private, so only code in this package can build it.
     */
    public class LoadMapCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AddPlaceActivityView> {
        LoadMapCommand() {
            super("loadMap", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(AddPlaceActivityView mvpView) {
            mvpView.loadMap();
        }
    }

    public class ShowCategoriesCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AddPlaceActivityView> {
        /**
         * This public final field fixes the list when the command is built and lets code outside
         * the command read it.
         */
        public final List<PlaceCategory> categories;

        ShowCategoriesCommand(List<PlaceCategory> categories) {
            super("showCategories", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.categories = categories;
        }

        @Override
        public void apply(AddPlaceActivityView mvpView) {
            mvpView.showCategories(categories);
        }
    }

    public class ShowPermissionRequiredCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AddPlaceActivityView> {
        ShowPermissionRequiredCommand() {
            super("showPermissionRequired", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(AddPlaceActivityView mvpView) {
            mvpView.showPermissionRequired();
        }
    }

    public class RefreshAddressesCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AddPlaceActivityView> {
        RefreshAddressesCommand() {
            super("refreshAddresses", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(AddPlaceActivityView mvpView) {
            mvpView.refreshAddresses();
        }
    }

    public class SetAddressTextCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AddPlaceActivityView> {
        /**
         * address is stored and passed along without checks, so a null address is replayed as
         * null.
         */
        public final String address;

        SetAddressTextCommand(String address) {
            super("setAddressText", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(AddPlaceActivityView mvpView) {
            mvpView.setAddressText(address);
        }
    }

    public class ShowSaveErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AddPlaceActivityView> {
        ShowSaveErrorCommand() {
            super("showSaveError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(AddPlaceActivityView mvpView) {
            mvpView.showSaveError();
        }
    }

    public class ShowValidationErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AddPlaceActivityView> {
        ShowValidationErrorCommand() {
            super("showValidationError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(AddPlaceActivityView mvpView) {
            mvpView.showValidationError();
        }
    }

    public class ShowSaveSuccessCommand extends com.arellomobile.mvp.viewstate.ViewCommand<AddPlaceActivityView> {
        ShowSaveSuccessCommand() {
            super("showSaveSuccess", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(AddPlaceActivityView mvpView) {
            mvpView.showSaveSuccess();
        }
    }
}
