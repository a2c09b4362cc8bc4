/*
 * Stands between the presenter and the attached views. Each call wraps its arguments in a command,
 * registers it with the command queue, forwards it to every attached view and then reports it as
 * applied. Commands using AddToEndStrategy stay in the queue, so a view that attaches later, such
 * as after recreation, gets them replayed in order through apply. The add-flavor dialog uses
 * OneExecutionStateStrategy, so it is delivered once and then dropped. When no view is attached, a
 * command is queued but not marked as applied.
 */
package com.solvito.eliquidrecipes.ui.manufacturer.details

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.solvito.eliquidrecipes.model.entity.Flavor

class `ManufacturerDetailsActivityView$$State` : MvpViewState<ManufacturerDetailsActivityView>(), ManufacturerDetailsActivityView {

    /**
     * The string names the command in the queue, and apply replays the same call on a newly
     * attached view.
     */
    inner class SetNameCommand(val name: String) : ViewCommand<ManufacturerDetailsActivityView>("setManufacturerName", AddToEndStrategy::class.java) {
        override fun apply(view: ManufacturerDetailsActivityView) {
            view.setManufacturerName(name)
        }
    }

    inner class SetImageCommand(val imageUrl: String) : ViewCommand<ManufacturerDetailsActivityView>("setManufacturerImage", AddToEndStrategy::class.java) {
        override fun apply(view: ManufacturerDetailsActivityView) {
            view.setManufacturerImage(imageUrl)
        }
    }

    /**
     * Keeps the list reference it was given. The presenter reuses one list, so a replay shows that
     * list's current contents.
     */
    inner class SetFlavorsCommand(val flavors: List<Flavor>) : ViewCommand<ManufacturerDetailsActivityView>("setFlavors", AddToEndStrategy::class.java) {
        override fun apply(view: ManufacturerDetailsActivityView) {
            view.setFlavors(flavors)
        }
    }

    inner class SetSiteCommand(val site: String) : ViewCommand<ManufacturerDetailsActivityView>("setManufacturerSite", AddToEndStrategy::class.java) {
        override fun apply(view: ManufacturerDetailsActivityView) {
            view.setManufacturerSite(site)
        }
    }

    inner class SetCountryCommand(val countryResId: Int) : ViewCommand<ManufacturerDetailsActivityView>("setManufacturerCountry", AddToEndStrategy::class.java) {
        override fun apply(view: ManufacturerDetailsActivityView) {
            view.setManufacturerCountry(countryResId)
        }
    }

    /**
     * One execution: after it is applied, the dialog request is removed from the queue instead of
     * being replayed on every reattach.
     */
    inner class ShowAddFlavorDialogCommand(val name: String) : ViewCommand<ManufacturerDetailsActivityView>("showAddFlavorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ManufacturerDetailsActivityView) {
            view.showAddFlavorDialog(name)
        }
    }

    override fun setManufacturerName(name: String) {
        val setNameCommand = SetNameCommand(name)
        // Registered before delivery, so the command is still queued when no view is attached and
        // can reach the next one.
        mViewCommands.beforeApply(setNameCommand)
        // Delivered only when at least one view is attached, and then to each attached view.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setManufacturerName(name)
            }
            // Reported as applied only after a view has received the command, so the queue can
            // apply its strategy.
            mViewCommands.afterApply(setNameCommand)
        }
    }

    override fun setManufacturerImage(imageUrl: String) {
        val setImageCommand = SetImageCommand(imageUrl)
        mViewCommands.beforeApply(setImageCommand)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setManufacturerImage(imageUrl)
            }
            mViewCommands.afterApply(setImageCommand)
        }
    }

    override fun setFlavors(flavors: List<Flavor>) {
        val setFlavorsCommand = SetFlavorsCommand(flavors)
        // Each call adds another flavors command, so on reattach every queued one is replayed in
        // order and the last one wins.
        mViewCommands.beforeApply(setFlavorsCommand)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setFlavors(flavors)
            }
            mViewCommands.afterApply(setFlavorsCommand)
        }
    }

    override fun setManufacturerSite(site: String) {
        val setSiteCommand = SetSiteCommand(site)
        mViewCommands.beforeApply(setSiteCommand)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setManufacturerSite(site)
            }
            mViewCommands.afterApply(setSiteCommand)
        }
    }

    override fun setManufacturerCountry(countryResId: Int) {
        val setCountryCommand = SetCountryCommand(countryResId)
        mViewCommands.beforeApply(setCountryCommand)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setManufacturerCountry(countryResId)
            }
            mViewCommands.afterApply(setCountryCommand)
        }
    }

    override fun showAddFlavorDialog(name: String) {
        val showAddFlavorDialogCommand = ShowAddFlavorDialogCommand(name)
        // If no view is attached, this request waits in the queue and is shown once when a view
        // attaches.
        mViewCommands.beforeApply(showAddFlavorDialogCommand)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showAddFlavorDialog(name)
            }
            mViewCommands.afterApply(showAddFlavorDialogCommand)
        }
    }
}
