/*
 * Tells the MVP library how to create the taste details presenter and hand it to the activity.
 * getPresenterFields reports one field, named presenter, of LOCAL type with no tag. The library
 * calls providePresenter to get a new instance and bind to store it in the activity's presenter
 * property.
 */
package com.solvito.eliquidrecipes.ui.taste.details

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TasteDetailsActivity$$PresentersBinder` : PresenterBinder<TasteDetailsActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<TasteDetailsActivity>> {
        val _result: MutableList<PresenterField<TasteDetailsActivity>> = ArrayList(1)
        _result.add(PresenterBinding())
        return _result
    }

    /**
     * Presenter's binding class for field presenter. Helps to deliver and restore presenter
     */
    inner class PresenterBinding :
            PresenterField<TasteDetailsActivity>("presenter", PresenterType.LOCAL, null, TasteDetailsActivityPresenter::class.java) {
        override fun bind(target: TasteDetailsActivity, presenter: MvpPresenter<*>) {
            bindPresenter(target, presenter)
        }

        override fun providePresenter(target: TasteDetailsActivity): MvpPresenter<*> = createPresenter(target)

        fun bindPresenter(target: TasteDetailsActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is passed in.
            target.presenter = presenter as TasteDetailsActivityPresenter
        }

        fun createPresenter(delegated: TasteDetailsActivity): MvpPresenter<*> = TasteDetailsActivityPresenter()
    }
}
