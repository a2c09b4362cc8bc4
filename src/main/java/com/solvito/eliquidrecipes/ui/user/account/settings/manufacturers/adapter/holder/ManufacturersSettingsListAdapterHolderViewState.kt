/*
 * Stands in front of every attached ManufacturersSettingsListAdapterHolderView. Each call is
 * wrapped in a command, stored, sent to the attached views and then marked applied. Both commands
 * use AddToEndStrategy, so they are queued in call order.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.manufacturers.adapter.holder

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

// Records each command so it can be replayed to views that attach later.
open class `ManufacturersSettingsListAdapterHolderView$$State` : MvpViewState<ManufacturersSettingsListAdapterHolderView>(), ManufacturersSettingsListAdapterHolderView {

    override fun setManufacturerName(name: String) {
        val command = SetManufacturerNameCommand(name)
        // Runs before the view check, so the command is kept even when no view is attached and the
        // method returns early.
        this.mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) return

        for (view in this.mViews) view.setManufacturerName(name)

        this.mViewCommands.afterApply(command)
    }

    /**
     * Holds the name so that apply can repeat the call on any view.
     */
    open inner class SetManufacturerNameCommand constructor(val name: String) : ViewCommand<ManufacturersSettingsListAdapterHolderView>("setManufacturerName", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: ManufacturersSettingsListAdapterHolderView) = view.setManufacturerName(name)
    }

    override fun setManufacturerImage(manufacturerImageUrl: String) {
        val command = SetManufacturerImageCommand(manufacturerImageUrl)
        this.mViewCommands.beforeApply(command)

        // Same early return as setManufacturerName when no views are attached.
        if (this.mViews == null || this.mViews.isEmpty()) return

        for (view in this.mViews) view.setManufacturerImage(manufacturerImageUrl)

        this.mViewCommands.afterApply(command)
    }

    open inner class SetManufacturerImageCommand constructor(val imageUrl: String) : ViewCommand<ManufacturersSettingsListAdapterHolderView>("setManufacturerImage", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: ManufacturersSettingsListAdapterHolderView) = view.setManufacturerImage(imageUrl)
    }
}
