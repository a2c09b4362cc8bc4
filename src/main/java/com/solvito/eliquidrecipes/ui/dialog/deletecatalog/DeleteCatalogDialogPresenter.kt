/*
 * Runs catalog deletion for the dialog. showCatalog injects the dependencies and sends the catalog
 * name to the view. deleteCatalog turns the chosen option into an operation string, sends it to
 * the API repository and logs an analytics event. Only when the API call succeeds does
 * reassignRecipes remove the catalog from the local repository. In that repository's callback it
 * then adjusts the recipes, notifies the catalog navigator and tells the view the deletion is
 * done. showCatalog must run before deleteCatalog, because it is the only place the lateinit
 * fields are injected.
 */
package com.solvito.eliquidrecipes.ui.dialog.deletecatalog

import android.os.Bundle
import com.arellomobile.mvp.MvpPresenter
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.model.CatalogNavigator
import com.solvito.eliquidrecipes.model.entity.Catalog
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.Recipe_Table
import com.solvito.eliquidrecipes.model.repository.catalog.ApiCatalogRepository
import com.solvito.eliquidrecipes.model.repository.catalog.DbCatalogRepository
import com.solvito.eliquidrecipes.utils.SessionManager
import javax.inject.Inject

class DeleteCatalogDialogPresenter : MvpPresenter<DeleteCatalogDialogView>() {
    @Inject lateinit var catalogManager: CatalogNavigator
    @Inject lateinit var catalogNetworkRepository: ApiCatalogRepository
    @Inject lateinit var catalogLocalRepository: DbCatalogRepository
    @Inject lateinit var utils: SessionManager
    @Inject lateinit var connectionManager: NetworkMonitor

    /**
     * Выведем имя каталога, который нужно удалить
     */
    fun showCatalog(catalog: Catalog) {
        ELPApp.getComponent().inject(this)
        viewState.setCatalogName(catalog.name)
    }

    /**
     * Удалим текущий каталог
     */
    fun deleteCatalog(catalog: Catalog, action: Int) {
        // Any id other than moveToRoot or moveToParent, including an unknown one, falls through to
        // move_to_trash.
        val operationType: String
        when (action) {
            R.id.moveToRoot -> {
                operationType = "move_to_root"
            }

            R.id.moveToParent -> {
                operationType = "move_to_parent"
            }

            else -> {
                operationType = "move_to_trash"
            }
        }

        // Отправим запрос на API
        catalogNetworkRepository.applyAction(Catalog(catalog.id), operationType, {
            // Local changes happen only in this success callback, so a failed request leaves the
            // local database and the view untouched, and the error goes to the network monitor
            // instead.
            reassignRecipes(catalog, operationType)
        }, {
            connectionManager.handleError(it)
        })

        // Залогируем операцию удаления
        val bundle = Bundle()
        // The event is logged as soon as the request is issued, not in a callback, so it is
        // recorded whether or not the deletion succeeds.
        bundle.putString("action", operationType)
        ELPApp.getAnalytics().logEvent("delete_catalog", bundle)
    }

    /**
     * Удалим каталог из локальной БД и перепривяжем рецепты к его каталогу
     */
    private fun reassignRecipes(catalog: Catalog, operationType: String) {
        catalogLocalRepository.delete(catalog, {
            when (operationType) {
                "move_to_trash" -> {
                    // Trash removes the catalog's recipes from the local table outright.
                    SQLite.delete(Recipe::class.java).where(Recipe_Table.catalogId.eq(catalog.id)).execute()
                }

                "move_to_parent" -> {
                    SQLite.update(Recipe::class.java).set(Recipe_Table.catalogId.eq(catalog.parentId))
                            .where(Recipe_Table.catalogId.eq(catalog.id)).execute()
                }

                "move_to_root" -> {
                    // Root keeps the recipes but rewrites only those whose catalogId matches the
                    // deleted catalog to catalogId 0.
                    SQLite.update(Recipe::class.java).set(Recipe_Table.catalogId.eq(0L))
                            .where(Recipe_Table.catalogId.eq(catalog.id)).execute()
                }
            }

            // This runs after the recipe update, so the navigator and the view act on the already
            // reassigned data.
            catalogManager.selectItem(catalog, 2, operationType)
            viewState.onCatalogDeleted()
        })
    }

    companion object
}
