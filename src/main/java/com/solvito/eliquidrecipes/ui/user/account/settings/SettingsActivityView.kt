/*
 * Declares the five setters through which the settings presenter fills the summary rows of the
 * settings screen.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings

import com.arellomobile.mvp.MvpView

interface SettingsActivityView : MvpView {
    fun setPreset(preset: String)

    fun setUnits(units: String, selectedUnits: BooleanArray)

    fun setNormalizerData(autoNormalizer: Boolean, normalizerAmount: Int)

    fun setCheckStash(checkStash: Boolean)

    fun setAppearance(appearance: Int)
}
