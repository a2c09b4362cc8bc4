/*
 * Tells Moxy how to fill MvpNetworkActivity's baseBresenter. getPresenterFields returns one
 * PresenterField, whose providePresenter builds the presenter and whose bind writes it into the
 * activity. Several MoxyReflector rows list this binder after a view's own binder.
 */
package com.solvito.eliquidrecipes.base.network

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Supplies the single baseBresenter binding for MvpNetworkActivity, with a LOCAL presenter created fresh.
 */
class `MvpNetworkActivity$$PresentersBinder` : PresenterBinder<MvpNetworkActivity>() {
    /**
     * Builds a new one-element list, holding a new binding object, on every call.
     */
    override fun getPresenterFields(): List<PresenterField<MvpNetworkActivity>> = listOf(NetworkPresenterBinding())

    inner class NetworkPresenterBinding : PresenterField<MvpNetworkActivity>("baseBresenter", PresenterType.LOCAL, null, MvpNetworkPresenter::class.java) {
        override fun bind(target: MvpNetworkActivity, presenter: MvpPresenter<*>) {
            target.baseBresenter = presenter as MvpNetworkPresenter
        }

        override fun providePresenter(delegated: MvpNetworkActivity): MvpPresenter<*> = MvpNetworkPresenter()
    }
}
