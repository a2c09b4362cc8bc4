/*
 * Sits between FaqActivityPresenter and the activity. Each view call becomes a command, and the
 * command's strategy updates the queue. The call then goes to every attached view, and queued
 * commands are replayed when a view attaches, for example after the activity is recreated. The
 * three NetworkListener calls pass through the same way as the two screen calls.
 */
package com.solvito.eliquidrecipes.ui.support.faq.categories

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.solvito.eliquidrecipes.model.entity.FaqCategory

class FaqActivityViewState: MvpViewState<FaqActivityView>(), FaqActivityView {

    override fun showProgressBar(visible: Boolean) {
        val command = ShowProgressBarCommand(visible)
        // With AddToEndStrategy every call stays queued. After showProgressBar(true) and then
        // showProgressBar(false), both commands are kept, so a newly attached view replays them in
        // order and ends with the spinner hidden.
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showProgressBar(visible)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setCategories(faqCategories: MutableList<FaqCategory>) {
        val command = SetCategoriesCommand(faqCategories)
        mViewCommands.beforeApply(command)
        // When no view is attached the call is only queued, and afterApply runs later, when the
        // queue is replayed.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setCategories(faqCategories)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun onNetworkError(show: Boolean) {
        val command = OnNetworkErrorCommand(show)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onNetworkError(show)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun retry() {
        // Retry uses OneExecutionStateStrategy. beforeApply queues the command and afterApply
        // removes it, so it runs only once: now on the attached views, or on the next attach.
        val command = RetryCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.retry()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun onNetworkConnected() {
        val command = OnNetworkConnectedCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onNetworkConnected()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowProgressBarCommand(val visible: Boolean) : ViewCommand<FaqActivityView>("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: FaqActivityView) {
            mvpView.showProgressBar(visible)
        }
    }

    /**
     * The command keeps the same list reference the presenter passed in. A replay therefore shows
     * that list as it stands at replay time.
     */
    inner class SetCategoriesCommand(val categories: MutableList<FaqCategory>) : ViewCommand<FaqActivityView>("setCategories", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: FaqActivityView) {
            mvpView.setCategories(categories)
        }
    }

    inner class OnNetworkErrorCommand(val show: Boolean) : ViewCommand<FaqActivityView>("onNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: FaqActivityView) {
            mvpView.onNetworkError(show)
        }
    }

    inner class RetryCommand : ViewCommand<FaqActivityView>("retry", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FaqActivityView) {
            mvpView.retry()
        }
    }

    inner class OnNetworkConnectedCommand : ViewCommand<FaqActivityView>("onNetworkConnected", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: FaqActivityView) {
            mvpView.onNetworkConnected()
        }
    }

}
