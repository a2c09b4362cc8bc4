/*
 * Fills one row of a recipe's details. bind stores a FlavorAmount and shows its flavor when taste
 * and manufacturer are present; otherwise it fetches the flavor from ApiService. The fetch runs on
 * the io scheduler and saves the result through FlavorStorage. On the main thread it redraws only
 * if the row is still bound to the same FlavorAmount. Amount figures come straight from the
 * FlavorAmount, and the ml figure carries a stock status worked out from the user's stash.
 */
package com.solvito.eliquidrecipes.ui.recipe.details.adapter.holder

import com.arellomobile.mvp.MvpPresenter
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.amount.FlavorAmount
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.storage.FlavorStorage
import com.solvito.eliquidrecipes.utils.ImageUrls
import com.solvito.eliquidrecipes.utils.SessionManager
import javax.inject.Inject

class FlavorHolderPresenter : MvpPresenter<FlavorHolderView>() {

    @Inject
    lateinit var userSession: SessionManager

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var database: DatabaseDefinition

    private lateinit var flavorData: FlavorAmount

    fun bind(flavor: FlavorAmount) {
        // Injection happens on every bind and precedes updateView, whose load path uses apiService
        // and database.
        ELPApp.component.inject(this)
        this.flavorData = flavor

        updateView()
        updateUnits()
    }

    private fun updateView() {
        if (flavorData.flavor.taste != null && flavorData.flavor.manufacturer != null) {
            viewState.setFlavorName(flavorData.flavor.taste!!.name)
            viewState.setManufacturerName(flavorData.flavor.manufacturer!!.name)
            viewState.setFlavorTasteImage(ImageUrls.getTasteImageUrl(flavorData.flavor.taste!!.imageId, "150/"))
            viewState.setBase(flavorData.flavor.base)
            updateFlavorDetails()
        } else {
            loadFlavor()
        }
    }

    private fun loadFlavor() {
        // The FlavorAmount is captured so that a result arriving after the holder was rebound to
        // another item can be recognised and not drawn.
        val requested = flavorData
        apiService.getFlavor(requested.flavor.id)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(rx.functions.Action1 { flavor: Flavor? ->
                    requested.flavor = flavor!!
                    // The fetched flavor is cached locally, then updateView runs again if this
                    // row still shows it and the data is complete.
                    FlavorStorage(database).saveFlavor(flavor)
                    if (requested === flavorData && flavor.taste != null && flavor.manufacturer != null) {
                        updateView()
                    }
                }, rx.functions.Action1 { _: Throwable ->
                    // Loading errors are ignored
                })
    }

    private fun updateUnits() {
        viewState.showMl(userSession.user.settings.isUnitMl)
        viewState.showMg(userSession.user.settings.isUnitG)
        viewState.showDrops(userSession.user.settings.isUnitDrops)
    }

    private fun updateFlavorDetails() {
        viewState.setFlavorAmountPercent(flavorData.percent)
        viewState.setFlavorAmountMl(flavorData.ml, getStockStatus(flavorData.ml), userSession.user.settings.isCheckStash)
        viewState.setFlavorAmountMg(flavorData.mg)
        // 2.0 ml at 20 drops per ml shows 40 drops.
        viewState.setFlavorAmountDrops(java.lang.Math.round(flavorData.ml * userSession.user.settings.dropsPerMl))
        viewState.setAlerts(!flavorData.flavor.alerts.isEmpty())
    }

    /**
     * Stash checking turned off or no login gives UNKNOWN. Otherwise the first stash entry with
     * this flavor's id and any amount left decides. When 3.0 is needed, an entry with 5.0 left
     * gives ENOUGH and one with 1.5 gives LOW. Entries with 0 or less are skipped, and if no entry
     * qualifies the result is NONE.
     */
    private fun getStockStatus(amount: Double): Int {
        if (!userSession.user.settings.isCheckStash || !userSession.isLoggedIn()) {
            return STOCK_UNKNOWN
        }

        // Null stash entries are dropped before matching by id.
        val sameFlavors = userSession.user.stash.filterNotNull().filter { it.id == flavorData.flavor.id }

        for (flavor in sameFlavors) {
            if (flavor.left >= amount) {
                return STOCK_ENOUGH
            }

            if (flavor.left > 0) {
                return STOCK_LOW
            }
        }

        return STOCK_NONE
    }

    /**
     * Codes passed to the view with the ml amount. STOCK_UNKNOWN is private, so only the other
     * three can be referenced by name outside this class.
     */
    companion object StockStatus {
        private val STOCK_UNKNOWN = -1
        val STOCK_NONE = 0
        val STOCK_ENOUGH = 1
        val STOCK_LOW = 2
        private val LIQUID_DENSITY = 1.0363
    }

}
