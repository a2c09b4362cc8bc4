/*
 * Turns a manufacturer into the text and image URL that a row shows, and sends both through
 * viewState.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.manufacturers.adapter.holder

import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.model.entity.Manufacturer
import com.solvito.eliquidrecipes.utils.ImageUrls

class ManufacturersSettingsListAdapterHolderPresenter : MvpPresenter<ManufacturersSettingsListAdapterHolderView>() {

    fun bindManufacturer(manufacturer: Manufacturer) {
        viewState.setManufacturerName(manufacturer.name + getNameSuffix(manufacturer))
        viewState.setManufacturerImage(ImageUrls.getManufacturerImageUrl(manufacturer.id))
    }

    /**
     * The check ignores case: name "Acme" with short name "ACME" gives "", while short name "AC"
     * gives " (AC)".
     */
    private fun getNameSuffix(manufacturer: Manufacturer): String {
        return if (manufacturer.name.toLowerCase() == manufacturer.shortName.toLowerCase()) ""
        else " (${manufacturer.shortName})"
    }
}
