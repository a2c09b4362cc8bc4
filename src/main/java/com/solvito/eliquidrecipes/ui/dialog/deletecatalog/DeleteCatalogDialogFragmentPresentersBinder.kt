// Connects DeleteCatalogDialogFragment to a new local DeleteCatalogDialogPresenter for the MVP library.
package com.solvito.eliquidrecipes.ui.dialog.deletecatalog

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class DeleteCatalogDialogFragmentPresentersBinder : PresenterBinder<DeleteCatalogDialogFragment>() {
    /**
     * The field name "presenter", the LOCAL type, the null tag and the presenter class must agree
     * with the fragment's property and the cast in bind.
     */
    inner class DeleteCatalogPresenterBinder : PresenterField<DeleteCatalogDialogFragment>("presenter",
            PresenterType.LOCAL,
            null,
            DeleteCatalogDialogPresenter::class.java
    ) {
        override fun bind(target: DeleteCatalogDialogFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns only this type.
            target.presenter = presenter as DeleteCatalogDialogPresenter
        }

        /**
         * Builds a new presenter on each call. Being LOCAL, it belongs to this fragment alone and
         * is not shared.
         */
        override fun providePresenter(target: DeleteCatalogDialogFragment): MvpPresenter<*> =
                DeleteCatalogDialogPresenter()
    }

    /**
     * Each call returns a new one-element list holding a fresh binding.
     */
    override fun getPresenterFields(): MutableList<PresenterField<DeleteCatalogDialogFragment>>
            = mutableListOf(DeleteCatalogPresenterBinder())
}
