/*
 * A fragment base that shows an indefinite network-error Snackbar with a retry action and
 * dismisses it on reconnect, and registers its presenter for online changes when created. The
 * retry button calls retry, which forwards to the overridable onRetry.
 */
package com.solvito.eliquidrecipes.base.network

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.google.android.material.snackbar.Snackbar
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpFragment
import com.solvito.eliquidrecipes.base.NetworkListener

abstract class BaseNetworkActivity : MvpFragment(), NetworkListener, MvpNetworkView {

    @InjectPresenter
    lateinit var basePresenter: MvpNetworkPresenter

    private var snackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        basePresenter.startListening()
    }

    // Для переопределения
    open fun onRetry() {
    }

    override fun retry() = onRetry()

    override fun onNetworkError(enabled: Boolean) {
        // view!! needs the fragment's view to exist, so this throws if called before the view is
        // created or after it is destroyed.
        snackbar = Snackbar.make(view!!, getString(R.string.network_error), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.retry)) { retry() }
        snackbar?.apply {
            view.findViewById<TextView>(R.id.snackbar_text)!!.setTextColor(Color.WHITE)
            show()
        }
    }

    override fun onNetworkConnected() {
        snackbar?.dismiss()
    }

    override fun switchMode(enabled: Boolean) {
        // Менять состояние в данном фрагменте не нужно
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
