package com.solvito.eliquidrecipes.ui.recipe.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.g

/**
 * This gives RecipesFragment exactly one presenter binding, held in a list of capacity 1.
 */
class `RecipesFragment$$PresentersBinder` : g<RecipesFragment>() {

    override fun a(): MutableList<com.arellomobile.mvp.a.a<RecipesFragment>> {
        val binders = ArrayList<com.arellomobile.mvp.a.a<RecipesFragment>>(1)
        binders.add(PresenterBinding())
        return binders
    }

    inner class PresenterBinding : com.arellomobile.mvp.a.a<RecipesFragment>("all", com.arellomobile.mvp.a.b.LOCAL, null, RecipesFragmentPresenter::class.java) {
        /**
         * The cast throws if the presenter handed over is not a RecipesFragmentPresenter.
         */
        override fun a(fragment: RecipesFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as RecipesFragmentPresenter
        }

        /**
         * Each call creates a new presenter instance.
         */
        override fun b(fragment: RecipesFragment): MvpPresenter<*> {
            return RecipesFragmentPresenter()
        }
    }
}
