/*
 * Gives the preset dialog its list of presets from the current user's session. injectAndLoad must
 * come first, because it injects context and userSession before loadPresets reads them. The result
 * goes to the view through viewState.
 */
package com.solvito.eliquidrecipes.ui.dialog.presets

import android.content.Context
import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.model.entity.PresetBase
import com.solvito.eliquidrecipes.utils.SessionManager
import javax.inject.Inject

class SelectPresetDialogPresenter : MvpPresenter<SelectPresetDialogView>() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var userSession: SessionManager

    fun injectAndLoad() {
        ELPApp.getComponent().inject(this)

        loadPresets()
    }

    private fun loadPresets() {
        val userPresets = userSession.user.presets
        // Without saved presets of the user, offer a single default one
        val presets = if (userPresets.isEmpty())
            // The fallback preset takes its display name from a string resource, so that one entry
            // still has a label.
            arrayListOf(PresetBase.getDefault().apply { name = context.getString(R.string.default_text) })
        else
            userPresets

        viewState.setPresets(presets)
    }
}
