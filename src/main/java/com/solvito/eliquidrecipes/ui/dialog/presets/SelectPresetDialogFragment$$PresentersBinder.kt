/*
 * Tells the MVP library how to give SelectPresetDialogFragment its presenter: one LOCAL field
 * named presenter, filled with a new SelectPresetDialogPresenter.
 */
package com.solvito.eliquidrecipes.ui.dialog.presets

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SelectPresetDialogFragment$$PresentersBinder` : PresenterBinder<SelectPresetDialogFragment>() {

    /**
     * Returns a new one-element list on each call, because the fragment has only this one
     * presenter field.
     */
    override fun getPresenterFields(): List<PresenterField<SelectPresetDialogFragment>> =
            mutableListOf(PresenterFieldBinder())

    /**
     * The arguments are the tag, the LOCAL type, no presenter id, and the class the library builds
     * for the fragment.
     */
    inner class PresenterFieldBinder : PresenterField<SelectPresetDialogFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            SelectPresetDialogPresenter::class.java) {

        override fun bind(dialog: SelectPresetDialogFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the library passes a presenter of any other
            // class.
            dialog.presenter = presenter as SelectPresetDialogPresenter
        }

        // Returns a fresh instance on every call and reads nothing from the dialog.
        override fun providePresenter(dialog: SelectPresetDialogFragment): MvpPresenter<*> =
                SelectPresetDialogPresenter()
    }
}
