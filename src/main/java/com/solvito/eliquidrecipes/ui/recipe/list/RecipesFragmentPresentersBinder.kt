/*
 * Tells Moxy how RecipesFragment gets its presenter: one PresenterField tagged "all" with LOCAL
 * type, whose providePresenter builds a new RecipesFragmentPresenter and whose bind stores it in
 * RecipesFragment.presenter.
 */
package com.solvito.eliquidrecipes.ui.recipe.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder

class `RecipesFragment$$PresentersBinder` : PresenterBinder<RecipesFragment>() {

    override fun getPresenterFields(): MutableList<com.arellomobile.mvp.presenter.PresenterField<RecipesFragment>> {
        val binders = ArrayList<com.arellomobile.mvp.presenter.PresenterField<RecipesFragment>>(1)
        binders.add(PresenterBinding())
        return binders
    }

    inner class PresenterBinding : com.arellomobile.mvp.presenter.PresenterField<RecipesFragment>("all", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, RecipesFragmentPresenter::class.java) {
        override fun bind(fragment: RecipesFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as RecipesFragmentPresenter
        }

        override fun providePresenter(fragment: RecipesFragment): MvpPresenter<*> {
            return RecipesFragmentPresenter()
        }
    }
}
