/*
 * Declares the calls a presenter can make on one flavor row: name, manufacturer, taste image,
 * amounts in percent, ml, mg and drops, visibility of each unit, alerts, base image, deleting the
 * flavor and opening its config dialog.
 */
package com.solvito.eliquidrecipes.ui.recipe.add.adapter.holder.view

import com.arellomobile.mvp.MvpView
import com.solvito.eliquidrecipes.model.RecipeBase
import com.solvito.eliquidrecipes.model.entity.Flavor

interface VIewFlavorHolderView : MvpView {

    fun setFlavorName(name: String)
    fun setManufacturerName(manufacturerName: String)
    fun setFlavorAmountPercent(amount: Double)
    fun setFlavorAmountMl(amount: Double)
    fun setFlavorAmountMg(amount: Double)
    fun setAlerts(visible: Boolean)
    fun deleteFlavor(flavor: Flavor)
    fun setFlavorTasteImage(tasteImageUrl: String)
    fun showMl(visible: Boolean)
    fun showMg(visible: Boolean)
    fun showDrops(visible: Boolean)
    fun setFlavorAmountDrops(drops: Long)
    fun setBase(base: RecipeBase)
    fun openFlavorConfigDialog(flavor: Flavor)

}
