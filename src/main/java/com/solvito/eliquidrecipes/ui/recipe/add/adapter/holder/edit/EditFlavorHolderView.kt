/*
 * Declares the three calls a presenter uses to fill one edit-flavor row with text and an image.
 */
package com.solvito.eliquidrecipes.ui.recipe.add.adapter.holder.edit

import com.arellomobile.mvp.MvpView

interface EditFlavorHolderView : MvpView {
    fun setFlavorName(flavorName: String)
    fun setManufacturerName(manufacturerName: String)
    fun setFlavorTasteImage(tasteImageUrl: String)
}
