/*
 * Tells the presenter library how to supply MvpNetworkFragment's single presenter.
 * getPresenterFields returns a one-item list whose binding creates a new MvpNetworkPresenter in
 * providePresenter and writes it into the fragment's basePresenter property in bind.
 */
package com.solvito.eliquidrecipes.base.network

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MvpNetworkFragment$$PresentersBinder` : PresenterBinder<MvpNetworkFragment>() {
    override fun getPresenterFields(): List<PresenterField<MvpNetworkFragment>> {
        val result = ArrayList<PresenterField<MvpNetworkFragment>>(1)
        val presenterBinding = NetworkPresenterBinding()
        result.add(presenterBinding)
        return result
    }

    /**
     * The LOCAL type, null tag, field name and presenter class must agree with the basePresenter
     * property and with the cast in bind.
     */
    inner class NetworkPresenterBinding : PresenterField<MvpNetworkFragment>("basePresenter", PresenterType.LOCAL, null, MvpNetworkPresenter::class.java) {
        override fun bind(target: MvpNetworkFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is passed in.
            target.basePresenter = presenter as MvpNetworkPresenter
        }

        override fun providePresenter(delegated: MvpNetworkFragment): MvpPresenter<*> = MvpNetworkPresenter()
    }
}
