/*
 * Stands between ScoresDialogPresenter and its dialogs. Each ScoresDialogView method becomes a
 * command object, which is queued, forwarded to every attached view and then reported as applied.
 * All six commands use AddToEndStrategy, so each one stays in the queue and is replayed to any
 * view attached later, including toasts and onRated.
 */
package com.solvito.eliquidrecipes.ui.dialog.score;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

public class ScoresDialogView$$State extends MvpViewState<ScoresDialogView> implements ScoresDialogView {

    @Override
    public void setRating(int rating) {
        SetRatingCommand setRatingCommand = new SetRatingCommand(rating);
        // The command is queued before the attached-view check, so a call made while no view is
        // attached is not lost.
        mViewCommands.beforeApply(setRatingCommand);

        // With no views attached, afterApply is skipped and the command waits in the queue.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ScoresDialogView view : mViews) {
            view.setRating(rating);
        }

        // afterApply tells the strategy that the attached views have received the call.
        mViewCommands.afterApply(setRatingCommand);
    }

    @Override
    public void showError() {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand();
        // showError is queued like every other command, so a view attached later shows the error
        // toast again.
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ScoresDialogView view : mViews) {
            view.showError();
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void onRated() {
        OnRatedCommand onRatedCommand = new OnRatedCommand();
        mViewCommands.beforeApply(onRatedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ScoresDialogView view : mViews) {
            view.onRated();
        }

        mViewCommands.afterApply(onRatedCommand);
    }

    @Override
    public void showAccessDenied() {
        ShowAccessDeniedCommand showAccessDeniedCommand = new ShowAccessDeniedCommand();
        mViewCommands.beforeApply(showAccessDeniedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ScoresDialogView view : mViews) {
            view.showAccessDenied();
        }

        mViewCommands.afterApply(showAccessDeniedCommand);
    }

    @Override
    public void showNotFound() {
        ShowNotFoundCommand showNotFoundCommand = new ShowNotFoundCommand();
        mViewCommands.beforeApply(showNotFoundCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ScoresDialogView view : mViews) {
            view.showNotFound();
        }

        mViewCommands.afterApply(showNotFoundCommand);
    }

    @Override
    public void cancel() {
        // cancel stays queued as well, so a view that reattaches after the entity was found
        // missing is dismissed again.
        CancelCommand cancelCommand = new CancelCommand();
        mViewCommands.beforeApply(cancelCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ScoresDialogView view : mViews) {
            view.cancel();
        }

        mViewCommands.afterApply(cancelCommand);
    }

    public class SetRatingCommand extends ViewCommand<ScoresDialogView> {
        /**
         * The rating is kept on the command, so a replay to a newly attached view shows the same
         * value.
         */
        public final int rating;

        SetRatingCommand(int rating) {
            // The tag "setRate" identifies this command in the queue.
            super("setRate", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.rating = rating;
        }

        @Override
        public void apply(ScoresDialogView mvpView) {
            mvpView.setRating(rating);
        }
    }

    public class ShowErrorCommand extends ViewCommand<ScoresDialogView> {
        ShowErrorCommand() {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(ScoresDialogView mvpView) {
            mvpView.showError();
        }
    }

    public class OnRatedCommand extends ViewCommand<ScoresDialogView> {
        OnRatedCommand() {
            super("onRated", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(ScoresDialogView mvpView) {
            mvpView.onRated();
        }
    }

    public class ShowAccessDeniedCommand extends ViewCommand<ScoresDialogView> {
        ShowAccessDeniedCommand() {
            super("showAccessDenied", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(ScoresDialogView mvpView) {
            mvpView.showAccessDenied();
        }
    }

    public class ShowNotFoundCommand extends ViewCommand<ScoresDialogView> {
        ShowNotFoundCommand() {
            super("showNotFound", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(ScoresDialogView mvpView) {
            mvpView.showNotFound();
        }
    }

    public class CancelCommand extends ViewCommand<ScoresDialogView> {
        CancelCommand() {
            super("cancel", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(ScoresDialogView mvpView) {
            mvpView.cancel();
        }
    }
}
