/*
 * Declares the calls a presenter can make on the units settings screen: set per-ml values and unit
 * flags, show a bounded amount dialog, toggle a progress bar and close.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.units

import com.arellomobile.mvp.MvpView

interface UnitsSettingsActivityView : MvpView {

    fun setDropsPerMl(dropsPerMl: Int)

    fun showAmountDialog(amount: Number, decimal: Boolean, minValue: Int, maxValue: Int)

    fun setMl(ml: Boolean)

    fun setG(g: Boolean)

    fun setDrops(drops: Boolean)

    fun close()

    fun showProgressBar(progressBarVisible: Boolean)

    fun setNicotinePerMl(nicotinePerMl: Double)

    fun setPgPerMl(pgPerMl: Double)

    fun setVgPerMl(vgPerMl: Double)

    fun setWaterPerMl(waterPerMl: Double)

    fun setFlavorPerMl(flavorPerMl: Double)

}
