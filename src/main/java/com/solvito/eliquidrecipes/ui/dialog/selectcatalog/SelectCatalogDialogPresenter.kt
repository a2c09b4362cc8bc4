/*
 * Drives a dialog for browsing nested catalogs. init injects the repository, stores the catalog to
 * exclude and the caller's list, registers a navigator listener, and then moves to the root. Each
 * navigation updates the name and path, clears the list, and loads the children of the current
 * catalog. The result goes to the view together with the navigator. refresh steps back one level
 * and lets the listener reload, while showCatalogs reports the current catalog as the choice.
 */
package com.solvito.eliquidrecipes.ui.dialog.selectcatalog

import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.model.CatalogNavigator
import com.solvito.eliquidrecipes.model.entity.Catalog
import com.solvito.eliquidrecipes.model.repository.catalog.DbCatalogRepository
import javax.inject.Inject

class SelectCatalogDialogPresenter : MvpPresenter<SelectCatalogDialogView>() {

    @Inject
    lateinit var catalogsLocalRepository: DbCatalogRepository

    /**
     * This is the caller's own list, cleared and refilled on each navigation, so the view always
     * gets the same instance.
     */
    private lateinit var catalogs: MutableList<Catalog>
    private var selectedCatalog: Catalog? = null
    private val catalogManager = CatalogNavigator()

    fun init(selectedCatalog: Catalog?, catalogs: MutableList<Catalog>) {
        ELPApp.getComponent().inject(this)

        this.catalogs = catalogs
        this.selectedCatalog = selectedCatalog
        // The listener must be registered before navigateToRoot, or the first navigation would not
        // fill the list.
        this.catalogManager.setListeners(
            catalogListener = { selectedCatalog, path ->
                viewState.setName(selectedCatalog.name)
                viewState.setPath(path)
                catalogs.clear()
                loadSubCatalogs(catalogManager.currentCatalog)
                viewState.showBackButton(!catalogManager.isAtRoot())
            }
        )
        catalogManager.navigateToRoot()
    }

    fun refresh() {
        // Going back fires the listener, which reloads the parent's children; the visibility call
        // here repeats the check the listener makes.
        catalogManager.goBack()
        viewState.showBackButton(!catalogManager.isAtRoot())
    }

    private fun loadSubCatalogs(catalog: Catalog) {
        // For children named C (id 2), A (id 1) and B (id 3), with id 1 selected, the list becomes
        // B then C.
        catalogsLocalRepository.getChildCatalogs(catalog.id) { catalog ->
            // Leave out the already selected catalog and order the rest by name
            this.catalogs.addAll(
                catalog
                    .asSequence()
                    .filter { it.id != selectedCatalog?.id }
                    .sortedBy { it.name }
                    .toList()
            )
            viewState.setCatalogs(this.catalogs, catalogManager)
        }
    }

    /**
     * Whichever catalog the navigator is in at that moment is the one reported.
     */
    fun showCatalogs() {
        viewState.onCatalogSelected(catalogManager.currentCatalog)
    }
}
