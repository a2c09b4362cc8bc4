/*
 * Records each call made on the comments screen's view as a command object and forwards it to the
 * attached views, so that a view attached later gets the calls replayed. Each override takes the
 * same three steps: build the command, hand it to the command queue with beforeApply, then call
 * every attached view and report back with afterApply. The inner command classes carry the call's
 * arguments and re-run the call on a given view. The strategy class named in each command decides
 * whether the queue keeps that command after it is delivered.
 */
package com.solvito.eliquidrecipes.ui.comments

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.solvito.eliquidrecipes.model.entity.Comment

/**
 * The class is both the view-state holder and a CommentsActivityView itself, so a presenter can
 * call it exactly as it would call the real screen; mViews and mViewCommands come from
 * MvpViewState.
 */
open class `CommentsActivityView$$State` : MvpViewState<CommentsActivityView>(), CommentsActivityView {

    override fun onNetworkError(value: Boolean) {
        val command = OnNetworkErrorCommand(value)
        // beforeApply runs before any view is touched, so the command is queued even when no view
        // is listening.
        mViewCommands.beforeApply(command)

        // With no attached view the method returns here and skips afterApply; the command stays in
        // the queue and is applied when a view attaches.
        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.onNetworkError(value) }
        // afterApply lets the strategy finish its bookkeeping once every attached view has
        // received the call.
        mViewCommands.afterApply(command)
    }

    /**
     * Every command here except retry uses the same AddToEndStrategy class, so they share one rule for
     * how they are kept and replayed; retry is delivered once and then dropped from the queue.
     */
    inner class OnNetworkErrorCommand(val value: Boolean) : ViewCommand<CommentsActivityView>(
            "onNetworkError", AddToEndStrategy::class.java) {
        /**
         * Here the parameter named value is the target view and shadows the command's own value
         * field, so the Boolean argument is read as this.value.
         */
        override fun apply(value: CommentsActivityView) {
            value.onNetworkError(this.value)
        }
    }

    override fun retry() {
        val command = RetryCommand()
        // If retry is called while no view is attached, the command waits in the queue, and the
        // first view to attach runs it.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.retry() }
        mViewCommands.afterApply(command)
    }

    inner class RetryCommand : ViewCommand<CommentsActivityView>(
            "retry", OneExecutionStateStrategy::class.java) {
        override fun apply(value: CommentsActivityView) {
            value.retry()
        }
    }

    override fun onNetworkConnected() {
        val command = OnNetworkConnectedCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.onNetworkConnected() }
        mViewCommands.afterApply(command)
    }

    inner class OnNetworkConnectedCommand : ViewCommand<CommentsActivityView>(
            "onNetworkConnected", AddToEndStrategy::class.java) {
        override fun apply(value: CommentsActivityView) {
            value.onNetworkConnected()
        }
    }

    /**
     * Every call is appended and kept. For example, showAddCommentForm(true) followed by
     * showAddCommentForm(false) replays as both calls in that order, which leaves the form hidden
     * on a newly attached view.
     */
    override fun showAddCommentForm(show: Boolean) {
        val command = ShowAddCommentFormCommand(show)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showAddCommentForm(show) }
        mViewCommands.afterApply(command)
    }

    inner class ShowAddCommentFormCommand(val value: Boolean) : ViewCommand<CommentsActivityView>(
            "showAddCommentForm", AddToEndStrategy::class.java) {
        override fun apply(value: CommentsActivityView) {
            value.showAddCommentForm(this.value)
        }
    }

    /**
     * Replay gives a new view the whole sequence of progress-bar calls, not just the latest value;
     * the bar ends in the state of the last call.
     */
    override fun showProgressBar(show: Boolean) {
        val command = ShowProgressBarCommand(show)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showProgressBar(show) }
        mViewCommands.afterApply(command)
    }

    inner class ShowProgressBarCommand(val value: Boolean) : ViewCommand<CommentsActivityView>(
            "showProgressBar", AddToEndStrategy::class.java) {
        override fun apply(value: CommentsActivityView) {
            value.showProgressBar(this.value)
        }
    }

    /**
     * The Boolean is captured in the command when the call is made, so replay restores the button
     * state from the time of each call.
     */
    override fun setSendButtonEnabled(enabled: Boolean) {
        val command = SetSendButtonEnabledCommand(enabled)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.setSendButtonEnabled(enabled) }
        mViewCommands.afterApply(command)
    }

    inner class SetSendButtonEnabledCommand(val value: Boolean) : ViewCommand<CommentsActivityView>(
            "setSendButtonEnabled", AddToEndStrategy::class.java) {
        override fun apply(value: CommentsActivityView) {
            value.setSendButtonEnabled(this.value)
        }
    }

    /**
     * onCommentSent takes no arguments but is still kept in the queue, so a view attached after
     * the comment was sent receives onCommentSent again on replay.
     */
    override fun onCommentSent() {
        val command = OnCommentSentCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.onCommentSent() }
        mViewCommands.afterApply(command)
    }

    inner class OnCommentSentCommand : ViewCommand<CommentsActivityView>(
            "onCommentSent", AddToEndStrategy::class.java) {
        override fun apply(value: CommentsActivityView) {
            value.onCommentSent()
        }
    }

    /**
     * showError, showNotFound and showAccessDenied are each kept as separate commands; a view that
     * attaches after several of them gets all of them, in the order they were called.
     */
    override fun showError() {
        val command = ShowErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showError() }
        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand : ViewCommand<CommentsActivityView>(
            "showError", AddToEndStrategy::class.java) {
        override fun apply(value: CommentsActivityView) {
            value.showError()
        }
    }

    override fun showNotFound() {
        val command = ShowNotFoundCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showNotFound() }
        mViewCommands.afterApply(command)
    }

    inner class ShowNotFoundCommand : ViewCommand<CommentsActivityView>(
            "showNotFound", AddToEndStrategy::class.java) {
        override fun apply(value: CommentsActivityView) {
            value.showNotFound()
        }
    }

    override fun showAccessDenied() {
        val command = ShowAccessDeniedCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showAccessDenied() }
        mViewCommands.afterApply(command)
    }

    inner class ShowAccessDeniedCommand : ViewCommand<CommentsActivityView>(
            "showAccessDenied", AddToEndStrategy::class.java) {
        override fun apply(value: CommentsActivityView) {
            value.showAccessDenied()
        }
    }

    override fun setComments(comments: List<Comment>) {
        // The command stores this list reference as it is, so a replay shows whatever that list
        // holds at replay time.
        val command = SetCommentsCommand(comments)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.setComments(comments) }
        mViewCommands.afterApply(command)
    }

    /**
     * Each setComments call adds another command to the queue, and replay calls setComments once
     * for every earlier call.
     */
    inner class SetCommentsCommand(val comments: List<Comment>) : ViewCommand<CommentsActivityView>(
            "setComments", AddToEndStrategy::class.java) {
        override fun apply(value: CommentsActivityView) {
            value.setComments(comments)
        }
    }

}
