/*
 * Tells Moxy how to create and inject SplashActivity's presenter. getPresenterFields returns one
 * binding for the field named presenter, with LOCAL type and a null tag. providePresenter builds a
 * new SplashActivityPresenter, and bind assigns it to the activity's lateinit field. That field
 * must be set before SplashActivity.onCreate calls presenter.initialize(), or the access throws.
 */
package com.solvito.eliquidrecipes.ui.splash

import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import java.util.ArrayList

class `SplashActivity$$PresentersBinder` : PresenterBinder<SplashActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<SplashActivity>> {
        // The capacity of 1 matches the single binding added below.
        val presenterBindings = ArrayList<PresenterField<SplashActivity>>(1)
        presenterBindings.add(PresenterBinding())
        return presenterBindings
    }

    inner class PresenterBinding : PresenterField<SplashActivity>("presenter", PresenterType.LOCAL, null, SplashActivityPresenter::class.java) {

        override fun bind(delegated: SplashActivity, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as SplashActivityPresenter
        }

        override fun providePresenter(delegated: SplashActivity): MvpPresenter<*> {
            return SplashActivityPresenter()
        }
    }

}
