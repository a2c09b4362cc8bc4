/*
 * Tells Moxy that TastesFragment has one presenter field. Moxy creates the presenter through
 * providePresenter and writes it into the fragment's presenter property through bind, which is why
 * that property is lateinit.
 */
package com.solvito.eliquidrecipes.ui.taste.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TastesFragment$$PresentersBinder` : com.arellomobile.mvp.PresenterBinder<TastesFragment>() {
    /**
     * The field name, LOCAL type and null tag describe the presenter to Moxy; the cast in bind
     * relies on providePresenter returning a TastesFragmentPresenter.
     */
    inner class PresenterBinder : PresenterField<TastesFragment>("presenter", PresenterType.LOCAL, null, TastesFragmentPresenter::class.java) {
        override fun bind(fragment: TastesFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as TastesFragmentPresenter
        }

        override fun providePresenter(fragment: TastesFragment): MvpPresenter<*> {
            return TastesFragmentPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<TastesFragment>> {
        val presenterBinders = ArrayList<PresenterField<TastesFragment>>(1)
        presenterBinders.add(PresenterBinder())

        return presenterBinders
    }
}
