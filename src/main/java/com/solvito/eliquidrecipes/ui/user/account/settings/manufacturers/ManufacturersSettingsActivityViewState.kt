/*
 * Forwards each presenter call to every attached manufacturer screen after registering it as a
 * command in the view-command queue. Each method builds its command and calls beforeApply, then
 * returns early if no views are attached. Otherwise it calls the same method on every view and
 * then calls afterApply. The nested command classes keep the call's arguments, so the queue can
 * apply the call to a view again later.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.manufacturers

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.solvito.eliquidrecipes.model.entity.Manufacturer

class ManufacturersSettingsActivityViewState : MvpViewState<ManufacturersSettingsActivityView>(), ManufacturersSettingsActivityView {
    override fun setManufacturers(manufacturers: List<Manufacturer>, selected: MutableList<Long>) {
        val command = SetManufacturersCommand(manufacturers, selected)
        mViewCommands.beforeApply(command)
        // With no views attached, afterApply is not reached, and the command stays as beforeApply
        // recorded it.
        if ((mViews == null) || (mViews.isEmpty())) {
            return
        }

        for (view in mViews) {
            view.setManufacturers(manufacturers, selected)
        }

        mViewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)
        if ((mViews == null) || (mViews.isEmpty())) {
            return
        }

        for (view in mViews) {
            view.close()
        }

        mViewCommands.afterApply(command)
    }

    override fun showProgressBar(visible: Boolean) {
        val command = ShowProgressBarCommand(visible)
        mViewCommands.beforeApply(command)
        if ((mViews == null) || (mViews.isEmpty())) {
            return
        }

        for (view in mViews) {
            view.showProgressBar(visible)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Keeps references to the list and the selection rather than copies, so applying the command
     * again passes the same list objects.
     */
    class SetManufacturersCommand(
            val manufacturers: List<Manufacturer>,
            val manufacturerIds: MutableList<Long>
    ) : ViewCommand<ManufacturersSettingsActivityView>("setManufacturers", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: ManufacturersSettingsActivityView?) {
            view!!.setManufacturers(manufacturers, manufacturerIds)
        }
    }

    /**
     * Stores visible, so applying the command again restores the spinner state it was called with.
     */
    class ShowProgressBarCommand(val visible: Boolean) : ViewCommand<ManufacturersSettingsActivityView>("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: ManufacturersSettingsActivityView?) {
            view!!.showProgressBar(visible)
        }
    }

    /**
     * Carries no arguments; applying it closes the view.
     */
    class CloseCommand : ViewCommand<ManufacturersSettingsActivityView>("close", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: ManufacturersSettingsActivityView?) {
            view!!.close()
        }
    }
}
