/*
 * Fills one stash row from a Flavor. setFlavor reads how much of that flavor is left from the
 * local database through DBFlow and writes the amount back onto the Flavor. It then sends the
 * name, manufacturer name, two image URLs and the amount to the view.
 */
package com.solvito.eliquidrecipes.ui.user.stash.list.adapter.holder

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.solvito.eliquidrecipes.model.custom.CustomUserFlavor
import com.solvito.eliquidrecipes.model.custom.UserFlavorAdapter
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.utils.ImageUrls

@InjectViewState
class FlavorsListAdapterHolderPresenter : MvpPresenter<FlavorsListAdapterHolderView>() {

    private var flavor: Flavor? = null

    fun setFlavor(flavor: Flavor?) {
        this.flavor = flavor
        if (flavor != null) {
            // Changes the Flavor passed in; the row's leftView click later reads this flavor.left.
            flavor.left = loadLeft(flavor.id)
            // taste and manufacturer must be non-null, or these !! throw.
            viewState.setFlavorName(flavor.taste!!.name)
            viewState.setManufacturerName(flavor.manufacturer!!.name)
            viewState.setFlavorTasteImage(ImageUrls.getTasteImageUrl(flavor.taste!!.imageId, "150/"))
            viewState.setFlavorManufacturerImage(ImageUrls.getManufacturerImageUrl(flavor.manufacturer!!.id))
            viewState.setLeft(flavor.left)
        }
    }

    private fun loadLeft(flavorId: Long): Double {
        val customFlavor = SQLite.select(UserFlavorAdapter.LEFT)
                .from(CustomUserFlavor::class.java)
                .where(UserFlavorAdapter.FLAVOR_ID.eq(flavorId))
                .querySingle()

        // With no matching row the result is 0.0. For example, a flavor with no stored entry shows
        // zero left.
        return customFlavor?.left ?: 0.0
    }

}
