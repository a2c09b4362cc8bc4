/*
 * Gives the library one PresenterField for FeaturesFragment, built as an anonymous object inside
 * getPresenterFields, so every call returns a new list holding a new field. The field's
 * providePresenter makes a fresh presenter with no arguments, and bind casts that presenter and
 * stores it in the fragment.
 */
package com.solvito.eliquidrecipes.ui.features.main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Fills FeaturesFragment.presenter with one local FeaturesFragmentPresenter tagged "feature".
 */
class `FeaturesFragment$$PresentersBinder` : PresenterBinder<FeaturesFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<FeaturesFragment>> {
        val presenters = ArrayList<PresenterField<FeaturesFragment>>(1)
        presenters.add(object : PresenterField<FeaturesFragment>("feature", PresenterType.LOCAL, null, FeaturesFragmentPresenter::class.java) {
            override fun bind(target: FeaturesFragment, presenter: MvpPresenter<*>) {
                target.presenter = presenter as FeaturesFragmentPresenter
            }

            override fun providePresenter(target: FeaturesFragment): MvpPresenter<*> = FeaturesFragmentPresenter()
        })
        return presenters
    }
}
