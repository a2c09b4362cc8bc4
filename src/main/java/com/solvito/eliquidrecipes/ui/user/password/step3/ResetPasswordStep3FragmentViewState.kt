/*
 * Sits between the presenter and the attached views. Each interface method wraps its call in a
 * command and records it through beforeApply. It then forwards the call to every attached view,
 * and it calls afterApply only when at least one view was present. Commands recorded while no view
 * is attached are replayed when one attaches, so a result arriving while the screen is detached is
 * still shown. Every command uses AddToEndStrategy except retry, which uses
 * OneExecutionStateStrategy. The class covers the screen methods and the NetworkListener methods
 * onNetworkError, onNetworkConnected and retry.
 */
package com.solvito.eliquidrecipes.ui.user.password.step3

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `ResetPasswordStep3FragmentView$$State` : MvpViewState<ResetPasswordStep3FragmentView>(), ResetPasswordStep3FragmentView {

    /**
     * AddToEndStrategy appends each call, so two invalid-code results queue two toasts and both
     * replay on reattach.
     */
    inner class showInvalidCodeCommand : ViewCommand<ResetPasswordStep3FragmentView>("onInvalidCode", AddToEndStrategy::class.java) {
        override fun apply(target: ResetPasswordStep3FragmentView) {
            target.onInvalidCode()
        }
    }

    override fun onInvalidCode() {
        val showInvalidCodeCommand = showInvalidCodeCommand()
        mViewCommands.beforeApply(showInvalidCodeCommand)

        // With no views the command is recorded but not executed, and it waits in the queue for
        // the next attach.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onInvalidCode()
            }

            mViewCommands.afterApply(showInvalidCodeCommand)
        }
    }



    inner class showErrorCommand : ViewCommand<ResetPasswordStep3FragmentView>("onError", AddToEndStrategy::class.java) {
        override fun apply(target: ResetPasswordStep3FragmentView) {
            target.onError()
        }
    }

    override fun onError() {
        val showErrorCommand = showErrorCommand()
        mViewCommands.beforeApply(showErrorCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onError()
            }

            mViewCommands.afterApply(showErrorCommand)
        }
    }



    inner class showPasswordChangedCommand : ViewCommand<ResetPasswordStep3FragmentView>("onPasswordChanged", AddToEndStrategy::class.java) {
        override fun apply(target: ResetPasswordStep3FragmentView) {
            target.onPasswordChanged()
        }
    }

    override fun onPasswordChanged() {
        val showPasswordChangedCommand = showPasswordChangedCommand()
        mViewCommands.beforeApply(showPasswordChangedCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onPasswordChanged()
            }

            mViewCommands.afterApply(showPasswordChangedCommand)
        }
    }



    /**
     * The boolean is captured so replay repeats the same call; showProgressBar(true) then
     * showProgressBar(false) replay in order and leave the bar hidden.
     */
    inner class showProgressBarCommand internal constructor(val value: Boolean) : ViewCommand<ResetPasswordStep3FragmentView>("showProgressBar", AddToEndStrategy::class.java) {
        override fun apply(target: ResetPasswordStep3FragmentView) {
            target.showProgressBar(value)
        }
    }

    override fun showProgressBar(show: Boolean) {
        val showProgressBarCommand = showProgressBarCommand(show)
        mViewCommands.beforeApply(showProgressBarCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showProgressBar(show)
            }

            mViewCommands.afterApply(showProgressBarCommand)
        }
    }



    /**
     * Captures the flag the same way, so the last recorded value decides the button state after
     * replay.
     */
    inner class setDoneButtonEnabledCommand internal constructor(val value: Boolean) : ViewCommand<ResetPasswordStep3FragmentView>("setDoneButtonEnabled", AddToEndStrategy::class.java) {
        override fun apply(target: ResetPasswordStep3FragmentView) {
            target.setDoneButtonEnabled(value)
        }
    }

    override fun setDoneButtonEnabled(enabled: Boolean) {
        val setDoneButtonEnabledCommand = setDoneButtonEnabledCommand(enabled)
        mViewCommands.beforeApply(setDoneButtonEnabledCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setDoneButtonEnabled(enabled)
            }

            mViewCommands.afterApply(setDoneButtonEnabledCommand)
        }
    }

    /**
     * Carries the flag into onNetworkError so a replayed command shows or hides the error as first
     * requested.
     */
    inner class showNetworkErrorCommand internal constructor(val value: Boolean) : ViewCommand<ResetPasswordStep3FragmentView>("onNetworkError", AddToEndStrategy::class.java) {
        override fun apply(target: ResetPasswordStep3FragmentView) {
            target.onNetworkError(value)
        }
    }

    override fun onNetworkError(show: Boolean) {
        val showNetworkError = showNetworkErrorCommand(show)
        mViewCommands.beforeApply(showNetworkError)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onNetworkError(show)
            }

            mViewCommands.afterApply(showNetworkError)
        }
    }

    /**
     * Despite the name, applying this command calls onNetworkConnected on the view.
     */
    inner class hideNetworkErrorCommand : ViewCommand<ResetPasswordStep3FragmentView>("onNetworkConnected", AddToEndStrategy::class.java) {
        override fun apply(target: ResetPasswordStep3FragmentView) {
            target.onNetworkConnected()
        }
    }

    override fun onNetworkConnected() {
        val hideNetworkErrorCommand = hideNetworkErrorCommand()
        mViewCommands.beforeApply(hideNetworkErrorCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onNetworkConnected()
            }

            mViewCommands.afterApply(hideNetworkErrorCommand)
        }
    }

    /**
     * With OneExecutionStateStrategy, afterApply drops the command once views have run it, so a
     * retry is not repeated on reattach; one issued while detached runs once on the next attach.
     */
    inner class retryCommand : ViewCommand<ResetPasswordStep3FragmentView>("retry", OneExecutionStateStrategy::class.java) {
        override fun apply(target: ResetPasswordStep3FragmentView) {
            target.retry()
        }
    }

    override fun retry() {
        val retryCommand = retryCommand()
        mViewCommands.beforeApply(retryCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                // Each attached view's retry may resend the password through the presenter.
                view.retry()
            }

            mViewCommands.afterApply(retryCommand)
        }
    }
}
