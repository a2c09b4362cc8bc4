/*
 * The presenter turns one Flavor into display calls on the view state. taste and manufacturer must
 * be non-null, or this throws.
 */
package com.solvito.eliquidrecipes.ui.dialog.stashleft

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.utils.ImageUrls

@InjectViewState
class StashLeftDialogPresenter : MvpPresenter<StashLeftDialogView>() {

    fun showFlavor(flavor: Flavor) {
        with(viewState) {
            setFlavorName(flavor.taste!!.name)
            setManufacturerName(flavor.manufacturer!!.name)
            // The "150/" segment is passed unchanged to the URL helper.
            setFlavorTasteImage(ImageUrls.getTasteImageUrl(flavor.taste!!.imageId, "150/"))
            setFlavorManufacturerImage(ImageUrls.getManufacturerImageUrl(flavor.manufacturer!!.id))
            setAmount(flavor.left)
        }
    }

}
