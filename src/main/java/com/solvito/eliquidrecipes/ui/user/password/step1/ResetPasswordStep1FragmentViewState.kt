/*
 * Sits between the presenter and the fragment. Each view call becomes a command, is recorded in
 * mViewCommands, and is then forwarded to every attached view. Recording before forwarding lets
 * the library replay commands to a view that attaches later, for example after the fragment is
 * recreated. All six methods follow the same order: beforeApply, delivery to each view, then
 * afterApply.
 */
package com.solvito.eliquidrecipes.ui.user.password.step1

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

class `ResetPasswordStep1FragmentView$$State` : MvpViewState<ResetPasswordStep1FragmentView>(), ResetPasswordStep1FragmentView {

    override fun onEmailSent(email: String) {
        val command = OnEmailSentCommand(email)
        mViewCommands.beforeApply(command)

        // With no view attached, mViews is null or empty. The loop and afterApply are then
        // skipped, and the command waits in mViewCommands for the next view.
        mViews?.takeIf { it.isNotEmpty() }?.let {
            for (view: ResetPasswordStep1FragmentView in it) {
                view.onEmailSent(email)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun onErrorEmailSend() {
        val command = OnErrorEmailSendCommand()
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let {
            for (view: ResetPasswordStep1FragmentView in it) {
                view.onErrorEmailSend()
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun onInvalidEmail() {
        val command = OnInvalidEmailCommand()
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let {
            for (view: ResetPasswordStep1FragmentView in it) {
                view.onInvalidEmail()
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun onNetworkError(isError: Boolean) {
        val command = OnNetworkErrorCommand(isError)
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let {
            for (view: ResetPasswordStep1FragmentView in it) {
                view.onNetworkError(isError)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun retry() {
        val command = RetryCommand()
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let {
            for (view: ResetPasswordStep1FragmentView in it) {
                view.retry()
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun onNetworkConnected() {
        val command = OnNetworkConnectedCommand()
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let {
            for (view: ResetPasswordStep1FragmentView in it) {
                view.onNetworkConnected()
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndStrategy queues every call in order. So two failed sends would replay two error
     * toasts to a newly attached fragment.
     */
    inner class OnEmailSentCommand(val email: String): ViewCommand<ResetPasswordStep1FragmentView>("onEmailSent", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: ResetPasswordStep1FragmentView) {
            view.onEmailSent(email)
        }
    }

    inner class OnErrorEmailSendCommand: ViewCommand<ResetPasswordStep1FragmentView>("onErrorEmailSend", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: ResetPasswordStep1FragmentView) {
            view.onErrorEmailSend()
        }
    }

    inner class OnInvalidEmailCommand: ViewCommand<ResetPasswordStep1FragmentView>("onInvalidEmail", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: ResetPasswordStep1FragmentView) {
            view.onInvalidEmail()
        }
    }

    /**
     * The flag is stored in the command so that a replay repeats the same isError value.
     */
    inner class OnNetworkErrorCommand(val isError: Boolean): ViewCommand<ResetPasswordStep1FragmentView>("onNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: ResetPasswordStep1FragmentView) {
            view.onNetworkError(isError)
        }
    }

    /**
     * OneExecutionStateStrategy makes retry run once. It is not replayed on reattach, so a resend
     * is not triggered again by a restored fragment.
     */
    inner class RetryCommand : ViewCommand<ResetPasswordStep1FragmentView>("retry", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResetPasswordStep1FragmentView) {
            view.retry()
        }
    }

    inner class OnNetworkConnectedCommand : ViewCommand<ResetPasswordStep1FragmentView>("onNetworkConnected", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: ResetPasswordStep1FragmentView) {
            view.onNetworkConnected()
        }
    }

}
