package com.solvito.eliquidrecipes.base.network

import com.arellomobile.mvp.a.a_2
import com.arellomobile.mvp.a.b_2
import com.arellomobile.mvp.d_2
import com.arellomobile.mvp.g

/**
 * Supplies the single basePresenter binding for MvpNetworkFragment, with a LOCAL presenter created
 * fresh by b.
 */
class `MvpNetworkFragment$$PresentersBinder` : g<MvpNetworkFragment>() {
    override fun a(): List<a_2<MvpNetworkFragment>> {
        val result = ArrayList<a_2<MvpNetworkFragment>>(1)
        val presenterBinding = NetworkPresenterBinding()
        result.add(presenterBinding)
        return result
    }

    /**
     * The field name and presenter class given here must match the basePresenter property and the
     * cast in a.
     */
    inner class NetworkPresenterBinding : a_2<MvpNetworkFragment>("basePresenter", b_2.LOCAL, null, MvpNetworkPresenter::class.java) {
        override fun a(target: MvpNetworkFragment, presenter: d_2<*>) {
            target.basePresenter = presenter as MvpNetworkPresenter
        }

        /**
         * Each call builds a new MvpNetworkPresenter with no arguments.
         */
        override fun b(delegated: MvpNetworkFragment): d_2<*> = MvpNetworkPresenter()
    }
}
