/*
 * Creates or renames a catalog on the server, then stores the catalog the server returns locally,
 * selects it through the navigator and tells the view it was saved. Dependencies are injected in
 * initView, which also shows the breadcrumb path, so initView must run before any other method.
 * setColor must also run before addCatalog or updateCatalog, since color is lateinit and reading
 * it unset throws.
 */
package com.solvito.eliquidrecipes.ui.dialog.addcatalog

import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.model.CatalogNavigator
import com.solvito.eliquidrecipes.model.entity.Catalog
import com.solvito.eliquidrecipes.model.repository.catalog.ApiCatalogRepository
import com.solvito.eliquidrecipes.model.repository.catalog.DbCatalogRepository
import com.solvito.eliquidrecipes.utils.SessionManager
import javax.inject.Inject

class EditCatalogDialogPresenter : MvpPresenter<EditCatalogDialogView>() {

    @Inject
    lateinit var catalogManager: CatalogNavigator

    @Inject
    lateinit var utilities: SessionManager

    @Inject
    lateinit var connectionManager: NetworkMonitor

    @Inject
    lateinit var catalogLocalRepository: DbCatalogRepository

    @Inject
    lateinit var catalogNetworkRepository: ApiCatalogRepository

    /**
     * Always holds a leading '#', added by setColor.
     */
    private lateinit var color: String

    fun initView() {
        ELPApp.component.inject(this)

        viewState.setPath(catalogManager.breadcrumbText)
    }

    fun addCatalog(catalogName: String) {
        // The new catalog's parent is the navigator's current catalog; a network error goes to
        // connectionManager and nothing is saved locally.
        catalogNetworkRepository.create(
                Catalog(name = catalogName, color = color, parentId = catalogManager.currentCatalog.id),
                onSuccess = { saveCatalogLocally(it, 0) },
                onError = { connectionManager.handleError(it) }
        )
    }

    fun updateCatalog(name: String, catalog: Catalog) {
        catalogNetworkRepository.save(
                Catalog(id = catalog.id, name = name, color = color),
                onSuccess = { saveCatalogLocally(it, 1) },
                onError = { connectionManager.handleError(it) }
        )
    }

    // mode is 0 after adding a catalog and 1 after updating one
    private fun saveCatalogLocally(catalog: Catalog, mode: Int) {
        // Only a success callback is passed; selection and the view callback use the catalog
        // returned by the server, not the one built before the request.
        catalogLocalRepository.save(catalog, onSuccess = {
            catalogManager.selectItem(catalog, mode)
            viewState.onCatalogSaved(catalog)
        })
    }

    fun setColor(color: String) {
        // Prefixes '#': setColor("FF8800") stores "#FF8800"; input that already starts with '#'
        // gets a second one.
        this.color = "#$color"
    }
}
