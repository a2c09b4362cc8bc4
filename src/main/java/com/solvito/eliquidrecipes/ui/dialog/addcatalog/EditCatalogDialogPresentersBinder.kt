package com.solvito.eliquidrecipes.ui.dialog.addcatalog

import com.arellomobile.mvp.a.a_2
import com.arellomobile.mvp.a.b_2
import com.arellomobile.mvp.d_2
import com.arellomobile.mvp.g

/**
 * Supplies the single presenter binding for EditCatalogDialog, with a LOCAL presenter created
 * fresh by b.
 */
class `EditCatalogDialog$$PresentersBinder` : g<EditCatalogDialog>() {
    override fun a(): List<a_2<EditCatalogDialog>> {
        val result = ArrayList<a_2<EditCatalogDialog>>(1)
        val presenterBinding = EditCatalogPresenterBinding()
        result.add(presenterBinding)
        return result
    }

    /**
     * The field name and presenter class given here must match the presenter property and the cast
     * in a.
     */
    inner class EditCatalogPresenterBinding : a_2<EditCatalogDialog>("presenter", b_2.LOCAL, null, EditCatalogDialogPresenter::class.java) {
        override fun a(target: EditCatalogDialog, presenter: d_2<*>) {
            target.presenter = presenter as EditCatalogDialogPresenter
        }

        override fun b(delegated: EditCatalogDialog): d_2<*> = EditCatalogDialogPresenter()
    }
}
