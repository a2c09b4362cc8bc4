/*
 * Tells the MVP library which fields of FlavorConfigDialog hold presenters: exactly one, named
 * "presenter", of LOCAL type with no tag. The library asks it for a new presenter, then passes
 * that presenter back to be stored in the dialog's field.
 */
package com.solvito.eliquidrecipes.ui.dialog.flavorconfig

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FlavorConfigDialog$$PresentersBinder` : PresenterBinder<FlavorConfigDialog>() {

    override fun getPresenterFields(): List<PresenterField<FlavorConfigDialog>> {
        return arrayListOf<PresenterField<FlavorConfigDialog>>(PresenterBinding())
    }

    /**
     * Класс для связывания презентера с вью
     */
    inner class PresenterBinding : PresenterField<FlavorConfigDialog>(
        "presenter",
        PresenterType.LOCAL, null, FlavorConfigDialogPresenter::class.java
    ) {
        override fun providePresenter(delegated: FlavorConfigDialog): MvpPresenter<*> {
            return createPresenter(delegated)
        }

        override fun bind(delegated: FlavorConfigDialog, presenter: MvpPresenter<*>) {
            bindPresenter(delegated, presenter)
        }

        /**
         * Связывание презентера с вью
         *
         * @param t The view to bind to.
         * @param presenter The MvpPresenter to bind.
         */
        fun bindPresenter(t: FlavorConfigDialog, presenter: MvpPresenter<*>) {
            // The cast holds for presenters made by createPresenter; any other MvpPresenter passed
            // here throws ClassCastException.
            t.presenter = presenter as FlavorConfigDialogPresenter
        }

        /**
         * Создание презентера
         */
        fun createPresenter(main: FlavorConfigDialog): MvpPresenter<*> {
            // Builds a fresh presenter on each call without reading anything from the dialog.
            return FlavorConfigDialogPresenter()
        }
    }

}
