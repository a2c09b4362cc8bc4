/*
 * Commands the catalog row presenter sends to its row: show the name and color, and open the edit,
 * delete or move dialog.
 */
package com.solvito.eliquidrecipes.ui.user.recipe.adapter.holder.catalog

import com.arellomobile.mvp.MvpView
import com.solvito.eliquidrecipes.model.entity.Catalog

interface CatalogListAdapterHolderView: MvpView {
    fun setCatalogName(name: String)
    fun setCatalogColor(color: String)
    fun openEditCatalogDialog(catalog: Catalog)
    fun openDeleteCatalogDialog(catalog: Catalog)
    fun opeSelectCatalogDialog(catalog: Catalog)
}
