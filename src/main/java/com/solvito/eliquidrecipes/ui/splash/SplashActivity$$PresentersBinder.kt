package com.solvito.eliquidrecipes.ui.splash

import com.arellomobile.mvp.a.a_2
import com.arellomobile.mvp.a.b_2
import com.arellomobile.mvp.d_2
import com.arellomobile.mvp.g
import java.util.ArrayList

/**
 * Tells the presenter framework which field to fill on SplashActivity and how to create its
 * presenter.
 */
class `SplashActivity$$PresentersBinder` : g<SplashActivity>() {

    override fun a(): MutableList<a_2<SplashActivity>> {
        // Capacity 1 because the activity has exactly one presenter field.
        val presenterBindings = ArrayList<a_2<SplashActivity>>(1)
        presenterBindings.add(PresenterBinding())
        return presenterBindings
    }

    /**
     * LOCAL type with a null tag gives this activity its own presenter instance stored under the
     * field name presenter.
     */
    inner class PresenterBinding : a_2<SplashActivity>("presenter", b_2.LOCAL, null, SplashActivityPresenter::class.java) {

        override fun a(delegated: SplashActivity, presenter: d_2<*>) {
            // The cast succeeds only because this binding itself creates a
            // SplashActivityPresenter.
            delegated.presenter = presenter as SplashActivityPresenter
        }

        override fun b(delegated: SplashActivity): d_2<*> {
            return SplashActivityPresenter()
        }
    }

}
