/*
 * Lists the calls a flavor row accepts from its presenter: text for name, manufacturer and
 * amounts, visibility of the ml, mg and drops values, the alerts icon, the taste image and the
 * base marker.
 */
package com.solvito.eliquidrecipes.ui.recipe.details.adapter.holder

import com.arellomobile.mvp.MvpView
import com.solvito.eliquidrecipes.model.RecipeBase

interface FlavorHolderView : MvpView {
    
    fun setFlavorName(name: String)
    
    fun setFlavorTasteImage(url: String)
    
    fun setManufacturerName(name: String)
    
    fun setFlavorAmountPercent(percent: Double)
    
    fun setFlavorAmountMl(ml: Double, mode: Int, bold: Boolean)
    
    fun setFlavorAmountMg(amount: Double)
    
    fun setAlerts(enabled: Boolean)
    
    fun showMl(visible: Boolean)
    
    fun showMg(visible: Boolean)
    
    fun showDrops(visible: Boolean)
    
    fun setFlavorAmountDrops(amount: Long)
    
    fun setBase(base: RecipeBase)
}
