package com.solvito.eliquidrecipes.ui.dialog.addcatalog

import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder

/**
 * Supplies the single presenter binding for AddCatalogDialog, with a LOCAL presenter created
 * fresh by providePresenter.
 */
class `AddCatalogDialog$$PresentersBinder` : PresenterBinder<AddCatalogDialog>() {
    override fun getPresenterFields(): List<PresenterField<AddCatalogDialog>> {
        val result = ArrayList<PresenterField<AddCatalogDialog>>(1)
        val presenterBinding = EditCatalogPresenterBinding()
        result.add(presenterBinding)
        return result
    }

    /**
     * The field name and presenter class given here must match the presenter property and the cast
     * in bind.
     */
    inner class EditCatalogPresenterBinding : PresenterField<AddCatalogDialog>("presenter", PresenterType.LOCAL, null, EditCatalogDialogPresenter::class.java) {
        override fun bind(target: AddCatalogDialog, presenter: MvpPresenter<*>) {
            target.presenter = presenter as EditCatalogDialogPresenter
        }

        override fun providePresenter(delegated: AddCatalogDialog): MvpPresenter<*> = EditCatalogDialogPresenter()
    }
}
