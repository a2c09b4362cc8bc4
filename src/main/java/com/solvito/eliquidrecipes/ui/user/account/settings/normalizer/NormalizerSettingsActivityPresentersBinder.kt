/*
 * Supplies the presenter field list for NormalizerSettingsActivity: one local presenter with no
 * tag, of type NormalizerSettingsActivityPresenter. providePresenter creates a new instance, and
 * bind stores it in the activity's lateinit field.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.normalizer

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `NormalizerSettingsActivity$$PresentersBinder` : PresenterBinder<NormalizerSettingsActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<NormalizerSettingsActivity>> {
        return mutableListOf(NormalizerSettingsPresenterBinder())
    }

    inner class NormalizerSettingsPresenterBinder : PresenterField<NormalizerSettingsActivity>(
            "presenter", PresenterType.LOCAL, null, NormalizerSettingsActivityPresenter::class.java) {
        override fun bind(normalizerSettingsView: NormalizerSettingsActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only ever returns this type.
            normalizerSettingsView.presenter = presenter as NormalizerSettingsActivityPresenter
        }

        override fun providePresenter(normalizerSettingsView: NormalizerSettingsActivity): MvpPresenter<*> {
            return NormalizerSettingsActivityPresenter()
        }
    }
}
