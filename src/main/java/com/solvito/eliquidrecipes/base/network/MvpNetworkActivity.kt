/*
 * An activity base with the same network-error Snackbar as the fragment variant, anchored to the
 * view returned by snackbarAnchor. It starts presenter listening once in onCreate and asks the
 * presenter to ping the server on every onResume, so returning to the screen rechecks
 * connectivity.
 */
package com.solvito.eliquidrecipes.base.network

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.arellomobile.mvp.presenter.InjectPresenter
import com.google.android.material.snackbar.Snackbar
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpActivity
import com.solvito.eliquidrecipes.base.NetworkListener

abstract class MvpNetworkActivity : MvpActivity(), NetworkListener, MvpNetworkView {

    @InjectPresenter
    lateinit var baseBresenter: MvpNetworkPresenter

    private var snackbar: Snackbar? = null

    // Вид, к которому привязывается Snackbar
    open fun snackbarAnchor(): View = findViewById<Toolbar>(R.id.toolbar)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate goes first, and reading the lateinit baseBresenter before it has been set
        // throws.
        super.onCreate(savedInstanceState)
        baseBresenter.startListening()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first start, so connectivity is rechecked
        // whenever the screen comes back to the foreground.
        baseBresenter.checkConnection()
    }

    // Для переопределения
    open fun onRetry() {
    }

    override fun retry() = onRetry()

    override fun switchMode(enabled: Boolean) {}

    override fun onNetworkError(enabled: Boolean) {
        // A new indefinite Snackbar is made on every call; only the latest one is kept, so
        // onNetworkConnected dismisses only that one.
        snackbar = Snackbar.make(snackbarAnchor(), getString(R.string.network_error), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.retry)) { retry() }
        snackbar?.apply {
            view.findViewById<TextView>(R.id.snackbar_text)!!.setTextColor(Color.WHITE)
            show()
        }
    }

    override fun onNetworkConnected() {
        snackbar?.dismiss()
    }
}
