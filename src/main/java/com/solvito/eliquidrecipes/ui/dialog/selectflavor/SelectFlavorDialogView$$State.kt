/*
 * Records the flavor dialog's four view calls and relays them to attached views. Each override
 * builds a command that holds its argument and queues it with beforeApply. It then calls the same
 * method directly on every view in mViews and finishes with afterApply. With no view attached,
 * afterApply is skipped and the command stays queued under AddToEndStrategy. Each inner command's
 * apply repeats the original call with its stored argument, which is how a view that attaches
 * later receives it.
 */
package com.solvito.eliquidrecipes.ui.dialog.selectflavor

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.solvito.eliquidrecipes.model.entity.Flavor

/**
 * Records each command, then forwards it to any attached views.
 */
class `SelectFlavorDialogView$$State` : MvpViewState<SelectFlavorDialogView>(), SelectFlavorDialogView {

    override fun setFlavors(flavors: List<Flavor>) {
        val command = SetFlavorsCommand(flavors)
        // The command is queued before any view is touched, so it is recorded even when no view is
        // attached.
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setFlavors(flavors)
            }
            // afterApply lets the strategy adjust the queue after delivery. It runs only when at
            // least one view got the call.
            mViewCommands.afterApply(command)
        }
    }

    override fun onFlavorDeleted(flavor: Flavor) {
        val command = OnFlavorDeletedCommand(flavor)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onFlavorDeleted(flavor)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setFlavorName(flavorName: String) {
        val command = SetFlavorNameCommand(flavorName)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setFlavorName(flavorName)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setInputEnabled(enabled: Boolean) {
        val command = SetInputEnabledCommand(enabled)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setInputEnabled(enabled)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The view state uses the tag "setFlavors" and the strategy class to place this command in its
     * queue.
     */
    inner class SetFlavorsCommand(val flavors: List<Flavor>) : ViewCommand<SelectFlavorDialogView>("setFlavors", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectFlavorDialogView) {
            mvpView.setFlavors(flavors)
        }
    }

    inner class OnFlavorDeletedCommand(val flavor: Flavor) : ViewCommand<SelectFlavorDialogView>("onFlavorDeleted", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectFlavorDialogView) {
            mvpView.onFlavorDeleted(flavor)
        }
    }

    inner class SetFlavorNameCommand(val flavorName: String) : ViewCommand<SelectFlavorDialogView>("setFlavorName", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectFlavorDialogView) {
            mvpView.setFlavorName(flavorName)
        }
    }

    inner class SetInputEnabledCommand(val enabled: Boolean) : ViewCommand<SelectFlavorDialogView>("setInputEnabled", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectFlavorDialogView) {
            mvpView.setInputEnabled(enabled)
        }
    }
}
