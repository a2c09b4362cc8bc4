/*
 * Declares the calls a presenter makes on the preset editing screen: filling each preset field and
 * the title, showing progress, marking the default, and closing or cancelling the screen.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.presets.edit

import com.arellomobile.mvp.MvpView

/**
 * Интерфейс для Активити редактирования пресета
 */
interface EditPresetActivityView: MvpView {
    fun setPresetName(name: String)
    fun setPresetAmount(amount: Int)
    fun setWater(water: Int)
    fun setDesiredStrength(desiredStrength: Double)
    fun setNicotineStrength(nicotineStrength: Int)
    fun setNicotinePgVg(pg: Int, vg: Int)
    fun setPgVg(pg: Int, vg: Int)
    fun close()
    fun cancel()
    fun setDefault(default: Boolean)
    fun setTitle(title: String)
    fun showProgressBar(show: Boolean)
}
