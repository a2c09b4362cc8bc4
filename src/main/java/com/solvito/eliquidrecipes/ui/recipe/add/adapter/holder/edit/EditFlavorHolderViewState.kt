/*
 * Sits between the presenter and the real views. Each call records a command, forwards the value
 * to every attached view, and then marks the command applied. Moxy replays the recorded commands
 * to a view that attaches later. All three commands use AddToEndStrategy, which appends every
 * call, so a late view receives each recorded call in order.
 */
package com.solvito.eliquidrecipes.ui.recipe.add.adapter.holder.edit

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class EditFlavorHolderViewState : MvpViewState<EditFlavorHolderView>(), EditFlavorHolderView {

    /**
     * This command replays one flavor name onto a view. Its name string and strategy identify it
     * in the command queue.
     */
    inner class SetFlavorNameCommand(val flavorName: String) : ViewCommand<EditFlavorHolderView>("setFlavorName", AddToEndStrategy::class.java) {
        override fun apply(view: EditFlavorHolderView) {
            view.setFlavorName(flavorName)
        }
    }

    override fun setFlavorName(flavorName: String) {
        val setFlavorNameCommand = SetFlavorNameCommand(flavorName)
        // Recording happens before the no-view check, so a name set while no view is attached is
        // still kept for replay. With no views, afterApply is skipped.
        mViewCommands.beforeApply(setFlavorNameCommand)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setFlavorName(flavorName)
        }
        // afterApply runs only after every current view has received the value.
        mViewCommands.afterApply(setFlavorNameCommand)
    }

    inner class SetManufacturerNameCommand(val manufacturerName: String) : ViewCommand<EditFlavorHolderView>("setManufacturerName", AddToEndStrategy::class.java) {
        override fun apply(view: EditFlavorHolderView) {
            view.setManufacturerName(manufacturerName)
        }
    }

    /**
     * Uses the same record, forward and confirm sequence as setFlavorName, for the manufacturer
     * text.
     */
    override fun setManufacturerName(manufacturerName: String) {
        val setManufacturerNameCommand = SetManufacturerNameCommand(manufacturerName)
        mViewCommands.beforeApply(setManufacturerNameCommand)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setManufacturerName(manufacturerName)
        }
        mViewCommands.afterApply(setManufacturerNameCommand)
    }

    inner class SetFlavorTasteImageCommand(val tasteImageUrl: String) : ViewCommand<EditFlavorHolderView>("setFlavorTasteImage", AddToEndStrategy::class.java) {
        override fun apply(view: EditFlavorHolderView) {
            view.setFlavorTasteImage(tasteImageUrl)
        }
    }

    /**
     * Uses the same sequence for the image URL, so a later-attached view also loads the recorded
     * image.
     */
    override fun setFlavorTasteImage(tasteImageUrl: String) {
        val setFlavorTasteImageCommand = SetFlavorTasteImageCommand(tasteImageUrl)
        mViewCommands.beforeApply(setFlavorTasteImageCommand)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setFlavorTasteImage(tasteImageUrl)
        }
        mViewCommands.afterApply(setFlavorTasteImageCommand)
    }
}
