/*
 * Tells the MVP library how to create and inject the single presenter field of ViewFlavorHolder.
 * getPresenterFields returns one binding, whose providePresenter builds a fresh
 * ViewFlavorHolderPresenter and whose bind assigns it to the holder's presenter property.
 */
package com.solvito.eliquidrecipes.ui.recipe.add.adapter.holder.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ViewFlavorHolder$$PresentersBinder` : PresenterBinder<ViewFlavorHolder>() {

    override fun getPresenterFields(): MutableList<PresenterField<ViewFlavorHolder>> {
        val binders = ArrayList<PresenterField<ViewFlavorHolder>>(1)

        binders.add(PresenterBinding())
        return binders
    }

    inner class PresenterBinding : PresenterField<ViewFlavorHolder>("presenter",
                                                                    PresenterType.LOCAL,
                                                                    null,
                                                                    ViewFlavorHolderPresenter::class.java) {

        override fun providePresenter(holder: ViewFlavorHolder): MvpPresenter<*> {
            return ViewFlavorHolderPresenter()
        }

        override fun bind(holder: ViewFlavorHolder, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only ever returns a
            // ViewFlavorHolderPresenter.
            holder.presenter = presenter as ViewFlavorHolderPresenter
        }

    }

}
