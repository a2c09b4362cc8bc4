/*
 * Backs one catalog row: it keeps the bound catalog, pushes its name and color to the row and
 * turns menu choices into dialog requests. It moves the catalog by saving the new parent over the
 * network and then locally. bindCatalog must run before the menu handlers or moveCatalog, because
 * they read the lateinit catalog.
 */
package com.solvito.eliquidrecipes.ui.user.recipe.adapter.holder.catalog

import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.model.CatalogNavigator
import com.solvito.eliquidrecipes.model.entity.Catalog
import com.solvito.eliquidrecipes.model.repository.catalog.ApiCatalogRepository
import com.solvito.eliquidrecipes.model.repository.catalog.DbCatalogRepository
import javax.inject.Inject

class CatalogListAdapterHolderPresenter: MvpPresenter<CatalogListAdapterHolderView>() {

    @Inject
    lateinit var catalogManager: CatalogNavigator
    @Inject
    lateinit var catalogNetworkRepository: ApiCatalogRepository
    @Inject
    lateinit var catalogLocalRepository: DbCatalogRepository

    private lateinit var catalog: Catalog

    fun bindCatalog(catalog: Catalog) {
        // Fields are injected on each bind, so they are set before any handler below uses them.
        ELPApp.getComponent().inject(this)

        this.catalog = catalog
        viewState.setCatalogName(catalog.name)
        viewState.setCatalogColor(catalog.color)
    }

    /**
     * Navigates to the catalog; it is the holder's row click handler.
     */
    fun openCatalog(catalog: Catalog) {
        catalogManager.navigateTo(catalog)
    }

    fun onDeleteClicked() {
        viewState.openDeleteCatalogDialog(catalog)
    }

    fun onMoveClicked() {
        viewState.opeSelectCatalogDialog(catalog)
    }

    fun onEditClicked() {
        viewState.openEditCatalogDialog(catalog)
    }

    /**
     * The parent id is changed in memory before the network save and is restored if the save fails.
     */
    fun moveCatalog(destination: Catalog) {
        // The object is held apart from the field, so onError restores the catalog that was moved
        // even if the field is rebound meanwhile. For example, with parentId 4 moved under id 9,
        // the parent reads 9 during the call and 4 again after a network error.
        val movedCatalog = catalog
        val previousParentId = movedCatalog.parentId
        catalog.parentId = destination.id
        catalogNetworkRepository.move(
            entry = catalog,
            onSuccess = { catalog ->
                catalogLocalRepository.save(
                    entry = catalog,
                    onSuccess = {
                        catalogManager.selectItem(catalog, 3)
                    }
                )
            },
            onError = {
                movedCatalog.parentId = previousParentId
            }
        )
    }
}
