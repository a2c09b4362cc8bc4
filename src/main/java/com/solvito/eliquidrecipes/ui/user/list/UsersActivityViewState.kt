/*
 * Queues the list screen's view calls for Moxy. Each method records a command via mViewCommands,
 * delivers it to every attached view, and leaves it for replay to views that attach later. It also
 * carries the NetworkListener callbacks, so events from connectionManager reach the activity
 * through the same queue. Every command except retry is kept in order; retry runs once.
 */
package com.solvito.eliquidrecipes.ui.user.list

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.solvito.eliquidrecipes.model.entity.User

class UsersActivityViewState : MvpViewState<UsersActivityView>(), UsersActivityView {

    override fun setUsers(list: List<User>) {
        val command = SetUsersCommand(list)
        mViewCommands.beforeApply(command)
        if ((mViews) != null && !((mViews).isEmpty())) {
            for (view in mViews) {
                view.setUsers(list)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    inner class SetUsersCommand(val users: List<User>) : ViewCommand<UsersActivityView>("setUsers", AddToEndStrategy::class.java) {
        override fun apply(view: UsersActivityView) { view.setUsers(users) }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if ((mViews) != null && !((mViews).isEmpty())) {
            for (view in mViews) {
                view.setTitle(titleRes)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    inner class SetTitleCommand(val title: Int) : ViewCommand<UsersActivityView>("setTitle", AddToEndStrategy::class.java) {
        override fun apply(view: UsersActivityView) { view.setTitle(title) }
    }

    /**
     * Every call is kept, so a view attaching later replays e.g. true and then false, and ends
     * with the spinner hidden.
     */
    override fun showProgressBar(visible: Boolean) {
        val command = ShowProgressBarCommand(visible)
        mViewCommands.beforeApply(command)
        if ((mViews) != null && !((mViews).isEmpty())) {
            for (view in mViews) {
                view.showProgressBar(visible)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    inner class ShowProgressBarCommand(val visible: Boolean) : ViewCommand<UsersActivityView>("showProgressBar", AddToEndStrategy::class.java) {
        override fun apply(view: UsersActivityView) { view.showProgressBar(visible) }
    }

    /**
     * Each call is kept, so a later view replays every recorded error with its showError flag.
     */
    override fun onNetworkError(showError: Boolean) {
        val command = OnNetworkErrorCommand(showError)
        mViewCommands.beforeApply(command)
        if ((mViews) != null && !((mViews).isEmpty())) {
            for (view in mViews) {
                view.onNetworkError(showError)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    inner class OnNetworkErrorCommand(val showError: Boolean) : ViewCommand<UsersActivityView>("onNetworkError", AddToEndStrategy::class.java) {
        override fun apply(view: UsersActivityView) { view.onNetworkError(showError) }
    }

    override fun retry() {
        val command = RetryCommand()
        mViewCommands.beforeApply(command)
        if ((mViews) != null && !((mViews).isEmpty())) {
            for (view in mViews) {
                view.retry()
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * OneExecutionStateStrategy removes the command in afterApply. A retry therefore runs on the
     * views attached at call time, or once on the next view to attach if none are, and is never
     * replayed after that.
     */
    inner class RetryCommand : ViewCommand<UsersActivityView>("retry", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UsersActivityView) { view.retry() }
    }

    /**
     * Kept like the other AddToEnd commands, so a view restored later receives onNetworkConnected
     * in call order after any earlier onNetworkError calls.
     */
    override fun onNetworkConnected() {
        val command = OnNetworkConnectedCommand()
        mViewCommands.beforeApply(command)
        if ((mViews) != null && !((mViews).isEmpty())) {
            for (view in mViews) {
                view.onNetworkConnected()
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    inner class OnNetworkConnectedCommand : ViewCommand<UsersActivityView>("onNetworkConnected", AddToEndStrategy::class.java) {
        override fun apply(view: UsersActivityView) { view.onNetworkConnected() }
    }

}
