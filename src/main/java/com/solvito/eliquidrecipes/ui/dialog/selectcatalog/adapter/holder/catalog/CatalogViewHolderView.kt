/*
 * Row view contract: the presenter sets the catalog's name and its colour string.
 */
package com.solvito.eliquidrecipes.ui.dialog.selectcatalog.adapter.holder.catalog

import com.arellomobile.mvp.MvpView

interface CatalogViewHolderView : MvpView {

    fun setCatalogName(name: String)

    fun setCatalogColor(color: String)
}
