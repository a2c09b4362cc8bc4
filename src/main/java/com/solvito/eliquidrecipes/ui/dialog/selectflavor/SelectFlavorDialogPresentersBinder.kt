/*
 * Gives Moxy the dialog's one presenter field: a LOCAL presenter named "presenter" with no tag.
 * providePresenter builds a new SelectFlavorDialogPresenter, and bind assigns the presenter the
 * library hands back to the dialog's field.
 */
package com.solvito.eliquidrecipes.ui.dialog.selectflavor

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SelectFlavorDialog$$PresentersBinder` : PresenterBinder<SelectFlavorDialog>() {
  override fun getPresenterFields(): List<PresenterField<SelectFlavorDialog>> {
		// Sized for the single binding it holds.
		val presentersList = ArrayList<PresenterField<SelectFlavorDialog>>(1)
		presentersList.add(PresenterBinding())
		return presentersList
	}

	inner class PresenterBinding : PresenterField<SelectFlavorDialog>("presenter", PresenterType.LOCAL, null, SelectFlavorDialogPresenter::class.java) {
		override fun bind(delegated: SelectFlavorDialog, presenter: MvpPresenter<*>) {
			// The cast fails if the library supplies a presenter of any other type.
			delegated.presenter = presenter as SelectFlavorDialogPresenter
		}

		override fun providePresenter(delegated: SelectFlavorDialog): MvpPresenter<*> {
			return SelectFlavorDialogPresenter()
		}
	}
}
