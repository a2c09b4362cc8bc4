/*
 * Implements the stash screen's view calls as queued commands. Each call is wrapped in a command,
 * passed to the queue, then applied to every attached screen and confirmed back to the queue. When
 * no screen is attached, the command waits in the queue to be replayed when one attaches.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.stash

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

class StashSettingsActivityViewState : MvpViewState<StashSettingsActivityView>(),
    StashSettingsActivityView {

    override fun setCheckStash(isChecked: Boolean) {
        val command = SetCheckStashCommand(isChecked)
        mViewCommands.beforeApply(command)

        mViews?.let { if (it.isNotEmpty()) {
            for (view in mViews) {
                view.setCheckStash(isChecked)
            }

            mViewCommands.afterApply(command)
            return
        }}
    }

    override fun showProgressBar(show: Boolean) {
        // Queued like the other calls, so a screen that attaches later can still be told to show
        // or hide progress.
        val command = ShowProgressBarCommand(show)
        mViewCommands.beforeApply(command)

        mViews?.let { if (it.isNotEmpty()) {
            for (view in mViews) {
                view.showProgressBar(show)
            }

            mViewCommands.afterApply(command)
            return
        }}
    }

    override fun close() {
        // The close command takes no argument. Queuing it means a screen attached after the
        // request ends can still be finished.
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        mViews?.let { if (it.isNotEmpty()) {
            for (view in mViews) {
                view.close()
            }

            mViewCommands.afterApply(command)
            return
        }}
    }

    /**
     * Holds the call so it can be replayed; "close" is its tag.
     */
    inner class CloseCommand: ViewCommand<StashSettingsActivityView>(
            "close", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: StashSettingsActivityView) {
            view.close()
        }
    }

    /**
     * Stores the flag so the replayed call shows or hides progress as first requested.
     */
    inner class ShowProgressBarCommand(val value: Boolean): ViewCommand<StashSettingsActivityView>(
            "showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: StashSettingsActivityView) {
            view.showProgressBar(value)
        }
    }

    /**
     * Stores the checked state so it can be replayed on a newly attached screen.
     */
    inner class SetCheckStashCommand(val value: Boolean): ViewCommand<StashSettingsActivityView>(
            "setCheckStash", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: StashSettingsActivityView) {
            view.setCheckStash(value)
        }
    }
}
