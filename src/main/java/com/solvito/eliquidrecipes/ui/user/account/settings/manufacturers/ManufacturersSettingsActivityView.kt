/*
 * What the manufacturer presenter drives: delivering the list with its selected ids, the save
 * spinner and closing the screen.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.manufacturers

import com.arellomobile.mvp.MvpView
import com.solvito.eliquidrecipes.model.entity.Manufacturer

interface ManufacturersSettingsActivityView : MvpView {

    fun setManufacturers(manufacturers: List<Manufacturer>, selected: MutableList<Long>)

    fun showProgressBar(visible: Boolean)

    fun close()
}
