/*
 * Tells the MVP library how to give PlacesFragment its presenter: it reports one local presenter
 * field tagged "places", whose providePresenter makes a new PlacesFragmentPresenter and whose bind
 * stores it in the fragment's presenter property.
 */
package com.solvito.eliquidrecipes.ui.places.main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `PlacesFragment$$PresentersBinder` : PresenterBinder<PlacesFragment>() {

    override fun getPresenterFields(): List<PresenterField<PlacesFragment>> {
        val mvpPresenterBinders: MutableList<PresenterField<PlacesFragment>> = ArrayList(1)

        mvpPresenterBinders.add(PresenterBinding())

        return mvpPresenterBinders
    }

    inner class PresenterBinding : PresenterField<PlacesFragment>(
            "places",
            PresenterType.LOCAL,
            null,
            PlacesFragmentPresenter::class.java) {

        override fun providePresenter(delegated: PlacesFragment): MvpPresenter<*> {
            return createPresenter(delegated)
        }

        override fun bind(delegated: PlacesFragment, presenter: MvpPresenter<*>) {
            bindPresenter(delegated, presenter)
        }

        fun bindPresenter(target: PlacesFragment, delegated: MvpPresenter<*>) {
            // The cast throws ClassCastException if the library hands over a presenter of another
            // type.
            target.presenter = delegated as PlacesFragmentPresenter
        }

        fun createPresenter(delegated: PlacesFragment): MvpPresenter<*> {
            return PlacesFragmentPresenter()
        }
    }
}
