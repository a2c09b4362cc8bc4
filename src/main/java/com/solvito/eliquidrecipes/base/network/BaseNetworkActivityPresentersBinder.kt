/*
 * Tells Moxy how to fill BaseNetworkActivity's basePresenter. getPresenterFields returns one
 * PresenterField, whose providePresenter builds the presenter and whose bind writes it into the
 * activity. The backticked class name is the one MoxyReflector loads reflectively.
 */
package com.solvito.eliquidrecipes.base.network

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Supplies the single basePresenter binding for BaseNetworkActivity, with a LOCAL presenter created fresh.
 */
class `BaseNetworkActivity$$PresentersBinder` : PresenterBinder<BaseNetworkActivity>() {
    /**
     * Builds a new one-element list, holding a new binding object, on every call.
     */
    override fun getPresenterFields(): List<PresenterField<BaseNetworkActivity>> = listOf(NetworkPresenterBinding())

    inner class NetworkPresenterBinding : PresenterField<BaseNetworkActivity>("basePresenter", PresenterType.LOCAL, null, MvpNetworkPresenter::class.java) {
        override fun bind(target: BaseNetworkActivity, presenter: MvpPresenter<*>) {
            target.basePresenter = presenter as MvpNetworkPresenter
        }

        override fun providePresenter(delegated: BaseNetworkActivity): MvpPresenter<*> = MvpNetworkPresenter()
    }
}
