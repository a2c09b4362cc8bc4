/*
 * Sends one taste's name, and an image URL built from its imageId with the "150/" segment, to the
 * view through viewState.
 */
package com.solvito.eliquidrecipes.ui.taste.list.adapter.holder

import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.model.entity.Taste
import com.solvito.eliquidrecipes.utils.ImageUrls

class TastesListAdapterHolderPresenter : MvpPresenter<TastesListAdapterHolderView>() {

    fun showTaste(taste: Taste) {
        viewState.setTasteName(taste.name)
        viewState.setTasteImage(ImageUrls.getTasteImageUrl(taste.imageId, "150/"))
    }
}
