/*
 * Implements FeedFragmentView by forwarding each call to every attached view and recording it as a
 * command in the view state's queue. Each method follows the same order: build the command, call
 * beforeApply, return early if no view is attached, call each view, and then call afterApply. The
 * inner command classes carry the call's arguments and name the strategy that decides what the
 * queue keeps.
 */
package com.solvito.eliquidrecipes.ui.user.feed

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.solvito.eliquidrecipes.model.entity.Sortable
import java.util.Date

/**
 * Replays view calls onto every attached view and, through AddToEndStrategy, queues each command
 * but retry so a view that attaches later gets it too.
 */
open class `FeedFragmentView$$State` : MvpViewState<FeedFragmentView>(), FeedFragmentView {

    override fun showProgressBar(show: Boolean) {
        val command = ShowProgressBarCommand(show)
        mViewCommands.beforeApply(command)

        // With no view attached, the method returns after beforeApply has queued the command, and
        // afterApply is not reached.
        if (mViews == null || mViews.isEmpty() == true) return

        for (view in mViews) {
            view.showProgressBar(show)
        }

        // afterApply runs only once every attached view has received the call.
        mViewCommands.afterApply(command)
    }

    override fun setFeed(feed: List<Sortable<Date>>) {
        // The command keeps the list reference rather than a copy, so a replay shows the list's
        // contents at replay time.
        val command = SetFeedCommand(feed)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty() == true) return

        for (view in mViews) {
            view.setFeed(feed)
        }

        mViewCommands.afterApply(command)
    }

    override fun onNetworkError(show: Boolean) {
        val command = OnNetworkErrorCommand(show)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty() == true) return

        for (view in mViews) {
            view.onNetworkError(show)
        }

        mViewCommands.afterApply(command)
    }

    override fun retry() {
        val command = RetryCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty() == true) return

        for (view in mViews) {
            view.retry()
        }

        mViewCommands.afterApply(command)
    }

    override fun onNetworkConnected() {
        val command = OnNetworkConnectedCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty() == true) return

        for (view in mViews) {
            view.onNetworkConnected()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every command but retry uses AddToEndStrategy, so repeated calls pile up and all of them are
     * replayed in order on reattach.
     */
    inner class OnNetworkConnectedCommand : ViewCommand<FeedFragmentView>("onNetworkConnected", AddToEndStrategy::class.java) {
        override fun apply(view: FeedFragmentView) {
            view.onNetworkConnected()
        }
    }

    /**
     * Under OneExecutionStateStrategy a retry is delivered once instead of on every reattach; if
     * no view is attached, it waits for the next one.
     */
    inner class RetryCommand : ViewCommand<FeedFragmentView>("retry", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FeedFragmentView) {
            view.retry()
        }
    }

    /**
     * Each call adds another entry, so a reattaching view receives every recorded value in turn
     * and ends on the latest.
     */
    inner class OnNetworkErrorCommand(val show: Boolean) : ViewCommand<FeedFragmentView>("onNetworkError", AddToEndStrategy::class.java) {
        override fun apply(view: FeedFragmentView) {
            view.onNetworkError(show)
        }
    }

    inner class SetFeedCommand(val feed: List<Sortable<Date>>) : ViewCommand<FeedFragmentView>("setFeed", AddToEndStrategy::class.java) {
        override fun apply(view: FeedFragmentView) {
            view.setFeed(feed)
        }
    }

    /**
     * The true and false calls pile up alike, so the last value replayed matches the last value
     * applied.
     */
    inner class ShowProgressBarCommand(val show: Boolean) : ViewCommand<FeedFragmentView>("showProgressBar", AddToEndStrategy::class.java) {
        override fun apply(view: FeedFragmentView) {
            view.showProgressBar(show)
        }
    }
}
