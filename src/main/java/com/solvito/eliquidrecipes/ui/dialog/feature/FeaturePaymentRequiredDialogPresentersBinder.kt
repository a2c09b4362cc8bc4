/*
 * Lists a single presenter field for FeaturePaymentRequiredDialog: a LOCAL
 * FeaturePaymentRequiredPresenter, created on demand and assigned to the dialog's presenter
 * property.
 */
package com.solvito.eliquidrecipes.ui.dialog.feature

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Fills FeaturePaymentRequiredDialog.presenter with one local FeaturePaymentRequiredPresenter.
 */
class `FeaturePaymentRequiredDialog$$PresentersBinder` : PresenterBinder<FeaturePaymentRequiredDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<FeaturePaymentRequiredDialog>> {
        val presenters = ArrayList<PresenterField<FeaturePaymentRequiredDialog>>(1)
        // The anonymous field's name and class must match the dialog's property and the cast
        // below.
        presenters.add(object : PresenterField<FeaturePaymentRequiredDialog>("presenter", PresenterType.LOCAL, null, FeaturePaymentRequiredPresenter::class.java) {
            override fun bind(target: FeaturePaymentRequiredDialog, presenter: MvpPresenter<*>) {
                target.presenter = presenter as FeaturePaymentRequiredPresenter
            }

            // Takes nothing from the dialog, and each call builds a new presenter.
            override fun providePresenter(target: FeaturePaymentRequiredDialog): MvpPresenter<*> = FeaturePaymentRequiredPresenter()
        })
        return presenters
    }
}
