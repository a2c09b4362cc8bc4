/*
 * Sits between the presenter and any attached InfoActivityView. Each call wraps its arguments in a
 * command, records the command in the queue, then forwards it to every attached view. When no view
 * is attached, the call returns right after beforeApply, so the command stays queued and is
 * replayed to the next view that attaches. The strategy class named in each command decides what
 * the queue keeps.
 */
package com.solvito.eliquidrecipes.ui.info

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.solvito.eliquidrecipes.model.entity.Message

class InfoActivityViewState : MvpViewState<InfoActivityView>(), InfoActivityView {
    override fun setData(message: Message) {
        val command = SetDataCommand(message)
        // beforeApply comes first so the command is recorded even when no view is attached to
        // receive it now.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setData(message)
        }

        // afterApply runs only after every attached view has applied the command, which lets the
        // command's strategy keep it or drop it.
        mViewCommands.afterApply(command)
    }

    override fun showProgressBar(show: Boolean) {
        val command = ProgressBarCommand(show)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showProgressBar(show)
        }

        mViewCommands.afterApply(command)
    }

    override fun onNetworkError(isNetworkError: Boolean) {
        val command = NetworkErrorCommand(isNetworkError)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onNetworkError(isNetworkError)
        }

        mViewCommands.afterApply(command)
    }

    override fun retry() {
        val command = RetryCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.retry()
        }

        mViewCommands.afterApply(command)
    }

    override fun onNetworkConnected() {
        val command = NetworkConnectedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onNetworkConnected()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every command except retry uses the same strategy class, so those four share one replay rule;
     * retry is delivered once and then dropped from the queue.
     */
    inner class NetworkConnectedCommand : ViewCommand<InfoActivityView>("onNetworkConnected", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: InfoActivityView) {
            mvpView.onNetworkConnected()
        }
    }

    inner class RetryCommand : ViewCommand<InfoActivityView>("retry", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InfoActivityView) {
            mvpView.retry()
        }
    }

    /**
     * The flag is stored in the command so that a replay hands the same value to a view that
     * attaches later.
     */
    inner class NetworkErrorCommand(val isNetworkError: Boolean) : ViewCommand<InfoActivityView>("onNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: InfoActivityView) {
            mvpView.onNetworkError(isNetworkError)
        }
    }

    /**
     * Each show or hide is appended, so a replay runs them in order and the view ends with the
     * last value sent; for example, true then false leaves the spinner off.
     */
    inner class ProgressBarCommand(val show: Boolean) : ViewCommand<InfoActivityView>("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: InfoActivityView) {
            mvpView.showProgressBar(show)
        }
    }

    /**
     * Keeps the message for replay, so a view that attaches later fills its text views without a
     * new request.
     */
    inner class SetDataCommand(val message: Message) : ViewCommand<InfoActivityView>("setData", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: InfoActivityView) {
            mvpView.setData(message)
        }
    }
}
