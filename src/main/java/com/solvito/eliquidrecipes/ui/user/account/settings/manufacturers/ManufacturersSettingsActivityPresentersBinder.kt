/*
 * Tells the MVP library how to create the activity's single presenter and attach it.
 * PresenterType.LOCAL with a null tag keeps the presenter local to the activity. providePresenter
 * builds a new instance, and bind casts it and assigns it to activity.presenter, which is how that
 * lateinit property gets its value before onCreate uses it.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.manufacturers

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class ManufacturersSettingsActivityPresentersBinder : PresenterBinder<ManufacturersSettingsActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<ManufacturersSettingsActivity>> {
        val list = ArrayList<PresenterField<ManufacturersSettingsActivity>>(1)
        list.add(PresenterBinding())
        return list
    }

    class PresenterBinding : PresenterField<ManufacturersSettingsActivity>("presenter", PresenterType.LOCAL, null, ManufacturersSettingsActivityPresenter::class.java) {
        override fun bind(activity: ManufacturersSettingsActivity, presenter: MvpPresenter<*>) {
            activity.presenter = presenter as ManufacturersSettingsActivityPresenter
        }

        override fun providePresenter(activity: ManufacturersSettingsActivity): MvpPresenter<*> {
            return ManufacturersSettingsActivityPresenter()
        }
    }
}
