/*
 * Records the places screen's ten view calls and forwards them to attached views, using the same
 * queue-then-deliver form as the other view states. Three commands, openAddPlaceScreen,
 * openLoginScreen and retry, use OneExecutionStateStrategy: they leave the queue after delivery
 * and are not replayed. The other seven use AddToEndStrategy and stay queued. A call made with no
 * view attached is kept either way, so a view that attaches later still opens the screen or
 * retries once.
 */
package com.solvito.eliquidrecipes.ui.places.main;

public class PlacesFragmentView$$State extends com.arellomobile.mvp.viewstate.MvpViewState<PlacesFragmentView> implements PlacesFragmentView {
    @Override
    public void initMap() {
        InitMapCommand initMapCommand = new InitMapCommand();
        // The command is queued first, so initMap reaches a view that attaches later.
        mViewCommands.beforeApply(initMapCommand);
        // With no view attached, the method stops here, leaving the command queued and skipping
        // afterApply.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PlacesFragmentView view : mViews) {
            view.initMap();
        }
        // Under AddToEndStrategy, afterApply leaves the queue as is, so initMap is repeated on
        // each later attach.
        mViewCommands.afterApply(initMapCommand);
    }

    @Override
    public void showPermissionDenied() {
        ShowPermissionDeniedCommand showPermissionDeniedCommand = new ShowPermissionDeniedCommand();
        // showPermissionDenied stays queued under AddToEndStrategy, so a view attaching later is
        // told again.
        mViewCommands.beforeApply(showPermissionDeniedCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PlacesFragmentView view : mViews) {
            view.showPermissionDenied();
        }
        mViewCommands.afterApply(showPermissionDeniedCommand);
    }

    @Override
    public void setPlaces() {
        // setPlaces has no argument, so replay repeats the bare call.
        SetPlacesCommand setPlacesCommand = new SetPlacesCommand();
        mViewCommands.beforeApply(setPlacesCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PlacesFragmentView view : mViews) {
            // Every attached view gets the call directly; the command object serves only the
            // queue.
            view.setPlaces();
        }
        mViewCommands.afterApply(setPlacesCommand);
    }

    @Override
    public void openAddPlaceScreen() {
        OpenAddPlaceScreenCommand openAddPlaceScreenCommand = new OpenAddPlaceScreenCommand();
        // Under OneExecutionStateStrategy, beforeApply queues the command and afterApply removes
        // it. The screen therefore opens once per call and never again on reattach.
        mViewCommands.beforeApply(openAddPlaceScreenCommand);
        // If no view is attached, the command stays queued, and the first view that attaches opens
        // the screen then.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PlacesFragmentView view : mViews) {
            view.openAddPlaceScreen();
        }
        mViewCommands.afterApply(openAddPlaceScreenCommand);
    }

    @Override
    public void openLoginScreen() {
        OpenLoginScreenCommand openLoginScreenCommand = new OpenLoginScreenCommand();
        // This uses the same one-shot handling as openAddPlaceScreen: it is delivered to the views
        // present and then dropped.
        mViewCommands.beforeApply(openLoginScreenCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PlacesFragmentView view : mViews) {
            view.openLoginScreen();
        }
        mViewCommands.afterApply(openLoginScreenCommand);
    }

    @Override
    public void showProgressBar(boolean show) {
        // Each call adds another command. For example, showProgressBar(true) then
        // showProgressBar(false) queues both, and a reattached view replays true then false,
        // ending on false.
        ShowProgressBarCommand showProgressBarCommand = new ShowProgressBarCommand(show);
        mViewCommands.beforeApply(showProgressBarCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PlacesFragmentView view : mViews) {
            // The flag goes straight to each view; only the command keeps it for later.
            view.showProgressBar(show);
        }
        mViewCommands.afterApply(showProgressBarCommand);
    }

    @Override
    public void resolveMyLocationButtons(boolean gpsEnabled) {
        // gpsEnabled is stored in the command, so a replay passes the same value.
        ResolveMyLocationButtonsCommand resolveMyLocationButtonsCommand = new ResolveMyLocationButtonsCommand(gpsEnabled);
        mViewCommands.beforeApply(resolveMyLocationButtonsCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PlacesFragmentView view : mViews) {
            view.resolveMyLocationButtons(gpsEnabled);
        }
        mViewCommands.afterApply(resolveMyLocationButtonsCommand);
    }

    @Override
    public void onNetworkError(boolean retryEnabled) {
        // retryEnabled is fixed per command, so successive errors each queue their own flag.
        OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand(retryEnabled);
        mViewCommands.beforeApply(onNetworkErrorCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PlacesFragmentView view : mViews) {
            view.onNetworkError(retryEnabled);
        }
        mViewCommands.afterApply(onNetworkErrorCommand);
    }

    @Override
    public void onNetworkConnected() {
        // onNetworkConnected is queued after any earlier onNetworkError commands, so replay keeps
        // their order.
        OnNetworkConnectedCommand onNetworkConnectedCommand = new OnNetworkConnectedCommand();
        mViewCommands.beforeApply(onNetworkConnectedCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PlacesFragmentView view : mViews) {
            view.onNetworkConnected();
        }
        mViewCommands.afterApply(onNetworkConnectedCommand);
    }

    @Override
    public void retry() {
        // retry is one-shot. If no view is attached it waits in the queue, runs on the first
        // attach, and is then removed.
        RetryCommand retryCommand = new RetryCommand();
        mViewCommands.beforeApply(retryCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PlacesFragmentView view : mViews) {
            view.retry();
        }
        mViewCommands.afterApply(retryCommand);
    }

    /**
     * In the command classes, constructors are package-private, the tag equals the method name,
     * and the strategy class decides how long the command stays in the queue.
     */
    public class InitMapCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlacesFragmentView> {
        InitMapCommand() {
            super("initMap", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(PlacesFragmentView mvpView) {
            mvpView.initMap();
        }
    }

    public class ShowPermissionDeniedCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlacesFragmentView> {
        ShowPermissionDeniedCommand() {
            super("showPermissionDenied", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(PlacesFragmentView mvpView) {
            mvpView.showPermissionDenied();
        }
    }

    public class SetPlacesCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlacesFragmentView> {
        SetPlacesCommand() {
            super("setPlaces", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(PlacesFragmentView mvpView) {
            mvpView.setPlaces();
        }
    }

    public class OpenAddPlaceScreenCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlacesFragmentView> {
        OpenAddPlaceScreenCommand() {
            super("openAddPlaceScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlacesFragmentView mvpView) {
            mvpView.openAddPlaceScreen();
        }
    }

    public class OpenLoginScreenCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlacesFragmentView> {
        OpenLoginScreenCommand() {
            super("openLoginScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlacesFragmentView mvpView) {
            mvpView.openLoginScreen();
        }
    }

    public class ShowProgressBarCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlacesFragmentView> {
        /**
         * This field is public final, so the stored flag can be read without applying the command.
         */
        public final boolean show;

        ShowProgressBarCommand(boolean show) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(PlacesFragmentView mvpView) {
            // On replay, the flag saved at queue time is used.
            mvpView.showProgressBar(show);
        }
    }

    public class ResolveMyLocationButtonsCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlacesFragmentView> {
        public final boolean gpsEnabled;

        ResolveMyLocationButtonsCommand(boolean gpsEnabled) {
            super("resolveMyLocationButtons", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.gpsEnabled = gpsEnabled;
        }

        @Override
        public void apply(PlacesFragmentView mvpView) {
            mvpView.resolveMyLocationButtons(gpsEnabled);
        }
    }

    public class OnNetworkErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlacesFragmentView> {
        public final boolean retryEnabled;

        /**
         * With AddToEndStrategy under the tag "onNetworkError", every error keeps its own entry.
         */
        OnNetworkErrorCommand(boolean retryEnabled) {
            super("onNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.retryEnabled = retryEnabled;
        }

        @Override
        public void apply(PlacesFragmentView mvpView) {
            mvpView.onNetworkError(retryEnabled);
        }
    }

    public class OnNetworkConnectedCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlacesFragmentView> {
        OnNetworkConnectedCommand() {
            super("onNetworkConnected", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(PlacesFragmentView mvpView) {
            mvpView.onNetworkConnected();
        }
    }

    public class RetryCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PlacesFragmentView> {
        RetryCommand() {
            // Unlike the other argument-free commands here, retry is dropped after its first
            // delivery.
            super("retry", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlacesFragmentView mvpView) {
            mvpView.retry();
        }
    }
}
