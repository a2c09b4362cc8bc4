/*
 * Fills one confirm-mix row. It pushes the name, manufacturer, image, percent and ml amount to the
 * view state, shows only the unit fields the user's settings enable, and checks the flavor against
 * the user's stash.
 */
package com.solvito.eliquidrecipes.ui.dialog.confirmmix.adapter.holder

import android.content.Context
import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.utils.ImageUrls
import com.solvito.eliquidrecipes.utils.SessionManager
import javax.inject.Inject

class FlavorHolderPresenter : MvpPresenter<FlavorHolderView>() {

    @Inject
    lateinit var userSession: SessionManager

    @Inject
    lateinit var context: Context

    /**
     * Shows one flavor of the mix; with stash checking on, a flavor missing from the stash is
     * marked last.
     */
    fun setFlavor(position: Int, flavor: Flavor, totalVolume: Double) {
        // Fields are injected here, so userSession and context are unset before the first
        // setFlavor call.
        ELPApp.component.inject(this)
        val settings = userSession.user.settings

        viewState.setFlavorName(flavor.taste?.name)
        viewState.setManufacturerName(flavor.manufacturer?.name)
        flavor.taste?.let { viewState.setTasteImageUrl(ImageUrls.getTasteImageUrl(it.imageId, "150/")) }
        viewState.setFlavorAmountPercent(flavor.amountPercent)
        // For example, 5 % of a 30 ml mix gives 1.5 ml. The adapter derives totalVolume from the
        // row's own ml, so that same ml comes back out.
        viewState.setFlavorAmountMl(flavor.amountPercent * totalVolume / 100)
        viewState.setFlavorAmountMlVisible(settings.isUnitMl)
        viewState.setFlavorAmountMgVisible(settings.isUnitG)
        viewState.setFlavorAmountDpVisible(settings.isUnitDrops)

        // Flavors are matched by id and null stash entries are skipped, so an empty stash marks
        // every flavor.
        if (settings.isCheckStash && userSession.user.stash.filterNotNull().none { it.id == flavor.id }) {
            viewState.markNotInStash()
        }
    }
}
