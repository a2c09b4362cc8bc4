/*
 * Lists the display calls the presenter makes on the dialog; each takes one ready-to-show value,
 * and images are passed as URLs for the view to load.
 */
package com.solvito.eliquidrecipes.ui.dialog.flavorconfig

import com.arellomobile.mvp.MvpView
import com.solvito.eliquidrecipes.model.RecipeBase

interface FlavorConfigDialogView : MvpView {
    fun setFlavorName(flavorName: String)
    fun setTasteImage(tasteImageUrl: String)
    fun setManufacturerImage(manufacturerImageUrl: String)
    fun setManufacturerName(manufacturerName: String)
    fun setBase(base: RecipeBase)
    fun setAmount(amount: Double)
}
