/*
 * Tells the presenter library how to fill MainActivity.presenter. It declares one local presenter
 * field whose provider creates a new MainActivityPresenter, and bind casts the result and stores
 * it on the activity.
 */
package com.solvito.eliquidrecipes.ui.main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MainActivity$$PresentersBinder` : PresenterBinder<MainActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<MainActivity>> {
        val presenterBinders = mutableListOf<PresenterField<MainActivity>>()

        // The field is named "presenter", has type LOCAL and a null tag.
        val presenterBinder = object : PresenterField<MainActivity>("presenter", PresenterType.LOCAL, null, MainActivityPresenter::class.java) {

            override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
                target.presenter = presenter as MainActivityPresenter
            }

            override fun providePresenter(target: MainActivity): MvpPresenter<*> {
                return MainActivityPresenter()
            }
        }
        presenterBinders.add(presenterBinder)

        return presenterBinders
    }
}
