/*
 * Implements the view as a Moxy view state that records calls and forwards them to attached views.
 * Each method wraps its arguments in a command, registers it through beforeApply and calls the
 * same method on every attached view. It calls afterApply only when at least one view was
 * attached. A command's strategy decides whether it is replayed to views that attach later:
 * AddToEndStrategy commands are kept in order, while OneExecutionStateStrategy commands run once.
 */
package com.solvito.eliquidrecipes.ui.flavor.list

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.solvito.eliquidrecipes.model.entity.Flavor

class FlavorsFragmentViewState : MvpViewState<FlavorsFragmentView>(), FlavorsFragmentView {

    override fun setFlavors(flavors: List<Flavor>) {
        val command = SetFlavorsCommand(flavors)
        mViewCommands.beforeApply(command)

        // With no view attached the call goes nowhere now, but beforeApply has already queued the
        // command, so the list reaches the next view that attaches.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setFlavors(flavors)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * Every toggle is queued with AddToEndStrategy, and replaying them in order leaves a new view
     * in the latest state.
     */
    override fun showProgressbar(visible: Boolean) {
        val command = ShowProgressbarCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showProgressbar(visible)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * Navigation uses OneExecutionStateStrategy, so it is not repeated when a view re-attaches.
     */
    override fun openLoginScreen() {
        val command = OpenLoginScreenCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openLoginScreen()
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * The flavor is held by the command until it runs on a view.
     */
    override fun openAmountDialog(flavor: Flavor) {
        val command = OpenAmountDialogCommand(flavor)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openAmountDialog(flavor)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * The presenter registers this view state with the network monitor, so network events arrive
     * here and are queued like any other call.
     */
    override fun onNetworkError(error: Boolean) {
        val command = OnNetworkErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onNetworkError(error)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * Retry is one-shot, like the navigation commands.
     */
    override fun retry() {
        val command = RetryCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.retry()
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * Kept with AddToEndStrategy, so a view attaching later replays the connection events in
     * order.
     */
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

    /**
     * The constructor string is the command's tag. The command keeps a reference to the list it
     * was given, which is the presenter's mutable list, so a replay shows that list's current
     * contents.
     */
    inner class SetFlavorsCommand constructor(val flavors: List<Flavor>) : ViewCommand<FlavorsFragmentView>("setFlavors", AddToEndStrategy::class.java) {

        override fun apply(mvpView: FlavorsFragmentView?) {
            // The !! throws if Moxy passes no view, so apply assumes it is only called with an
            // attached view.
            mvpView!!.setFlavors(flavors)
        }
    }

    inner class ShowProgressbarCommand constructor(val visible: Boolean) : ViewCommand<FlavorsFragmentView>("showProgressbar", AddToEndStrategy::class.java) {

        override fun apply(mvpView: FlavorsFragmentView?) {
            mvpView!!.showProgressbar(visible)
        }
    }

    inner class OpenLoginScreenCommand : ViewCommand<FlavorsFragmentView>("openLoginScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: FlavorsFragmentView?) {
            mvpView!!.openLoginScreen()
        }
    }

    /**
     * One-shot, so a re-attached view does not reopen the dialog for an old flavor.
     */
    inner class OpenAmountDialogCommand constructor(val flavor: Flavor) : ViewCommand<FlavorsFragmentView>("openAmountDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: FlavorsFragmentView?) {
            mvpView!!.openAmountDialog(flavor)
        }
    }

    /**
     * The error flag is stored so a replay can repeat the same state.
     */
    inner class OnNetworkErrorCommand(val error: Boolean) : ViewCommand<FlavorsFragmentView>("onNetworkError", AddToEndStrategy::class.java) {

        override fun apply(mvpView: FlavorsFragmentView?) {
            mvpView!!.onNetworkError(error)
        }
    }

    inner class RetryCommand : ViewCommand<FlavorsFragmentView>("retry", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: FlavorsFragmentView?) {
            mvpView!!.retry()
        }
    }

    inner class OnNetworkConnectedCommand : ViewCommand<FlavorsFragmentView>("onNetworkConnected", AddToEndStrategy::class.java) {

        override fun apply(mvpView: FlavorsFragmentView?) {
            mvpView!!.onNetworkConnected()
        }
    }
}
