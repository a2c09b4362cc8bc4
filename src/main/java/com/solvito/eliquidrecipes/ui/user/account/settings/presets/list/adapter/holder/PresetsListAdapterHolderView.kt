/*
 * Declares the two display calls a preset row accepts from its presenter: its name and its default
 * marker.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.presets.list.adapter.holder

import com.arellomobile.mvp.MvpView

interface PresetsListAdapterHolderView : MvpView {

    fun setPresetName(name: String)
    fun setDefault(isDefault: Boolean)
}
