/*
 * The view interface is implemented by wrapping each call in a ViewCommand. beforeApply records
 * the command in mViewCommands, the call goes to every attached view, and afterApply runs once
 * that is done. With AddToEndStrategy, commands are appended to the queue and replayed through
 * apply to views that attach later. A dialog recreated after its data was pushed is therefore
 * refilled in the original order.
 */
package com.solvito.eliquidrecipes.ui.dialog.stashleft

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

class `StashLeftDialogView$$State` : MvpViewState<StashLeftDialogView>(), StashLeftDialogView {

    override fun setFlavorName(name: String) {
        val command = SetFlavorNameCommand(name)
        mViewCommands.beforeApply(command)
        // When mViews is null or empty, no view gets the call here and the method ends after mViewCommands.beforeApply.
        if (mViews != null && !mViews.isEmpty()) {
            // Each attached view gets the same value. afterApply runs only after all of them have
            // been updated.
            for (view in mViews) {
                view.setFlavorName(name)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * The queue uses the name string to identify the command. apply replays the stored name to a
     * view that attaches later.
     */
    inner class SetFlavorNameCommand(val name: String) : ViewCommand<StashLeftDialogView>("setFlavorName", AddToEndStrategy::class.java) {
        override fun apply(view: StashLeftDialogView) {
            view.setFlavorName(name)
        }
    }

    override fun setFlavorTasteImage(url: String) {
        val command = SetFlavorTasteImageCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setFlavorTasteImage(url)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * This stores the taste image URL so it can be replayed by apply.
     */
    inner class SetFlavorTasteImageCommand(val url: String) : ViewCommand<StashLeftDialogView>("setFlavorTasteImage", AddToEndStrategy::class.java) {
        override fun apply(view: StashLeftDialogView) {
            view.setFlavorTasteImage(url)
        }
    }

    override fun setFlavorManufacturerImage(url: String) {
        val command = SetFlavorManufacturerImageCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setFlavorManufacturerImage(url)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * This keeps the manufacturer image URL for replay to views that attach later.
     */
    inner class SetFlavorManufacturerImageCommand(val url: String) : ViewCommand<StashLeftDialogView>("setFlavorManufacturerImage", AddToEndStrategy::class.java) {
        override fun apply(view: StashLeftDialogView) {
            view.setFlavorManufacturerImage(url)
        }
    }

    override fun setManufacturerName(name: String) {
        val command = SetManufacturerNameCommand(name)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setManufacturerName(name)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    inner class SetManufacturerNameCommand(val name: String) : ViewCommand<StashLeftDialogView>("setManufacturerName", AddToEndStrategy::class.java) {
        override fun apply(view: StashLeftDialogView) {
            view.setManufacturerName(name)
        }
    }

    /**
     * Every call appends a new command rather than replacing the last one. After two calls, a
     * reattached view receives both amounts in order, and the later one stays in the field.
     */
    override fun setAmount(amount: Double) {
        val command = SetAmountCommand(amount)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setAmount(amount)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * Replay also reruns the view's text selection, because apply goes through the same setAmount.
     */
    inner class SetAmountCommand(val amount: Double) : ViewCommand<StashLeftDialogView>("setAmount", AddToEndStrategy::class.java) {
        override fun apply(view: StashLeftDialogView) {
            view.setAmount(amount)
        }
    }
}
