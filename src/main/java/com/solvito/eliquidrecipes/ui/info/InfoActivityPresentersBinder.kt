/*
 * Tells the Moxy framework how to create and assign the activity's presenter. There is one field
 * entry, named after the "presenter" property and scoped LOCAL, which builds a new
 * InfoActivityPresenter and stores it into that property.
 */
package com.solvito.eliquidrecipes.ui.info

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

class InfoActivityPresentersBinder : PresenterBinder<InfoActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<InfoActivity>> {
        val elements = ArrayList<PresenterField<InfoActivity>>(1)
        elements.add(InfoPresenterBinder())
        return elements
    }

    inner class InfoPresenterBinder : PresenterField<InfoActivity>("presenter", PresenterType.LOCAL, null, InfoActivityPresenter::class.java) {
        /**
         * The cast holds because providePresenter for this field only ever returns an
         * InfoActivityPresenter.
         */
        override fun bind(delegated: InfoActivity, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as InfoActivityPresenter
        }

        override fun providePresenter(delegated: InfoActivity): MvpPresenter<*> {
            return InfoActivityPresenter()
        }
    }
}
