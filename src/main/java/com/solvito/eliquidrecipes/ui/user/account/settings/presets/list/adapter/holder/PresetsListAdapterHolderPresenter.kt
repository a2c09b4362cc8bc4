/*
 * Turns a preset into row text and a default marker. It stores the preset, sends its name to the
 * view and compares its id with the session user's defaultPreset.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.presets.list.adapter.holder

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.model.entity.PresetBase
import com.solvito.eliquidrecipes.utils.SessionManager
import javax.inject.Inject

@InjectViewState
class PresetsListAdapterHolderPresenter : MvpPresenter<PresetsListAdapterHolderView>() {

    @Inject
    internal lateinit var userSession: SessionManager

    private var preset: PresetBase? = null

    fun setPreset(preset: PresetBase?) {
        // Injection runs on every call, so userSession is set before it is read below.
        ELPApp.getComponent().inject(this)

        this.preset = preset

        // A null preset sends nothing to the view.
        preset?.let {
            viewState.setPresetName(preset.name)
            val defaultPreset = userSession.user.settings.defaultPreset
            // For example, defaultPreset 3 and preset id 3 mark the row as the default.
            viewState.setDefault(defaultPreset == preset.id)
        }
    }
}
