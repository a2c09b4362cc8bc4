/*
 * Tells the MVP library how to give SelectPresetDialog its presenter. There is one field entry,
 * registered under the name presenter as a LOCAL presenter. Its provider creates a new
 * SelectPresetDialogPresenter, and its bind step stores the supplied instance in the dialog's
 * presenter field.
 */
package com.solvito.eliquidrecipes.ui.dialog.presets

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SelectPresetDialog$$PresentersBinder` : PresenterBinder<SelectPresetDialog>() {

    override fun getPresenterFields(): List<PresenterField<SelectPresetDialog>> =
            mutableListOf(PresenterFieldBinder())

    inner class PresenterFieldBinder : PresenterField<SelectPresetDialog>(
            "presenter",
            PresenterType.LOCAL,
            null,
            SelectPresetDialogPresenter::class.java) {

        override fun bind(dialog: SelectPresetDialog, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of any other type is supplied.
            dialog.presenter = presenter as SelectPresetDialogPresenter
        }

        override fun providePresenter(dialog: SelectPresetDialog): MvpPresenter<*> =
                SelectPresetDialogPresenter()
    }
}
