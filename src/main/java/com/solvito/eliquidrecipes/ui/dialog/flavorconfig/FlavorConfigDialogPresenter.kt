/*
 * Turns one Flavor into six display calls on the view state, building the image URLs through
 * ImageUrls.
 */
package com.solvito.eliquidrecipes.ui.dialog.flavorconfig

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.utils.ImageUrls

@InjectViewState
class FlavorConfigDialogPresenter : MvpPresenter<FlavorConfigDialogView>() {

    /**
     * Taste and manufacturer must be non-null, or a !! throws before the calls after it run; base
     * and amount are sent last.
     */
    fun bindFlavor(flavor: Flavor) {
        viewState.setFlavorName(flavor.taste!!.name)
        viewState.setManufacturerName(flavor.manufacturer!!.name)
        viewState.setTasteImage(ImageUrls.getTasteImageUrl(flavor.taste!!.imageId, "150/"))
        viewState.setManufacturerImage(ImageUrls.getManufacturerImageUrl(flavor.manufacturer!!.id))
        viewState.setBase(flavor.base)
        viewState.setAmount(flavor.amountPercent)
    }

}
