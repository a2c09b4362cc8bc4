/*
 * Commands that the presenter sends to the manufacturer details screen. The activity implements
 * them to draw the data, and the view state records them for replay.
 */
package com.solvito.eliquidrecipes.ui.manufacturer.details

import com.arellomobile.mvp.MvpView
import com.solvito.eliquidrecipes.model.entity.Flavor

interface ManufacturerDetailsActivityView : MvpView {
    fun setManufacturerName(text: String)

    fun setManufacturerImage(imageUrl: String)

    fun setFlavors(flavors: List<Flavor>)

    fun setManufacturerSite(site: String)

    fun setManufacturerCountry(countryNameResource: Int)

    fun showAddFlavorDialog(name: String)
}
