/*
 * Holds one row's catalog and navigator. bind stores them, then sends the name and colour through
 * the view state. A tap then hands a catalog to the navigator, so bind must run before any tap.
 */
package com.solvito.eliquidrecipes.ui.dialog.selectcatalog.adapter.holder.catalog

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.model.CatalogNavigator
import com.solvito.eliquidrecipes.model.entity.Catalog

@InjectViewState
class CatalogViewHolderPresenter : MvpPresenter<CatalogViewHolderView>() {

    private var catalog: Catalog? = null
    private lateinit var catalogManager: CatalogNavigator

    fun bind(catalog: Catalog, catalogManager: CatalogNavigator) {
        this.catalogManager = catalogManager
        ELPApp.getComponent().inject(this)
        this.catalog = catalog
        viewState.setCatalogName(catalog.name)
        viewState.setCatalogColor(catalog.color)
    }

    /**
     * This uses the catalog passed by the click listener, not the stored field.
     */
    fun selectCatalog(catalog: Catalog) {
        catalogManager.navigateTo(catalog)
    }
}
