/*
 * Gives fragments a network-status layer: once the activity is created, the bound basePresenter is
 * told to start listening, and the NetworkListener callbacks show or dismiss a retry snackbar.
 * onNetworkError builds an indefinite snackbar whose action calls retry, which forwards to the
 * overridable onRetry. onNetworkConnected dismisses the last snackbar that was created.
 */
package com.solvito.eliquidrecipes.base.network

import android.os.Bundle
import com.google.android.material.snackbar.Snackbar
import android.view.View
import android.widget.TextView

import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpFragment
import com.solvito.eliquidrecipes.base.NetworkListener

abstract class MvpNetworkFragment : MvpFragment(), NetworkListener, MvpNetworkView {

    /**
     * Assigned through bind in the presenter binder; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var basePresenter: MvpNetworkPresenter

    /**
     * Only the most recent snackbar is kept, so onNetworkConnected can dismiss only that one.
     */
    private var snackbar: Snackbar? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        basePresenter.startListening()
    }

    override fun onNetworkError(forceError: Boolean) {
        // An indefinite snackbar stays until onNetworkConnected dismisses it or the retry action is
        // tapped; forceError is not read here.
        snackbar = Snackbar.make(view!!, getString(R.string.network_error), Snackbar.LENGTH_INDEFINITE)
            .setAction(getString(R.string.retry)) { retry() }
        val snackbarView = snackbar!!.view
        // Finds the message TextView by the Material snackbar_text id so its color can be set.
        val tv = snackbarView.findViewById<View>(R.id.snackbar_text) as TextView
        tv.setTextColor(-0x1)
        snackbar!!.show()
    }

    override fun onNetworkConnected() {
        if (snackbar != null) {
            snackbar!!.dismiss()
        }
    }

    /**
     * No-op defaults that subclasses may override.
     */
    open fun setLoading(loading: Boolean) {}

    open fun onRetry() {}

    override fun retry() = onRetry()

    override fun switchMode(enabled: Boolean) {}
}
