/*
 * Tells the MVP library how to fill AddRecipeActivity's presenter field. It declares one binding,
 * keyed by the field name, that creates a new presenter and assigns it to the activity.
 */
package com.solvito.eliquidrecipes.ui.recipe.add

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AddRecipeActivity$$PresentersBinder` : PresenterBinder<AddRecipeActivity>() {
    override fun getPresenterFields(): List<PresenterField<AddRecipeActivity>> {
        // Capacity 1 matches the single presenter field.
        val presenterBindings = ArrayList<PresenterField<AddRecipeActivity>>(1)

        presenterBindings.add(PresenterBinding())

        return presenterBindings
    }

    /**
     * Declares the field named "presenter" with LOCAL type, a null tag and class
     * AddRecipeActivityPresenter.
     */
    inner class PresenterBinding : PresenterField<AddRecipeActivity>("presenter", PresenterType.LOCAL, null, AddRecipeActivityPresenter::class.java) {

        override fun bind(delegated: AddRecipeActivity, presenter: MvpPresenter<*>) {
            bindPresenter(delegated, presenter as AddRecipeActivityPresenter)
        }

        /**
         * Each call builds a new presenter with no arguments.
         */
        override fun providePresenter(delegated: AddRecipeActivity): MvpPresenter<*> {
            return createPresenter(delegated)
        }

        fun bindPresenter(target: AddRecipeActivity, presenter: AddRecipeActivityPresenter) {
            target.presenter = presenter
        }

        fun createPresenter(delegated: AddRecipeActivity): MvpPresenter<*> {
            return AddRecipeActivityPresenter()
        }
    }
}
