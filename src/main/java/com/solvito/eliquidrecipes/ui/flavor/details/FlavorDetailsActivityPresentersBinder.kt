/*
 * Tells Moxy how to supply the activity's presenter: one LOCAL presenter field named "presenter"
 * with no tag, created fresh by providePresenter and stored into the activity by bind with a cast.
 */
package com.solvito.eliquidrecipes.ui.flavor.details

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class FlavorDetailsActivityPresentersBinder : PresenterBinder<FlavorDetailsActivity>() {

    inner class PresenterBinding : PresenterField<FlavorDetailsActivity>("presenter", PresenterType.LOCAL,
        null, FlavorDetailsActivityPresenter::class.java) {

        override fun bind(`instance`: FlavorDetailsActivity, presenter: MvpPresenter<*>) {
            `instance`.presenter = presenter as FlavorDetailsActivityPresenter
        }

        override fun providePresenter(`instance`: FlavorDetailsActivity): MvpPresenter<*> {
            return FlavorDetailsActivityPresenter()
        }
    }

    /**
     * Returns a list with exactly one entry, because the activity has a single presenter field.
     */
    override fun getPresenterFields(): MutableList<PresenterField<FlavorDetailsActivity>> {
        val presenters = ArrayList<PresenterField<FlavorDetailsActivity>>(1)
        presenters.add(PresenterBinding())
        return presenters
    }
}
