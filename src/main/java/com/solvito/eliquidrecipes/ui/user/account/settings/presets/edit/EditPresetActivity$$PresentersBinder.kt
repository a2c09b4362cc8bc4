/*
 * Supplies the MVP library with the single presenter field of EditPresetActivity. That field holds
 * a local EditPresetActivityPresenter, created fresh on request and written into the activity's
 * presenter property, which must be set before onCreate calls loadPreset.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.presets.edit

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EditPresetActivity$$PresentersBinder`
    : com.arellomobile.mvp.PresenterBinder<EditPresetActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<EditPresetActivity>> {
        val binders = mutableListOf<PresenterField<EditPresetActivity>>()
        binders.add(PresenterBinder())
        return binders
    }

    inner class PresenterBinder : PresenterField
    <EditPresetActivity>(
            "presenter", PresenterType.LOCAL, null,
            EditPresetActivityPresenter::class.java) {

        override fun bind(instance: EditPresetActivity, presenter: MvpPresenter<*>) {
            // The cast matches the type that providePresenter returns.
            instance.presenter = presenter as EditPresetActivityPresenter
        }

        override fun providePresenter(delegated: EditPresetActivity): MvpPresenter<*> = EditPresetActivityPresenter()
    }
}
