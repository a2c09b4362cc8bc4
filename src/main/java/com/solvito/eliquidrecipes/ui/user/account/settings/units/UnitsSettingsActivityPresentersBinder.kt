/*
 * Tells the MVP framework how to create and attach this activity's presenter: a single field
 * tagged "presenter", of LOCAL type and with no presenter tag. providePresenter builds a new
 * UnitsSettingsActivityPresenter, and bind casts the instance the framework supplies and stores it
 * in the activity's lateinit field.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.units

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class UnitsSettingsActivityPresentersBinder : PresenterBinder<UnitsSettingsActivity>()
{
	override fun getPresenterFields(): MutableList<PresenterField<UnitsSettingsActivity>>
	{
		val presenterBinders = ArrayList<PresenterField<UnitsSettingsActivity>>(1)

		presenterBinders.add(object : PresenterField<UnitsSettingsActivity>("presenter", PresenterType.LOCAL, null, UnitsSettingsActivityPresenter::class.java)
		                     {
			                     override fun bind(view: UnitsSettingsActivity, presenter: MvpPresenter<*>) {view.presenter = presenter as UnitsSettingsActivityPresenter}
			                     override fun providePresenter(delegateView: UnitsSettingsActivity): MvpPresenter<*> = UnitsSettingsActivityPresenter()
		                     })

		return presenterBinders
	}
}
