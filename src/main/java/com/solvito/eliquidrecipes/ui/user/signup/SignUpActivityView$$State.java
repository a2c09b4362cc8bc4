/*
 * Carries each SignUpActivityView call from the presenter to the sign-up screen and keeps it for
 * views that attach later. A call builds a command holding its arguments, passes it to the queue's
 * beforeApply, invokes the same method on each attached view, then passes it to afterApply. Views
 * that attach later get the queued commands replayed in call order, which is how they regain field
 * marks, progress and button states. Twelve of the thirteen commands use the add-to-end strategy;
 * RetryCommand alone uses one-execution. With no attached view, a method returns after
 * beforeApply, so afterApply is not reached.
 */
package com.solvito.eliquidrecipes.ui.user.signup;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

/**
 * Records each command, then forwards it to any attached views.
 */
public class SignUpActivityView$$State extends MvpViewState<SignUpActivityView> implements SignUpActivityView {

    @Override
    public void markUserNameValid() {
        MarkUserNameValidCommand markUserNameValidCommand = new MarkUserNameValidCommand();
        // Queued before any view is checked, so the mark is kept even while the screen is
        // detached.
        mViewCommands.beforeApply(markUserNameValidCommand);

        // A null or empty view set ends the call here; the queued command is the only record until
        // a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // mViews is iterated directly, so each attached view receives the call now, apart from any
        // replay.
        for (SignUpActivityView view : mViews) {
            view.markUserNameValid();
        }

        // afterApply gives the strategy its turn after the views have run the command; for this
        // add-to-end command the entry stays queued.
        mViewCommands.afterApply(markUserNameValidCommand);
    }

    /**
     * Valid and invalid marks are separate commands that never replace each other. A name that
     * fails and then passes queues invalid then valid, and a replay runs both, ending valid.
     */
    public class MarkUserNameValidCommand extends ViewCommand<SignUpActivityView> {
        MarkUserNameValidCommand() {
            super("markUserNameValid", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(SignUpActivityView mvpView) {
            mvpView.markUserNameValid();
        }
    }

    @Override
    public void markUserNameInvalid() {
        MarkUserNameInvalidCommand markUserNameInvalidCommand = new MarkUserNameInvalidCommand();
        mViewCommands.beforeApply(markUserNameInvalidCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SignUpActivityView view : mViews) {
            view.markUserNameInvalid();
        }

        mViewCommands.afterApply(markUserNameInvalidCommand);
    }

    public class MarkUserNameInvalidCommand extends ViewCommand<SignUpActivityView> {
        MarkUserNameInvalidCommand() {
            // The tag passed to ViewCommand names the command. Add-to-end ignores it, so earlier
            // markUserNameValid entries are not removed by this one.
            super("markUserNameInvalid", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(SignUpActivityView mvpView) {
            mvpView.markUserNameInvalid();
        }
    }

    @Override
    public void markEmailValid() {
        MarkEmailValidCommand markEmailValidCommand = new MarkEmailValidCommand();
        mViewCommands.beforeApply(markEmailValidCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SignUpActivityView view : mViews) {
            view.markEmailValid();
        }

        mViewCommands.afterApply(markEmailValidCommand);
    }

    public class MarkEmailValidCommand extends ViewCommand<SignUpActivityView> {
        MarkEmailValidCommand() {
            // The email marks are queued alongside the name marks in one list, so a replay
            // interleaves name and email marks in the order they were called.
            super("markEmailValid", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(SignUpActivityView mvpView) {
            mvpView.markEmailValid();
        }
    }

    @Override
    public void markEmailInvalid() {
        MarkEmailInvalidCommand markEmailInvalidCommand = new MarkEmailInvalidCommand();
        mViewCommands.beforeApply(markEmailInvalidCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SignUpActivityView view : mViews) {
            view.markEmailInvalid();
        }

        mViewCommands.afterApply(markEmailInvalidCommand);
    }

    public class MarkEmailInvalidCommand extends ViewCommand<SignUpActivityView> {
        MarkEmailInvalidCommand() {
            super("markEmailInvalid", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(SignUpActivityView mvpView) {
            mvpView.markEmailInvalid();
        }
    }

    @Override
    public void setSignUpEnabled(boolean enabled) {
        SetSignUpEnabledCommand setSignUpEnabledCommand = new SetSignUpEnabledCommand(enabled);
        // The flag goes into the command first, so the live views and any later replay receive the
        // same value.
        mViewCommands.beforeApply(setSignUpEnabledCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SignUpActivityView view : mViews) {
            view.setSignUpEnabled(enabled);
        }

        mViewCommands.afterApply(setSignUpEnabledCommand);
    }

    public class SetSignUpEnabledCommand extends ViewCommand<SignUpActivityView> {
        /**
         * Public and final: the value cannot change between the live call and a replay.
         */
        public final boolean enabled;

        SetSignUpEnabledCommand(boolean enabled) {
            super("setSignUpEnabled", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(SignUpActivityView mvpView) {
            mvpView.setSignUpEnabled(enabled);
        }
    }

    @Override
    public void setNameProgressVisible(boolean visible) {
        SetNameProgressVisibleCommand setNameProgressVisibleCommand = new SetNameProgressVisibleCommand(visible);
        mViewCommands.beforeApply(setNameProgressVisibleCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SignUpActivityView view : mViews) {
            view.setNameProgressVisible(visible);
        }

        mViewCommands.afterApply(setNameProgressVisibleCommand);
    }

    public class SetNameProgressVisibleCommand extends ViewCommand<SignUpActivityView> {
        public final boolean visible;

        SetNameProgressVisibleCommand(boolean visible) {
            // The name and email checks have their own progress commands, so showing one spinner
            // never queues a change to the other.
            super("setNameProgressVisible", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SignUpActivityView mvpView) {
            mvpView.setNameProgressVisible(visible);
        }
    }

    @Override
    public void setEmailProgressVisible(boolean visible) {
        SetEmailProgressVisibleCommand setEmailProgressVisibleCommand = new SetEmailProgressVisibleCommand(visible);
        mViewCommands.beforeApply(setEmailProgressVisibleCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SignUpActivityView view : mViews) {
            view.setEmailProgressVisible(visible);
        }

        mViewCommands.afterApply(setEmailProgressVisibleCommand);
    }

    public class SetEmailProgressVisibleCommand extends ViewCommand<SignUpActivityView> {
        public final boolean visible;

        SetEmailProgressVisibleCommand(boolean visible) {
            // Example: setEmailProgressVisible(true) then (false) queues two entries; a view
            // attached afterwards receives true then false and ends with the spinner hidden.
            super("setEmailProgressVisible", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SignUpActivityView mvpView) {
            mvpView.setEmailProgressVisible(visible);
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        SetProgressVisibleCommand setProgressVisibleCommand = new SetProgressVisibleCommand(visible);
        mViewCommands.beforeApply(setProgressVisibleCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SignUpActivityView view : mViews) {
            view.setProgressVisible(visible);
        }

        mViewCommands.afterApply(setProgressVisibleCommand);
    }

    public class SetProgressVisibleCommand extends ViewCommand<SignUpActivityView> {
        public final boolean visible;

        SetProgressVisibleCommand(boolean visible) {
            // Separate from the two field spinners, but its entries sit in the same queue and
            // replay in call order with them.
            super("setProgressVisible", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SignUpActivityView mvpView) {
            mvpView.setProgressVisible(visible);
        }
    }

    @Override
    public void finishWithSuccess() {
        FinishWithSuccessCommand finishWithSuccessCommand = new FinishWithSuccessCommand();
        mViewCommands.beforeApply(finishWithSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SignUpActivityView view : mViews) {
            view.finishWithSuccess();
        }

        mViewCommands.afterApply(finishWithSuccessCommand);
    }

    public class FinishWithSuccessCommand extends ViewCommand<SignUpActivityView> {
        FinishWithSuccessCommand() {
            // Recorded with add-to-end, so a view that attaches after this call receives
            // finishWithSuccess again during replay.
            super("finishWithSuccess", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(SignUpActivityView mvpView) {
            mvpView.finishWithSuccess();
        }
    }

    @Override
    public void showRegistrationError() {
        ShowRegistrationErrorCommand showRegistrationErrorCommand = new ShowRegistrationErrorCommand();
        mViewCommands.beforeApply(showRegistrationErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SignUpActivityView view : mViews) {
            view.showRegistrationError();
        }

        mViewCommands.afterApply(showRegistrationErrorCommand);
    }

    public class ShowRegistrationErrorCommand extends ViewCommand<SignUpActivityView> {
        ShowRegistrationErrorCommand() {
            // Repeated errors are not merged: each call adds its own entry, and each entry is
            // replayed.
            super("showRegistrationError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(SignUpActivityView mvpView) {
            mvpView.showRegistrationError();
        }
    }

    @Override
    public void onNetworkError(boolean retryEnabled) {
        OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand(retryEnabled);
        mViewCommands.beforeApply(onNetworkErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SignUpActivityView view : mViews) {
            view.onNetworkError(retryEnabled);
        }

        mViewCommands.afterApply(onNetworkErrorCommand);
    }

    public class OnNetworkErrorCommand extends ViewCommand<SignUpActivityView> {
        public final boolean retryEnabled;

        OnNetworkErrorCommand(boolean retryEnabled) {
            super("onNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            // Storing retryEnabled lets a replay pass the same value, true or false, that the
            // presenter sent.
            this.retryEnabled = retryEnabled;
        }

        @Override
        public void apply(SignUpActivityView mvpView) {
            mvpView.onNetworkError(retryEnabled);
        }
    }

    @Override
    public void onNetworkConnected() {
        OnNetworkConnectedCommand onNetworkConnectedCommand = new OnNetworkConnectedCommand();
        mViewCommands.beforeApply(onNetworkConnectedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SignUpActivityView view : mViews) {
            view.onNetworkConnected();
        }

        mViewCommands.afterApply(onNetworkConnectedCommand);
    }

    public class OnNetworkConnectedCommand extends ViewCommand<SignUpActivityView> {
        OnNetworkConnectedCommand() {
            // A later connection does not clear an earlier network error from the queue; a replay
            // runs the error and then the connected call.
            super("onNetworkConnected", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(SignUpActivityView mvpView) {
            mvpView.onNetworkConnected();
        }
    }

    @Override
    public void retry() {
        RetryCommand retryCommand = new RetryCommand();
        mViewCommands.beforeApply(retryCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SignUpActivityView view : mViews) {
            view.retry();
        }

        // This afterApply is where the one-execution strategy removes retry, so the views above
        // get it and later views do not.
        mViewCommands.afterApply(retryCommand);
    }

    public class RetryCommand extends ViewCommand<SignUpActivityView> {
        RetryCommand() {
            // One-execution means the command is queued by beforeApply and dropped by afterApply,
            // so it reaches views once. Sent while none are attached, it waits, runs on the first
            // view that attaches, then leaves the queue.
            super("retry", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SignUpActivityView mvpView) {
            mvpView.retry();
        }
    }
}
