/*
 * Lists the calls the presets screen presenter makes on its activity: showing presets, the switch
 * state and progress, and closing the screen.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.presets.list

import com.arellomobile.mvp.MvpView
import com.solvito.eliquidrecipes.model.entity.PresetBase

/**
 * Интрефейс для Активити настроек пресетов пользователя
 */
interface PresetsSettingsActivityView: MvpView {
    fun setPresets(presets: List<PresetBase>)
    fun showProgressBar(show: Boolean)
    fun setSwitchPreset(checked: Boolean)
    fun close()
}
