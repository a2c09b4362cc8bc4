/*
 * Records each call a presenter makes on AddRecipeActivityView as a command object and forwards it
 * to every attached view, so that views attaching later can be brought up to date. Each overriding
 * method builds its command and hands it to mViewCommands.beforeApply to be queued under its
 * strategy. It then calls the same method on each view in mViews and finishes with afterApply. The
 * command classes carry the arguments that a replay needs, and their apply methods re-issue the
 * call on a given view. Commands under AddToEndStrategy stay queued, while those under
 * OneExecutionStateStrategy are dropped once delivered.
 */
package com.solvito.eliquidrecipes.ui.recipe.add

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.solvito.eliquidrecipes.model.entity.Flavor

/**
 * Implements the view interface itself, so a presenter holds this object in place of a real view.
 * mViews and mViewCommands come from MvpViewState and are the state shared by every method below.
 */
class `AddRecipeActivityView$$State` : MvpViewState<AddRecipeActivityView>(), AddRecipeActivityView {

    /**
     * Each command class stores the call's arguments and, in apply, re-issues the same view method
     * with them. Every command here except retry uses the AddToEndStrategy class, so one queueing rule
     * governs those calls; retry is delivered once. Changing it for one command means changing that
     * argument only.
     */
    inner class SetTitleCommand(val title: Int) : ViewCommand<AddRecipeActivityView>("setTitle", AddToEndStrategy::class.java) {

        /**
         * Re-issues the recorded call on one view when the library replays the queue. For example,
         * a view that attaches after setTitle was called receives the stored title integer through
         * this method.
         */
        override fun apply(view: AddRecipeActivityView) {
            view.setTitle(title)
        }
    }

    inner class SetSubtitleCommand(val subtitle: String) : ViewCommand<AddRecipeActivityView>("setSubtitle", AddToEndStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.setSubtitle(subtitle)
        }
    }

    inner class SetNameCommand(val name: String) : ViewCommand<AddRecipeActivityView>("setName", AddToEndStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.setName(name)
        }
    }

    inner class SetAmountCommand(val amount: Int) : ViewCommand<AddRecipeActivityView>("setAmount", AddToEndStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.setAmount(amount)
        }
    }

    inner class SetPgVgCommand(val pgVg: Int) : ViewCommand<AddRecipeActivityView>("setPgVg", AddToEndStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.setPgVg(pgVg)
        }
    }

    inner class SetWaterCommand(val water: Int) : ViewCommand<AddRecipeActivityView>("setWater", AddToEndStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.setWater(water)
        }
    }

    inner class SetStrengthCommand(val strength: Double) : ViewCommand<AddRecipeActivityView>("setStrength", AddToEndStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.setStrength(strength)
        }
    }

    inner class SetNicotineStrengthCommand(val strength: Int) : ViewCommand<AddRecipeActivityView>("setNicotineStrength", AddToEndStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.setNicotineStrength(strength)
        }
    }

    inner class SetNicotinePgVgCommand(val pgVg: Int) : ViewCommand<AddRecipeActivityView>("setNicotinePgVg", AddToEndStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.setNicotinePgVg(pgVg)
        }
    }

    inner class SetNoteCommand(val note: String) : ViewCommand<AddRecipeActivityView>("setNote", AddToEndStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.setNote(note)
        }
    }

    inner class SetPrivateCommand(val isPrivate: Boolean) : ViewCommand<AddRecipeActivityView>("setPrivate", AddToEndStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.setPrivate(isPrivate)
        }
    }

    /**
     * Keeps all three arguments together so a replay repeats the exact list, position and append
     * flag. Replayed calls are not merged, so two queued setFlavors commands with append true are
     * both re-issued in order.
     */
    inner class SetFlavorsCommand(val flavors: List<Flavor>, val position: Int, val append: Boolean) : ViewCommand<AddRecipeActivityView>("setFlavors", AddToEndStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.setFlavors(flavors, position, append)
        }
    }

    inner class ShowPGContentErrorCommand(val value: Double, val position: Int) : ViewCommand<AddRecipeActivityView>("showPGContentError", AddToEndStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.showPGContentError(value, position)
        }
    }

    inner class ShowVGContentErrorCommand(val value: Double, val position: Int) : ViewCommand<AddRecipeActivityView>("showVGContentError", AddToEndStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.showVGContentError(value, position)
        }
    }

    /**
     * Keeps the message and its details list side by side, so a replay delivers both in one call.
     */
    inner class ShowErrorCommand(val message: String, val details: List<String>) : ViewCommand<AddRecipeActivityView>("showError", AddToEndStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.showError(message, details)
        }
    }

    inner class ShowProgressBarCommand(val visible: Boolean) : ViewCommand<AddRecipeActivityView>("showProgressBar", AddToEndStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.showProgressBar(visible)
        }
    }

    /**
     * Takes no arguments. Queued under AddToEndStrategy, it stays in the queue after delivery, so
     * every view attaching to this state later also receives close().
     */
    inner class CloseCommand : ViewCommand<AddRecipeActivityView>("close", AddToEndStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.close()
        }
    }

    inner class ShowMlCommand(val ml: Boolean) : ViewCommand<AddRecipeActivityView>("showMl", AddToEndStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.showMl(ml)
        }
    }

    inner class ShowMgCommand(val mg: Boolean) : ViewCommand<AddRecipeActivityView>("showMg", AddToEndStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.showMg(mg)
        }
    }

    inner class ShowDropsCommand(val drops: Boolean) : ViewCommand<AddRecipeActivityView>("showDrops", AddToEndStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.showDrops(drops)
        }
    }

    /**
     * Uses OneExecutionStateStrategy, so the dialog request is removed from the queue once a view
     * has received it. A view attaching afterwards does not get showDropsDialog again with the
     * same drops value.
     */
    inner class ShowDropsDialogCommand(val drops: Int) : ViewCommand<AddRecipeActivityView>("showDropsDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.showDropsDialog(drops)
        }
    }

    inner class SetPresetNameCommand(val presetName: String) : ViewCommand<AddRecipeActivityView>("setPresetName", AddToEndStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.setPresetName(presetName)
        }
    }

    inner class SetSteepingCommand(val steeping: Int) : ViewCommand<AddRecipeActivityView>("setSteeping", AddToEndStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.setSteeping(steeping)
        }
    }

    inner class ShowServerErrorCommand : ViewCommand<AddRecipeActivityView>("showServerError", AddToEndStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.showServerError()
        }
    }

    /**
     * Also uses OneExecutionStateStrategy, so the categories list travels with this request only
     * until one delivery. SetCategoriesCommand below is different: it stays queued and is
     * replayed.
     */
    inner class OpenCategoriesDialogCommand(val categories: List<String>) : ViewCommand<AddRecipeActivityView>("openCategoriesDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.openCategoriesDialog(categories)
        }
    }

    inner class SetCategoriesCommand(val categories: List<String>) : ViewCommand<AddRecipeActivityView>("setCategories", AddToEndStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.setCategories(categories)
        }
    }

    /**
     * Uses OneExecutionStateStrategy as well: the Flavor passed here stays in the queue until
     * delivered, then is dropped.
     */
    inner class OpenFlavorConfigDialogCommand(val flavor: Flavor) : ViewCommand<AddRecipeActivityView>("openFlavorConfigDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.openFlavorConfigDialog(flavor)
        }
    }

    /**
     * Belongs to the NetworkListener calls. Its Boolean argument is recorded and replayed like the
     * setters, so every reported error state is re-issued, in order, to a newly attached view.
     */
    inner class OnNetworkErrorCommand(val error: Boolean) : ViewCommand<AddRecipeActivityView>("onNetworkError", AddToEndStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.onNetworkError(error)
        }
    }

    /**
     * Retry is delivered once and removed afterwards, so a reattaching view is not asked to retry
     * again.
     */
    inner class RetryCommand : ViewCommand<AddRecipeActivityView>("retry", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.retry()
        }
    }

    /**
     * Like OnNetworkErrorCommand this stays queued, so a replay ends with whichever of the two
     * network calls was made last.
     */
    inner class OnNetworkConnectedCommand : ViewCommand<AddRecipeActivityView>("onNetworkConnected", AddToEndStrategy::class.java) {

        override fun apply(view: AddRecipeActivityView) {
            view.onNetworkConnected()
        }
    }

    /**
     * Every override follows this order: queue the command, forward it to live views, then call
     * afterApply. Example: with no view attached, setTitle(5) is only queued, and when a view
     * attaches later the queued SetTitleCommand re-issues setTitle(5) on it.
     */
    override fun setTitle(title: Int) {
        val setTitleCommand = SetTitleCommand(title)
        mViewCommands.beforeApply(setTitleCommand)

        // With no attached views the method stops here. The command is already queued by
        // beforeApply and afterApply is skipped, so even a one-time command is left waiting for
        // the next view.
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.setTitle(title) }

        // Runs only after every view has received the call. Under AddToEndStrategy it leaves the
        // queue as it is; under OneExecutionStateStrategy it is the step that removes the command.
        mViewCommands.afterApply(setTitleCommand)
    }

    override fun setSubtitle(subtitle: String) {
        val setSubtitleCommand = SetSubtitleCommand(subtitle)
        mViewCommands.beforeApply(setSubtitleCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.setSubtitle(subtitle) }

        mViewCommands.afterApply(setSubtitleCommand)
    }

    /**
     * Calling this three times queues three SetNameCommand objects. A view attaching later
     * receives all three names in order and ends with the last one.
     */
    override fun setName(name: String) {
        val setNameCommand = SetNameCommand(name)
        mViewCommands.beforeApply(setNameCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.setName(name) }

        mViewCommands.afterApply(setNameCommand)
    }

    override fun setAmount(amount: Int) {
        val setAmountCommand = SetAmountCommand(amount)
        mViewCommands.beforeApply(setAmountCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.setAmount(amount) }

        mViewCommands.afterApply(setAmountCommand)
    }

    override fun setPgVg(pgVg: Int) {
        val setPgVgCommand = SetPgVgCommand(pgVg)
        mViewCommands.beforeApply(setPgVgCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.setPgVg(pgVg) }

        mViewCommands.afterApply(setPgVgCommand)
    }

    override fun setWater(water: Int) {
        val setWaterCommand = SetWaterCommand(water)
        mViewCommands.beforeApply(setWaterCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.setWater(water) }

        mViewCommands.afterApply(setWaterCommand)
    }

    /**
     * The Double is stored in the command as given, so a replay passes the same value, for example
     * 3.5, with no rounding to the Int used by setNicotineStrength.
     */
    override fun setStrength(strength: Double) {
        val setStrengthCommand = SetStrengthCommand(strength)
        mViewCommands.beforeApply(setStrengthCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.setStrength(strength) }

        mViewCommands.afterApply(setStrengthCommand)
    }

    override fun setNicotineStrength(strength: Int) {
        val setNicotineStrengthCommand = SetNicotineStrengthCommand(strength)
        mViewCommands.beforeApply(setNicotineStrengthCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.setNicotineStrength(strength) }

        mViewCommands.afterApply(setNicotineStrengthCommand)
    }

    override fun setNicotinePgVg(pgVg: Int) {
        val setNicotinePgVgCommand = SetNicotinePgVgCommand(pgVg)
        mViewCommands.beforeApply(setNicotinePgVgCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.setNicotinePgVg(pgVg) }

        mViewCommands.afterApply(setNicotinePgVgCommand)
    }

    override fun setNote(note: String) {
        val setNoteCommand = SetNoteCommand(note)
        mViewCommands.beforeApply(setNoteCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.setNote(note) }

        mViewCommands.afterApply(setNoteCommand)
    }

    override fun setPrivate(isPrivate: Boolean) {
        val setPrivateCommand = SetPrivateCommand(isPrivate)
        mViewCommands.beforeApply(setPrivateCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.setPrivate(isPrivate) }

        mViewCommands.afterApply(setPrivateCommand)
    }

    /**
     * The queue also keeps earlier setFlavors commands, so a replay re-issues the whole sequence
     * of list, position and append arguments in call order, not only the latest one.
     */
    override fun setFlavors(flavors: List<Flavor>, position: Int, append: Boolean) {
        val setFlavorsCommand = SetFlavorsCommand(flavors, position, append)
        mViewCommands.beforeApply(setFlavorsCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.setFlavors(flavors, position, append) }

        mViewCommands.afterApply(setFlavorsCommand)
    }

    /**
     * Each view gets value and position unchanged. This error stays queued, so a view attaching
     * later receives it again even if setters were called after it.
     */
    override fun showPGContentError(value: Double, position: Int) {
        val showPGContentErrorCommand = ShowPGContentErrorCommand(value, position)
        mViewCommands.beforeApply(showPGContentErrorCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showPGContentError(value, position) }

        mViewCommands.afterApply(showPGContentErrorCommand)
    }

    override fun showVGContentError(value: Double, position: Int) {
        val showVGContentErrorCommand = ShowVGContentErrorCommand(value, position)
        mViewCommands.beforeApply(showVGContentErrorCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showVGContentError(value, position) }

        mViewCommands.afterApply(showVGContentErrorCommand)
    }

    override fun showError(message: String, details: List<String>) {
        val showErrorCommand = ShowErrorCommand(message, details)
        mViewCommands.beforeApply(showErrorCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showError(message, details) }

        mViewCommands.afterApply(showErrorCommand)
    }

    /**
     * Each call adds a command, so showProgressBar(true) followed by showProgressBar(false) leaves
     * both queued. A later view receives true and then false, ending with visible false.
     */
    override fun showProgressBar(visible: Boolean) {
        val showProgressBarCommand = ShowProgressBarCommand(visible)
        mViewCommands.beforeApply(showProgressBarCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showProgressBar(visible) }

        mViewCommands.afterApply(showProgressBarCommand)
    }

    /**
     * close() goes to every view in mViews, not only one; with no view attached it is just queued.
     */
    override fun close() {
        val closeCommand = CloseCommand()
        mViewCommands.beforeApply(closeCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.close() }

        mViewCommands.afterApply(closeCommand)
    }

    override fun showMl(ml: Boolean) {
        val showMlCommand = ShowMlCommand(ml)
        mViewCommands.beforeApply(showMlCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showMl(ml) }

        mViewCommands.afterApply(showMlCommand)
    }

    override fun showMg(mg: Boolean) {
        val showMgCommand = ShowMgCommand(mg)
        mViewCommands.beforeApply(showMgCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showMg(mg) }

        mViewCommands.afterApply(showMgCommand)
    }

    override fun showDrops(drops: Boolean) {
        val showDropsCommand = ShowDropsCommand(drops)
        mViewCommands.beforeApply(showDropsCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showDrops(drops) }

        mViewCommands.afterApply(showDropsCommand)
    }

    /**
     * Here afterApply removes the command, so the dialog reaches the views attached now and is not
     * replayed. If no view is attached, the early return keeps it queued for the first view that
     * attaches.
     */
    override fun showDropsDialog(drops: Int) {
        val showDropsDialogCommand = ShowDropsDialogCommand(drops)
        mViewCommands.beforeApply(showDropsDialogCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showDropsDialog(drops) }

        mViewCommands.afterApply(showDropsDialogCommand)
    }

    override fun setPresetName(presetName: String) {
        val setPresetNameCommand = SetPresetNameCommand(presetName)
        mViewCommands.beforeApply(setPresetNameCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.setPresetName(presetName) }

        mViewCommands.afterApply(setPresetNameCommand)
    }

    override fun setSteeping(steeping: Int) {
        val setSteepingCommand = SetSteepingCommand(steeping)
        mViewCommands.beforeApply(setSteepingCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.setSteeping(steeping) }

        mViewCommands.afterApply(setSteepingCommand)
    }

    /**
     * Takes no arguments, so every queued copy is identical. Two server errors reported while no
     * view is attached produce two showServerError calls on the next view.
     */
    override fun showServerError() {
        val showServerErrorCommand = ShowServerErrorCommand()
        mViewCommands.beforeApply(showServerErrorCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showServerError() }

        mViewCommands.afterApply(showServerErrorCommand)
    }

    /**
     * Same one-time delivery as showDropsDialog: after the forEach, afterApply drops the command
     * from the queue.
     */
    override fun openCategoriesDialog(categories: List<String>) {
        val openCategoriesDialogCommand = OpenCategoriesDialogCommand(categories)
        mViewCommands.beforeApply(openCategoriesDialogCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.openCategoriesDialog(categories) }

        mViewCommands.afterApply(openCategoriesDialogCommand)
    }

    /**
     * Stays queued, so each categories list set here is replayed in order, whereas the dialog
     * opened by openCategoriesDialog is not.
     */
    override fun setCategories(categories: List<String>) {
        val setCategoriesCommand = SetCategoriesCommand(categories)
        mViewCommands.beforeApply(setCategoriesCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.setCategories(categories) }

        mViewCommands.afterApply(setCategoriesCommand)
    }

    /**
     * One-time delivery: the flavor dialog request is removed once afterApply runs.
     */
    override fun openFlavorConfigDialog(flavor: Flavor) {
        val openFlavorConfigDialogCommand = OpenFlavorConfigDialogCommand(flavor)
        mViewCommands.beforeApply(openFlavorConfigDialogCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.openFlavorConfigDialog(flavor) }

        mViewCommands.afterApply(openFlavorConfigDialogCommand)
    }

    /**
     * Network callbacks from NetworkListener go through the same queue, so a replay keeps their
     * order relative to the setters.
     */
    override fun onNetworkError(error: Boolean) {
        val onNetworkErrorCommand = OnNetworkErrorCommand(error)
        mViewCommands.beforeApply(onNetworkErrorCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.onNetworkError(error) }

        mViewCommands.afterApply(onNetworkErrorCommand)
    }

    /**
     * afterApply removes the retry command here. It therefore reaches only the views attached at
     * the time of the call, or the first view to attach if none were attached.
     */
    override fun retry() {
        val retryCommand = RetryCommand()
        mViewCommands.beforeApply(retryCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.retry() }

        mViewCommands.afterApply(retryCommand)
    }

    /**
     * Like onNetworkError, this command stays queued, so a replay reproduces the full sequence of
     * connect and error calls.
     */
    override fun onNetworkConnected() {
        val onNetworkConnectedCommand = OnNetworkConnectedCommand()
        mViewCommands.beforeApply(onNetworkConnectedCommand)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.onNetworkConnected() }

        mViewCommands.afterApply(onNetworkConnectedCommand)
    }
}
