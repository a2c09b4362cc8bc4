/*
 * Moxy view state for the preset dialog. It forwards setPresets to every attached view and records
 * the call, so a view that attaches later gets the list replayed.
 */
package com.solvito.eliquidrecipes.ui.dialog.presets

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.solvito.eliquidrecipes.model.entity.PresetBase

class `SelectPresetDialogView$$State` : MvpViewState<SelectPresetDialogView>(), SelectPresetDialogView {
    override fun setPresets(presets: List<PresetBase>) {
        val command = SetPresetsCommand(presets)
        mViewCommands.beforeApply(command)
        // With no view attached, beforeApply has already queued the command, and afterApply is
        // skipped until a view replays it.
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.setPresets(presets) }
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy appends every call, so repeated setPresets calls are all replayed in order.
     */
    inner class SetPresetsCommand(val presets: List<PresetBase>) : ViewCommand<SelectPresetDialogView>(
        "setPresets",
        com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java
    ) {
        override fun apply(view: SelectPresetDialogView) {
            view.setPresets(presets)
        }
    }
}
