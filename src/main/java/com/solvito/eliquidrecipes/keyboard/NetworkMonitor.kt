/*
 * Tracks two network states. isConnected says whether the device has a usable network, as reported
 * by broadcasts and ConnectivityManager. isOnline says whether the API server answered its last
 * ping, and it turns false when a request fails with an I/O error. Construction registers the
 * broadcast receiver and starts a ping every minute. Every assignment to isOnline is pushed to the
 * online callbacks, while I/O failures and a confirmed reconnection go to the NetworkListener
 * objects.
 */
package com.solvito.eliquidrecipes.keyboard

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

import com.crashlytics.android.Crashlytics
import com.solvito.eliquidrecipes.base.NetworkListener
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.receiver.ConnectivityReceiver

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

class NetworkMonitor(private val context: Context, private val apiService: ApiService) : ConnectivityReceiver.ConnectivityListener {

    /**
     * Every assignment runs all callbacks, even when the value is unchanged, so callers check the
     * current value before setting it. The initializer sets the field directly, before
     * onlineCallbacks exists.
     */
    var isOnline: Boolean = true
        set(value) {
            field = value
            onlineCallbacks.forEach { it(value) }
        }

    var isConnected: Boolean = true
        private set

    private val onlineCallbacks = mutableListOf<(Boolean) -> Unit>()

    private val connectivityReceiver = ConnectivityReceiver(this)
    private val listeners = mutableListOf<NetworkListener?>()

    init {
        context.registerReceiver(connectivityReceiver, IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        })
        // Ping the server right away and then once a minute
        Observable.interval(0L, 1L, TimeUnit.MINUTES)
                .subscribe { pingServer() }
    }

    fun pingServer() {
        apiService.ping()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (!isOnline) isOnline = true
                }, {
                    if (isOnline) isOnline = false
                })

    }

    fun addListener(listener: NetworkListener?) {
        // A presenter registers again when its screen is recreated; it is kept once.
        if (listener !in listeners) listeners.add(listener)
    }

    fun removeListener(listener: NetworkListener?) {
        listeners.remove(listener)
    }

    fun handleError(throwable: Throwable, notify: Boolean = true) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        // Crashlytics receives the network state before the exception is logged, so the report
        // carries that state.
        Crashlytics.setBool("Network is available", networkInfo != null && networkInfo.isAvailable)
        Crashlytics.setBool("Network is connected", networkInfo != null && networkInfo.isConnected)
        Crashlytics.logException(throwable)
        isConnected = networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected
        // Only I/O errors mark the server offline and reach the listeners, with notify passed
        // through; any other throwable is only logged.
        if (throwable is IOException || throwable is UnknownHostException) {
            if (isOnline) isOnline = false
            listeners.forEach {
                it?.onNetworkError(notify)
            }
        }
    }

    override fun onConnectivityChanged(isConnected: Boolean) {
        this.isConnected = isConnected
        // When the server is offline and a network comes back, a ping confirms the server first.
        // On success each listener gets onNetworkConnected before retry. A failed ping is ignored,
        // so isOnline stays false until a later ping succeeds.
        if (!isOnline && isConnected) {
            this.isConnected = true
            apiService.ping()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        isOnline = true
                        listeners.forEach {
                            it?.onNetworkConnected()
                            it?.retry()
                        }
                    }, IgnoreErrorAction)
        } else if (isOnline && !isConnected) {
            this.isConnected = false
            isOnline = false
        }
    }

    fun addOnlineListener(online: (Boolean) -> Unit) {
        onlineCallbacks += online
        // The callback is called at once with the current value, so a new listener starts in sync.
        online(isOnline)
    }

    fun removeOnlineListener(online: (Boolean) -> Unit) {
        // Removal matches by equality, so the same lambda instance that was added must be passed.
        onlineCallbacks -= online
    }

    /**
     * Error callback for the reconnect ping; supplying one avoids RxJava's
     * OnErrorNotImplementedException when the ping fails.
     */
    private object IgnoreErrorAction : Action1<Throwable> {
        override fun call(ignored: Throwable) {
            ignore(ignored)
        }

        fun ignore(e: Throwable) {
        }
    }

}
