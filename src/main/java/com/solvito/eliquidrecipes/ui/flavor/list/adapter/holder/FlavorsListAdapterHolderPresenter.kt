/*
 * Turns a flavor into six view calls: the taste and manufacturer names, the score with its vote
 * count, the comment count, and two image URLs built from the taste's image id and the
 * manufacturer id. A null flavor sends nothing. A null taste, manufacturer or score throws at its
 * !!.
 */
package com.solvito.eliquidrecipes.ui.flavor.list.adapter.holder

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.utils.ImageUrls.getManufacturerImageUrl
import com.solvito.eliquidrecipes.utils.ImageUrls.getTasteImageUrl

@InjectViewState
class FlavorsListAdapterHolderPresenter: MvpPresenter<FlavorsListAdapterHolderView>() {

    fun bindFlavor(flavor: Flavor?) {
        flavor?.also {
            viewState.setFlavorName(it.taste!!.name)
            viewState.setManufacturerName(it.manufacturer!!.name)
            viewState.setScore(it.score!!.avg, it.score!!.scores)
            viewState.setComments(it.comments)
            viewState.setFlavorTasteImage(getTasteImageUrl(it.taste!!.imageId, "150/"))
            viewState.setFlavorManufacturerImage(getManufacturerImageUrl(it.manufacturer!!.id))
        }
    }
}
