/*
 * Registers StashLeftDialogFragment's single local presenter field, named "presenter", with the MVP
 * library. getPresenterFields returns a new binder on each call, providePresenter creates a fresh
 * StashLeftDialogPresenter, and bind stores the presenter the library hands back in the dialog.
 */
package com.solvito.eliquidrecipes.ui.dialog.stashleft

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class StashLeftDialogPresentersBinder : PresenterBinder<StashLeftDialogFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<StashLeftDialogFragment>> {
        return mutableListOf(StashLeftPresenterBinder())
    }

    inner class StashLeftPresenterBinder : PresenterField<StashLeftDialogFragment>("presenter",
            PresenterType.LOCAL,
            null,
            StashLeftDialogPresenter::class.java) {
        override fun bind(target: StashLeftDialogFragment, presenter: MvpPresenter<*>) {
            with(target) {
                // The cast throws if a presenter of any other type is bound here.
                this.presenter = presenter as StashLeftDialogPresenter
            }
        }

        override fun providePresenter(target: StashLeftDialogFragment): MvpPresenter<*> =
                StashLeftDialogPresenter()
    }
}
