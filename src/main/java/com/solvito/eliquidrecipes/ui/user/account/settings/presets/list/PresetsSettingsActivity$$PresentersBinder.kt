/*
 * Tells the MVP library how to fill the activity's presenter field. It declares one LOCAL binding
 * with a null tag, which creates a new PresetsSettingsActivityPresenter when needed and assigns it
 * by cast.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.presets.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Связывальщик отношений между Активити и его Презентером
 */
class `PresetsSettingsActivity$$PresentersBinder`: PresenterBinder<PresetsSettingsActivity>() {

    inner class PresenterFieldBinding : PresenterField<PresetsSettingsActivity>("presenter", PresenterType.LOCAL, null, PresetsSettingsActivityPresenter::class.java) {
        /**
         * target!! throws if the activity is null, and the cast throws if it is given a presenter
         * of another class.
         */
        override fun bind(target: PresetsSettingsActivity?, presenter: MvpPresenter<*>?) { target!!.presenter = presenter as PresetsSettingsActivityPresenter }
        override fun providePresenter(delegated: PresetsSettingsActivity?): MvpPresenter<*> = PresetsSettingsActivityPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<PresetsSettingsActivity>> {
        val list: MutableList<PresenterField<PresetsSettingsActivity>> = java.util.ArrayList(1)
        list.add(PresenterFieldBinding())
        return list
    }
}
