/*
 * Turns a Flavor into three view calls: the taste name, the manufacturer name, and a taste image
 * URL built from the taste's image id and the "150/" segment.
 */
package com.solvito.eliquidrecipes.ui.recipe.add.adapter.holder.edit

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.utils.ImageUrls.getTasteImageUrl

@InjectViewState
class EditFlavorHolderPresenter : MvpPresenter<EditFlavorHolderView>() {

    fun showFlavor(flavor: Flavor) {
        viewState.apply {
            // These non-null assertions throw if the flavor has no taste or no manufacturer.
            setFlavorName(flavor.taste!!.name)
            setManufacturerName(flavor.manufacturer!!.name)
            setFlavorTasteImage(getTasteImageUrl(flavor.taste!!.imageId, "150/"))
        }
    }
}
