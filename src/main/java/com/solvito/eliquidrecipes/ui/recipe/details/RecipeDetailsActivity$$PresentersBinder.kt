/*
 * Tells the MVP library how to fill RecipeDetailsActivity's presenter field. It declares one binding,
 * keyed by the field name, that creates a new presenter and assigns it to the activity.
 */
package com.solvito.eliquidrecipes.ui.recipe.details

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `RecipeDetailsActivity$$PresentersBinder` : PresenterBinder<RecipeDetailsActivity>() {
    override fun getPresenterFields(): List<PresenterField<RecipeDetailsActivity>> {
        // Capacity 1 matches the single presenter field.
        val presenterBindings = ArrayList<PresenterField<RecipeDetailsActivity>>(1)

        presenterBindings.add(PresenterBinding())

        return presenterBindings
    }

    /**
     * Declares the field named "presenter" with LOCAL type, a null tag and class
     * RecipeDetailsActivityPresenter.
     */
    inner class PresenterBinding : PresenterField<RecipeDetailsActivity>("presenter", PresenterType.LOCAL, null, RecipeDetailsActivityPresenter::class.java) {

        override fun bind(delegated: RecipeDetailsActivity, presenter: MvpPresenter<*>) {
            bindPresenter(delegated, presenter as RecipeDetailsActivityPresenter)
        }

        /**
         * Each call builds a new presenter with no arguments.
         */
        override fun providePresenter(delegated: RecipeDetailsActivity): MvpPresenter<*> {
            return createPresenter(delegated)
        }

        fun bindPresenter(target: RecipeDetailsActivity, presenter: RecipeDetailsActivityPresenter) {
            target.presenter = presenter
        }

        fun createPresenter(delegated: RecipeDetailsActivity): MvpPresenter<*> {
            return RecipeDetailsActivityPresenter()
        }
    }
}
