/*
 * Bridges the injected NetworkMonitor to the view: startListening registers a listener that
 * forwards each online flag to switchMode, and onDestroy unregisters it.
 */
package com.solvito.eliquidrecipes.base.network

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor

import javax.inject.Inject

@InjectViewState
class MvpNetworkPresenter : MvpPresenter<MvpNetworkView>() {

    @Inject
    lateinit var connectionManager: NetworkMonitor

    init {
        ELPApp.getComponent().inject(this)
    }

    /**
     * This is kept as one stored lambda so removeOnlineListener gets the same instance that was
     * added.
     */
    private val connectionListener = { online: Boolean ->
        viewState.switchMode(online)
    }

    fun startListening() {
        connectionManager.addOnlineListener(connectionListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        connectionManager.removeOnlineListener(connectionListener)
    }

    fun checkConnection() {
        connectionManager.pingServer()
    }

}
