/*
 * Calls the catalog dialog presenter makes on its view: header name and path, the child list with
 * its navigator, back button visibility, and the final selection.
 */
package com.solvito.eliquidrecipes.ui.dialog.selectcatalog

import android.text.SpannableStringBuilder
import com.arellomobile.mvp.MvpView
import com.solvito.eliquidrecipes.model.CatalogNavigator
import com.solvito.eliquidrecipes.model.entity.Catalog

interface SelectCatalogDialogView : MvpView {
    fun setName(name: String)
    fun setPath(path: SpannableStringBuilder)
    fun setCatalogs(catalogs: List<Catalog>, catalogManager: CatalogNavigator)
    /**
     * Receives the catalog the user confirmed, which is the navigator's current catalog.
     */
    fun onCatalogSelected(catalog: Catalog)
    fun showBackButton(visible: Boolean)
}
