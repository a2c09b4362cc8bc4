/*
 * Declares the screen operations a taste details presenter can request: the name, the image, the
 * flavor list and the add-flavor dialog.
 */
package com.solvito.eliquidrecipes.ui.taste.details

import com.arellomobile.mvp.MvpView
import com.solvito.eliquidrecipes.model.entity.Flavor

interface TasteDetailsActivityView : MvpView {
    fun showTasteName(name: String)
    fun showTasteImage(image: String)
    fun showFlavors(flavors: List<Flavor>)
    fun showAddFlavorDialog(tasteName: String)
}
