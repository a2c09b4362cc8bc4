/*
 * Handles a failed Google Maps warm-up by logging the throwable's message as a warning. The shared
 * instance serves as the RxJava error callback.
 */
package com.solvito.eliquidrecipes.ui.splash

import android.util.Log
import rx.functions.Action1

internal class MapsInitErrorAction : Action1<Throwable> {

    override fun call(throwable: Throwable) {
        logError(throwable)
    }

    private fun logError(throwable: Throwable) {
        Log.w("Google Maps", "[EXPECTED] Initialized Google Maps but got: " + throwable.message)
    }

    companion object {
        val instance = MapsInitErrorAction()
    }
}
