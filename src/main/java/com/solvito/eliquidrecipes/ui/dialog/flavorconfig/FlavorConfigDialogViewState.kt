/*
 * Sits between the presenter and the dialog, recording each display call as a command and
 * forwarding it to every attached view. Each method follows the same steps: wrap the argument in a
 * command, queue it, call the views if any are attached, then mark the command as applied. Because
 * the commands stay queued, a dialog that attaches later, for example after recreation, can have
 * them replayed in order. Each inner command class holds the argument and repeats the matching
 * view call in apply.
 */
package com.solvito.eliquidrecipes.ui.dialog.flavorconfig

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.solvito.eliquidrecipes.model.RecipeBase

class `FlavorConfigDialogView$$State` : MvpViewState<FlavorConfigDialogView>(), FlavorConfigDialogView {

    override fun setFlavorName(flavorName: String) {
        val command = SetFlavorNameCommand(flavorName)
        // The command is queued before any view is called, so it is kept even when no view is
        // present yet.
        mViewCommands.beforeApply(command)
        // With no attached views, both the loop and afterApply are skipped, and the queued command
        // waits for a view to attach.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setFlavorName(flavorName)
            }
            // afterApply runs once, after all attached views have handled the call, not once per
            // view.
            mViewCommands.afterApply(command)
        }
    }

    override fun setTasteImage(tasteImageUrl: String) {
        val command = SetTasteImageCommand(tasteImageUrl)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setTasteImage(tasteImageUrl)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setManufacturerImage(manufacturerImageUrl: String) {
        val command = SetManufacturerImageCommand(manufacturerImageUrl)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setManufacturerImage(manufacturerImageUrl)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setManufacturerName(manufacturerName: String) {
        val command = SetManufacturerNameCommand(manufacturerName)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setManufacturerName(manufacturerName)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setBase(base: RecipeBase) {
        val command = SetBaseCommand(base)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setBase(base)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setAmount(amount: Double) {
        val command = SetAmountCommand(amount)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setAmount(amount)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndStrategy appends each command without removing earlier ones, so calling bindFlavor
     * twice queues twelve commands, and a newly attached view replays all twelve in order.
     */
    inner class SetFlavorNameCommand(
        val flavorName: String
    ) : ViewCommand<FlavorConfigDialogView>("setFlavorName", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorConfigDialogView) = view.setFlavorName(flavorName)
    }

    inner class SetTasteImageCommand(
        val tasteImageUrl: String
    ) : ViewCommand<FlavorConfigDialogView>("setFlavorTasteImage", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorConfigDialogView) = view.setTasteImage(tasteImageUrl)
    }

    inner class SetManufacturerImageCommand(
        val manufacturerImageUrl: String
    ) : ViewCommand<FlavorConfigDialogView>("setFlavorManufacturerImage", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorConfigDialogView) = view.setManufacturerImage(manufacturerImageUrl)
    }

    inner class SetManufacturerNameCommand(
        val manufacturerName: String
    ) : ViewCommand<FlavorConfigDialogView>("setManufacturerName", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorConfigDialogView) = view.setManufacturerName(manufacturerName)
    }

    inner class SetBaseCommand(
        val base: RecipeBase
    ) : ViewCommand<FlavorConfigDialogView>("setBase", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FlavorConfigDialogView) = view.setBase(base)
    }

    inner class SetAmountCommand(
        val amount: Double
    ) : ViewCommand<FlavorConfigDialogView>("setAmount", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        /**
         * A replay calls apply, which gives the view the amount stored when the presenter first
         * sent it.
         */
        override fun apply(view: FlavorConfigDialogView) = view.setAmount(amount)
    }

}
