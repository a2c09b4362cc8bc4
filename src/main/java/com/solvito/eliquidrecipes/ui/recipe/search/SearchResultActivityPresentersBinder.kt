/*
 * Connects SearchResultActivity to its presenter for the MVP library. getPresenterFields returns
 * one field descriptor for the activity's presenter property. That descriptor's providePresenter
 * creates a new SearchResultActivityPresenter, and its bind stores the presenter it is given in
 * that property.
 */
package com.solvito.eliquidrecipes.ui.recipe.search

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `SearchResultActivity$$PresentersBinder` : PresenterBinder<SearchResultActivity>() {

    /**
     * Creates the presenter fields of the activity.
     */
    override fun getPresenterFields(): MutableList<PresenterField<SearchResultActivity>> {
        val binders = ArrayList<PresenterField<SearchResultActivity>>(1)

        binders += PresenterFieldBinder()

        return binders
    }

    open inner class PresenterFieldBinder : PresenterField<SearchResultActivity>("presenter", PresenterType.LOCAL, null, SearchResultActivityPresenter::class.java) {
        override fun bind(target: SearchResultActivity, presenter: MvpPresenter<*>) {
            // The cast only succeeds when the presenter passed in is a
            // SearchResultActivityPresenter, such as the one providePresenter creates.
            target.presenter = presenter as SearchResultActivityPresenter
        }

        override fun providePresenter(delegated: SearchResultActivity): MvpPresenter<*> {
            return SearchResultActivityPresenter()
        }
    }
}
