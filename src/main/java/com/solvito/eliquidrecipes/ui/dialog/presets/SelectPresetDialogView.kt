/*
 * Contract that lets the presenter hand the preset dialog its list to show.
 */
package com.solvito.eliquidrecipes.ui.dialog.presets

import com.arellomobile.mvp.MvpView
import com.solvito.eliquidrecipes.model.entity.PresetBase

interface SelectPresetDialogView : MvpView {
    fun setPresets(presets: List<PresetBase>)
}
