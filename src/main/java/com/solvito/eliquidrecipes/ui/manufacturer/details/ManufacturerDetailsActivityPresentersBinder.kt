/*
 * Tells the MVP library how to create the activity's presenter and where to put it. One local
 * field named "presenter" is declared. Each instance is built with a no-argument constructor, and
 * bind assigns it to the activity.
 */
package com.solvito.eliquidrecipes.ui.manufacturer.details

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ManufacturerDetailsActivity$$PresentersBinder` : PresenterBinder<ManufacturerDetailsActivity>() {
    override fun getPresenterFields() = listOf<PresenterField<ManufacturerDetailsActivity>>(
            PresenterBinding()
    )

    inner class PresenterBinding : PresenterField<ManufacturerDetailsActivity>(
            "presenter",
            PresenterType.LOCAL,
            null,
            ManufacturerDetailsActivityPresenter::class.java
    ) {
        override fun providePresenter(activity: ManufacturerDetailsActivity): MvpPresenter<*>
                = ManufacturerDetailsActivityPresenter()

        override fun bind(activity: ManufacturerDetailsActivity, presenter: MvpPresenter<*>) {
            // The cast always succeeds, because providePresenter creates only this type.
            activity.presenter = presenter as ManufacturerDetailsActivityPresenter
        }
    }
}
