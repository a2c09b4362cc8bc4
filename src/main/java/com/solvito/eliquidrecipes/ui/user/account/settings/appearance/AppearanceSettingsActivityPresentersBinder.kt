/*
 * Tells the MVP framework how to fill AppearanceSettingsActivity.presenter. getPresenterFields
 * returns a single PresenterBinding, which declares a LOCAL field named presenter with no tag. It
 * creates presenters through providePresenter, and bind casts the result and assigns it to the
 * activity.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.appearance

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class AppearanceSettingsActivityPresentersBinder :
    PresenterBinder<AppearanceSettingsActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<AppearanceSettingsActivity>> {
        val presenterBinders = ArrayList<PresenterField<AppearanceSettingsActivity>>(1)
        presenterBinders.add(PresenterBinding())
        return presenterBinders
    }

    inner class PresenterBinding : PresenterField<AppearanceSettingsActivity>("presenter", PresenterType.LOCAL, null, AppearanceSettingsActivityPresenter::class.java) {

        override fun bind(target: AppearanceSettingsActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AppearanceSettingsActivityPresenter
        }

        override fun providePresenter(activity: AppearanceSettingsActivity): MvpPresenter<*> {
            // Returns a new presenter on each call, created with no arguments; preferences arrive
            // when initialize runs.
            return AppearanceSettingsActivityPresenter()
        }
    }
}
