/*
 * Tells the MVP library how to fill StashSettingsActivity's presenter field. It has one binding,
 * for the field named "presenter", scoped locally with no tag. providePresenter builds a fresh
 * StashSettingsActivityPresenter whenever the library needs one, and bind casts it and stores it
 * on the activity.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.stash

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class StashSettingsActivityPresentersBinder : PresenterBinder<StashSettingsActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<StashSettingsActivity>> {
        // A capacity of 1 matches the single annotated field.
        val list = ArrayList<PresenterField<StashSettingsActivity>>(1)
        list.add(PresenterBinding())
        return list
    }

    inner class PresenterBinding : PresenterField<StashSettingsActivity>(
            "presenter", PresenterType.LOCAL, null, StashSettingsActivityPresenter::class.java) {

        override fun providePresenter(activity: StashSettingsActivity): MvpPresenter<*> = StashSettingsActivityPresenter()
        override fun bind(activity: StashSettingsActivity, presenter: MvpPresenter<*>) { activity.presenter = presenter as StashSettingsActivityPresenter }
    }
}
