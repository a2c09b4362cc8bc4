/*
 * Records each call a presenter makes on a flavor row view as a ViewCommand and forwards it to
 * whichever views are attached. Each setter builds a command and hands it to the queue through
 * beforeApply. Only when at least one view is attached does it call the same method on every view
 * and report the delivery through afterApply. The queue replays stored commands through each
 * command's apply when a view attaches, so a reattached row gets its state back. Twelve of the
 * fourteen commands use AddToEndStrategy, while deleteFlavor and openFlavorConfigDialog use
 * OneExecutionStateStrategy.
 */
package com.solvito.eliquidrecipes.ui.recipe.add.adapter.holder.view

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.solvito.eliquidrecipes.model.RecipeBase
import com.solvito.eliquidrecipes.model.entity.Flavor

/**
 * Implements the same view interface as the holder, so the presenter can call it whether or not a
 * holder is attached; the string given to each command is its tag and names the method it replays.
 */
class `VIewFlavorHolderView$$State` : MvpViewState<VIewFlavorHolderView>(), VIewFlavorHolderView {

    /**
     * The strategy class AddToEndStrategy decides how the queue keeps or drops this command against earlier
     * ones; its rule is not shown here.
     */
    inner class SetFlavorNameCommand(val name: String)
        : ViewCommand<VIewFlavorHolderView>("setFlavorName", AddToEndStrategy::class.java) {

        /**
         * Runs on replay for a view that attaches after the command was queued, calling the view
         * method with the stored argument.
         */
        override fun apply(view: VIewFlavorHolderView) {
            view.setFlavorName(name)
        }

    }

    override fun setFlavorName(name: String) {
        val command = SetFlavorNameCommand(name)
        // Queuing comes first, so the command is kept even when no view is attached and can be
        // replayed later.
        mViewCommands.beforeApply(command)
        // With mViews null or empty, both the view calls and afterApply are skipped, and the
        // command stays as beforeApply left it.
        mViews?.takeIf { it.isNotEmpty() }?.let {
            mViews.forEach { it.setFlavorName(name) }
            // afterApply runs only after every attached view has handled the call.
            mViewCommands.afterApply(command)
        }
    }

    inner class SetFlavorTasteImageCommand(val tasteImageUrl: String)
        : ViewCommand<VIewFlavorHolderView>("setFlavorTasteImage", AddToEndStrategy::class.java) {

        override fun apply(view: VIewFlavorHolderView) {
            view.setFlavorTasteImage(tasteImageUrl)
        }

    }

    override fun setFlavorTasteImage(tasteImageUrl: String) {
        val command = SetFlavorTasteImageCommand(tasteImageUrl)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            mViews.forEach { it.setFlavorTasteImage(tasteImageUrl) }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetManufacturerNameCommand(val manufacturerName: String)
        : ViewCommand<VIewFlavorHolderView>("setManufacturerName", AddToEndStrategy::class.java) {

        override fun apply(view: VIewFlavorHolderView) {
            view.setManufacturerName(manufacturerName)
        }

    }

    override fun setManufacturerName(manufacturerName: String) {
        val command = SetManufacturerNameCommand(manufacturerName)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            mViews.forEach { it.setManufacturerName(manufacturerName) }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetFlavorAmountPercentCommand(val amountPercent: Double)
        : ViewCommand<VIewFlavorHolderView>("setFlavorAmountPercent", AddToEndStrategy::class.java) {

        override fun apply(view: VIewFlavorHolderView) {
            view.setFlavorAmountPercent(amountPercent)
        }

    }

    /**
     * The amount is kept in the command as amountPercent and replayed unchanged; no rounding
     * happens here.
     */
    override fun setFlavorAmountPercent(amount: Double) {
        val command = SetFlavorAmountPercentCommand(amount)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            mViews.forEach { it.setFlavorAmountPercent(amount) }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetFlavorAmountMlCommand(val amountMl: Double)
        : ViewCommand<VIewFlavorHolderView>("setFlavorAmountMl", AddToEndStrategy::class.java) {

        override fun apply(view: VIewFlavorHolderView) {
            view.setFlavorAmountMl(amountMl)
        }

    }

    override fun setFlavorAmountMl(amount: Double) {
        val command = SetFlavorAmountMlCommand(amount)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            mViews.forEach { it.setFlavorAmountMl(amount) }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetFlavorAmountMgCommand(val amountMg: Double)
        : ViewCommand<VIewFlavorHolderView>("setFlavorAmountMg", AddToEndStrategy::class.java) {

        override fun apply(view: VIewFlavorHolderView) {
            view.setFlavorAmountMg(amountMg)
        }

    }

    override fun setFlavorAmountMg(amount: Double) {
        val command = SetFlavorAmountMgCommand(amount)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            mViews.forEach { it.setFlavorAmountMg(amount) }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetAlertsCommand(val visible: Boolean)
        : ViewCommand<VIewFlavorHolderView>("setAlerts", AddToEndStrategy::class.java) {

        override fun apply(view: VIewFlavorHolderView) {
            view.setAlerts(visible)
        }

    }

    /**
     * True and false arrive as separate commands, and replay delivers them in queue order, so the
     * last one queued decides what a newly attached view shows.
     */
    override fun setAlerts(visible: Boolean) {
        val command = SetAlertsCommand(visible)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            mViews.forEach { it.setAlerts(visible) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Deletion is queued only until it has been delivered once, so a view that attaches later is
     * not asked to delete the flavor again.
     */
    inner class DeleteFlavorCommand(val flavor: Flavor)
        : ViewCommand<VIewFlavorHolderView>("deleteFlavor", OneExecutionStateStrategy::class.java) {

        override fun apply(view: VIewFlavorHolderView) {
            view.deleteFlavor(flavor)
        }

    }

    /**
     * Once delivered, the command leaves the queue, so a view attached later does not receive it
     * again on replay.
     */
    override fun deleteFlavor(flavor: Flavor) {
        val command = DeleteFlavorCommand(flavor)
        // If no view is attached, afterApply never runs, so this one-time delete stays queued and
        // goes to the next view that attaches.
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            mViews.forEach { it.deleteFlavor(flavor) }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowMlCommand(val visible: Boolean)
        : ViewCommand<VIewFlavorHolderView>("showMl", AddToEndStrategy::class.java) {

        override fun apply(view: VIewFlavorHolderView) {
            view.showMl(visible)
        }

    }

    override fun showMl(visible: Boolean) {
        val command = ShowMlCommand(visible)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            mViews.forEach { it.showMl(visible) }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowMgCommand(val visible: Boolean)
        : ViewCommand<VIewFlavorHolderView>("showMg", AddToEndStrategy::class.java) {

        override fun apply(view: VIewFlavorHolderView) {
            view.showMg(visible)
        }

    }

    override fun showMg(visible: Boolean) {
        val command = ShowMgCommand(visible)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            mViews.forEach { it.showMg(visible) }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowDropsCommand(val visible: Boolean)
        : ViewCommand<VIewFlavorHolderView>("showDrops", AddToEndStrategy::class.java) {

        override fun apply(view: VIewFlavorHolderView) {
            view.showDrops(visible)
        }

    }

    override fun showDrops(visible: Boolean) {
        val command = ShowDropsCommand(visible)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            mViews.forEach { it.showDrops(visible) }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetFlavorAmountDropsCommand(val amountDrops: Long)
        : ViewCommand<VIewFlavorHolderView>("setFlavorAmountDrops", AddToEndStrategy::class.java) {

        override fun apply(view: VIewFlavorHolderView) {
            view.setFlavorAmountDrops(amountDrops)
        }

    }

    /**
     * Drops travel as a Long while the other amounts are Double; the count is passed on as given.
     */
    override fun setFlavorAmountDrops(drops: Long) {
        val command = SetFlavorAmountDropsCommand(drops)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            mViews.forEach { it.setFlavorAmountDrops(drops) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Opening a dialog is queued only until delivered once; reattaching a view does not open the
     * config dialog again.
     */
    inner class OpenFlavorConfigDialogCommand(val flavor: Flavor)
        : ViewCommand<VIewFlavorHolderView>("openFlavorConfigDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: VIewFlavorHolderView) {
            view.openFlavorConfigDialog(flavor)
        }

    }

    override fun openFlavorConfigDialog(flavor: Flavor) {
        val command = OpenFlavorConfigDialogCommand(flavor)
        mViewCommands.beforeApply(command)
        // As with deleteFlavor, a request made while no view is attached stays queued until a view
        // attaches.
        mViews?.takeIf { it.isNotEmpty() }?.let {
            mViews.forEach { it.openFlavorConfigDialog(flavor) }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetBaseCommand(val base: RecipeBase)
        : ViewCommand<VIewFlavorHolderView>("setBase", AddToEndStrategy::class.java) {

        override fun apply(view: VIewFlavorHolderView) {
            view.setBase(base)
        }

    }

    /**
     * Replay re-applies the queued base, so a reattached row redraws the same base image.
     */
    override fun setBase(base: RecipeBase) {
        val command = SetBaseCommand(base)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            mViews.forEach { it.setBase(base) }
            mViewCommands.afterApply(command)
        }
    }

}
