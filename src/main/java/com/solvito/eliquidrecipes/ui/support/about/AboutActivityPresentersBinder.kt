/*
 * Tells the MVP library that AboutActivity has one presenter field. providePresenter creates a new
 * AboutActivityPresenter, and bind stores it in the activity's presenter field.
 */
package com.solvito.eliquidrecipes.ui.support.about

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// Создаёт презентер экрана и присваивает его полю presenter
internal class `AboutActivity$$PresentersBinder` : PresenterBinder<AboutActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<AboutActivity>> {
        // The capacity of 1 matches the single presenter field.
        val list = ArrayList<PresenterField<AboutActivity>>(1)
        list.add(PresenterBinding())
        return list
    }

    inner class PresenterBinding : PresenterField<AboutActivity>(
        "presenter", PresenterType.LOCAL, null, AboutActivityPresenter::class.java) {

        override fun bind(container: AboutActivity, presenter: MvpPresenter<*>) {
            // The cast expects the instance produced by providePresenter below.
            container.presenter = presenter as AboutActivityPresenter
        }

        override fun providePresenter(delegated: AboutActivity): MvpPresenter<*> {
            return AboutActivityPresenter()
        }
    }
}
