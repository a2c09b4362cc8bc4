/*
 * Sits between the sign-in presenter and its views. Each call is wrapped in a command, handed to
 * the queue's beforeApply, sent to every attached view, then handed to afterApply. The library
 * replays the queue when a view attaches, so a late view sees the recorded calls in their original
 * order. Six commands use the add-to-end strategy; only RetryCommand uses one-execution.
 */
package com.solvito.eliquidrecipes.ui.user.signin;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

/**
 * Records each command, then forwards it to any attached views.
 */
public class SignInActivityView$$State extends MvpViewState<SignInActivityView> implements SignInActivityView {

    @Override
    public void setSignInButtonEnabled(boolean enabled) {
        SetSignInButtonEnabledCommand setSignInButtonEnabledCommand = new SetSignInButtonEnabledCommand(enabled);
        // beforeApply runs first, so the command enters the queue whether or not a view is
        // attached right now.
        mViewCommands.beforeApply(setSignInButtonEnabledCommand);

        // With no view, afterApply is skipped; the command waits in the queue and is applied when
        // a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SignInActivityView view : mViews) {
            view.setSignInButtonEnabled(enabled);
        }

        mViewCommands.afterApply(setSignInButtonEnabledCommand);
    }

    /**
     * An inner class, so each instance holds a reference to this state object. The enabled flag is
     * stored so that a replay passes the same value.
     */
    public class SetSignInButtonEnabledCommand extends ViewCommand<SignInActivityView> {
        public final boolean enabled;

        SetSignInButtonEnabledCommand(boolean enabled) {
            // The tag names the command, but the add-to-end strategy appends without looking at
            // it. So setSignInButtonEnabled(false) followed by (true) queues two entries, and a
            // replay ends on true.
            super("setSignInButtonEnabled", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(SignInActivityView mvpView) {
            mvpView.setSignInButtonEnabled(enabled);
        }
    }

    @Override
    public void finishWithSuccess() {
        FinishWithSuccessCommand finishWithSuccessCommand = new FinishWithSuccessCommand();
        mViewCommands.beforeApply(finishWithSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SignInActivityView view : mViews) {
            view.finishWithSuccess();
        }

        mViewCommands.afterApply(finishWithSuccessCommand);
    }

    public class FinishWithSuccessCommand extends ViewCommand<SignInActivityView> {
        FinishWithSuccessCommand() {
            // Queued with add-to-end like the others, so it stays recorded and a view attached
            // after the call receives finishWithSuccess again on replay.
            super("finishWithSuccess", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(SignInActivityView mvpView) {
            mvpView.finishWithSuccess();
        }
    }

    @Override
    public void showInvalidCredentials() {
        ShowInvalidCredentialsCommand showInvalidCredentialsCommand = new ShowInvalidCredentialsCommand();
        mViewCommands.beforeApply(showInvalidCredentialsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SignInActivityView view : mViews) {
            view.showInvalidCredentials();
        }

        mViewCommands.afterApply(showInvalidCredentialsCommand);
    }

    public class ShowInvalidCredentialsCommand extends ViewCommand<SignInActivityView> {
        ShowInvalidCredentialsCommand() {
            // Entries are appended, not replaced: three failed attempts leave three entries, and a
            // newly attached view receives all three.
            super("showInvalidCredentials", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(SignInActivityView mvpView) {
            mvpView.showInvalidCredentials();
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        SetProgressVisibleCommand setProgressVisibleCommand = new SetProgressVisibleCommand(visible);
        mViewCommands.beforeApply(setProgressVisibleCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SignInActivityView view : mViews) {
            view.setProgressVisible(visible);
        }

        mViewCommands.afterApply(setProgressVisibleCommand);
    }

    public class SetProgressVisibleCommand extends ViewCommand<SignInActivityView> {
        public final boolean visible;

        SetProgressVisibleCommand(boolean visible) {
            // For the sequence true then false, both entries remain, and a replay shows then hides
            // the progress, ending hidden.
            super("setProgressVisible", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SignInActivityView mvpView) {
            mvpView.setProgressVisible(visible);
        }
    }

    @Override
    public void onNetworkError(boolean retryEnabled) {
        OnNetworkErrorCommand onNetworkErrorCommand = new OnNetworkErrorCommand(retryEnabled);
        mViewCommands.beforeApply(onNetworkErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SignInActivityView view : mViews) {
            view.onNetworkError(retryEnabled);
        }

        mViewCommands.afterApply(onNetworkErrorCommand);
    }

    public class OnNetworkErrorCommand extends ViewCommand<SignInActivityView> {
        /**
         * retryEnabled is kept on the command, so a replayed network error offers the same retry
         * choice as the original call.
         */
        public final boolean retryEnabled;

        OnNetworkErrorCommand(boolean retryEnabled) {
            super("onNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.retryEnabled = retryEnabled;
        }

        @Override
        public void apply(SignInActivityView mvpView) {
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

        for (SignInActivityView view : mViews) {
            view.onNetworkConnected();
        }

        mViewCommands.afterApply(onNetworkConnectedCommand);
    }

    public class OnNetworkConnectedCommand extends ViewCommand<SignInActivityView> {
        OnNetworkConnectedCommand() {
            // Does not remove an earlier onNetworkError entry; a replay runs both in the order
            // they were queued.
            super("onNetworkConnected", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(SignInActivityView mvpView) {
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

        for (SignInActivityView view : mViews) {
            view.retry();
        }

        mViewCommands.afterApply(retryCommand);
    }

    public class RetryCommand extends ViewCommand<SignInActivityView> {
        RetryCommand() {
            // The one-execution strategy queues retry like the others, but its afterApply drops it
            // once applied. A retry sent with no view attached therefore runs on the next view and
            // then leaves the queue.
            super("retry", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SignInActivityView mvpView) {
            mvpView.retry();
        }
    }
}
