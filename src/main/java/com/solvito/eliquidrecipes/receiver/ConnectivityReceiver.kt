/*
 * Turns each received broadcast into a single connected or not-connected flag for one listener,
 * read fresh from ConnectivityManager.
 */
package com.solvito.eliquidrecipes.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Passes every connectivity or Wi-Fi broadcast on as the device's current connected state.
 */
class ConnectivityReceiver(private val listener: ConnectivityListener) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Null when there is no active network, which counts as not connected.
        val networkInfo = cm.activeNetworkInfo
        listener.onConnectivityChanged(networkInfo != null && networkInfo.isConnected)
    }

    interface ConnectivityListener {
        fun onConnectivityChanged(isConnected: Boolean)
    }
}
