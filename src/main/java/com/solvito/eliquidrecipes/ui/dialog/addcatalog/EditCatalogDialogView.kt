/*
 * Declares what the catalog edit dialog's view must show: the breadcrumb path and the saved
 * catalog.
 */
package com.solvito.eliquidrecipes.ui.dialog.addcatalog

import android.text.SpannableStringBuilder
import com.arellomobile.mvp.MvpView
import com.solvito.eliquidrecipes.model.entity.Catalog

interface EditCatalogDialogView : MvpView {

    fun setPath(path: SpannableStringBuilder)

    fun onCatalogSaved(catalog: Catalog)
}
