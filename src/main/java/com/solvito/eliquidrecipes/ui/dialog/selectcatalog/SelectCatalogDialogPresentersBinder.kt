/*
 * Connects SelectCatalogDialog to its presenter for the MVP library. It declares one local
 * presenter field named "presenter", creates a fresh SelectCatalogDialogPresenter when the library
 * asks for one, and stores the presenter the library hands back in the dialog's field.
 */
package com.solvito.eliquidrecipes.ui.dialog.selectcatalog

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class SelectCatalogDialogPresentersBinder : PresenterBinder<SelectCatalogDialog>() {
    inner class SelectCatalogPresenterBinder : PresenterField<SelectCatalogDialog>("presenter",
            PresenterType.LOCAL,
            null,
            SelectCatalogDialogPresenter::class.java
    ) {
        override fun bind(target: SelectCatalogDialog, presenter: MvpPresenter<*>) {
            with(target) {
                // The cast throws if a presenter of any other type is bound to this field.
                this.presenter = presenter as SelectCatalogDialogPresenter
            }
        }

        override fun providePresenter(target: SelectCatalogDialog): MvpPresenter<*> =
                SelectCatalogDialogPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<SelectCatalogDialog>>
            = mutableListOf(SelectCatalogPresenterBinder())
}
