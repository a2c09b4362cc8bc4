/*
 * Tells the MVP library how to give SelectUnitsDialog its presenter. One LOCAL presenter field
 * named "presenter" with no tag is declared. providePresenter creates a fresh
 * SelectUnitsDialogPresenter, and bind stores it in the dialog's lateinit field so onCreateDialog
 * can use it.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.dialog.units

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SelectUnitsDialog$$PresentersBinder` : PresenterBinder<SelectUnitsDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<SelectUnitsDialog>> =
            mutableListOf<PresenterField<SelectUnitsDialog>>().apply { add(PresenterFieldBinding()) }

    inner class PresenterFieldBinding : PresenterField<SelectUnitsDialog>("presenter", PresenterType.LOCAL, null,
            SelectUnitsDialogPresenter::class.java) {
        override fun bind(view: SelectUnitsDialog, presenter: MvpPresenter<*>) {
            bindPresenter(view, presenter)
        }

        override fun providePresenter(view: SelectUnitsDialog): MvpPresenter<*>? {
            return createPresenter(view)
        }

        fun bindPresenter(dialog: SelectUnitsDialog, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the library passes any other presenter type.
            dialog.presenter = presenter as SelectUnitsDialogPresenter
        }

        fun createPresenter(dialog: SelectUnitsDialog): MvpPresenter<*> {
            return SelectUnitsDialogPresenter()
        }
    }
}
