/*
 * Declares the two callbacks the presenter drives: showing the catalog name and closing after
 * deletion.
 */
package com.solvito.eliquidrecipes.ui.dialog.deletecatalog

import com.arellomobile.mvp.MvpView

interface DeleteCatalogDialogView : MvpView {
    /**
     * Выведем имя удаляемого каталога
     */
    fun setCatalogName(catalogName: String)

    /**
     * Закроем окно после удаления каталога
     */
    fun onCatalogDeleted()
}
