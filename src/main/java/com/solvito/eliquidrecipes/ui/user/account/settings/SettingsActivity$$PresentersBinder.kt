/*
 * Tells the MVP library how to create and assign the single presenter SettingsActivity needs:
 * getPresenterFields returns one field describing the presenter property, whose providePresenter
 * builds a new SettingsActivityPresenter and whose bind writes it back into the activity.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

open class `SettingsActivity$$PresentersBinder` : PresenterBinder<SettingsActivity>() {

    inner class PresenterFieldBinder : PresenterField<SettingsActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SettingsActivityPresenter::class.java
    ) {
        override fun bind(delegated: SettingsActivity, presenter: MvpPresenter<*>) {
            setPresenter(delegated, presenter)
        }

        override fun providePresenter(delegated: SettingsActivity): MvpPresenter<*> {
            return createPresenter(delegated)
        }

        fun setPresenter(activity: SettingsActivity, presenter: MvpPresenter<*>) {
            // The cast expects the instance made by createPresenter; a presenter of any other type
            // throws ClassCastException.
            activity.presenter = presenter as SettingsActivityPresenter
        }

        fun createPresenter(activity: SettingsActivity): MvpPresenter<*> {
            // The activity argument is not used, so each call returns a fresh presenter carrying
            // nothing from the activity.
            return SettingsActivityPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<SettingsActivity>> {
        val presenterBinders = ArrayList<PresenterField<SettingsActivity>>(1)
        presenterBinders.add(PresenterFieldBinder())
        return presenterBinders
    }
}
